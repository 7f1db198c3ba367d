// Stand-in for the Google Mobile Ads SDK (not served; an ad service): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
