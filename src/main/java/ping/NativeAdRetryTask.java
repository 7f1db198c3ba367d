/*
 * Runnable the success screen posts to retry its native ad.
 */
package ping;

import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;

/**
 * The success screen's retry of its native ad: until one has loaded, each run asks for one.
 */
public final class NativeAdRetryTask implements Runnable {
    public final SunSuccessActivity activity;

    public NativeAdRetryTask(SunSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Loads only while presenterStarted is false and the activity is not finishing; otherwise
        // a run does nothing.
        if (!activity.presenterStarted && !activity.isFinishing()) {
            activity.loadNativeAd();
        }
    }
}
