/*
 * One click listener serves two screens, and the constructor's action code picks the behaviour:
 * action 0 opens the user-terms screen from the agreement activity, and any other value opens the
 * suggestion screen from the menu activity.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunAgreementActivity;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunMenuActivity;
import jaltavik.ajngf.dortano.sunui.SunSuggestActivity;
import jaltavik.ajngf.dortano.sunui.SunUserTermActivity;

public final class AgreementClickListener implements View.OnClickListener {
	public final int action;
	public final SunBaseActivity activity;
	public final Context context;

	public AgreementClickListener(SunBaseActivity activity, Context context, int action) {
		this.action = action;
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		Context context = this.context;
		SunBaseActivity activity = this.activity;
		switch (action) {
		case 0: {
			// The casts tie each action to an activity type, so action 0 paired with anything but
			// a SunAgreementActivity throws ClassCastException.
			Context agreementActivity = (SunAgreementActivity) activity;
			agreementActivity.startActivity(new Intent(context, SunUserTermActivity.class));
			return;
		}
		default: {
			Context menuActivity = (SunMenuActivity) activity;
			// For this branch the context must also be the SunMenuActivity, since it is cast as
			// well.
			SunMenuActivity contextMenuActivity = (SunMenuActivity) context;
			menuActivity.startActivity(new Intent(contextMenuActivity, SunSuggestActivity.class));
			return;
		}
		}
	}
}
