/*
 * Checks formatBitRate against app resources loaded by Robolectric.
 */
package app.dortano.sunservice;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrafficFormatterTest {
    @Test
    public void formatsTheRateInTheUnitOfItsSize() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The input is bytes per second, shown as bits with decimal prefixes and one decimal.
        // 150000 × 8 = 1200000 bit/s, shown as 1.2 Mbit/s; 1000 gives 8000, shown as 8.0 kbit/s,
        // which excludes 1024-based units.
        assertEquals("1.2 Mbit/s", TrafficFormatter.formatBitRate(150000, resources));
        assertEquals("0.0 bit/s", TrafficFormatter.formatBitRate(0, resources));
        assertEquals("8.0 kbit/s", TrafficFormatter.formatBitRate(1000, resources));
        assertEquals("8.0 Gbit/s", TrafficFormatter.formatBitRate(1000000000, resources));
    }
}
