package app.clicks;

import android.content.Intent;
import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

/**
 * Action 0 runs the home screen's primary action; any other value opens a share chooser.
 */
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
				// The shared text is the string resource followed directly by the package name,
				// with no separator added.
				intent.putExtra("android.intent.extra.TEXT", activity.context.getString(2131820771) + activity.getPackageName());
				intent.setType("text/plain");
				// 0x10000000 is FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(268435456);
				activity.startActivity(Intent.createChooser(intent, "Shared with friends"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		}
	}
}
