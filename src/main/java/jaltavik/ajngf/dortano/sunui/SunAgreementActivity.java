/*
 * Agreement screen that inflates its layout through view binding and renders the privacy policy
 * and terms labels as underlined blue text. It attaches click handlers to the accept button, the
 * logo and both labels. Its exitSunApp ends the whole process rather than just this screen.
 */
package jaltavik.ajngf.dortano.sunui;

import app.clicks.AgreementAcceptClickListener;
import app.clicks.AgreementClickListener;
import app.clicks.BaseClickListener;
import app.clicks.MenuClickListener;

import android.os.Bundle;
import android.text.Html;

import jaltavik.ajngf.dortano.databinding.ActivityAgreementBinding;

public class SunAgreementActivity extends SunBaseActivity {
    public static final int initialState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAgreementBinding binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Flag 0 is the legacy HTML parsing mode; the font tag colors the text and the u tag
        // underlines it.
        binding.tvPrivacyPolicy.setText(Html.fromHtml("<u color=\"#345DFE\"><font color=\"#345DFE\">Privacy Policy</font></u>", 0));
        binding.tvTerm.setText(Html.fromHtml("<u color=\"#345DFE\"><font color=\"#345DFE\">Term of User</font></u>", 0));
        //绑定按钮点击事件
        binding.btnAccept.setOnClickListener(new AgreementAcceptClickListener(this, this));
        // The logo and both text labels get their own listeners, each built with this activity and
        // 0.
        binding.ivLogo.setOnClickListener(new BaseClickListener(this, 0));
        binding.tvPrivacyPolicy.setOnClickListener(new MenuClickListener(this, this, 0));
        binding.tvTerm.setOnClickListener(new AgreementClickListener(this, this, 0));
    }

    @Override
    public final void exitSunApp() {
        try {
            finish();
            // After finishing the activity, System.exit(0) stops the process, so nothing after
            // this call runs when it succeeds.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
