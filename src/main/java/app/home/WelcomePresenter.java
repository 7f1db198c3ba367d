package app.home;

import actions.CancelAction;
import listeners.ActivityListener;
import jaltavik.ajngf.dortano.App;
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

   public StatePollTimer adDialog;
   public final ActivityListener callback;
   public SunWelcomeActivity welcomeActivity;

   public WelcomePresenter(SunWelcomeActivity var, ActivityListener var2) {
      this.welcomeActivity = var;
      this.callback = var2;
   }

   // Parses the JSON after "utm_content=" and stores its decrypted data under a random id
   public static void handleReferralLink(String var) {
      // Null, empty, or text lacking "utm_content" is ignored.
      if (var != null && var.length() != 0 && var.contains("utm_content")) {
         try {
            // Decoding first turns the percent-encoded JSON into parseable text; 12 is the length
            // of "utm_content=".
            var = URLDecoder.decode(var, "UTF-8");
            JSONObject var2 = new JSONObject(var.substring(var.indexOf("utm_content=") + 12));
            String var5 = var2.getJSONObject("source").getString("data");
            String var6 = var2.getJSONObject("source").getString("nonce");
            // Each call stores under a fresh random id without dashes, so repeated links make
            // separate entries.
            App.instance.appData.referralStore.save(UUID.randomUUID().toString().replaceAll("-", ""), NonceCipher.decrypt(var6, var5));
         } catch (Exception var3) {
            // Any parse or decrypt failure is only logged, and nothing is saved.
            var3.printStackTrace();
         }
      }

   }

   /**
    * With network, it prefetches location and servers, then requests ads. Without network, it
    * offers a retry dialog.
    */
   public final void checkAndLoadAds() {
      if (NetworkUtils.isNetworkAvailable()) {
         GeoLocator.fetchLocation(null, null);
         ServerManager.fetchServerList(null);

         try {
            Retrofit var3 = SunHttpClass.getSunHttpRetrofit(2131820776);
            // Without a Retrofit client, initAds is called directly so the welcome flow still goes
            // on.
            if (var3 == null) {
               ActivityListener var5 = this.callback;
               if (var5 != null) {
                  ((SunWelcomeActivity)var5).initAds();
               }
            } else {
               SunHttpInterface var1 = var3.create(SunHttpInterface.class);
               SunPackage var6 = new SunPackage(App.instance.getPackageName());
               String var7 = CryptoUtil.encode(JSON.toJSONString(var6));
               // The request start time is handed to AdsCallback together with the listener.
               long var2 = System.currentTimeMillis();
               var1.getSunAds(SunHttpClass.sunStringToRequestBody(var7)).enqueue(new AdsCallback(var2, this.callback));
            }
         } catch (Exception var4) {
            var4.printStackTrace();
            // Any failure while building or sending the request falls back to initAds as well.
            ActivityListener var8 = this.callback;
            if (var8 != null) {
               ((SunWelcomeActivity)var8).initAds();
            }
         }
      } else {
         ActivityListener var9 = this.callback;
         // The listener is cast to SunWelcomeActivity, so this branch requires that concrete type.
         SunWelcomeActivity var10 = (SunWelcomeActivity)var9;
         // No retry dialog is shown over the agreement dialog.
         if (!var10.agreementShowing) {
            var10.alertDialog = (new SunAlertDialog(var10.activity, 4)).setContentText("Request failed.Please check your internet connection.").setCustomImage(2131623936).setCancelText("Cancel").setCancelClickListener(new CancelAction(var10, 5)).setConfirmText("Retry").setConfirmClickListener(new RetryConfirmListener(var10, 5));
            var10.sunHandler.post(new DelayedRefreshTask(var10, 4));
         }
      }
   }
}
