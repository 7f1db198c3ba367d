/*
 * Reads the install referrer once the referrer client reports that setup has finished, then tears
 * the client down. Only response code 0 leads to reading the "install_referrer" string and passing
 * it to WelcomePresenter.handleReferralLink. On every code, the client is marked state 3, unbound
 * from its service if it has a connection, and its service reference is cleared. A disconnect
 * callback is ignored.
 */
package app.clicks;

import com.android.installreferrer.api.InstallReferrerStateListener;

import app.home.WelcomePresenter;
import app.logging.ReferrerLogger;
import app.referrer.ReferrerClient;
import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

public final class InstallReferrerListener implements InstallReferrerStateListener
{
    public final SunWelcomeActivity activity;
    
    @Override
    public final void onInstallReferrerSetupFinished(final int n) {
        final SunWelcomeActivity activity = this.activity;
        try {
            if (n == 0) {
                // A failed read still releases the client below.
                try {
                    final String string = activity.referrerClient.getInstallReferrer().bundle.getString("install_referrer");
                    WelcomePresenter.handleReferralLink(string);
                } catch (Exception readFailure) {
                    readFailure.printStackTrace();
                }
            }
            // the referrer is only read once, so release the connection right away
            final ReferrerClient referrerClient = activity.referrerClient;
            referrerClient.clientState = 3;
            if (referrerClient.serviceConnection != null) {
                ReferrerLogger.log("Unbinding from service.");
                referrerClient.context.unbindService(referrerClient.serviceConnection);
                // Nulling the connection after unbinding keeps a later pass from unbinding the
                // same connection again.
                referrerClient.serviceConnection = null;
            }
            referrerClient.service = null;
        }
        catch (Exception ex2) {
            // Exceptions during teardown are printed, not rethrown to the referrer library.
            ex2.printStackTrace();
        }
    }
    
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
    
    public InstallReferrerListener(final SunWelcomeActivity activity) {
        this.activity = activity;
    }
}
