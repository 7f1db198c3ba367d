/*
 * Handles clicks for two screens, chosen by the action code: action 0 exits the app from the
 * agreement screen, and any other action leaves the server screen. Leaving reads the interstitial
 * manager from the application data. If a manager exists, it shows an ad with a FinishListener
 * that wraps the server selector. If there is none, the selector's activity finishes immediately.
 */
package app.clicks;

import android.view.View;

import app.ads.InterstitialAdManager;
import app.home.FinishListener;
import app.home.ServerSelector;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.sunui.SunAgreementActivity;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;

public final class BaseClickListener implements View.OnClickListener
{
    public final int action;
    public final SunBaseActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final SunAgreementActivity sunAgreementActivity = (SunAgreementActivity)this.activity;
                sunAgreementActivity.exitSunApp();
                return;
            }
            default: {
                final ServerSelector serverSelector = ((SunServerActivity)this.activity).serverSelector;
                final InterstitialAdManager interstitialAdManager = App.instance.appData.interstitialAdManager;
                // The activity that is shown over or finished comes from the selector, not from
                // the field this listener holds.
                final SunServerActivity activity = serverSelector.activity;
                // show an interstitial before leaving when one is available
                if (interstitialAdManager != null) {
                    interstitialAdManager.showAd(activity, new FinishListener(serverSelector));
                }
                else {
                    activity.finish();
                }
                return;
            }
        }
    }
    
    public BaseClickListener(final SunBaseActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
