package app.clicks;

import android.view.View;

import jaltavik.ajngf.dortano.R$drawable;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import refresh.Refresher;

/**
 * On start this swaps the refresh image; on end it clears refreshDone and makes the indicator
 * visible again.
 */
public final class RefreshUiListener implements Refresher.RefreshListener {
	public final SunHomeActivity activity;

	public RefreshUiListener(SunHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefreshStart() {
		activity.binding.refreshImage.setBackgroundResource(R$drawable.sun_menu_bg_noselect);
	}

	@Override
	public final void onRefreshEnd() {
		SunHomeActivity activity = this.activity;
		activity.refreshDone = false;
		activity.binding.indicatorView.setVisibility(View.VISIBLE);
	}
}
