/*
 * Click listener for two home-screen buttons, chosen by the action code: 0 runs the activity's
 * primary action, and any other value opens a system share chooser carrying a text message.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

public final class HomeActionClickListener implements View.OnClickListener {
	public final int action;
	public final SunHomeActivity activity;

	public HomeActionClickListener(SunHomeActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		SunHomeActivity activity = this.activity;
		switch (action) {
		case 0: {
			activity.performPrimaryAction();
			return;
		}
		default: {
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.SEND");
				// The shared text is the share_text string followed directly by the package name,
				// with no separator added.
				intent.putExtra("android.intent.extra.TEXT", activity.context.getString(R$string.share_text) + activity.getPackageName());
				intent.setType("text/plain");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(Intent.createChooser(intent, "Shared with friends"));
			} catch (Exception e) {
				// Any failure while building or starting the chooser is printed, and the click has
				// no further effect.
				e.printStackTrace();
			}
			return;
		}
		}
	}
}
