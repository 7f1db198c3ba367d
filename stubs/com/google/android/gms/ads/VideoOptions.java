// Stand-in for the Google Mobile Ads SDK (not served; an ad service): video options of a native ad.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        /** The stand-in's ads have no video to mute. */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
