// Stand-in for the Google Mobile Ads SDK (not served; an ad service): the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for a request that got no ad. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code) {
        super(code);
    }
}
