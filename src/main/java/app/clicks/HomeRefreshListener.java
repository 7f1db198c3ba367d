/*
 * Refresh callbacks for the home screen: when a refresh starts, they hide the indicator and give
 * the refresh image its selected menu background; when it ends, they set refreshDone.
 */
package app.clicks;

import android.view.View;

import jaltavik.ajngf.dortano.R$drawable;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import refresh.Refresher;

public final class HomeRefreshListener implements Refresher.RefreshListener {
	public final SunHomeActivity activity;

	public HomeRefreshListener(SunHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefreshStart() {
		SunHomeActivity activity = this.activity;
		// The indicator is hidden while the refresh runs.
		activity.binding.indicatorView.setVisibility(View.GONE);
		activity.binding.refreshImage.setBackgroundResource(R$drawable.sun_menu_bg_select);
	}

	@Override
	public final void onRefreshEnd() {
		// Only the flag changes here, so the indicator stays hidden and the image keeps its
		// background after the refresh ends.
		activity.refreshDone = true;
	}
}
