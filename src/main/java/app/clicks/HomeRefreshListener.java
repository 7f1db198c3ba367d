package app.clicks;

import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import refresh.Refresher;

/**
 * Refresh callbacks for the home screen: start hides the indicator, end sets refreshDone.
 */
public final class HomeRefreshListener implements Refresher.RefreshListener {
	public final SunHomeActivity activity;

	public HomeRefreshListener(SunHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefreshStart() {
		SunHomeActivity activity = this.activity;
		// 8 is View.GONE, so the indicator is hidden while the refresh runs.
		activity.binding.indicatorView.setVisibility(8);
		activity.binding.refreshImage.setBackgroundResource(2131165459);
	}

	@Override
	public final void onRefreshEnd() {
		activity.refreshDone = true;
	}
}
