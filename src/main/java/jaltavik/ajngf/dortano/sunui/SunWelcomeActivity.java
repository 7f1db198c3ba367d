/*
 * Shows the splash screen, optionally sends the user through an agreement screen first, then loads
 * an ad and moves either to that ad or to SunHomeActivity. onCreate builds the binding and
 * presenter, then either launches the agreement screen or hands the start intent to onNewIntent,
 * which picks a delayed or immediate ad load through the presenter. initAds starts the timeout
 * timer and the shared AdManager, and handleStep carries out each outcome. State is shared through
 * presenter.welcomeActivity, presenter.callback, presenter.pollTimer and App.instance.appData.
 * binding must be set before setupVersionLabel runs, and presenter must exist before onNewIntent
 * or handleStep.
 */
package jaltavik.ajngf.dortano.sunui;

import app.ads.AdManager;

import app.report.AdReportBuilder;

import app.clicks.AdInitListener;
import app.clicks.ActivityResultHandler;
import app.clicks.InstallReferrerListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;

import jaltavik.ajngf.dortano.App;
import dortano.sunpojo.SunRetryConfig;
import jaltavik.ajngf.dortano.R$layout;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

import app.vpn.PrefsHelper;
import utils.AppInfo;

import java.util.UUID;

import app.home.StartTimerTask;
import app.home.WelcomePresenter;

import listeners.ActivityListener;

import databinding.WelcomeBinding;
import app.referrer.ReferrerClient;
import viewutil.ViewLookup;
import appdata.AppData;
import tasks.DelayedTask;
import stats.PageStatsCounter;
import app.logging.ReferrerLogger;

public class SunWelcomeActivity extends SunBaseActivity implements ActivityListener {
    public SunAlertDialog alertDialog;
    public SunWelcomeActivity activity;
    public ReferrerClient referrerClient;
    /**
     * Set to true only in onCreate, when the agreement screen is launched; while true, both
     * handleStep and sendSunPageEvent return without acting.
     */
    public boolean agreementShowing = false;
    public WelcomeBinding binding;
    public WelcomePresenter presenter;
    public static final int defaultState = 0;
    /**
     * Holds the last step requested; it is stored before the agreementShowing check, so it is kept
     * even when that step is skipped.
     */
    public int state = defaultState;
    /**
     * Keeps sendSunPageEvent to one report per activity instance, whether it is reached from
     * onPause or from step 1.
     */
    public boolean pageEventSent = false;

    /**
     * Needs binding from onCreate; a version name of 1.2 shows as "AppVersion:1.2".
     */
    public final void setupVersionLabel() {
        String versionName = AppInfo.getVersionName();
        String label = String.format("AppVersion:%s", versionName);
        binding.versionText.setText(label);
        binding.loadingAnimation.playAnimation();
    }

    /**
     * Step 2 shows a loaded ad, step 1 opens the home screen, and any other value does nothing
     * beyond recording state.
     */
    public final void handleStep(int step) {
        this.state = step;
        if (agreementShowing) {
            return;
        }
        if (step == 2) {
            //展示广告
            AdManager adManager = App.instance.appData.adManager;
            SunWelcomeActivity hostActivity = presenter.welcomeActivity;
            // If the host is gone, finishing or being recreated, the step is dropped silently and
            // nothing is shown.
            if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isChangingConfigurations()
                    && !hostActivity.isDestroyed()) {
                boolean adReady = adManager.isAdAvailable();
                ActivityListener listener = presenter.callback;
                if (!adReady) {
                    // The fallback casts callback to this class, so any other ActivityListener
                    // there would throw ClassCastException.
                    if (listener != null) {
                        ((SunWelcomeActivity) listener).handleStep(1);
                    } else {
                        hostActivity.finish();
                    }
                } else if (adManager.ad.getK7w() == 2) {
                    adManager.showInterstitial(hostActivity, listener);
                } else {
                    adManager.showAppOpenAd(hostActivity, listener);
                }
            }
        } else if (step == 1) {
            //展示首页
            CountDownTimer timer = presenter.pollTimer;
            // Cancelling the poll timer stops it from starting a second transition after the home
            // screen opens.
            if (timer != null) {
                timer.cancel();
            }
            Intent intent = new Intent(presenter.welcomeActivity, SunHomeActivity.class);
            presenter.welcomeActivity.startActivity(intent);
            presenter.welcomeActivity.sendSunPageEvent();
            // After this, a later step 2 finds a null host and skips showing the ad.
            presenter.welcomeActivity = null;
        }
    }

    public final void initAds() {
        MobileAds.initialize(activity, new AdInitListener());
        SunRetryConfig config = App.instance.appData.retryConfig;
        int loadTimeout;
        // A missing config or a value of 0 falls back to 15 seconds, so the timer gets 15000 ms.
        if (config == null || (loadTimeout = config.getSunlraj()) == 0) {
            loadTimeout = 15;
        }
        long timeoutMillis = loadTimeout * 1000L;
        new Handler(Looper.getMainLooper()).post(new StartTimerTask(presenter, timeoutMillis));
        AppData appData = App.instance.appData;
        // The AdManager is created once and kept in AppData, so later welcome screens reuse it.
        if (appData.adManager == null) {
            appData.adManager = new AdManager(presenter.welcomeActivity);
        }
        App.instance.appData.adManager.loadAd(presenter.callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R$layout.sun_activity_welcome, null, false);
        // viewId holds the required child view checked last, for the error message
        int viewId = 2131296795;
        // Each check stores viewId before testing, so the exception names the first view that is
        // missing.
        if (ViewLookup.findChildById(view, 2131296795) != null) {
            viewId = 2131296796;
            TextView versionText = (TextView) ViewLookup.findChildById(view, 2131296796);
            if (versionText != null) {
                viewId = 2131296797;
                if (ViewLookup.findChildById(view, 2131296797) != null) {
                    viewId = 2131296798;
                    LottieAnimationView loadingAnimation = (LottieAnimationView) ViewLookup.findChildById(view, 2131296798);
                    if (loadingAnimation != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new WelcomeBinding(root, versionText, loadingAnimation);
                        setContentView(root);

                        activity = this;
                        sunHandler = new Handler(Looper.getMainLooper());
                        presenter = new WelcomePresenter(activity, this);
                        if (App.instance.appData.agreementEnabled) {
                            if (!PrefsHelper.getBoolean("sun_show_agreement", false)) {
                                agreementShowing = true;
                                Intent i = new Intent(activity, SunAgreementActivity.class);
                                // registerForActivityResult must be called while the activity is
                                // being created, which is why the agreement screen is launched
                                // from onCreate.
                                registerForActivityResult(new WelcomeResultContract(), new ActivityResultHandler(activity, 1)).launch(i);

                                try {
                                    if (activity == null) {
                                        throw new IllegalArgumentException("Please provide a valid Context.");
                                    }
                                    referrerClient = new ReferrerClient(activity);
                                    referrerClient.startConnection(new InstallReferrerListener(activity));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Ads start loading while the agreement screen is open; handleStep
                                // ignores the results until agreementShowing is cleared.
                                presenter.checkAndLoadAds();
                                // This return skips onNewIntent, so the version label and splash
                                // handling do not run on this path.
                                return;
                            }
                        }
                        // Passing the launch intent here lets the first launch and later intents
                        // use the same path.
                        onNewIntent(getIntent());
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (referrerClient != null) {
                // Clearing serviceConnection after unbinding means a repeated call cannot unbind
                // twice.
                referrerClient.clientState = 3;
                if (referrerClient.serviceConnection != null) {
                    ReferrerLogger.log("Unbinding from service.");
                    referrerClient.context.unbindService(referrerClient.serviceConnection);
                    referrerClient.serviceConnection = null;
                }
                referrerClient.service = null;
            }
            // presenter is null if onCreate threw on a missing view before creating it.
            if (presenter != null) {
                CountDownTimer timer = presenter.pollTimer;
                if (timer != null) {
                    timer.cancel();
                }
            }
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupVersionLabel();
        boolean showSplash = intent.getBooleanExtra("sun_show_splash", false);
        if (showSplash) {
            try {
                SunRetryConfig config = App.instance.appData.retryConfig;
                int splashDelay;
                // Without a config, or with a value of 0, the delay is 3 seconds, which is 3000
                // ms.
                if (config == null || (splashDelay = config.getSunfgp3()) == 0) {
                    splashDelay = 3;
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(presenter, 8), splashDelay * 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            presenter.checkAndLoadAds();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Every pause tries to report, but pageEventSent lets only the first report through.
        sendSunPageEvent();
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            PageStatsCounter stats = App.instance.appData.pageStats;
            // The entry count is read before it is incremented, so the first visit reports 0 and
            // leaves the counter at 1.
            sunEnterPageTimes = stats.enterCount;
            stats.enterCount = sunEnterPageTimes + 1;
            sunEnterInPageTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendSunPageEvent() {
        try {
            if (agreementShowing) {
                return;
            }
            if (pageEventSent) {
                return;
            }
            pageEventSent = true;
            // The random id has its dashes removed, giving 32 hex characters, and it serves both
            // as the report key and inside the payload.
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            String payload = AdReportBuilder.buildPageEvent(
                    0,
                    sunEnterPageTimes,
                    uuid,
                    getSunPageTime()
            );
            App.instance.appData.eventReporter.report(uuid, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void exitSunApp() {
        try {
            activity.finish();
            // finish alone would leave the process running; System.exit(0) ends it.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
