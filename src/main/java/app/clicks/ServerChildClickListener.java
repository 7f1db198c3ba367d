/*
 * Handles a tap on a server row in the grouped country list: the group position picks the country,
 * the child position picks a server within it, and that server is returned before the screen
 * closes.
 */
package app.clicks;

import android.view.View;
import android.widget.ExpandableListView;

import jaltavik.ajngf.dortano.sunui.SunServerActivity;

public final class ServerChildClickListener implements ExpandableListView.OnChildClickListener {
	public final SunServerActivity activity;

	public ServerChildClickListener(SunServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView view, View childView, int groupPosition, int childPosition, long id) {
		SunServerActivity activity = this.activity;
		activity.serverSelector.returnSelection(activity.countries.get(groupPosition).getSunServers().get(childPosition));
		activity.activity.finish();
		// Returning true marks the click as consumed.
		return true;
	}
}
