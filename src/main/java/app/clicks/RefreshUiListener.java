package app.clicks;

import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import refresh.Refresher;

/**
 * On start this swaps the refresh image; on end it clears refreshDone and makes the indicator
 * VISIBLE (0) again.
 */
public final class RefreshUiListener implements Refresher.RefreshListener {
	public final SunHomeActivity activity;

	public RefreshUiListener(SunHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefreshStart() {
		activity.binding.refreshImage.setBackgroundResource(2131165458);
	}

	@Override
	public final void onRefreshEnd() {
		SunHomeActivity activity = this.activity;
		activity.refreshDone = false;
		activity.binding.indicatorView.setVisibility(0);
	}
}
