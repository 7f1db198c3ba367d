/*
 * Looks up a latitude and longitude through the IP-location API, either for a given address or,
 * when the address is null, for this connection. The request runs asynchronously through Retrofit.
 * A missing body, a network error and an exception while building the request all lead to the same
 * failure path, so the callback gets either onLocation or onFailure. Only the lookup for this
 * connection is stored in preferences.
 */
package data;

import app.vpn.PrefsHelper;
import callback.LocationCallback;
import dortano.sunpojo.SunUserInfo;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunhttp.SunHttpClass;
import jaltavik.ajngf.dortano.sunhttp.SunHttpInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the IP-location service where an address is; with no address, where this device is, which
 * is then kept as "sun_lat_lon".
 */
public final class GeoLocator {
    public static void fetchLocation(String ip, LocationCallback callback) {
        try {
            SunHttpInterface api = SunHttpClass.getSunHttpRetrofit(R$string.sun_ip_url).create(SunHttpInterface.class);
            // A null ip picks the endpoint that takes no argument, and the same null test later
            // decides whether the result is saved.
            Call<SunUserInfo> call = ip == null ? api.getSunUserInfo() : api.getSunUserInfoByIp(ip);
            call.enqueue(new Callback<SunUserInfo>() {
                @Override
                public void onResponse(Call<SunUserInfo> call, Response<SunUserInfo> response) {
                    SunUserInfo info = response.body();
                    if (info == null) {
                        // An error status or an empty body leaves the body null. That case goes to
                        // this object's own onFailure, so it is reported the same way as a network
                        // error.
                        onFailure(call, new IllegalStateException("no location: HTTP " + response.code()));
                        return;
                    }
                    if (ip == null) {
                        // Stored as "lat,lon": for example, 48.85 and 2.35 become "48.85,2.35".
                        PrefsHelper.putString("sun_lat_lon", info.getLat() + "," + info.getLon());
                    }
                    if (callback != null) {
                        callback.onLocation(info.getLat(), info.getLon());
                    }
                }

                @Override
                public void onFailure(Call<SunUserInfo> call, Throwable t) {
                    t.printStackTrace();
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        } catch (Exception e) {
            // Building the client or the call can throw before anything is queued, and the caller
            // then still gets a single onFailure.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
