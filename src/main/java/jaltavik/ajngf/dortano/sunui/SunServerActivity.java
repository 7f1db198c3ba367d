/*
 * Lists countries and their servers in an expandable list and starts choosing a server. onCreate
 * checks nine required views and keeps eight of them in a ServerViewHolder. It then creates the
 * adapter over the shared countries list and a ServerSelector, and calls loadServerList.
 * loadServerList copies the app's country list through JSON, filters it by the requested protocol,
 * posts a list update, and submits one probe task per server to the selector's executor. onCreate
 * then creates the app-wide interstitial ad manager if there is none and asks it to load an ad.
 * onStart records the entry time and count, onPause reports a page event and dismisses any dialog,
 * and onDestroy clears the main-thread handler.
 */
package jaltavik.ajngf.dortano.sunui;

import app.ads.ActionRunnable;
import app.ads.InterstitialAdManager;

import app.report.AdReportBuilder;

import app.clicks.BaseClickListener;
import app.clicks.ServerChildClickListener;
import app.clicks.ServerListUpdater;
import app.clicks.ServerRefreshClickListener;
import app.clicks.ServerSelectClickListener;

import layouts.ServerViewHolder;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ServerListAction;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;

import jaltavik.ajngf.dortano.App;
import com.alibaba.fastjson.JSON;
import dortano.sunpojo.SunCountry;
import dortano.sunpojo.SunServer;
import jaltavik.ajngf.dortano.R$layout;
import jaltavik.ajngf.dortano.R$mipmap;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

import callbacks.InterstitialDismissCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.home.EmptyCountryFilter;
import app.home.ServerListAdapter;
import app.home.ServerSelector;
import app.home.ServerSelectorCallback;
import app.home.ServerTypeFilter;

import probe.ServerProbeTask;

import appdata.AppData;

import stats.PageStatsCounter;

import viewutil.ViewLookup;

import vpn.TaskRunner;

public class SunServerActivity extends SunBaseActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * The same list instance is handed to the adapter in onCreate and filled later in
     * loadServerList.
     */
    public final ArrayList<SunCountry> countries = new ArrayList<>();
    public ServerSelector serverSelector;
    public ServerListAdapter serverAdapter;
    public ServerViewHolder binding;
    /**
     * This is the protocol requested by the starting intent; the default of 0 means loadServerList
     * does no filtering.
     */
    public int protocolType = DEFAULT_INDEX;
    /**
     * Set to this activity in onCreate, before the adapter, the selector and the dialogs receive
     * it as their owner.
     */
    public SunServerActivity activity;
    public SunAlertDialog alertDialog;
    public long pageLoadTime = 0L;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R$layout.sun_activity_server, null, false);
        // id reported when a required view is missing
        int missingId = 2131296711;
        SpinKitView pageLoader = (SpinKitView) ViewLookup.findChildById(rootView, 2131296711);
        if (pageLoader != null) {
            missingId = 2131296712;
            TextView pageTitle = (TextView) ViewLookup.findChildById(rootView, 2131296712);
            if (pageTitle != null) {
                missingId = 2131296713;
                LinearLayout contentView = (LinearLayout) ViewLookup.findChildById(rootView, 2131296713);
                if (contentView != null) {
                    missingId = 2131296755;
                    View menuView = ViewLookup.findChildById(rootView, 2131296755);
                    if (menuView != null) {
                        missingId = 2131296756;
                        View refreshView = ViewLookup.findChildById(rootView, 2131296756);
                        if (refreshView != null) {
                            missingId = 2131296757;
                            FrameLayout menuContainer = (FrameLayout) ViewLookup.findChildById(rootView, 2131296757);
                            if (menuContainer != null) {
                                missingId = 2131296758;
                                FrameLayout refreshContainer = (FrameLayout) ViewLookup.findChildById(rootView, 2131296758);
                                if (refreshContainer != null) {
                                    missingId = 2131296759;
                                    // This ConstraintLayout is only required to exist; it is not
                                    // passed to the holder.
                                    if ((ConstraintLayout) ViewLookup.findChildById(rootView, 2131296759) != null) {
                                        missingId = 2131296784;
                                        ExpandableListView serverList = (ExpandableListView) ViewLookup.findChildById(rootView,
                                                2131296784);
                                        if (serverList != null) {
                                            // The holder is built only after all nine lookups
                                            // succeed, so every view it receives is non-null.
                                            binding = new ServerViewHolder((ConstraintLayout) rootView, pageLoader, pageTitle, contentView, menuView, refreshView, menuContainer, refreshContainer, serverList);
                                            setContentView((ConstraintLayout) rootView);

                                            activity = this;
                                            serverAdapter = new ServerListAdapter(activity, countries);

                                            // The main-thread handler must exist before
                                            // loadServerList runs, because that method and the
                                            // dialog methods post their UI work through it.
                                            sunHandler = new Handler(Looper.getMainLooper());
                                            // The extra defaults to 0 when the intent does not
                                            // carry it.
                                            protocolType = getIntent().getIntExtra("currentProtocolType", DEFAULT_INDEX);
                                            serverSelector = new ServerSelector(activity, serverAdapter);

                                            binding.menuButton.setOnClickListener(new BaseClickListener(this, PAGE_TYPE));
                                            binding.refreshButton.setOnClickListener(new ServerRefreshClickListener(this, DEFAULT_INDEX));

                                            binding.serverListView.setAdapter(serverAdapter);
                                            // Passing null removes the default expand/collapse
                                            // indicator from group rows.
                                            binding.serverListView.setGroupIndicator(null);
                                            binding.serverListView.setOnChildClickListener(new ServerChildClickListener(this));
                                            binding.contentView.setOnClickListener(new ServerSelectClickListener(this, PAGE_TYPE));

                                            // This call comes after the adapter, selector and
                                            // handler are set up, because it reads protocolType,
                                            // posts to sunHandler and submits probes to the
                                            // selector's executor.
                                            loadServerList();

                                            ServerSelector selector = serverSelector;
                                            AppData data = App.instance.appData;
                                            boolean created = false;
                                            // The ad manager lives on shared app data, so it is
                                            // created only when absent; created records whether
                                            // this call made it.
                                            if (data.interstitialAdManager == null) {
                                                SunServerActivity owner = selector.activity;
                                                data.interstitialAdManager = new InterstitialAdManager(owner, 6);
                                                created = true;
                                            }
                                            // a freshly created or not yet ready ad lets the selector go on without it
                                            if (!App.instance.appData.interstitialAdManager.isAdReady() || created) {
                                                selector.scheduleUpdate();
                                            }
                                            // loadAd is called in every case, so an existing
                                            // manager is asked to load again each time this screen
                                            // is created.
                                            App.instance.appData.interstitialAdManager.loadAd();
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
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sunHandler != null) {
            // Passing null removes every pending callback and message, so posted list updates and
            // dialog tasks do not run after destruction; the field is then cleared.
            sunHandler.removeCallbacksAndMessages(null);
            sunHandler = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The page event is sent on every pause, using the entry count and time recorded in
        // onStart.
        sendSunPageEvent();
        // Dismissing the dialog here keeps it from outliving the screen's window when the user
        // leaves.
        Dialog dialog = alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            PageStatsCounter pageStats = App.instance.appData.pageStats;
            // The shared counter is read into sunEnterPageTimes and then stored plus one. For
            // example, a count of 2 sets sunEnterPageTimes to 2 and the counter to 3.
            pageStats.enterCount = (sunEnterPageTimes = pageStats.enterCount) + 1;
            sunEnterInPageTime = System.currentTimeMillis();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void sendSunPageEvent() {
        try {
            // A random UUID with its dashes removed gives a 32-character hex string, used both as
            // the event's trace id and as the report key.
            String traceId = UUID.randomUUID().toString().replaceAll("-", "");
            // The builder combines the fixed code 20, the recorded entry count, the trace id and
            // the time from getSunPageTime.
            String eventData = AdReportBuilder.buildPageEvent(20, sunEnterPageTimes, traceId, getSunPageTime());
            App.instance.appData.eventReporter.report(traceId, eventData);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void loadServerList() {
        int protocol = protocolType;
        ArrayList<SunCountry> serverData;
        try {
            // Serializing and reparsing yields new SunCountry objects, so removing servers below
            // leaves the app-wide list unchanged.
            String jsonSource = JSON.toJSONString(App.instance.appData.countryList);
            List<SunCountry> parsed = JSON.parseArray(jsonSource, SunCountry.class);
            // A missing or empty parse result is handled the same way as an exception: the
            // selector callback runs instead of the list being filled.
            if (parsed == null || parsed.isEmpty()) {
                serverData = null;
            } else {
                // Protocol 0 keeps every server. Any other value first removes servers matched by
                // ServerTypeFilter and then countries matched by EmptyCountryFilter, so the second
                // pass sees the already trimmed server lists.
                if (protocol != 0) {
                    for (SunCountry country : parsed) {
                        country.getSunServers().removeIf(new ServerTypeFilter(protocol));
                    }
                    parsed.removeIf(new EmptyCountryFilter());
                }
                // This cast requires the parser to return an ArrayList; any other List type would
                // throw ClassCastException here.
                serverData = (ArrayList<SunCountry>) parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
            serverData = null;
        }
        
        // Null covers both an empty parse and an exception above; in that case TaskRunner runs the
        // selector callback and no probes start.
        if (serverData == null) {
            TaskRunner.run(new ServerSelectorCallback(serverSelector));
            return;
        }
        // countries starts empty in onCreate, so after this call it holds just the filtered copy.
        countries.addAll(serverData);
        sunHandler.post(new ServerListUpdater(this, DEFAULT_INDEX));
        ServerSelector selector = serverSelector;
        if (!countries.isEmpty()) {
            ArrayList<SunServer> servers = new ArrayList<>();
            for (SunCountry country : countries) {
                servers.addAll(country.getSunServers());
            }
            // shared counter of finished probes
            int[] probedCount = {0};
            // Every task receives the same counter array and the full server list, and is handed
            // to the selector's executor rather than run here.
            for (SunServer server : servers) {
                ServerProbeTask probeTask = new ServerProbeTask(selector, server, probedCount, servers, 1);
                selector.executor.execute(probeTask);
            }
        }
    }

    public final void refreshSelection() {
        // With no server chosen yet, an ActionRunnable with code 2 is posted; otherwise the list
        // updater is posted with code 1. Both run through sunHandler on the main thread.
        if (serverSelector.selectedServer == null) {
            sunHandler.post(new ActionRunnable(this, 2));
        } else {
            sunHandler.post(new ServerListUpdater(this, 1));
        }
    }

    public final void showErrorMessage(int messageId) {
        try {
            // The dialog gets the message resource, the app icon and an Ok button, and is stored
            // in alertDialog so onPause can dismiss it. It is not shown here; instead a task with
            // code 3 is posted to the handler.
            alertDialog = new SunAlertDialog(activity, ACTION_TYPE).setContentText(messageId).setCustomImage(R$mipmap.app_icon).setConfirmText("Ok").setConfirmClickListener(new confirm.ErrorConfirmListener(this, ACTION_TYPE));
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            sunHandler.post(new tasks.AdShowTask(this, 3));
        } catch (Exception e) {
            // Errors while building the dialog are only printed, so the screen continues without
            // it.
            e.printStackTrace();
        }
    }

    /**
     * Works like the int overload, except that the message is literal text, the confirm button
     * uses InterstitialDismissCallback, and a ServerListAction is posted instead.
     */
    public final void showErrorMessage(String errorMessage) {
        try {
            alertDialog = new SunAlertDialog(activity, ACTION_TYPE).setContentText(errorMessage).setCustomImage(R$mipmap.app_icon).setConfirmText("Ok").setConfirmClickListener(new InterstitialDismissCallback(this));
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            sunHandler.post(new ServerListAction(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * These integers are passed to listeners, runnables and dialogs, whose classes interpret them;
     * DEFAULT_INDEX also serves as the default protocol.
     */
    private static final int DEFAULT_INDEX = 0, PAGE_TYPE = 1, ACTION_TYPE = 4;
}
