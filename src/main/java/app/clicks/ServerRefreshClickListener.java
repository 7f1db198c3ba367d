/*
 * Action 0 on the server list allows one refresh per minute: it records the time, passes the
 * current countries to the selector again and schedules a DelayedRefreshTask just after the window
 * ends; inside the window it shows how long to wait instead. Any other action code navigates back
 * from the success screen.
 */
package app.clicks;

import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;
import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;
import tasks.DelayedRefreshTask;

public final class ServerRefreshClickListener implements View.OnClickListener {
	public final int action;
	public final SunBaseActivity activity;

	public ServerRefreshClickListener(SunBaseActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		SunBaseActivity activity = this.activity;
		switch (action) {
		case 0: {
			SunServerActivity serverActivity = (SunServerActivity) activity;
			try {
				// at most one refresh per minute
				if (System.currentTimeMillis() - serverActivity.pageLoadTime > 60000L) {
					serverActivity.pageLoadTime = System.currentTimeMillis();
					serverActivity.serverSelector.onCountriesLoaded(serverActivity.countries);
					// 60200 ms is just over the 60000 ms window, so the delayed task runs once
					// another refresh is allowed.
					serverActivity.sunHandler.postDelayed(new DelayedRefreshTask(serverActivity, 3), 60200L);
				} else {
					serverActivity.showErrorMessage(String.format("Please wait %s seconds to refresh again.",
							new Object[]{Integer.valueOf((int) (60L - (System.currentTimeMillis() - serverActivity.pageLoadTime) / 1000L))}));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		default: {
			SunSuccessActivity successActivity = (SunSuccessActivity) activity;
			successActivity.navigateBack();
			return;
		}
		}
	}
}
