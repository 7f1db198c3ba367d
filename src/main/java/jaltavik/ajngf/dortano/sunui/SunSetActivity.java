/*
 * Runs a settings screen with a back button and a notification switch. onCreate checks five
 * required views, then wires the back button to finish and sets the switch from the stored
 * "sun_show_notification" preference, which defaults to true, before attaching a change listener.
 * While the screen is in the foreground it binds to CusVpnService, binding in onResume and
 * unbinding in onPause. The anonymous connection keeps the service reference it obtains from the
 * local binder.
 */
package jaltavik.ajngf.dortano.sunui;

import jaltavik.ajngf.dortano.R$layout;
import app.clicks.NotificationSwitchListener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dortano.sunservice.CusVpnService;

import viewutil.ViewLookup;

import app.vpn.PrefsHelper;

public class SunSetActivity extends SunBaseActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * Set from the binder on connect and cleared on disconnect, so it can be null whenever no
     * connection is active.
     */
    public CusVpnService vpnService;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast requires the service to hand back its LocalBinder, or it throws
            // ClassCastException.
            vpnService = ((CusVpnService.LocalBinder) iBinder).getService();
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            vpnService = null;
        }
    };

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R$layout.sun_activity_set, null, false);
        // id reported when a required view is missing
        int missingId = 2131296785;
        if (ViewLookup.findChildById(rootView, 2131296785) != null) {
            missingId = 2131296786;
            if (ViewLookup.findChildById(rootView, 2131296786) != null) {
                missingId = 2131296787;
                FrameLayout backButton = (FrameLayout) ViewLookup.findChildById(rootView, 2131296787);
                if (backButton != null) {
                    missingId = 2131296788;
                    SwitchCompat notificationSwitch = (SwitchCompat) ViewLookup.findChildById(rootView, 2131296788);
                    if (notificationSwitch != null) {
                        missingId = 2131296789;
                        if ((ConstraintLayout) ViewLookup.findChildById(rootView, 2131296789) != null) {
                            setContentView((ConstraintLayout) rootView);

                            backButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    finish();
                                }
                            });

                            // The switch starts in the stored state, on when nothing has been
                            // saved. It is set before the listener is attached so that this
                            // initial setting does not trigger the listener.
                            notificationSwitch.setChecked(PrefsHelper.getBoolean("sun_show_notification", true));
                            notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unbinding in onPause pairs with the bind in onResume, so each bind is released once;
        // unbinding a connection that is not bound throws IllegalArgumentException.
        unbindService(serviceConnection);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = new Intent(this, CusVpnService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running, so the connection
        // callbacks can fire on each resume.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
