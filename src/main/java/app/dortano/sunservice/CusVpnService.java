/*
 * Ties the Android VpnService lifecycle to an external engine. onStartCommand registers the
 * instance in VpnRunner, marks it active and hands the work to a VpnStartTask thread. The engine
 * later asks through VpnManager for the tunnel, which openTun builds, and endVpnService tears down
 * the sockets, the tunnel and the service. processLock guards processThread between the start and
 * stop paths, and notification and stop work runs on the main-looper handler.
 */
package app.dortano.sunservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import app.vpn.PrefsHelper;
import app.vpn.VpnProfile;
import app.vpn.VpnRunner;
import app.vpn.core.ConnectionStatus;
import app.vpn.core.Subnet;
import app.vpn.core.VpnProcess;
import app.vpn.core.VpnStartTask;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$mipmap;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

/**
 * The VPN service: each start runs VpnStartTask, which starts the engine with the profile that
 * VpnController holds. Its foreground notification tells the state, unless the user turned it off.
 */
public class CusVpnService extends android.net.VpnService {
    public static final int NOTIFICATION_ID = -275859272;
    /**
     * Static and volatile so other classes and threads can read it without a lock. It is set in
     * onStartCommand and cleared in endVpnService.
     */
    public static volatile boolean isActive = false;

    public VpnProfile vpnProfile;
    /**
     * While this is true, endVpnService returns at once, which keeps a teardown from running
     * during a start in progress.
     */
    public volatile boolean starting = false;
    public VpnManager vpnManager;
    public VpnProcess vpnProcess;
    public final Object processLock = new Object();
    public Thread processThread;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Notification notification;
    public ParcelFileDescriptor tun;
    private final IBinder binder = new LocalBinder();

    public final class LocalBinder extends Binder {
        public final CusVpnService service = CusVpnService.this;

        public CusVpnService getService() {
            return service;
        }
    }

    /**
     * Binds that carry SERVICE_INTERFACE, the action the system uses for VPN services, get the
     * platform binder. Any other intent, including null, gets the LocalBinder, through which
     * in-app clients call getService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnRunner.service = this;
        isActive = true;
        // Each start gets a new thread, which keeps engine setup off the main thread. The startId
        // is passed on to VpnStartTask.
        new Thread(new VpnStartTask(this, startId), "VpnStartTask").start();
        return START_NOT_STICKY;
    }

    /**
     * Puts the service in the foreground with a notification of the current state; with the
     * notification switched off it is removed again.
     */
    public void showNotification() {
        // Work is posted to the main looper, so the engine and management threads can call this
        // method, while building the notification and calling startForeground happen on the main
        // thread.
        handler.post(() -> {
            NotificationManager manager = getSystemService(NotificationManager.class);
            Notification.Builder builder;
            // From Android O a builder needs a channel id. Creating a channel with an id that
            // already exists creates no second channel, so repeating the call on every update is
            // fine.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel("sun_vpn", getString(R$string.app_name), NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(this, "sun_vpn");
            } else {
                builder = new Notification.Builder(this);
            }
            Intent home = new Intent(this, SunHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notification = builder.setSmallIcon(R$mipmap.app_icon)
                    .setContentTitle(getString(App.vpnState == 2 ? R$string.notifcation_title : R$string.notifcation_title_notconnect))
                    .setContentIntent(PendingIntent.getActivity(this, 0, home, PendingIntent.FLAG_IMMUTABLE))
                    .setOngoing(true)
                    .build();
            // startForeground always runs first, even when the user has turned the notification
            // off, and stopForeground(true) then removes it. When the preference is missing, its
            // default of true keeps the notification shown.
            startForeground(NOTIFICATION_ID, notification);
            if (!PrefsHelper.getBoolean("sun_show_notification", true)) {
                stopForeground(true);
            }
        });
    }

    /**
     * Asks the engine to stop; the service ends when it has.
     */
    public void stopVpn() {
        if (vpnManager != null) {
            vpnManager.stopVpn();
        }
    }

    /**
     * Stops the engine of an earlier start and waits for it.
     */
    public void stopOldProcess() {
        // The thread is read under the lock but stopped outside it, so endVpnService, which takes
        // the same lock, is not held up during the join. If there is no earlier thread, or it has
        // already ended, nothing is stopped.
        Thread old;
        synchronized (processLock) {
            old = processThread;
        }
        if (old == null || !old.isAlive()) {
            return;
        }
        // Stops in two steps. First a SIGTERM goes over the management socket, which send drops if
        // the engine never connected. Then VpnRunner.process is destroyed outright.
        stopVpn();
        Process process = VpnRunner.process;
        if (process != null) {
            process.destroy();
        }
        try {
            // Waits at most 2000 ms, and on a timeout returns with the old thread possibly still
            // alive. An interrupt is recorded again on the current thread for the caller.
            old.join(2000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The engine is gone: closes the tunnel and the management socket and stops the service.
     */
    public void endVpnService() {
        if (starting) {
            return;
        }
        isActive = false;
        synchronized (processLock) {
            processThread = null;
        }
        if (vpnManager != null) {
            vpnManager.close();
        }
        try {
            if (tun != null) {
                tun.close();
                tun = null;
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        VpnManager.setStatus("NOPROCESS", ConnectionStatus.CON_STATUS_NOTCONNECTED);
        // The posted step clears VpnRunner.service only if it still points to this instance, so a
        // newer service that registered in the meantime stays in place.
        handler.post(() -> {
            stopForeground(true);
            stopSelf();
            if (VpnRunner.service == this) {
                VpnRunner.service = null;
            }
        });
    }

    /**
     * Opens the tunnel from the profile's "ifconfig", "route" and "dhcp-option DNS" directives;
     * "redirect-gateway" routes everything through it.
     */
    public boolean openTun(VpnProfile profile) {
        try {
            Builder builder = new Builder().setSession(getString(R$string.app_name));
            RouteTable routes = new RouteTable();
            for (String[] ifconfig : profile.directives("ifconfig")) {
                Subnet address = new Subnet(ifconfig[1], ifconfig[2]);
                builder.addAddress(address.address, address.prefixLength);
            }
            for (String[] route : profile.directives("route")) {
                routes.addRoute(new Subnet(route[1], route.length > 2 ? route[2] : "255.255.255.255"), true);
            }
            if (!profile.directives("redirect-gateway").isEmpty()) {
                routes.addRoute(new Subnet("0.0.0.0", 0), true);
            }
            // Only the included routes, from getRoutes(true), reach the builder, each with its
            // formatted address and CountIndex as the prefix length.
            for (Object route : routes.getRoutes(true)) {
                RouteTable.Route included = (RouteTable.Route) route;
                builder.addRoute(included.formatAddress(), included.CountIndex);
            }
            for (String[] option : profile.directives("dhcp-option")) {
                if (option.length > 2 && option[1].equals("DNS")) {
                    builder.addDnsServer(option[2]);
                }
            }
            // establish returns null when the app is not prepared as the VPN, which gives false
            // here. Any exception also gives false, and VpnManager answers either case with
            // "needok 'OPENTUN' cancel".
            tun = builder.establish();
            return tun != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
