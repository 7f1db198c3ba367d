/*
 * Checks that spline.integral never falls over [0, 3] for rising data whose tangent ratios need
 * scaling.
 */
package math.spline;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MonotoneCubicSplineTest {
    @Test
    public void tangentRatiosBeyondRadiusThreeAreScaledSoRisingDataNeverDips() {
        // The first and last segments have tangent-to-secant ratios 1 and 5 (hypot 5.1).
        MonotoneCubicSpline spline = new MonotoneCubicSpline(new double[]{0, 1, 2, 3},
                new double[][]{{0}, {0.1}, {1}, {1.1}});
        double previous = spline.integral(0);
        // Samples x from 0.00 to 3.00 in steps of 0.01.
        for (int i = 1; i <= 300; i++) {
            double value = spline.integral(i / 100.0);
            assertTrue("falls at x=" + i / 100.0, value >= previous);
            previous = value;
        }
    }
}
