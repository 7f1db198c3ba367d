/*
 * Applies the settings screen's notification switch. It first saves the new state under
 * "sun_show_notification" in the same "sun_spf_name" preferences that other screens use. Then, if
 * the activity holds a VPN service and App.vpnState is 2, it puts that service's notification in
 * the foreground or takes it out. In any other state, only the stored preference changes.
 */
package app.clicks;

import android.app.Notification;
import android.widget.CompoundButton;

import jaltavik.ajngf.dortano.App;
import app.dortano.sunservice.CusVpnService;
import jaltavik.ajngf.dortano.sunui.SunSetActivity;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final SunSetActivity activity;
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final SunSetActivity activity = this.activity;
        try {
            App.instance.getSharedPreferences("sun_spf_name", 0).edit().putBoolean("sun_show_notification", b).apply();
            final CusVpnService vpnService = activity.vpnService;
            if (vpnService != null) {
                try {
                    // apply the setting to the running service's foreground notification
                    if (App.vpnState == 2) {
                        if (b) {
                            final Notification notification = vpnService.notification;
                            if (notification != null) {
                                // Turning the switch on reuses the service's stored notification
                                // under a fixed id, and does nothing if no notification has been
                                // built yet.
                                vpnService.startForeground(-275859272, notification);
                            }
                        }
                        if (!b) {
                            // Passing true also removes the notification from view.
                            vpnService.stopForeground(true);
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
    
    public NotificationSwitchListener(final SunSetActivity activity) {
        this.activity = activity;
    }
}
