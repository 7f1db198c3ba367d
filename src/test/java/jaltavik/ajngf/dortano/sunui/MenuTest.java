/*
 * Robolectric tests drive the app through a Host helper that is built and taken to the home screen
 * before each test, then click views by their id names and check which activity is on top. The
 * first test walks the menu entries and home controls, the second checks that the settings switch
 * hides and restores the connection notification without stopping the connection, and the third
 * checks that the feedback form names each missing field before thanking.
 */
package jaltavik.ajngf.dortano.sunui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.vpn.VpnRunner;
import host.Host;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$id;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Replaced in reachHome before every test, which leaves it with the home screen launched; the
     * tests read screens only through it.
     */
    private Host host;

    @Before
    public void reachHome() throws Exception {
        host = new Host();
        host.launchHome();
    }

    /**
     * Callers must already be on SunMenuActivity: it clicks item, expects screen on top, then
     * clicks back and expects the menu again, so calls can be chained without extra navigation.
     */
    private void open(String item, Class<?> screen, String back) {
        host.click(item);
        assertEquals(screen, host.top().getClass());
        host.click(back);
        assertEquals(SunMenuActivity.class, host.top().getClass());
    }

    @Test
    public void theMenuAndTheHomeControlsOpenTheirScreens() {
        host.click("sun_menu_menu_layout");
        assertEquals(SunMenuActivity.class, host.top().getClass());
        open("sun_menu_privacy", SunPrivacyActivity.class, "sun_privacy_return");
        open("sun_menu_set", SunSetActivity.class, "sun_set_return");
        open("sun_menu_suggest", SunSuggestActivity.class, "sun_suggest_return");
        open("sun_menu_term", SunUserTermActivity.class, "sun_userterm_return");
        // The rate entry leaves the app, so the check reads the last intent in host.external
        // rather than the top activity.
        host.click("sun_menu_rate");
        Intent store = host.external.get(host.external.size() - 1);
        assertEquals("https://play.google.com/store/apps/details?id=jaltavik.ajngf.dortano", store.getDataString());
        host.click("sun_menu_return");
        assertEquals(SunHomeActivity.class, host.top().getClass());

        // The question screen is checked by its text alone, through its fourth entry, before its
        // return control is clicked.
        host.click("sun_menu_question_layout");
        assertTrue(host.screenText().contains("4.How to find the best sever?"));
        host.click("sun_question_return");
        host.click("sun_menu_share_layout");
        // A share sheet wraps the actual share intent in EXTRA_INTENT, as Intent.createChooser
        // does, so the text is read from the inner intent.
        Intent share = host.external.get(host.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=jaltavik.ajngf.dortano"));

        host.click("sun_menu_arrow_layout");
        // While the arrow's popup shows, the home dot must be GONE; dismissing the latest popup
        // must make it VISIBLE again.
        View dot = host.top().findViewById(R$id.sun_home_point);
        assertEquals(View.GONE, dot.getVisibility());
        shadowOf(host.app).getLatestPopupWindow().dismiss();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void theNotificationSwitchRemovesAndRestoresTheRunningConnectionsNotification() throws Exception {
        host.click("sun_home_switch_button");
        // The connection must reach SunSuccessActivity within the await limit of 30000 before the
        // menu can be used.
        host.await(() -> host.top() instanceof SunSuccessActivity, 30000);
        host.click("sun_success_return");
        host.step(500);
        host.click("sun_menu_menu_layout");
        host.click("sun_menu_set");
        NotificationManager notifications = App.instance.getSystemService(NotificationManager.class);
        // One notification is the running connection's; the switch must take the count to 0 while
        // App.vpnState stays 2 and the VpnRunner process stays alive, so hiding the notification
        // must not stop the connection.
        assertEquals(1, notifications.getActiveNotifications().length);
        host.click("sun_set_switch");
        host.step(1000);
        assertEquals(0, notifications.getActiveNotifications().length);
        assertEquals(2, App.vpnState);
        assertTrue(VpnRunner.process.isAlive());

        // Reopening settings checks that the off state was kept: the new SunSetActivity shows the
        // switch unchecked.
        host.click("sun_set_return");
        host.click("sun_menu_set");
        assertFalse(((SwitchCompat) host.top().findViewById(R$id.sun_set_switch)).isChecked());
        // Turning the switch back on restores the notification before any step, and vpnState is
        // still 2 after one.
        host.click("sun_set_switch");
        assertEquals(1, notifications.getActiveNotifications().length);
        host.step(1000);
        assertEquals(2, App.vpnState);
    }

    @Test
    public void theFeedbackFormAsksForWhatIsMissingAndThanksWhenComplete() {
        host.click("sun_menu_menu_layout");
        host.click("sun_menu_suggest");
        // Round i pairs inputs[i] with expected[i]: both fields empty asks for the problem, a
        // problem alone asks for contact, and both filled gives thanks, so the problem is checked
        // first.
        String[] expected = {"Please describe your problem.", "Please leave your contact information.", "Thank you! Your feedback has been sent."};
        String[][] inputs = {{"", ""}, {"It drops", ""}, {"It drops", "me@example.org"}};
        for (int i = 0; i < expected.length; i++) {
            ((EditText) host.top().findViewById(R$id.sun_suggest_problem)).setText(inputs[i][0]);
            ((EditText) host.top().findViewById(R$id.sun_suggest_phone)).setText(inputs[i][1]);
            host.click("sun_feedback_button");
            // The screen text is the failure message; confirm_button must close the dialog before
            // the next round refills the fields.
            assertTrue(host.screenText(), host.screenText().contains(expected[i]));
            host.click("confirm_button");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
