/*
 * Routes three clicks by action code. Action 0 on the home screen connects to the selected server,
 * or, when none is chosen, builds a dialog offering to get server data. Action 1 opens the menu
 * screen from home, and any other value closes the privacy screen.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jaltavik.ajngf.dortano.R$mipmap;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunMenuActivity;
import jaltavik.ajngf.dortano.sunui.SunPrivacyActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

public final class HomeMenuClickListener implements View.OnClickListener {
	public final int action;
	public final SunBaseActivity activity;

	public HomeMenuClickListener(SunBaseActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		SunBaseActivity activity = this.activity;
		switch (action) {
		case 0: {
			SunHomeActivity homeActivity = (SunHomeActivity) activity;
			// selectedServer is static, so this check sees the last selection stored on the class,
			// not state held by this activity instance.
			if (SunHomeActivity.selectedServer == null) {
				(homeActivity.alertDialog = new SunAlertDialog(homeActivity.context, 4).setContentText(R$string.no_sun_server).setCustomImage(R$mipmap.app_icon)
						.setConfirmText("Get Data").setConfirmClickListener(new actions.GetDataConfirmListener(homeActivity, 3))
						.setCancelText("Wait").setCancelClickListener(new callbacks.DismissDialogListener(4))).setCancelable(true);
				// The dialog is stored in alertDialog first, so the handler can run the posted
				// HomeAction (code 2) afterwards with that field already set.
				homeActivity.alertDialog.setCanceledOnTouchOutside(true);
				homeActivity.sunHandler.post(new androidx.emoji2.text.HomeAction(homeActivity, 2));
			} else {
				homeActivity.connectToServer();
			}
			return;
		}
		case 1: {
			SunHomeActivity homeActivity = (SunHomeActivity) activity;
			homeActivity.startActivity(new Intent(homeActivity.context, SunMenuActivity.class));
			return;
		}
		default: {
			// Any other action code requires the activity to be a SunPrivacyActivity, or the cast
			// throws.
			Activity privacyActivity = (SunPrivacyActivity) activity;
			privacyActivity.finish();
			return;
		}
		}
	}
}
