/*
 * Dispatches on the action given at construction. Action 2 starts an app-open ad request; any
 * other action treats target and argument as the failed screen and its binding.
 */
package tasks;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdManager;
import app.ads.AppOpenLoadCallback;
import jaltavik.ajngf.dortano.databinding.ActivityErrorBinding;
import jaltavik.ajngf.dortano.sunui.SunFailedActivity;
import listeners.ActivityListener;

/**
 * Posted runnable: 2 loads the opening app-open ad (AdManager, listener), 3 shows the failed
 * screen's close control (SunFailedActivity, its binding).
 */
public final class RetryRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public RetryRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (action) {
            case 2: {
                AdManager manager = (AdManager) target;
                // Builds a fresh AdRequest for each load, using the ad unit from
                // manager.ad.getUwcj(). The new callback gets the same manager and listener, so
                // retries chain through AppOpenRetryTask.
                AppOpenAd.load(manager.context, manager.ad.getUwcj(), new AdRequest.Builder().build(),
                        new AppOpenLoadCallback(manager, (ActivityListener) argument));
                return;
            }
            // Action 3 and every other value except 2 land here.
            default: {
                SunFailedActivity activity = (SunFailedActivity) target;
                ActivityErrorBinding binding = (ActivityErrorBinding) argument;
                // The close control appears only when this runs, and tapping it finishes the
                // failed screen.
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.ivClose.setOnClickListener(view -> activity.finish());
            }
        }
    }
}
