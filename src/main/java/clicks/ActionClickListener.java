/*
 * Builds the store URI by appending the package name to the market_url string and opens it with
 * ACTION_VIEW; action is ignored.
 */
package clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunui.SunMenuActivity;

/**
 * "Rate us" on the menu (2): opens the app's store page.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SunMenuActivity activity;
    public final int action;

    public ActionClickListener(SunMenuActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        try {
            Uri page = Uri.parse(activity.getString(R$string.market_url) + activity.getPackageName());
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
