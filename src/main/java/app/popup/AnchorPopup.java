/*
 * setup must run before showAt: it builds the single TextView row and the PopupWindow that showAt
 * later displays and gives a dismiss listener. The home activity is taken from the anchor's
 * context, so the anchor must belong to a SunHomeActivity. The public listener field is not set
 * here, and showAt calls it on dismiss, so it has to be set before the popup closes.
 */
package app.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.clicks.HomeRefreshListener;
import callback.ServerCallback;
import jaltavik.ajngf.dortano.R$drawable;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import refresh.Refresher;

/**
 * The home screen's drop-down under its top bar: "Refresh servers" fetches the server list again
 * and picks the fastest server.
 */
public final class AnchorPopup {
    public Refresher.RefreshListener listener;
    public PopupWindow window;

    public void setup(View anchor) {
        SunHomeActivity activity = (SunHomeActivity) anchor.getContext();
        TextView refresh = new TextView(activity);
        refresh.setText("Refresh servers");
        refresh.setTextColor(0xFF212121);
        refresh.setBackgroundColor(0xFFFFFFFF);
        refresh.setPadding(32, 24, 32, 24);
        refresh.setGravity(Gravity.CENTER_VERTICAL);
        refresh.setCompoundDrawablesWithIntrinsicBounds(R$drawable.sun_refresh_icon, 0, 0, 0);
        refresh.setCompoundDrawablePadding(16);
        // -2 is WRAP_CONTENT for both width and height, and true makes the popup focusable.
        window = new PopupWindow(refresh, -2, -2, true);
        refresh.setOnClickListener(view -> {
            // The window is closed before the refresh starts, so its dismiss listener has already
            // run by the time Refresher.refresh is called.
            window.dismiss();
            Refresher.refresh(listener, new ServerCallback() {
                @Override
                public void onSuccess() {
                    activity.vpnController.autoSelectServer();
                }

                @Override
                public void onFailure() {
                    activity.vpnController.showErrorDialog(R$string.refresh_failed);
                }
            });
        });
    }

    /**
     * While the drop-down shows, the home screen's menu control is highlighted without its dot.
     */
    public void showAt(View anchor) {
        HomeRefreshListener menuState = new HomeRefreshListener((SunHomeActivity) anchor.getContext());
        menuState.onRefreshStart();
        // Each showAt sets a new dismiss listener, replacing the previous one, so every opening
        // restores the HomeRefreshListener it created.
        window.setOnDismissListener(() -> {
            menuState.onRefreshEnd();
            // closed, chosen or not: the control is as it was before it opened
            listener.onRefreshStart();
            listener.onRefreshEnd();
        });
        window.showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
