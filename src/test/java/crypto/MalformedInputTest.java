/*
 * Checks that CryptoUtil round-trips text and returns null for input it cannot decode, and that a
 * referral link whose payload does not decrypt leaves no sun_referral_ preference behind.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.WelcomePresenter;
import app.vpn.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MalformedInputTest {
    @Test
    public void cryptoUtilDecodesWhatItEncodesAndNullsTheRest() {
        // The é checks that non-ASCII characters survive the encode and decode round trip.
        assertEquals("{\"pb3h\":\"é\"}", CryptoUtil.decode(CryptoUtil.encode("{\"pb3h\":\"é\"}")));
        assertNull(CryptoUtil.decode("not base64!"));
        assertNull(CryptoUtil.decode(null));
    }

    @Test
    public void aReferralThatDoesNotDecryptStoresNothing() {
        // utm_content holds URL-encoded JSON with data and nonce fields that do not decrypt.
        String link = "utm_source=x&utm_content=" + java.net.URLEncoder.encode("{\"source\":{\"data\":\"abc\",\"nonce\":\"0g\"}}");
        WelcomePresenter.handleReferralLink(link);
        assertTrue(PrefsHelper.prefs().getAll().keySet().stream().noneMatch(key -> key.startsWith("sun_referral_")));
    }
}
