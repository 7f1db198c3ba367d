/*
 * Runs the app through Host from launch to the home screen and checks start-up behaviour. The
 * cases are the agreement on a first start only, the welcome screen and an opening ad when the
 * user comes back while connected, a single stored install referral, a retry dialog without
 * network, and opening-ad reports both when the ad loads and when it does not. Host supplies the
 * screen stack and the time; the app's state is read from App.instance, its shared preferences and
 * the events the StubServer received.
 */
package jaltavik.ajngf.dortano.sunui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.vpn.VpnRunner;
import host.Host;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$id;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @After
    public void serveTheDefaultData() {
        // The last test points stub.dir at a temporary copy of the server data; clearing it after
        // every test keeps that copy from reaching later tests.
        System.clearProperty("stub.dir");
    }

    private static String homeCountry(Host host) {
        return ((TextView) host.top().findViewById(R$id.sun_home_server_country_fullname)).getText().toString();
    }

    /**
     * Waits up to 30 s for home with a selected server, then 200 ms more so the country label is
     * filled before it is read.
     */
    private static void awaitHomeWithAServer(Host host) throws InterruptedException {
        host.await(() -> host.top() instanceof SunHomeActivity && SunHomeActivity.selectedServer != null, 30000);
        host.step(200);
        // The label must name one of these three countries, whichever server was selected.
        assertTrue(Arrays.asList("United States", "Germany", "Japan").contains(homeCountry(host)));
    }

    @Test
    public void aFirstStartAsksForTheAgreementALaterOneGoesStraightHome() throws Exception {
        Host host = new Host();
        host.launch();
        host.await(() -> host.top() instanceof SunAgreementActivity, 10000);
        host.click("sun_agreement_privacy");
        // Each click's follow has already started or finished the screen, so these checks need no
        // wait.
        assertTrue(host.top() instanceof SunPrivacyActivity);
        host.click("sun_privacy_return");
        assertTrue(host.top() instanceof SunAgreementActivity);
        host.click("sun_agreement_button");
        awaitHomeWithAServer(host);

        // closeAll keeps the shared preferences, so the second launch finds the agreement
        // accepted; started is cleared so it records only that launch.
        host.closeAll();
        host.started.clear();
        host.launch();
        awaitHomeWithAServer(host);
        // Only the welcome and home screens start the second time, and no agreement screen.
        assertEquals(Arrays.asList(SunWelcomeActivity.class, SunHomeActivity.class), host.started);
    }

    @Test
    public void comingBackWhileConnectedShowsTheSplashAndTheOpeningAdAndKeepsTheConnection() throws Exception {
        Host host = new Host();
        host.launchHome();
        host.click("sun_home_switch_button");
        // Tapping the switch must lead to SunSuccessActivity within 30 s, with the VPN consent
        // granted by the host's follow.
        host.await(() -> host.top() instanceof SunSuccessActivity, 30000);
        // The engine process and the last ad impression time are kept to compare after coming
        // back.
        Process engine = VpnRunner.process;
        long shown = App.instance.appData.adManager.impressionTime;
        host.leaveAndComeBack();
        // The welcome screen is on top as soon as the app comes back, before home returns.
        assertTrue(host.top() instanceof SunWelcomeActivity);
        host.await(() -> host.top() instanceof SunHomeActivity, 30000);
        // A later impression time shows that another opening ad was shown on the way back.
        assertTrue(App.instance.appData.adManager.impressionTime > shown);
        assertEquals(2, App.vpnState);
        // vpnState is still 2 and the same engine process is alive, so coming back did not restart
        // the connection.
        assertTrue(engine.isAlive());
    }

    @Test
    public void aFirstStartStoresTheInstallCampaignOnceAndReleasesPlaysService() throws Exception {
        // Expected referral value, read from stubs/referrer/campaign.txt.
        String campaign = new String(Files.readAllBytes(new File("stubs/referrer/campaign.txt").toPath()));
        Host host = new Host();
        host.launch();
        host.await(() -> host.top() instanceof SunAgreementActivity, 10000);
        // By the time the agreement shows, exactly one referral is stored, with the campaign as
        // its value.
        assertEquals(Arrays.asList(campaign), referrals());
        // The connection to the referrer service has been released: none remain bound and exactly
        // one was unbound.
        assertTrue(shadowOf(host.app).getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowOf(host.app).getUnboundServiceConnections().size());

        host.click("sun_agreement_button");
        awaitHomeWithAServer(host);
        host.closeAll();
        host.launch();
        awaitHomeWithAServer(host);
        // The second launch stores nothing new; the one referral remains.
        assertEquals(Arrays.asList(campaign), referrals());
    }

    private static List<Object> referrals() {
        // Values of all preferences whose keys start with sun_referral_, in the map's order.
        return App.instance.getSharedPreferences("sun_spf_name", 0).getAll().entrySet().stream()
                .filter(e -> e.getKey().startsWith("sun_referral_")).map(Map.Entry::getValue).collect(Collectors.toList());
    }

    @Test
    public void withoutNetworkTheRetryDialogAppearsAndRetryTriesAgain() throws Exception {
        // Marks the agreement accepted, so the start skips the agreement screen.
        App.instance.getSharedPreferences("sun_spf_name", 0).edit().putBoolean("sun_show_agreement", true).apply();
        ConnectivityManager connectivity = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored for the retry.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Set before Host exists, so the very first request already sees no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Host host = new Host();
        host.launch();
        host.step(500);
        // Within 500 ms the failure message is on screen and the app stays on the welcome screen.
        assertTrue(host.screenText().contains("Request failed.Please check your internet connection."));
        assertTrue(host.top() instanceof SunWelcomeActivity);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network restored, confirm must close the dialog and the retry must reach home.
        host.click("confirm_button");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        awaitHomeWithAServer(host);
    }

    @Test
    public void theOpeningAdIsShownWhenItLoadsAndSkippedWhenItFailsAfterItsRetries() throws Exception {
        Host host = new Host();
        host.launchHome();
        // After the first launch the StubServer must hold an event 3 with flag 0 and an event 4
        // carrying valueMicros 0, currency USD and a precision field.
        assertTrue(host.stub.events.stream().anyMatch(e -> e.getJSONObject("payload").getIntValue("event") == 3
                && e.getJSONObject("payload").getIntValue("flag") == 0));
        assertTrue(host.stub.events.stream().map(e -> e.getJSONObject("payload")).anyMatch(p -> p.getIntValue("event") == 4
                && p.getLongValue("valueMicros") == 0 && "USD".equals(p.getString("currency")) && p.containsKey("precision")));
        assertTrue(App.instance.appData.adManager.impressionTime > 0);
        // Once shown, the loaded ad is no longer held by the manager.
        assertTrue(App.instance.appData.adManager.appOpenAd == null);

        // A temporary copy of the server data, the same except that ads.json loses every
        // occurrence of stub-app-open-0.
        File failing = Files.createTempDirectory("stub").toFile();
        for (String file : new String[] {"servers.json", "locations.json", "engine.conf"}) {
            Files.copy(new File("stubs/server", file).toPath(), new File(failing, file).toPath());
        }
        String ads = new String(Files.readAllBytes(new File("stubs/server/ads.json").toPath())).replace("stub-app-open-0", "");
        Files.write(new File(failing, "ads.json").toPath(), ads.getBytes());
        // stub.dir points at the copy; the @After method clears it again.
        System.setProperty("stub.dir", failing.getPath());
        // The manager and ad configs from the first launch are dropped so the relaunch does not
        // reuse them.
        App.instance.appData.adManager = null;
        App.instance.appData.adConfigs.clear();
        host.closeAll();
        // Events are cleared so only the relaunch's reports are checked.
        host.stub.events.clear();
        host.launch();
        awaitHomeWithAServer(host);
        // Home is still reached, and an event 3 with flag 1 is reported this time.
        assertTrue(host.stub.events.stream().anyMatch(e -> e.getJSONObject("payload").getIntValue("flag") == 1
                && e.getJSONObject("payload").getIntValue("event") == 3));
    }
}
