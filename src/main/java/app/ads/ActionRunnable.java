/*
 * Runs one of several UI or ad steps chosen by an integer action code, so a single Runnable type
 * can be posted to a Handler for each step. The target is cast according to the code: 0 expects an
 * ActivityAdCallback, 1 a SunHomeActivity, 2 a SunServerActivity, and any other value a
 * SunSuccessActivity. A mismatched pair fails with ClassCastException when run.
 */
package app.ads;

import adtasks.AppOpenPaidListener;

import android.app.Dialog;
import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;
import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;

public final class ActionRunnable implements Runnable {

    public final Object target;

    public final int action;


    public ActionRunnable(final Object target, final int action) {

        this.action = action;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Attaching the paid-event listener reaches through the callback's manager to its
                // app-open ad; a null ad there throws inside the try and is only printed.
                final ActivityAdCallback callback = (ActivityAdCallback) this.target;
                try {
                    callback.manager.appOpenAd
                            .setOnPaidEventListener(
                                    new AppOpenPaidListener(callback));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 1:
                final SunHomeActivity activity1 = (SunHomeActivity) this.target;
                activity1.alertDialog.show();
                return;
            case 2:
                final SunServerActivity activity2 = (SunServerActivity) this.target;
                // Hide the loading view and show the content.
                activity2.binding.loadingView.setVisibility(View.GONE);
                activity2.binding.contentView.setVisibility(View.VISIBLE);
                return;
            //SUCCESS
            default:
                // Every code other than 0, 1 and 2 lands here.
                SunSuccessActivity activity3 = (SunSuccessActivity) this.target;
                try {
                    Dialog dialog = activity3.alertDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
