/*
 * Keeps a binding to CusVpnService only while this screen is in the foreground. It binds in
 * onResume, creating the service if needed, and unbinds in onPause, so each bind has exactly one
 * matching unbind.
 */
package jaltavik.ajngf.dortano.sunui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.dortano.sunservice.CusVpnService;

public class SunDisActivity extends Activity {
    public static final int initialState = 0;
    public final ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast succeeds only when the service hands back its LocalBinder, meaning a
            // service in this same process.
            CusVpnService service = ((CusVpnService.LocalBinder) iBinder).service;
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = new Intent(this, CusVpnService.class);
        bindService(intent, this.vpnConnection, BIND_AUTO_CREATE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        unbindService(this.vpnConnection);
    }
}
