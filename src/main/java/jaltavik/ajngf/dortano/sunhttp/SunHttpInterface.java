/*
 * Retrofit endpoint declarations. Four POST calls send a JSON RequestBody to fixed paths relative
 * to the base URL; three return the raw response as a String and one returns a SunResult. Two GET
 * calls fetch a SunUserInfo, either from json or for a given ip from json/{ip}.
 */
package jaltavik.ajngf.dortano.sunhttp;

import dortano.sunpojo.SunResult;
import dortano.sunpojo.SunUserInfo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SunHttpInterface {
    @Headers({"Content-Type: application/json","Accept: application/json"}) //需要添加头
    @POST("mvebi/3dktm")
    Call<String> getSunAds(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) //需要添加头
    @POST("z5uky/n30wd")
    Call<String> getSunCertificate(@Body RequestBody body);
    @Headers({"Content-Type: application/json","Accept: application/json"}) //需要添加头
    @POST("b8e1a/57zs9")
    Call<String> getSunServerList(@Body RequestBody body);
    @GET("json")
    Call<SunUserInfo> getSunUserInfo();
    /**
     * Retrofit inserts the ip as one URL-encoded path segment after json/.
     */
    @GET("json/{ip}")
    Call<SunUserInfo> getSunUserInfoByIp(@Path("ip")String ip);

    @Headers({"Content-Type: application/json","Accept: application/json"}) //需要添加头
    @POST("7v2kb/pby18")
    Call<SunResult> sendSunEvent(@Body RequestBody body);

}
