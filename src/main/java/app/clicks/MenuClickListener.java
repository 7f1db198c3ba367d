/*
 * Three click actions share this listener, and the meaning of extra depends on the action code: 0
 * opens the privacy screen from the agreement screen, 1 opens the settings screen from the menu,
 * and any other value checks the suggestion form. The form check only chooses a message: the
 * problem description is checked first, then the contact, and the success message appears only
 * when both are filled; this code sends nothing.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.ads.ActivitySuggestBinding;

import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunui.SunAgreementActivity;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunMenuActivity;
import jaltavik.ajngf.dortano.sunui.SunPrivacyActivity;
import jaltavik.ajngf.dortano.sunui.SunSetActivity;
import jaltavik.ajngf.dortano.sunui.SunSuggestActivity;

public final class MenuClickListener implements View.OnClickListener {
	public final int action;
	public final SunBaseActivity activity;
	public final Object extra;

	public MenuClickListener(SunBaseActivity activity, Object extra, int action) {
		this.action = action;
		this.activity = activity;
		this.extra = extra;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		Object extra = this.extra;
		SunBaseActivity activity = this.activity;
		switch (action) {
		case 0: {
			Context agreementActivity = (SunAgreementActivity) activity;
			// For action 0, extra must be a Context, used as the intent's package context.
			Context extraContext = (Context) extra;
			agreementActivity.startActivity(new Intent(extraContext, SunPrivacyActivity.class));
			return;
		}
		case 1: {
			Context menuActivity = (SunMenuActivity) activity;
			// For action 1, extra must be the SunMenuActivity itself.
			SunMenuActivity extraMenuActivity = (SunMenuActivity) extra;
			menuActivity.startActivity(new Intent(extraMenuActivity, SunSetActivity.class));
			return;
		}
		default: {
			SunSuggestActivity suggestActivity = (SunSuggestActivity) activity;
			// For any other code, extra must be the suggestion screen's binding, or a
			// ClassCastException is thrown.
			ActivitySuggestBinding binding = (ActivitySuggestBinding) extra;
			CharSequence text = binding.problemInput.getText();
			// Null or empty text fails this check, but whitespace-only text such as two spaces
			// passes, because nothing trims it.
			if (text != null && !text.toString().equals("") && text.length() != 0) {
				CharSequence otherText = binding.contactInput.getText();
				if (otherText != null && !otherText.toString().equals("") && otherText.length() != 0) {
					suggestActivity.showMessage(R$string.send_success);
				} else {
					suggestActivity.showMessage(R$string.no_contact);
				}
			} else {
				suggestActivity.showMessage(R$string.no_problem);
			}
			return;
		}
		}
	}
}
