/*
 * One Runnable class serves two posted jobs, chosen by action. Target and argument are untyped and
 * cast only in run, so each poster must pass the pair that matches its action, or run fails with a
 * ClassCastException.
 */
package adtasks;

import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdManager;
import app.ads.InterstitialLoadCallback;
import listeners.ActivityListener;

/**
 * Posted runnable: 2 loads the opening interstitial (AdManager, listener), 3 loads a URL
 * (WebView, url).
 */
public final class LoadAdTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public LoadAdTask(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only 2 is tested here, so every other action value takes the WebView branch.
        if (action == 2) {
            AdManager manager = (AdManager) target;
            InterstitialAd.load(manager.context, manager.ad.getUwcj(), new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(manager, (ActivityListener) argument));
        } else {
            ((WebView) target).loadUrl((String) argument);
        }
    }
}
