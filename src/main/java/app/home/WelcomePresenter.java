/*
 * Handles the welcome screen's start-up work. checkAndLoadAds either fires the location and server
 * prefetches and the encrypted ad request, whose answer goes to AdsCallback together with the
 * listener, or builds a retry dialog for the activity's handler. handleReferralLink is static and
 * separate from that flow, and writes only to App.instance.appData.referralStore.
 */
package app.home;

import actions.CancelAction;
import listeners.ActivityListener;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$mipmap;
import jaltavik.ajngf.dortano.R$string;
import com.alibaba.fastjson.JSON;
import jaltavik.ajngf.dortano.sunhttp.SunHttpClass;
import jaltavik.ajngf.dortano.sunhttp.SunHttpInterface;
import dortano.sunpojo.SunPackage;
import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;
import crypto.CryptoUtil;
import data.AdsCallback;
import data.GeoLocator;
import app.vpn.ServerManager;
import listeners.RetryConfirmListener;
import net.NetworkUtils;
import security.NonceCipher;
import tasks.DelayedRefreshTask;

import java.net.URLDecoder;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Retrofit;

public final class WelcomePresenter {

   public StatePollTimer pollTimer;
   public final ActivityListener callback;
   public SunWelcomeActivity welcomeActivity;

   public WelcomePresenter(SunWelcomeActivity activity, ActivityListener listener) {
      this.welcomeActivity = activity;
      this.callback = listener;
   }

   // Parses the JSON after "utm_content=" and stores its decrypted data under a random id
   public static void handleReferralLink(String link) {
      // Null, empty, or text lacking "utm_content" is ignored.
      if (link != null && link.length() != 0 && link.contains("utm_content")) {
         try {
            // Decoding first turns the percent-encoded JSON into parseable text; 12 is the length
            // of "utm_content=".
            link = URLDecoder.decode(link, "UTF-8");
            // indexOf finds the first "utm_content=". If the text contains "utm_content" but never
            // "utm_content=", indexOf returns -1, the substring starts at index 11, and the JSON
            // parse fails into the catch.
            JSONObject json = new JSONObject(link.substring(link.indexOf("utm_content=") + 12));
            // Both values come from the same "source" object, and a missing key throws a
            // JSONException that the catch below handles.
            String data = json.getJSONObject("source").getString("data");
            String nonce = json.getJSONObject("source").getString("nonce");
            // Each call stores under a fresh random id without dashes, so repeated links make
            // separate entries.
            App.instance.appData.referralStore.save(UUID.randomUUID().toString().replaceAll("-", ""), NonceCipher.decrypt(nonce, data));
         } catch (Exception e) {
            // Any parse or decrypt failure is only logged, and nothing is saved.
            e.printStackTrace();
         }
      }

   }

   /**
    * With network, it prefetches location and servers, then requests ads. Without network, it
    * offers a retry dialog.
    */
   public final void checkAndLoadAds() {
      if (NetworkUtils.isNetworkAvailable()) {
         // Both fetches are given null callbacks, so nothing here waits for their results.
         GeoLocator.fetchLocation(null, null);
         ServerManager.fetchServerList(null);

         try {
            Retrofit retrofit = SunHttpClass.getSunHttpRetrofit(R$string.sun_api_url);
            // Without a Retrofit client, initAds is called directly so the welcome flow still goes
            // on.
            if (retrofit == null) {
               if (this.callback != null) {
                  ((SunWelcomeActivity)this.callback).initAds();
               }
            } else {
               SunHttpInterface api = retrofit.create(SunHttpInterface.class);
               // The payload is the app's package name wrapped in SunPackage, turned into JSON by
               // fastjson, then passed through CryptoUtil.encode before it becomes the request
               // body.
               String body = CryptoUtil.encode(JSON.toJSONString(new SunPackage(App.instance.getPackageName())));
               // The request start time is handed to AdsCallback together with the listener.
               long startTime = System.currentTimeMillis();
               // enqueue sends the request asynchronously, so checkAndLoadAds returns before any
               // answer arrives.
               api.getSunAds(SunHttpClass.sunStringToRequestBody(body)).enqueue(new AdsCallback(startTime, this.callback));
            }
         } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or sending the request falls back to initAds as well.
            if (this.callback != null) {
               ((SunWelcomeActivity)this.callback).initAds();
            }
         }
      } else {
         // The listener is cast to SunWelcomeActivity, so this branch requires that concrete type.
         SunWelcomeActivity activity = (SunWelcomeActivity)this.callback;
         // No retry dialog is shown over the agreement dialog.
         if (!activity.agreementShowing) {
            // The dialog is built and stored on the activity here but not shown. Both its Cancel
            // and Retry buttons get action 5.
            activity.alertDialog = (new SunAlertDialog(activity.activity, 4)).setContentText("Request failed.Please check your internet connection.").setCustomImage(R$mipmap.app_icon).setCancelText("Cancel").setCancelClickListener(new CancelAction(activity, 5)).setConfirmText("Retry").setConfirmClickListener(new RetryConfirmListener(activity, 5));
            // Posting after the assignment means the task finds alertDialog already set when it
            // runs on sunHandler.
            activity.sunHandler.post(new DelayedRefreshTask(activity, 4));
         }
      }
   }
}
