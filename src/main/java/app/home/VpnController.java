/*
 * Coordinates the home screen's VPN session: picking a server, stopping the connection, showing
 * the connect and disconnect interstitials, building confirmation, error and update dialogs, and
 * sending session reports. App.vpnState is the shared state that this class and its helpers read;
 * disconnect sets it to 0, 1 is treated as connecting and 2 as connected. UI work is posted to a
 * main-looper handler. Each dialog method first stores the new dialog in the dialog field and then
 * posts a task that shows it, and the listeners reach that dialog through the same field.
 */
package app.home;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import jaltavik.ajngf.dortano.App;
import dortano.sunpojo.SunCountry;
import dortano.sunpojo.SunServer;
import app.dortano.sunservice.CusVpnService;
import jaltavik.ajngf.dortano.R$mipmap;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.InterstitialAdManager;
import handlers.SuggestConfirmListener;
import app.listeners.ControllerDialogListener;
import app.report.AdReportBuilder;
import app.runners.ControllerTask;
import app.tasks.LoadRetryTask;
import app.ui.HomeViews;
import app.vpn.VpnProfile;
import app.vpn.VpnRunner;

public final class VpnController {
    public static VpnProfile vpnProfile;
    public final HomeViews views;
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whichever thread posts
     * it.
     */
    public final Handler handler;
    public final InterstitialAdManager connectAd;
    /**
     * May be null; disconnect checks it before cancelling.
     */
    public ConnectTimer progressTimer;
    public final InterstitialAdManager disconnectAd;
    public boolean reconnecting = false;
    /**
     * Cancelled by disconnect and by its own onTick once connected; may be null, so disconnect
     * checks it first.
     */
    public ConnectTimeoutTimer timeoutTimer;
    public final SunHomeActivity activity;
    /**
     * Replaced by each dialog-building method; listeners dismiss or show whatever dialog is stored
     * here when they run.
     */
    public SunAlertDialog dialog;
    /**
     * Start point in ms for the durations that startConnection and sendDisconnectReport report.
     */
    public long startTime = 0L;
    public int connectTimeout = 15000;
    public boolean showingAd = false;

    public VpnController(SunHomeActivity sunHomeActivity, HomeViews homeViews) {
        this.activity = sunHomeActivity;
        this.views = homeViews;
        this.handler = new Handler(Looper.getMainLooper());
        // Two separate interstitials: the one built with 2 is shown by startConnection, the one
        // built with 3 by ConnectDialogListener after a disconnect.
        this.connectAd = new InterstitialAdManager(sunHomeActivity, 2);
        this.disconnectAd = new InterstitialAdManager(sunHomeActivity, 3);
    }

    /**
     * Cancel always dismisses through ConnectDialogListener action 1; only the confirm listener
     * varies. UiUpdateTask action 2 falls to its default branch, which shows the dialog.
     */
    public final void showConfirmDialog(int messageId, SunAlertDialog.OnClickListener onClickListener) {
        this.dialog = new SunAlertDialog(this.activity, 4).setContentText(messageId).setCustomImage(R$mipmap.app_icon).setCancelText("Cancel").setCancelClickListener(new ConnectDialogListener(this, 1)).setConfirmText("Disconnect").setConfirmClickListener(onClickListener);
        this.handler.post(new UiUpdateTask(this, 2));
    }

    public final void startConnection() {
        // The success styling is posted first. showingAd is then set before the connect
        // interstitial gets a ConnectCallback, which clears the flag again on confirm.
        this.handler.post(new UiUpdateTask(this, 0));
        this.showingAd = true;
        ConnectCallback connectCallback = new ConnectCallback(this);
        this.connectAd.showAd(this.activity, connectCallback);
        try {
            String reportId = UUID.randomUUID().toString().replaceAll("-", "");
            // Durations round up to whole seconds: with startTime 10,000 and sunConnectedTime
            // 12,100 the connect time is ceil(2.1) = 3.
            int connectSeconds = (int)Math.ceil((double)(SunBaseActivity.sunConnectedTime - this.startTime) / 1000.0);
            int totalSeconds = (int)Math.ceil((double)(System.currentTimeMillis() - this.startTime) / 1000.0);
            // Event 25 with codes 0 and 3 and zero traffic values; sendDisconnectReport uses the
            // same event with code 1.
            String report = AdReportBuilder.buildReport(SunHomeActivity.selectedServer, reportId, 25, 0, 3, connectSeconds, totalSeconds, 0.0f, 0.0f, 0.0f, 0.0f);
            App.instance.appData.eventReporter.report(reportId, report);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * This is the same ControllerTask 5 that disconnect and UiUpdateTask action 0 post.
     */
    public final void refreshUi() {
        this.handler.post(new ControllerTask(this, 5));
    }

    /**
     * code is passed through as the report's third code; the connect timeout passes 3.
     */
    public final void sendDisconnectReport(int code) {
        try {
            String reportId = UUID.randomUUID().toString().replaceAll("-", "");
            int connectSeconds = (int)Math.ceil((double)(SunBaseActivity.sunConnectedTime - this.startTime) / 1000.0);
            // The total-time slot is 0 here, unlike in startConnection.
            String report = AdReportBuilder.buildReport(SunHomeActivity.selectedServer, reportId, 25, 1, code, connectSeconds, 0, 0.0f, 0.0f, 0.0f, 0.0f);
            App.instance.appData.eventReporter.report(reportId, report);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * The dialog has only an Ok button, whose ExitDialogListener action 1 just dismisses it; the
     * show is posted through HomeAction with 3.
     */
    public final void showErrorDialog(int messageId) {
        this.dialog = new SunAlertDialog(this.activity, 4).setContentText(messageId).setCustomImage(R$mipmap.app_icon).setConfirmText("Ok").setConfirmClickListener(new ExitDialogListener(this, 1));
        this.handler.post(new androidx.emoji2.text.HomeAction(this, 3));
    }

    /**
     * Event 26, measured from sunConnectedTime to now rather than from startTime, with the
     * activity's four traffic values. A trafficStats array with fewer than four entries throws
     * inside the try, so nothing is sent.
     */
    public final void sendConnectReport() {
        try {
            String reportId = UUID.randomUUID().toString().replaceAll("-", "");
            int connectedSeconds = (int)Math.ceil((double)(System.currentTimeMillis() - SunBaseActivity.sunConnectedTime) / 1000.0);
            SunServer selectedServer = SunHomeActivity.selectedServer;
            float[] trafficStats = this.activity.trafficStats;
            String report = AdReportBuilder.buildReport(selectedServer, reportId, 26, 0, 0, connectedSeconds, 0, trafficStats[0], trafficStats[1], trafficStats[2], trafficStats[3]);
            App.instance.appData.eventReporter.report(reportId, report);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Sorts by speed and picks the first server: the first overall when serverType is 0, otherwise
     * the first of that type. The pick is stored in selectedServer and passed to connectToServer.
     * If nothing matches, the method returns without selecting or posting anything.
     */
    public final void autoSelectServer() {
        CopyOnWriteArrayList<SunServer> serverList;
        try {
            serverList = App.instance.appData.serverList;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        SunHomeActivity sunHomeActivity = this.activity;
        try {
            if (serverList == null || serverList.isEmpty()) {
                // No server list yet: collect the servers of every country instead
                CopyOnWriteArrayList<SunCountry> countryList = App.instance.appData.countryList;
                ArrayList<SunServer> arrayList = new ArrayList<SunServer>();
                if (countryList != null && !countryList.isEmpty()) {
                    for (SunCountry sunCountry : countryList) {
                        arrayList.addAll(sunCountry.getSunServers());
                    }
                    // SpeedComparator sorts ascending, so index 0 holds the server with the lowest
                    // getSunSpeed value.
                    arrayList.sort(new SpeedComparator());
                    if (sunHomeActivity.serverType == 0) {
                        SunHomeActivity.selectedServer = arrayList.get(0);
                        this.connectToServer(arrayList.get(0));
                        return;
                    }
                    for (SunServer sunServer : arrayList) {
                        if (sunServer.getSunType() != sunHomeActivity.serverType) continue;
                        SunHomeActivity.selectedServer = sunServer;
                        this.connectToServer(sunServer);
                        return;
                    }
                }
                return;
            }
            // Sorting the shared CopyOnWriteArrayList in place changes the order that every other
            // reader of the list sees.
            serverList.sort(new ServerSpeedComparator());
            if (sunHomeActivity.serverType == 0) {
                SunHomeActivity.selectedServer = serverList.get(0);
                this.connectToServer(serverList.get(0));
                return;
            }
            for (SunServer sunServer : serverList) {
                if (sunServer.getSunType() != sunHomeActivity.serverType) continue;
                SunHomeActivity.selectedServer = sunServer;
                this.connectToServer(sunServer);
                return;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A null server is ignored. Otherwise the connect work is posted to the main thread as
     * LoadRetryTask 4.
     */
    public final void connectToServer(SunServer sunServer) {
        if (sunServer == null) return;
        this.handler.post(new LoadRetryTask(4, this, sunServer));
    }

    /**
     * Cancels both timers first and then sets vpnState to 0, which ElapsedTimeTask treats as the
     * end of the session on its next run.
     */
    public final void disconnect() {
        try {
            CountDownTimer countDownTimer = this.progressTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if ((countDownTimer = this.timeoutTimer) != null) {
                countDownTimer.cancel();
            }
            App.vpnState = 0;
            this.activity.vpnRunning = false;
            // The inner try lets a failure while stopping the service or destroying the process
            // still reach the UI refresh below.
            try {
                CusVpnService cusVpnService = VpnRunner.service;
                if (cusVpnService != null) {
                    cusVpnService.stopVpn();
                }
                Process process = VpnRunner.process;
                if (process != null) {
                    process.destroy();
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            this.handler.post(new ControllerTask(this, 5));
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Picking the current type again does nothing. While connecting or connected it only asks for
     * confirmation and leaves the type unchanged. In any other state it stores the type, posts the
     * tab highlight and auto-selects a server, in that order, so autoSelectServer reads the new
     * type.
     */
    public final void selectServerType(int type) {
        if (type == this.activity.serverType) {
            return;
        }
        int state = App.vpnState;
        if (state == 1) {
            this.showConfirmDialog(R$string.connecting_vpn, new ControllerDialogListener(this, 6));
            return;
        }
        if (state == 2) {
            this.showConfirmDialog(R$string.close_vpn, new ConnectDialogListener(this, 0));
            return;
        }
        this.activity.serverType = type;
        this.handler.post(new FlagUpdateTask(this, type));
        this.autoSelectServer();
    }

    public final void showUpdateDialog(String cancelText, SunAlertDialog.OnClickListener onClickListener, SuggestConfirmListener confirmListener) {
        // The cancel text and both listeners come from the caller; only the message and the Update
        // label are fixed.
        this.dialog = new SunAlertDialog(this.activity, 4).setContentText(R$string.app_need_update).setCustomImage(R$mipmap.app_icon).setCancelText(cancelText).setCancelClickListener(onClickListener).setConfirmText("Update").setConfirmClickListener(confirmListener);
        this.dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog, so the user must pick one
        // of its two buttons; UiUpdateTask action 1 shows it.
        this.dialog.setCancelable(false);
        this.handler.post(new UiUpdateTask(this, 1));
    }

}
