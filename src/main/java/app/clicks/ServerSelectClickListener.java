/*
 * Three actions by code: 0 asks the home screen's VPN controller for server type 2, 1 confirms the
 * server picked on the server list, and any other value closes the user-terms screen.
 */
package app.clicks;

import android.app.Activity;
import android.view.View;

import dortano.sunpojo.SunServer;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;
import jaltavik.ajngf.dortano.sunui.SunUserTermActivity;
import app.home.ServerSelector;

public final class ServerSelectClickListener implements View.OnClickListener {
	public final int action;
	public final SunBaseActivity activity;

	public ServerSelectClickListener(SunBaseActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		SunBaseActivity activity = this.activity;
		switch (action) {
		case 0:
			((SunHomeActivity) activity).vpnController.selectServerType(2);
			return;
		case 1: {
			SunServerActivity serverActivity = (SunServerActivity) activity;
			ServerSelector serverSelector = serverActivity.serverSelector;
			SunServer selectedServer = serverSelector.selectedServer;
			// With no selection, the sun_getting_data message is shown and the screen stays open;
			// otherwise the server goes back through returnSelection and the screen finishes.
			if (selectedServer == null) {
				serverActivity.showErrorMessage(R$string.sun_getting_data);
			} else {
				serverSelector.returnSelection(selectedServer);
				// Finishes activity.activity, a field of the server screen, rather than calling
				// finish on serverActivity directly.
				serverActivity.activity.finish();
			}
			return;
		}
		default: {
			Activity userTermActivity = (SunUserTermActivity) activity;
			userTermActivity.finish();
			return;
		}
		}
	}
}
