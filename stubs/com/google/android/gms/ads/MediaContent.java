// Stand-in for the Google Mobile Ads SDK (not served; an ad service): the media of a native ad.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
