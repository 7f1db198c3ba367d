/*
 * Accepts the agreement screen: a click hands the caller a result intent that names the agreement
 * screen as its source, then closes the agreement activity.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunAgreementActivity;
import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

public final class AgreementAcceptClickListener implements View.OnClickListener {
	public final SunAgreementActivity activity;
	public final Context context;

	public AgreementAcceptClickListener(SunAgreementActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		Activity activity = this.activity;
		Intent intent = new Intent(context, SunWelcomeActivity.class);
		intent.putExtra("sun_activity", "sun_agreement");
		// -1 equals Activity.RESULT_OK, and setResult must run before finish() so the caller
		// receives this intent.
		activity.setResult(-1, intent);
		activity.finish();
	}
}
