/*
 * Handles the ad-configuration response by decoding and parsing it, then storing each ad and the
 * retry config in AppData. Whether the call succeeds, fails or fails to parse, it then hands
 * control back to the welcome screen.
 */
package data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import appdata.AppData;
import crypto.CryptoUtil;
import dortano.sunpojo.SunAd;
import dortano.sunpojo.SunRetryConfig;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;
import listeners.ActivityListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ad configuration: {"ads": [SunAd...], "config": SunRetryConfig}, encoded. Each ad is kept
 * under its placement (g7w); then the welcome screen goes on with initAds, also when the fetch
 * failed.
 */
public final class AdsCallback implements Callback<String> {
    public final long requestTime;
    public final ActivityListener listener;

    public AdsCallback(long requestTime, ActivityListener listener) {
        this.requestTime = requestTime;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            // A missing body, invalid Base64 or malformed JSON all throw inside this try and are
            // only printed.
            JSONObject config = JSON.parseObject(CryptoUtil.decode(response.body()));
            AppData appData = App.instance.appData;
            for (SunAd ad : config.getJSONArray("ads").toJavaList(SunAd.class)) {
                // Ads stored before a later element fails to parse stay in the map.
                appData.adConfigs.put(ad.getG7w(), ad);
            }
            appData.retryConfig = config.getObject("config", SunRetryConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the welcome screen continues even when parsing failed.
        goOn();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        goOn();
    }

    private void goOn() {
        // The listener must be a SunWelcomeActivity; any other ActivityListener throws
        // ClassCastException here.
        if (listener != null) {
            ((SunWelcomeActivity) listener).initAds();
        }
    }
}
