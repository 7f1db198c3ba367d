/*
 * Posts the encoded package name to the server-list endpoint. store then decodes the answer and
 * replaces the country, server and selected-country lists in AppData. The callback is optional and
 * hears onSuccess or onFailure exactly once per call.
 */
package app.vpn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import appdata.AppData;
import callback.ServerCallback;
import crypto.CryptoUtil;
import dortano.sunpojo.SunCountry;
import dortano.sunpojo.SunPackage;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunhttp.SunHttpClass;
import jaltavik.ajngf.dortano.sunhttp.SunHttpInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Fetches the server list: {"countries": [SunCountry...], "selected": [country name...]}, encoded.
 */
public final class ServerManager {
    public static void fetchServerList(ServerCallback callback) {
        try {
            String body = CryptoUtil.encode(JSON.toJSONString(new SunPackage(App.instance.getPackageName())));
            SunHttpClass.getSunHttpRetrofit(R$string.sun_api_url).create(SunHttpInterface.class)
                    .getSunServerList(SunHttpClass.sunStringToRequestBody(body)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // decode returns null for a missing body or non-Base64 text, store then
                    // returns false, and the call is treated as a failure.
                    if (store(CryptoUtil.decode(response.body()))) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        // An unusable or empty list is turned into a failure carrying the HTTP
                        // code, so the callback hears onFailure through the same path.
                        onFailure(call, new IllegalStateException("no server list: HTTP " + response.code()));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            // An exception while encoding or building the request reports failure synchronously,
            // before any network call.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Returns true only when the text parses and lists at least one country. For example, two
     * countries, one with two servers and one with null servers, and no "selected" key give two
     * countries, two servers, no selected names and true.
     */
    static boolean store(String text) {
        if (text == null) {
            return false;
        }
        try {
            JSONObject list = JSON.parseObject(text);
            // A missing "countries" key throws here, so the method returns false before any list
            // is cleared.
            List<SunCountry> countries = list.getJSONArray("countries").toJavaList(SunCountry.class);
            AppData appData = App.instance.appData;
            appData.countryList.clear();
            appData.countryList.addAll(countries);
            appData.serverList.clear();
            // Servers are flattened in country order, and countries whose server list is null are
            // skipped.
            for (SunCountry country : countries) {
                if (country.getSunServers() != null) {
                    appData.serverList.addAll(country.getSunServers());
                }
            }
            JSONArray selected = list.getJSONArray("selected");
            appData.selectedCountries.clear();
            // With no "selected" key the names are cleared, not kept from an earlier fetch.
            if (selected != null) {
                appData.selectedCountries.addAll(selected.toJavaList(String.class));
            }
            return !countries.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
