/*
 * Builds Retrofit instances for a base URL, given either directly or as a string resource id
 * looked up through App.appContext, and turns a JSON string into a request body. Each build
 * creates a fresh OkHttpClient that retries on connection failure and has 30-second connect and
 * read timeouts. Responses are converted with Gson.
 */
package jaltavik.ajngf.dortano.sunhttp;

import android.os.Handler;
import android.os.Looper;

import jaltavik.ajngf.dortano.App;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SunHttpClass {

    /**
     * Resolves the resource id to its string through App.appContext and builds from that. Any
     * exception, such as an unknown id or a base URL that Retrofit rejects, is printed and null is
     * returned, so callers must check for null.
     */
    public static Retrofit getSunHttpRetrofit(int id){
        try {
            String sunServer = App.appContext.getString(id);
            return getSunHttpRetrofit(sunServer);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes the text as UTF-8 bytes and labels the body as JSON; a null element throws
     * NullPointerException.
     */
    public static RequestBody sunStringToRequestBody(String element){
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.create(element.getBytes(StandardCharsets.UTF_8), mediaType);
    }

    /**
     * The id argument is used directly as the base URL, so Retrofit's own rules on its form apply
     * and a bad value throws here.
     */
    public static Retrofit getSunHttpRetrofit(String id){

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // Callbacks run on the main thread, as Retrofit does by itself on a device.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .client(client)
                .callbackExecutor(mainHandler::post)
                .baseUrl(id)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
