/*
 * Action 0 asks the home screen's VPN controller for server type 1. Any other code refreshes the
 * success screen's ads at most once a minute: it resets the presenter, reloads the native ad,
 * loads the presenter into adContainer and schedules an ActionRunnable just after the window ends.
 */
package app.clicks;

import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;
import app.ads.ActionRunnable;

public final class SuccessRefreshClickListener implements View.OnClickListener {
	public final int action;
	public final SunBaseActivity activity;

	public SuccessRefreshClickListener(SunBaseActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		SunBaseActivity activity = this.activity;
		switch (action) {
		case 0:
			((SunHomeActivity) activity).vpnController.selectServerType(1);
			return;
		default: {
			SunSuccessActivity successActivity = (SunSuccessActivity) activity;
			try {
				// at most one refresh per minute
				if (System.currentTimeMillis() - successActivity.pendingTime > 60000L) {
					successActivity.pendingTime = System.currentTimeMillis();
					// reset runs before load so the presenter starts from a clean state before it
					// fills the ad container again.
					successActivity.presenter.reset();
					successActivity.loadNativeAd();
					successActivity.presenter.load(successActivity.binding.adContainer);
					successActivity.sunHandler.postDelayed(new ActionRunnable(successActivity, 3), 60200L);
				} else {
					successActivity.showAlert(String.format("Please wait %s seconds to refresh again.",
							new Object[]{Integer.valueOf((int) (60L - (System.currentTimeMillis() - successActivity.pendingTime) / 1000L))}));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		}
	}
}
