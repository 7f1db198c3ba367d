/*
 * Wraps the id, payload and package name in a SunEvent, serializes it with fastjson,
 * Base64-encodes it through CryptoUtil and enqueues it; the caller gets no result.
 */
package app.report;

import com.alibaba.fastjson.JSON;

import crypto.CryptoUtil;
import dortano.sunpojo.SunEvent;
import dortano.sunpojo.SunResult;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunhttp.SunHttpClass;
import jaltavik.ajngf.dortano.sunhttp.SunHttpInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends an event to the API (sendSunEvent): its id and payload with the package name.
 */
public final class EventReporter {
    public void report(String id, String payload) {
        Retrofit retrofit = SunHttpClass.getSunHttpRetrofit(R$string.sun_api_url);
        // With no Retrofit for the API URL the event is dropped without an error.
        if (retrofit == null) {
            return;
        }
        String body = CryptoUtil.encode(JSON.toJSONString(new SunEvent(id, payload, App.instance.getPackageName())));
        // enqueue is asynchronous, so report returns before the request completes, and the
        // response body is never read.
        retrofit.create(SunHttpInterface.class).sendSunEvent(SunHttpClass.sunStringToRequestBody(body)).enqueue(new Callback<SunResult>() {
            @Override
            public void onResponse(Call<SunResult> call, Response<SunResult> response) {
            }

            @Override
            public void onFailure(Call<SunResult> call, Throwable t) {
                // A failed send is only printed; nothing retries it.
                t.printStackTrace();
            }
        });
    }
}
