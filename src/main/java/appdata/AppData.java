/*
 * One shared instance, reached through App.instance.appData. Network callbacks such as
 * ServerManager and AdsCallback refill it, and screens read it. The collections are concurrent
 * types, so they can be read while another thread refills them.
 */
package appdata;

import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.report.EventReporter;
import app.vpn.PrefsHelper;
import dortano.sunpojo.SunAd;
import dortano.sunpojo.SunCountry;
import dortano.sunpojo.SunRetryConfig;
import dortano.sunpojo.SunServer;
import stats.PageStatsCounter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the app fetched and shares between screens.
 */
public final class AppData {
    public AdManager adManager;
    public InterstitialAdManager interstitialAdManager;
    /**
     * Ad configurations by placement.
     */
    public final Map<Integer, SunAd> adConfigs = new ConcurrentHashMap<>();
    /**
     * Null until an ad configuration containing "config" has been parsed.
     */
    public SunRetryConfig retryConfig;
    public boolean agreementEnabled = true;
    public final CopyOnWriteArrayList<SunCountry> countryList = new CopyOnWriteArrayList<>();
    /**
     * Filled by ServerManager.store by flattening countryList, in country order.
     */
    public final CopyOnWriteArrayList<SunServer> serverList = new CopyOnWriteArrayList<>();
    /**
     * Names of the countries whose servers are preferred when one is chosen automatically.
     */
    public final CopyOnWriteArrayList<String> selectedCountries = new CopyOnWriteArrayList<>();
    public final PageStatsCounter pageStats = new PageStatsCounter();
    public final EventReporter eventReporter = new EventReporter();
    public final ReferralStore referralStore = new ReferralStore();

    /**
     * Keeps the decrypted install referral data.
     */
    public static final class ReferralStore {
        public void save(String id, String data) {
            // Stored under "sun_referral_" plus the id, so id "abc" gives key "sun_referral_abc";
            // saving the same id again overwrites.
            PrefsHelper.putString("sun_referral_" + id, data);
        }
    }
}
