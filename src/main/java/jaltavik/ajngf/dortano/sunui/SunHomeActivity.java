/*
 * Runs the main VPN screen. It shows App.vpnState on the connect button and ring, starts and stops
 * connections through VpnController, and opens both the server list and the VPN permission request
 * through one result launcher. Engine state and traffic arrive from another thread through
 * TrafficMonitor, and state changes are posted to the main-thread handler before any view is
 * touched. The selected server is a static field, so it outlives this activity and is replaced
 * when the server list returns a choice. A native ad loads on create and on resume, and
 * nativeAdsCanBeRefreshed keeps loads from overlapping.
 */
package jaltavik.ajngf.dortano.sunui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.ActionRunnable;
import app.ads.AdManagerBase;
import app.clicks.ActivityResultHandler;
import app.clicks.DialogConfirmListener;
import app.clicks.HomeActionClickListener;
import app.clicks.HomeConnectClickListener;
import app.clicks.HomeAdListener;
import app.clicks.HomeClickListener;
import app.clicks.HomeMenuClickListener;
import app.clicks.ServerSelectClickListener;
import app.clicks.SuccessRefreshClickListener;
import app.dortano.sunservice.TrafficMonitor;
import app.home.ConnectDialogListener;
import app.home.ConnectTimeoutTimer;
import app.home.ConnectTimer;
import app.home.FlagUpdateTask;
import app.home.VpnController;
import app.listeners.ControllerDialogListener;
import app.report.AdReportBuilder;
import app.ui.HomeViews;
import app.vpn.core.ConnectionStatus;
import contracts.ResultContract;
import dortano.sunpojo.SunServer;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$drawable;
import jaltavik.ajngf.dortano.R$mipmap;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;
import nativeads.NativeAdLoadedListener;

import java.util.UUID;

/**
 * The main screen: the chosen server, the protocol tabs, the connect button and the connection's
 * state. It hears the engine's state and traffic through TrafficMonitor.
 */
public class SunHomeActivity extends SunBaseActivity implements TrafficMonitor.StatusListener, TrafficMonitor.TrafficListener {
    /**
     * The server to connect to: the fastest of the list, or the one picked on the server list.
     */
    public static SunServer selectedServer;

    public Context context;
    public HomeViews binding;
    public VpnController vpnController;
    public SunAlertDialog alertDialog;
    /**
     * 0 any protocol, 1 TCP, 2 UDP.
     */
    public int serverType = 0;
    public boolean vpnRunning = false;
    public boolean refreshDone = false;
    /**
     * Bytes received and sent in the session, then in the last second.
     */
    public float[] trafficStats = new float[4];
    /**
     * Launches the VPN permission request and the server list; their results come back as
     * "permission" and "sun_server_list".
     */
    public ActivityResultLauncher<Object> resultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content before any of its views is used below.
        binding = HomeViews.inflate(getLayoutInflater());
        setContentView(binding.root);
        context = this;
        // Bound to the main looper, so posted work such as status updates from the engine thread
        // runs where views may be changed.
        sunHandler = new Handler(Looper.getMainLooper());
        vpnController = new VpnController(this, binding);
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        resultLauncher = registerForActivityResult(new ResultContract() {
            @Override
            public Intent createIntent(ComponentActivity componentActivity, Object input) {
                // The input here is always an Intent: either the permission intent from
                // VpnService.prepare or the server-list intent.
                return (Intent) input;
            }

            @Override
            public Object parseResult(int resultCode, Intent intent) {
                // A cancelled permission request or a cancelled server list yields null.
                if (resultCode != Activity.RESULT_OK) {
                    return null;
                }
                String node = intent == null ? null : intent.getStringExtra("selected_node");
                // Only the server list sets "selected_node", so an OK result without it comes from
                // the permission request.
                if (node == null) {
                    return "permission";
                }
                // Checked before selectedServer is replaced, so the report still concerns the
                // server being left.
                if (App.vpnState == 2) {
                    // the session on the server being left ends with the switch
                    vpnController.sendConnectReport();
                }
                selectedServer = JSON.parseObject(node, SunServer.class);
                // This may be null if the server list set no "sun_activity" extra.
                return intent.getStringExtra("sun_activity");
            }
        }, new ActivityResultHandler(this, 0));

        // Each listener gets this activity and a number; several views share one listener class
        // and differ only by that number.
        binding.connectButton.setOnClickListener(new HomeMenuClickListener(this, 0));
        binding.menuButton.setOnClickListener(new HomeMenuClickListener(this, 1));
        binding.serverPanel.setOnClickListener(new HomeActionClickListener(this, 0));
        binding.shareButton.setOnClickListener(new HomeActionClickListener(this, 1));
        binding.connectAnim.setOnClickListener(new HomeConnectClickListener(this, 1));
        binding.autoTab.setOnClickListener(new HomeConnectClickListener(this, 0));
        binding.typeOneTab.setOnClickListener(new SuccessRefreshClickListener(this, 0));
        binding.typeTwoTab.setOnClickListener(new ServerSelectClickListener(this, 0));
        binding.refreshImage.setOnClickListener(new HomeClickListener(this, 0));
        binding.questionButton.setOnClickListener(new HomeClickListener(this, 1));

        // Registered before the state check below, so status changes from this point on reach the
        // screen. Both registrations are removed in onDestroy.
        TrafficMonitor.statusListeners.add(this);
        TrafficMonitor.registerTrafficListener(this);
        sunHandler.post(new FlagUpdateTask(vpnController, serverType));
        // State 1 leads to neither call.
        if (App.vpnState == 0) {
            vpnController.autoSelectServer();
        } else if (App.vpnState == 2) {
            vpnController.connectToServer(selectedServer);
        }
        showState();
        loadNativeAd();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because of the post-increment, this visit gets the count from before it: the first visit
        // records 0 and leaves the counter at 1.
        sunEnterPageTimes = App.instance.appData.pageStats.enterCount++;
        // Marks the start of the visit and is reset each time the screen becomes visible again.
        sunEnterInPageTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The state may have changed while another screen was shown, so the button is redrawn.
        showState();
        if (nativeAdsCanBeRefreshed) {
            loadNativeAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A page event is sent every time the screen leaves the foreground, not only when it
        // closes.
        sendSunPageEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listeners stops status and traffic calls from reaching a destroyed screen.
        TrafficMonitor.statusListeners.remove(this);
        TrafficMonitor.unregisterTrafficListener(this);
        if (sunNativeAd != null) {
            sunNativeAd.destroy();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is only built here. super.onBackPressed is not called, so Back does not close
        // the screen on its own.
        alertDialog = new SunAlertDialog(this, 4).setContentText("Exit the app?").setCustomImage(R$mipmap.app_icon)
                .setCancelText("Cancel").setCancelClickListener(new DialogConfirmListener(this, 0))
                .setConfirmText("Exit").setConfirmClickListener(new DialogConfirmListener(this, 1));
        sunHandler.post(new ActionRunnable(this, 1));
    }

    @Override
    public void exitSunApp() {
        try {
            finish();
            // System.exit ends the whole process right after finish, so later lifecycle callbacks
            // may not run.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendSunPageEvent() {
        try {
            // A random UUID without hyphens (32 hex characters) serves as the report key and is
            // also placed inside the event.
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            // The first argument, 1, is fixed for this screen; the visit count and time come from
            // onStart.
            App.instance.appData.eventReporter.report(uuid, AdReportBuilder.buildPageEvent(1, sunEnterPageTimes, uuid, getSunPageTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The connect button: connects when off, otherwise asks whether to stop.
     */
    public final void connectToServer() {
        // States 1 and 2 each ask first, with a different message and listener. Any other value,
        // including 0, connects at once.
        if (App.vpnState == 1) {
            vpnController.showConfirmDialog(R$string.connecting_vpn, new ControllerDialogListener(vpnController, 6));
        } else if (App.vpnState == 2) {
            vpnController.showConfirmDialog(R$string.close_vpn, new ConnectDialogListener(vpnController, 0));
        } else {
            startConnection();
        }
    }

    /**
     * Connects to the selected server, after asking for the VPN permission when it isn't granted.
     */
    public final void startConnection() {
        // prepare returns null once VPN rights are granted. Otherwise its intent is launched, this
        // call ends, and the result comes back as "permission".
        Intent permission = VpnService.prepare(this);
        if (permission != null) {
            resultLauncher.launch(permission);
            return;
        }
        // Without a chosen server nothing starts, and the state stays as it was.
        if (selectedServer == null) {
            return;
        }
        // Ends a running or pending session before the new one begins.
        if (App.vpnState != 0) {
            vpnController.disconnect();
        }
        // Marked as connecting before the timers and the UI refresh, so refreshUi and showState
        // already see state 1.
        App.vpnState = 1;
        vpnRunning = true;
        // A fresh array of zeros, so the new session's numbers do not include the previous
        // session's traffic.
        trafficStats = new float[4];
        VpnController controller = vpnController;
        // The controller's start time and flag are set before its timers are built from it and
        // started.
        controller.startTime = System.currentTimeMillis();
        controller.reconnecting = false;
        controller.progressTimer = new ConnectTimer(controller, controller.connectTimeout, 1000L);
        controller.progressTimer.start();
        controller.timeoutTimer = new ConnectTimeoutTimer(controller);
        controller.timeoutTimer.start();
        controller.refreshUi();
        // The engine is asked to connect last, after the timers and the UI are in place.
        controller.connectToServer(selectedServer);
    }

    /**
     * The server panel: opens the server list for the current protocol.
     */
    public final void performPrimaryAction() {
        // The current protocol (0 any, 1 TCP, 2 UDP) is passed along, and the chosen server comes
        // back through parseResult.
        resultLauncher.launch(new Intent(this, SunServerActivity.class).putExtra("currentProtocolType", serverType));
    }

    /**
     * The connection ring: shows the session when connected, otherwise acts as the connect button.
     */
    public final void handleConnect(boolean showReturnAd) {
        if (App.vpnState == 2) {
            // When connected, the flag is passed on to the session screen as "needShowReturnAd".
            onAdFinished(showReturnAd);
        } else {
            connectToServer();
        }
    }

    /**
     * After the connect ad: the session screen.
     */
    public final void onAdFinished(boolean showReturnAd) {
        startActivity(new Intent(this, SunSuccessActivity.class).putExtra("needShowReturnAd", showReturnAd));
    }

    /**
     * Shows the connection state on the connect button and its ring.
     */
    public final void showState() {
        int state = App.vpnState;
        // Example: state 1 gives "Connecting...", the plain button background and the connecting
        // animation. Any value other than 1 or 2 is shown as off.
        binding.connectButton.setText(state == 2 ? "Connected" : state == 1 ? "Connecting..." : "Connect");
        binding.connectButton.setBackgroundResource(state == 2 ? R$drawable.sun_dialog_green_button : R$drawable.sun_dialog_button);
        if (state == 2) {
            binding.connectAnim.successAnim();
        } else if (state == 1) {
            binding.connectAnim.connectingAnim();
        } else {
            binding.connectAnim.idleAnim();
        }
    }

    public final void loadNativeAd() {
        // The flag works as a lock: it is false while a load is under way, so repeated calls
        // return here.
        if (!nativeAdsCanBeRefreshed) {
            return;
        }
        nativeAdsCanBeRefreshed = false;
        // The ad configuration for placement 1 is fetched once and then reused.
        if (currentSunAd == null) {
            currentSunAd = AdManagerBase.getAdForPlacement(1);
        }
        if (currentSunAd == null) {
            // With no ad unit for the placement, the lock is released at once so a later call can
            // try again.
            nativeAdsCanBeRefreshed = true;
            return;
        }
        // The start time is taken just before the request, so the load time can be measured from
        // it.
        sunAdStartLoadingTime = System.currentTimeMillis();
        // The outcome of the load goes to NativeAdLoadedListener and HomeAdListener.
        new AdLoader.Builder(this, currentSunAd.getUwcj()).forNativeAd(new NativeAdLoadedListener(this, 1))
                .withAdListener(new HomeAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * From the engine's thread: on CONNECTED the connect and disconnect ads load, and a connect
     * that outlasted the connect timer goes on; when the engine stops while the VPN is connected,
     * the VPN is off (a stopped engine's last reports during a new connect are no news; a connect
     * that never gets through ends at its timeout).
     */
    @Override
    public void onStatusChanged(String state, ConnectionStatus status) {
        // Read on the engine's thread before posting, so the check uses the state at the time of
        // the report rather than when the posted code runs.
        boolean connected = App.vpnState == 2;
        // All view and controller work moves to the main thread.
        sunHandler.post(() -> {
            if (status == ConnectionStatus.CON_STATUS_CONNECTED) {
                vpnController.connectAd.loadAd();
                vpnController.disconnectAd.loadAd();
                if (vpnController.reconnecting) {
                    vpnController.reconnecting = false;
                    vpnController.startConnection();
                }
            } else if (status == ConnectionStatus.CON_STATUS_NOTCONNECTED && connected) {
                vpnController.disconnect();
            }
            showState();
        });
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        // A new array replaces the old one, so a reader holding the previous array still sees four
        // values from a single report. For example, in 2048 and out 512 give {2048, 512, diffIn,
        // diffOut}.
        trafficStats = new float[] {in, out, diffIn, diffOut};
    }
}
