/*
 * Holds the state shared by the ad managers and turns ad events into reports. getAdForPlacement
 * picks a placement's config, building a default when none is usable. Each report method times its
 * event from loadStartTime or impressionTime, maps placement and event type to a numeric code with
 * eventCode, and hands the built string to the app's event reporter under a fresh request id. A
 * subclass must set ad before any report, since every report reads its uwcj value.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdValue;

import common.KeyFormatter;

import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.suncommon.SunNativeUtil;
import dortano.sunpojo.SunAd;

import java.util.UUID;

import app.report.AdReportBuilder;

/**
 * Base class for all ad manager classes.
 * Shares common fields and utility methods like reportAdShow, reportAdClicked, reportAdFailed.
 */
public class AdManagerBase {

    public Context context;
    public Handler mainHandler;
    public boolean isShowing = false;

    public SunAd ad;
    /**
     * Set to 1 while a load is running; the interstitial manager's loadAd refuses to start another
     * load in that state.
     */
    public int loadState = 0;
    public long loadStartTime;
    public long impressionTime;
    /**
     * Overwritten by the config's b5j value whenever a new load starts.
     */
    public int adPriority = 2;
    public long lastEventTime;

    /**
     * Get the SunAd config for the given placement, or create a fallback.
     */
    public static SunAd getAdForPlacement(int placement) {
        // Any exception from the config lookup is printed and handled like a missing config, so
        // the default below is used.
        try {
            SunAd configAd = App.instance.appData.adConfigs.get(placement);
            if (configAd != null && configAd.getUwcj() != null) {
                return configAd;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SunAd fallback = new SunAd();
        int adType;

        // Default ad type by placement: 0 gives 0, 1 and 4 give 3, and 2 and 3 give 2. Any other
        // placement has no default and yields null.
        if (placement != 0) {
            if (placement != 1) {
                if (placement == 2 || placement == 3) {
                    adType = 2;
                } else if (placement == 4) {
                    adType = 3;
                } else {
                    return null;
                }
            } else {
                adType = 3;
            }
        } else {
            adType = 0;
        }

        fallback.setK7w(adType);
        fallback.setUwcj(SunNativeUtil.getSunAdUwcj(placement));
        fallback.setG7w(placement);
        fallback.setQ1m(new String[]{KeyFormatter.concat("sun_ad_", placement)});
        fallback.setR3ky(new String[]{"admob"});
        fallback.setB5j(2);

        return fallback;
    }

    public final void reportAdShow(int placement) {
        // Seconds since the load began, rounded up: 2300 ms gives ceil(2.3) = 3.
        int delta = (int) Math.ceil((System.currentTimeMillis() - loadStartTime) / 1000.0);
        // A random UUID with its hyphens removed, 32 hex characters, names this report.
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");
        String formatted = AdReportBuilder.buildReport(requestId, eventCode(placement, 1), 0, 200, ad.getUwcj(), delta, null);
        App.instance.appData.eventReporter.report(requestId, formatted);
    }

    public final void reportAdClicked(int placement) {
        int delta = (int) Math.ceil((System.currentTimeMillis() - impressionTime) / 1000.0);
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");
        String formatted = AdReportBuilder.buildReport(requestId, eventCode(placement, 3), 0, 0, ad.getUwcj(), delta, null);
        App.instance.appData.eventReporter.report(requestId, formatted);
    }

    public final void reportAdFailed(int placement, int errorCode, int eventType) {
        int delta = (int) Math.ceil((System.currentTimeMillis() - loadStartTime) / 1000.0);
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");
        // Failures pass 1 and the ad error code, where the other reports pass 0 with 200 or, for
        // clicks, 0 with 0.
        String formatted = AdReportBuilder.buildReport(requestId, eventCode(placement, eventType), 1, errorCode, ad.getUwcj(), delta, null);
        App.instance.appData.eventReporter.report(requestId, formatted);
    }

    public final void reportAdRevenue(int placement, AdValue adValue) {
        // Measures from load start to impression rather than to now, so impressionTime must be
        // recorded first.
        int delta = (int) Math.ceil((impressionTime - loadStartTime) / 1000.0);
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");
        String formatted = AdReportBuilder.buildReport(requestId, eventCode(placement, 2), 0, 200, ad.getUwcj(), delta, adValue);
        App.instance.appData.eventReporter.report(requestId, formatted);
    }

    /**
     * Codes per placement for event types 1, 2 and 3: placement 0 gives 3, 4, 5; 1 gives 7, 8, 9;
     * 2 gives 10, 11, 12; 3 gives 17, 18, 19; 4 gives 14, 15, 16. Show reports use type 1, revenue
     * and the callbacks' failed shows use type 2, and clicks use type 3. Any other pair returns 0.
     */
    public static int eventCode(int placement, int eventType) {
        if (placement != 0) {
            if (placement != 1) {
                if (placement != 2) {
                    if (placement != 3) {
                        if (placement == 4) {
                            if (eventType == 1) return 14;
                            if (eventType == 2) return 15;
                            if (eventType == 3) return 16;
                        }
                    } else {
                        if (eventType == 1) return 17;
                        if (eventType == 2) return 18;
                        if (eventType == 3) return 19;
                    }
                } else {
                    if (eventType == 1) return 10;
                    if (eventType == 2) return 11;
                    if (eventType == 3) return 12;
                }
            } else {
                if (eventType == 1) return 7;
                if (eventType == 2) return 8;
                if (eventType == 3) return 9;
            }
        } else {
            if (eventType == 1) return 3;
            if (eventType == 2) return 4;
            if (eventType == 3) return 5;
        }
        return 0;
    }
}
