/*
 * Plays the device's side of a Robolectric run. It keeps a stack of activity controllers, turns
 * the starts and finishes the app records into lifecycle calls, delivers results and VPN consent,
 * starts the VPN service, and lets simulated and real time pass together. A test creates one Host,
 * which resets the app's statics and starts the StubServer, then drives the app with launch or
 * launchHome, click, step and await. Every method that passes time or gives input ends with
 * follow, which drains what the app asked for until nothing changes, so a test never sees an
 * unprocessed start or finish.
 */
package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.VpnService;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import app.dortano.sunservice.CusVpnService;
import app.dortano.sunservice.TrafficMonitor;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import referrer.PlayReferrerService;
import server.StubServer;

/**
 * The host's part that Robolectric leaves to its user, as a device would do it: starts the
 * activities and services the app asks for, hands results back, lets time pass with the stub
 * servers up, and shows what is on screen. All app logic stays in the app.
 */
public final class Host {
    public final StubServer stub;
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stack of live screens with the top at the head: push, peek and pop all work at the front.
     */
    public final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /** The activities started for a result, with the intent they were started by. */
    private final java.util.Map<Activity, Intent> forResult = new java.util.HashMap<>();
    /** What the app started outside itself (store page, share chooser), in order. */
    public final java.util.List<Intent> external = new java.util.ArrayList<>();
    /** Every activity started, in order. */
    public final java.util.List<Class<?>> started = new java.util.ArrayList<>();
    /**
     * Replaced by a fresh controller whenever the service stops itself, so tests should read this
     * field anew rather than keep the old controller.
     */
    public ServiceController<CusVpnService> service;
    /**
     * Counts start commands so each gets a new id, the first being 1.
     */
    private int startId = 0;
    /** The service connections bound when the host last looked. */
    private final java.util.List<ServiceConnection> bound = new java.util.ArrayList<>();

    public Host() throws Exception {
        // A new process: the app's own statics start afresh (Robolectric resets only Android's).
        App.vpnState = 0;
        SunHomeActivity.selectedServer = null;
        TrafficMonitor.statusListeners.clear();
        TrafficMonitor.trafficListeners.clear();
        stub = StubServer.start();
        // Points the app's native library directory at stubs/vpn, so anything the app looks up
        // there resolves to files in the project.
        app.getApplicationInfo().nativeLibraryDir = new File("stubs/vpn").getAbsolutePath();
        // Created before any screen exists, so the first bind already finds the service.
        createService();
        // Google Play's install referrer service, as the system lists it and binds to it.
        Intent referrer = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(
                new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        // Three registrations are needed: the component must exist, it must answer the action's
        // intent filter when the app resolves it, and binding to it must return a
        // PlayReferrerService.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(referrer.getComponent());
        shadowOf(app.getPackageManager()).addIntentFilterForService(referrer.getComponent(), new IntentFilter(referrer.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(referrer, referrer.getComponent(), new PlayReferrerService(app));
    }

    /** The VPN service, there for the screens that bind to it as BIND_AUTO_CREATE would make it. */
    private void createService() {
        // Only created, not started: it runs a start command only when follow sees the app start
        // it.
        service = Robolectric.buildService(CusVpnService.class).create();
        // Every bind to CusVpnService receives the binder this instance returned from onBind.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CusVpnService.class),
                service.get().onBind(new Intent(app, CusVpnService.class)));
    }

    /** Starts the manifest's launcher activity, as the launcher icon does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        return top();
    }

    /** Starts the app as a returning user, who accepted the agreement, and waits for home with a server. */
    public SunHomeActivity launchHome() throws InterruptedException {
        // Stores the preference that marks the agreement as accepted, before the launch can read
        // it.
        app.getSharedPreferences("sun_spf_name", 0).edit().putBoolean("sun_show_agreement", true).apply();
        launch();
        // Home counts only once a server is selected, within 30 s.
        await(() -> top() instanceof SunHomeActivity && SunHomeActivity.selectedServer != null, 30000);
        return (SunHomeActivity) top();
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            // The component must name an activity class in this process; follow sends external
            // intents elsewhere.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // For singleTask activities an instance already on the stack is reused instead of a
            // new one being built.
            if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<? extends Activity> existing : activities) {
                    if (existing.get().getClass() == type) {
                        // singleTask: it gets the intent and comes back, then the screens above it close.
                        activities.peek().pause();
                        existing.newIntent(intent).restart().resume();
                        // If the reused screen is already on top this loop does nothing; otherwise
                        // each closed screen's result request is dropped, so no result reaches the
                        // reused one.
                        while (activities.peek() != existing) {
                            forResult.remove(activities.peek().get());
                            activities.pop().stop().destroy();
                        }
                        return;
                    }
                }
            }
            // The current top pauses before the new screen is built.
            if (!activities.isEmpty()) {
                activities.peek().pause();
            }
            started.add(type);
            // setup runs the new activity through create, start and resume and makes it visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            ActivityController<? extends Activity> below = activities.peek();
            activities.push(controller);
            // The screen below stops only after the new one has resumed, the order a device
            // follows.
            if (below != null) {
                below.stop();
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets ms of time pass: the main looper runs what falls due, the network answers. */
    public void step(long ms) throws InterruptedException {
        // Works in 50 ms slices: each sleeps in real time so network threads can answer, advances
        // the main looper's clock by the same amount, then follows what the app asked for. For
        // example, step(120) runs slices of 50, 50 and 20 ms.
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(Math.min(50, ms - done));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - done)));
            follow();
        }
    }

    /** Lets simulated time jump ahead without waiting for it. */
    public void advance(Duration duration) {
        // Unlike step there is no real sleep, so replies still on the network are not waited for,
        // and follow runs once at the end rather than after each slice.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        follow();
    }

    /** Steps until the condition holds, for at most timeoutMs. */
    public void await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // The deadline is wall-clock time; the condition is checked before each 50 ms step, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out on " + top(), System.currentTimeMillis() < end);
            step(50);
        }
    }

    /** Starts what the app asked to start and closes what it finished. */
    private void follow() {
        // Repeats until a pass changes nothing, since starting or finishing one screen can make
        // the next screen start or finish something in turn.
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = top();
            if (top != null) {
                ShadowActivity shadow = shadowOf(top);
                Intent next = shadow.peekNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    shadow.getNextStartedActivity();
                    ShadowActivity.IntentForResult request = shadow.peekNextStartedActivityForResult();
                    // Identity comparison ties this start to its forResult request, so only
                    // intents really started for a result get one back.
                    boolean result = request != null && request.intent == next;
                    if (result) {
                        shadow.getNextStartedActivityForResult();
                    }
                    start(next);
                    if (result) {
                        // Recorded against the new top, the screen just started, so that finishTop
                        // can hand its result back to the starter.
                        forResult.put(top(), next);
                    }
                    changed = true;
                } else if (next != null) {
                    // Anything outside the app's package is only recorded, except the VPN consent
                    // request handled below.
                    external.add(shadow.getNextStartedActivity());
                    // prepare returns an intent while consent is still needed; matching it with
                    // filterEquals identifies the system's consent screen.
                    Intent consent = VpnService.prepare(app);
                    if (consent != null && next.filterEquals(consent)) {
                        // The system's VPN consent dialog: the user allows the connection.
                        shadow.getNextStartedActivityForResult();
                        // A null prepare result makes later prepare calls report consent as given;
                        // then RESULT_OK goes to the screen that asked.
                        ShadowVpnService.setPrepareResult(null);
                        shadow.receiveResult(next, Activity.RESULT_OK, null);
                    }
                    changed = true;
                } else if (top.isFinishing()) {
                    // A finishing top is closed only when it has no pending start, since starts
                    // are handled first in each pass.
                    finishTop();
                    changed = true;
                }
            }
            // Starts and binds come through the same list, and both are consumed here.
            Intent serviceIntent = shadowOf(app).getNextStartedService();
            if (serviceIntent != null) {
                // Robolectric lists a bind among the started services too; a bind only binds.
                if (!newBinding() && serviceIntent.getComponent() != null
                        && serviceIntent.getComponent().getClassName().equals(CusVpnService.class.getName())) {
                    // Only an actual start of CusVpnService reaches the service; starts of other
                    // services are dropped.
                    startService(serviceIntent);
                }
                changed = true;
            }
        }
        // Once the service stops itself it is destroyed and a new one is created, so the next bind
        // or start reaches a live instance.
        if (shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            createService();
        }
    }

    /** Whether a connection was bound since the host last looked (each counts once). */
    private boolean newBinding() {
        // Connections the app has unbound are dropped from bound first, so a later rebind of the
        // same connection counts again.
        java.util.List<ServiceConnection> now = shadowOf(app).getBoundServiceConnections();
        bound.retainAll(now);
        for (ServiceConnection connection : now) {
            if (!bound.contains(connection)) {
                // Only one new connection is taken per call, matching the one entry taken from the
                // started-service list.
                bound.add(connection);
                return true;
            }
        }
        return false;
    }

    private void startService(Intent intent) {
        service.withIntent(intent).startCommand(0, ++startId);
    }

    private void finishTop() {
        // Order follows a device: the finishing screen pauses, the one below gets its result and
        // resumes, then the finished one stops and is destroyed.
        ActivityController<? extends Activity> finished = activities.pop();
        Activity done = finished.get();
        ActivityController<? extends Activity> below = activities.peek();
        finished.pause();
        // Removed whether or not a screen remains below, so the map never keeps a destroyed
        // activity.
        Intent request = forResult.remove(done);
        if (below != null) {
            if (request != null) {
                // Result code and data are whatever the finished screen set; only screens started
                // for a result send them.
                shadowOf(below.get()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            // If the finished screen was the last, nothing resumes and top becomes null.
            below.restart().resume();
        }
        finished.stop().destroy();
    }

    /** The user leaves the app (home button) and comes back from the launcher: the top screen stops and starts again. */
    public void leaveAndComeBack() {
        ActivityController<? extends Activity> left = activities.peek();
        // follow runs between stop and restart so whatever the app starts on stopping is handled,
        // then again after resuming so its reaction to coming back is handled too.
        left.pause().stop();
        follow();
        left.restart().resume();
        follow();
    }

    /** Closes every screen, as when the user leaves the app and the system clears its task. */
    public void closeAll() {
        // Screens are destroyed top first without follow, so nothing they start while closing is
        // launched; the service and the StubServer stay up.
        while (!activities.isEmpty()) {
            activities.pop().pause().stop().destroy();
        }
        forResult.clear();
    }

    /** Clicks the view with the resource id name on the top screen (its dialog first). */
    public void click(String idName) {
        // Runs pending main-looper work first so layouts and posted updates are in place before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first; when it lacks the id, the top screen is searched.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = top().findViewById(id);
        }
        // A view that is not found fails the test with the id name and the screen.
        assertTrue("no view " + idName + " on " + top(), view != null);
        view.performClick();
        follow();
    }

    /** The text on the top screen, and on its dialog when one shows. */
    public String screenText() {
        StringBuilder text = new StringBuilder(top().getClass().getSimpleName()).append(":\n");
        collect(top().getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("dialog:\n");
            collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so their labels are listed as well; empty text is left out and
        // line breaks become spaces, keeping one entry per line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Draws the top screen (and its dialog) into a PNG. */
    public void screenshot(File file) throws Exception {
        file.getParentFile().mkdirs();
        View screen = top().getWindow().getDecorView();
        // Sizes are raised to at least 1, since a bitmap cannot be created with a zero side, as
        // happens before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            // The dialog is drawn centred over a dimmed screen: a 300-pixel-wide dialog on a
            // 360-pixel bitmap is shifted right by 30.
            canvas.drawColor(0x88000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
