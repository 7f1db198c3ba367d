/*
 * Shows the screen after a connection attempt. onCreate checks the layout's views, builds the
 * binding, wires the server and refresh buttons, loads a location page into the WebView and starts
 * a native ad load, then runs the launch intent through onNewIntent. onResume counts the visit and
 * shows the connection state from App.vpnState; when that state is 2 it restarts a one-second
 * timer for elapsed connected time. Traffic callbacks arrive between onStart and onDestroy and are
 * posted to the main-thread handler. onPause reports a page event, and back navigation either
 * shows an interstitial or opens SunHomeActivity.
 */
package jaltavik.ajngf.dortano.sunui;

import viewtasks.ViewUpdateTask;

import dialogs.AlertConfirmClickListener;

import app.clicks.ServerRefreshClickListener;
import app.clicks.SuccessAdListener;
import app.clicks.SuccessRefreshClickListener;
import app.clicks.TrafficStatsUpdater;

import databinding.ActivitySuccessBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.AdManagerBase;

import viewutil.ViewLookup;

import stats.PageStatsCounter;

import app.report.AdReportBuilder;

import jaltavik.ajngf.dortano.App;
import app.dortano.sunservice.TrafficMonitor;
import jaltavik.ajngf.dortano.R$layout;
import jaltavik.ajngf.dortano.R$mipmap;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

import nativeads.NativeAdLoadedListener;

import java.util.Date;
import java.util.Timer;
import java.util.UUID;

import handlers.ViewStateUpdateTask;

import app.home.ClearStatusTask;
import app.home.ElapsedTimeTask;
import app.home.HomeNavigator;
import app.home.SuccessHelper;

/**
 * Receives TrafficMonitor byte counts. It shares presenter's timer, handler and interstitial
 * manager, and shares the ad-loading state inherited from SunBaseActivity.
 */
public class SunSuccessActivity extends SunBaseActivity implements TrafficMonitor.TrafficListener {
    public static final int NONE = 0;
    public ActivitySuccessBinding binding;
    /**
     * Set to this in onCreate; listeners and the dialog builder take it as their context.
     */
    public SunSuccessActivity activity;
    public SuccessHelper presenter;
    public long pendingTime = 0L;                   // Pending time track
    /**
     * Refreshed from every delivered intent's "needShowReturnAd" extra and read when the user
     * navigates back.
     */
    public boolean showReturnAd = false;            // Indicates if return ad should be shown
    public SunAlertDialog alertDialog;
    /**
     * onResume calls presenter.startCountdown only while this is false.
     */
    public boolean presenterStarted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up its required views
        View view = getLayoutInflater().inflate(R$layout.sun_activity_success, null, false);
        // missingId is set just before each lookup, so a null result drops out of every nested if
        // with missingId naming that view. For example, if the lookup for 2131296702 returns null,
        // the exception reports that ID's resource name and no later lookup runs.
        int missingId = 2131296698;
        TextView firstText = (TextView) ViewLookup.findChildById(view, 2131296698);
        if (firstText != null) {
            missingId = 2131296701;
            WebView webView = (WebView) ViewLookup.findChildById(view, 2131296701);
            if (webView != null) {
                missingId = 2131296702;
                ImageView stateImage = (ImageView) ViewLookup.findChildById(view, 2131296702);
                if (stateImage != null) {
                    missingId = 2131296703;
                    TextView secondText = (TextView) ViewLookup.findChildById(view, 2131296703);
                    if (secondText != null) {
                        missingId = 2131296704;
                        TextView thirdText = (TextView) ViewLookup.findChildById(view, 2131296704);
                        if (thirdText != null) {
                            missingId = 2131296705;
                            TextView fourthText = (TextView) ViewLookup.findChildById(view, 2131296705);
                            if (fourthText != null) {
                                missingId = 2131296707;
                                TextView fifthText = (TextView) ViewLookup.findChildById(view, 2131296707);
                                if (fifthText != null) {
                                    missingId = 2131296799;
                                    FrameLayout firstFrame = (FrameLayout) ViewLookup.findChildById(view, 2131296799);
                                    if (firstFrame != null) {
                                        missingId = 2131296800;
                                        View separator = ViewLookup.findChildById(view, 2131296800);
                                        if (separator != null) {
                                            missingId = 2131296801;
                                            FrameLayout secondFrame = (FrameLayout) ViewLookup.findChildById(view,
                                                    2131296801);
                                            if (secondFrame != null) {
                                                missingId = 2131296802;
                                                FrameLayout thirdFrame = (FrameLayout) ViewLookup.findChildById(view,
                                                        2131296802);
                                                if (thirdFrame != null) {
                                                    missingId = 2131296803;
                                                    if ((ConstraintLayout) ViewLookup.findChildById(view,
                                                            2131296803) != null) {
                                                        // The inflated root itself is cast and bound; the
                                                        // ConstraintLayout found by ID is only checked for
                                                        // presence.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                        binding = new ActivitySuccessBinding(rootLayout, firstText,
                                                                webView, stateImage, secondText, thirdText, fourthText,
                                                                fifthText, firstFrame, separator, secondFrame, thirdFrame);
                                                        setContentView(rootLayout);

                                                        activity = this;
                                                        // A main-looper handler lets traffic callbacks and
                                                        // showAlert post UI work from any thread; onDestroy
                                                        // clears its queue.
                                                        sunHandler = new Handler(Looper.getMainLooper());

                                                        // Created after the binding exists, because the
                                                        // lines below pass binding.webView to
                                                        // presenter.loadLocation.
                                                        presenter = new SuccessHelper(activity);

                                                        // Set up button listeners
                                                        binding.serverButton.setOnClickListener(new ServerRefreshClickListener(this, 1));
                                                        binding.refreshButton.setOnClickListener(new SuccessRefreshClickListener(this, 1));

                                                        // Configure WebView settings
                                                        binding.webView.getSettings().setUseWideViewPort(true);
                                                        binding.webView.getSettings().setJavaScriptEnabled(true);
                                                        binding.webView.getSettings().setLoadWithOverviewMode(true);
                                                        binding.webView.setVerticalScrollBarEnabled(false);
                                                        binding.webView.setHorizontalScrollBarEnabled(false);
                                                        // This static call turns on debugging for every
                                                        // WebView in the process, not just this one.
                                                        WebView.setWebContentsDebuggingEnabled(true);
                                                        binding.webView.setAccessibilityDelegate(new View.AccessibilityDelegate());
                                                        // A plain WebViewClient keeps navigations inside
                                                        // this WebView instead of handing them to an
                                                        // external browser.
                                                        binding.webView.setWebViewClient(new WebViewClient());

                                                        presenter.loadLocation(binding.webView);
                                                        loadNativeAd();
                                                        // Routes the launch intent through the same code as
                                                        // later intents, so showReturnAd is set on first
                                                        // start as well.
                                                        onNewIntent(getIntent());
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        TrafficMonitor.unregisterTrafficListener(this);

        // Any exception is printed and the remaining cleanup steps after it are skipped.
        try {
            // Destroy ad
            if (sunNativeAd != null) {
                sunNativeAd.destroy();
            }

            if (sunHandler != null) {
                // A null token removes every pending task, so no traffic update or alert task runs
                // after destroy.
                sunHandler.removeCallbacksAndMessages(null);
            }

            if (alertDialog != null) {
                alertDialog.dismiss();
            }

            // Stops the ElapsedTimeTask scheduled in onResume.
            if (presenter.timer != null) {
                presenter.timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!presenterStarted) {
            presenter.startCountdown();
        }

        // Count this page visit
        PageStatsCounter pageStats = App.instance.appData.pageStats;
        // Stores the count before this visit and then increments the shared counter: if enterCount
        // is 4, sunEnterPageTimes becomes 4 and enterCount becomes 5. sendSunPageEvent reports the
        // stored value.
        pageStats.enterCount = (sunEnterPageTimes = pageStats.enterCount) + 1;
        // Start time of this visit, taken on every resume.
        sunEnterInPageTime = System.currentTimeMillis();

        // Show the connection state
        TextView stateTitle = binding.stateTitle;
        TextView stateText = binding.stateText;
        ImageView stateImage = binding.stateImage;
        // The state is read once per resume. A later change shows up here only on the next
        // onResume.
        int connectionState = App.vpnState;
        Handler handler = presenter.handler;
        // Only state 2 gets a connected display. Which task is used depends on whether
        // SunHomeActivity.selectedServer is set.
        if (connectionState == 2) {
            if (SunHomeActivity.selectedServer != null) {
                handler.post(new ViewUpdateTask(stateImage, stateTitle, stateText, 2));
            } else {
                handler.post(new ViewStateUpdateTask(stateImage, stateTitle, stateText, 2));
            }
        } else {
            // Any state other than 2 gets the cleared display.
            handler.post(new ClearStatusTask(stateImage, stateTitle, stateText));
        }

        // Set up time-related updates
        TextView connectedTimeText = binding.connectedTimeText;
        long connectedTime = SunBaseActivity.sunConnectedTime;
        if (App.vpnState == 2) {
            // Cancelling the old timer first keeps repeated resumes from stacking tasks. The new
            // task first runs after 10 ms and then every 1000 ms, on the Timer's own thread.
            Timer timer = presenter.timer;
            if (timer != null) {
                timer.cancel();
                presenter.timer = null;
            }
            presenter.timer = new Timer();
            presenter.timer.schedule(new ElapsedTimeTask(presenter, connectedTimeText, connectedTime), 10L, 1000L);
        } else {
            presenter.handler.post(new androidx.core.widget.SuccessAction(connectedTimeText, 6));
        }
        // On first launch the page is requested both in onCreate and here.
        presenter.loadLocation(binding.webView);

        // Only retries when no load is in progress; loadNativeAd clears this flag when it starts a
        // request.
        if (nativeAdsCanBeRefreshed) {
            loadNativeAd();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        TrafficMonitor.registerTrafficListener(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra counts as false, so a plain launch never shows the return ad.
        showReturnAd = intent.getBooleanExtra("needShowReturnAd", false);

        if (showReturnAd) {
            // Check if ad is ready
            if (!presenter.interstitialManager.isAdReady()) {
                presenter.interstitialManager.loadAd();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Dismiss alert dialog if it's currently showing
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            return;
        }

        // Proceed with default back navigation logic
        navigateBack();
    }

    // Displays an alert dialog with provided message text
    public final void showAlert(String text) {
        // Each call replaces the field, so onBackPressed, onPause and onDestroy act only on the
        // latest dialog. The last step posts a task to sunHandler rather than acting directly.
        alertDialog = new SunAlertDialog(activity, 4)
                .setContentText(text)
                .setCustomImage(R$mipmap.app_icon)
                .setConfirmText("Ok")
                .setConfirmClickListener(new AlertConfirmClickListener(this));
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        sunHandler.post(new androidx.core.widget.SuccessAction(this, 4));
    }

    // Handles back navigation logic
    public final void navigateBack() {
        if (showReturnAd) {
            // HomeNavigator runs after the interstitial. The other branch starts SunHomeActivity
            // without finishing this one, so it stays on the back stack.
            presenter.interstitialManager.showAd(presenter.activity, new HomeNavigator(presenter));
        } else {
            activity.startActivity(new Intent(activity, SunHomeActivity.class));
        }
    }

    @Override
    public void sendSunPageEvent() {
        try {
            // Format the page information into a single string
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            String formattedPageInfo = AdReportBuilder.buildPageEvent(13, sunEnterPageTimes, uuid, getSunPageTime());

            // Send the page event
            App.instance.appData.eventReporter.report(uuid, formattedPageInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads the native ad
    public final void loadNativeAd() {
        // The flag works as a lock: it is cleared before the request so a second call during
        // loading returns early. It is restored here when no ad configuration exists.
        if (!nativeAdsCanBeRefreshed) {
            return;
        }

        nativeAdsCanBeRefreshed = false;

        if (currentSunAd == null) {
            // Cached after the first lookup for placement 4; a null result is retried on the next
            // call.
            currentSunAd = AdManagerBase.getAdForPlacement(4);
        }

        if (currentSunAd == null) {
            nativeAdsCanBeRefreshed = true;
            return;
        }

        sunAdStartLoadingTime = new Date().getTime();
        // Configure ad loading setup
        AdLoader.Builder builder = new AdLoader.Builder(activity, currentSunAd.getUwcj());
        builder.forNativeAd(new NativeAdLoadedListener(this, 4));
        // Video creatives start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions options = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(options);
        builder.withAdListener(new SuccessAdListener(this));
        AdLoader adLoader = builder.build();
        // Loading is asynchronous. Results arrive at NativeAdLoadedListener and SuccessAdListener.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void updateByteCount(long downloadSpeed, long uploadSpeed, long totalDownload, long totalUpload) {
        // Only the running totals are used; both speed arguments are ignored. Posting moves the
        // view update onto the main thread.
        sunHandler.post(new TrafficStatsUpdater(this, totalDownload, totalUpload));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reported on every pause, so each resume/pause pair yields one event using the count and
        // start time set in onResume.
        sendSunPageEvent();

        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
