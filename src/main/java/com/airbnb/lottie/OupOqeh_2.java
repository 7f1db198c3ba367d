package com.airbnb.lottie;

import android.content.Context;

import java.util.concurrent.Callable;

public final class OupOqeh_2 implements Callable {
    public final LottieAnimationView lpueRzCgW;
    /**
     * Raw resource id, passed unchanged to both the cache-key lookup and the load.
     */
    public final int bTtvq;

    public OupOqeh_2(final LottieAnimationView view, final int i) {
        this.lpueRzCgW = view;
        this.bTtvq = i;
    }

    // Loads the composition from the raw resource; a cache key is only passed when the view caches compositions.
    @Override
    public final Object call() throws Exception {
        // tsuZeQK is read on every call, so a change after construction affects later loads.
        final boolean useCache = lpueRzCgW.tsuZeQK;
        final int i = this.bTtvq;
        if (useCache) {
            final Context context = this.lpueRzCgW.getContext();
            final String rawResCacheKey = LottieCompositionFactory.rawResCacheKey(context, i);
            return LottieCompositionFactory.fromRawResSync(context, i, rawResCacheKey);
        }
        final Context context2 = this.lpueRzCgW.getContext();
        return LottieCompositionFactory.fromRawResSync(context2, i, null);
    }
}
