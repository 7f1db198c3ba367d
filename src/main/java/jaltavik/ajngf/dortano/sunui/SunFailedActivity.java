/*
 * Error screen that shows three troubleshooting tips with highlighted phrases. Three seconds after
 * creation it runs a RetryRunnable on the main thread, built with the value 3, this activity and
 * its binding.
 */
package jaltavik.ajngf.dortano.sunui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import jaltavik.ajngf.dortano.databinding.ActivityErrorBinding;

import tasks.RetryRunnable;

public class SunFailedActivity extends SunBaseActivity {
    public static final int initialState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityErrorBinding binding = ActivityErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Posting before the tip texts are set is fine: the runnable runs later on the main
        // looper, after onCreate has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(3, this, binding), 3000L);
        binding.tvText1.setText(Html.fromHtml("<p>1.Check your <font color=\"#345DFE\">Internet Connection</font> is working.</p>", 0));
        binding.tvText2.setText(Html.fromHtml("<p>2.Try a different <font color=\"#345DFE\">vpn server</font>.</p>", 0));
        binding.tvText3.setText(Html.fromHtml("<p>3.Switch a different <font color=\"#345DFE\">vpn protocol</font>.</p>", 0));
    }
}
