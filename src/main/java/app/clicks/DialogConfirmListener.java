/*
 * Handles a button on the home screen's alert dialog: action 0 only dismisses the dialog, while
 * any other action dismisses it and then exits the app.
 */
package app.clicks;

import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

public final class DialogConfirmListener implements SunAlertDialog.OnClickListener {
	public final int action;
	public final SunHomeActivity activity;

	public DialogConfirmListener(SunHomeActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(SunAlertDialog dialog) {
		int action = this.action;
		SunHomeActivity activity = this.activity;
		switch (action) {
		case 0:
			// Dismisses the activity's alertDialog field rather than the dialog argument, so that
			// field must hold the dialog being shown.
			activity.alertDialog.dismiss();
			return;
		default:
			activity.alertDialog.dismiss();
			activity.exitSunApp();
			return;
		}
	}
}
