package app.home;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ads.InterstitialAdManager;
import callback.LocationCallback;
import jaltavik.ajngf.dortano.App;
import dortano.sunpojo.SunRetryConfig;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;
import data.GeoLocator;
import app.vpn.PrefsHelper;
import ping.NativeAdRetryTask;
import tasks.AdShowTask;
import tasks.DelayedRefreshTask;
import adtasks.LoadAdTask;

import java.util.Timer;

public final class SuccessHelper {

   public final SunSuccessActivity activity;
   public final Handler handler;
   public final InterstitialAdManager locationHelper;
   public Timer timer;


   public SuccessHelper(SunSuccessActivity var) {
      this.activity = var;
      this.locationHelper = new InterstitialAdManager(var, 5);
      this.handler = new Handler(Looper.getMainLooper());
   }

   /**
    * Pads single digits for clock text: 7 gives "07", 12 gives "12".
    */
   public static String padTwoDigits(SuccessHelper var0, int var1) {
      String var2;
      if (var1 < 10) {
         var2 = "0" + var1;
      } else {
         var2 = String.valueOf(var1);
      }

      return var2;
   }

   /**
    * Lets the success screen load a new native ad.
    */
   public final void reset() {
      this.activity.nativeAdsCanBeRefreshed = true;
   }

   /**
    * Empties the ad frame for the ad being loaded and shows the map again.
    */
   public final void load(ViewGroup adContainer) {
      adContainer.removeAllViews();
      loadLocation(this.activity.binding.webView);
   }

   public final void loadLocation(WebView var) {
      // In state 0 the map uses the stored "sun_lat_lon", defaulting to "0,0"; otherwise it looks
      // up the selected server.
      if (App.vpnState == 0) {
         String var3 = this.activity.getString(2131820670) + PrefsHelper.getString("sun_lat_lon", "0,0");
         this.handler.post(new LoadAdTask(3, var, var3));
      } else {
         try {
            // Look up the selected server's coordinates; fall back to the stored ones
            GeoLocator.fetchLocation(SunHomeActivity.selectedServer.getSunServerIp(), new LocationCallback() {
               @Override
               public final void onLocation(float var1x, float var2x) {
                  // The URL is the resource string followed by "lat,lon". Posting through the
                  // main-looper handler loads the WebView on the main thread, whichever thread
                  // calls back.
                  String var3 = SuccessHelper.this.activity.getString(2131820670) + var1x + "," + var2x;
                  SuccessHelper.this.handler.post(new LoadAdTask(3, var, var3));
               }

               @Override
               public final void onFailure() {
                  // On lookup failure the stored coordinates are used, as in state 0.
                  String var3 = SuccessHelper.this.activity.getString(2131820670) + PrefsHelper.getString("sun_lat_lon", "0,0");
                  SuccessHelper.this.handler.post(new LoadAdTask(3, var, var3));
               }
            });
         } catch (Exception var6) {
            var6.printStackTrace();
         }
      }

   }

   /**
    * Shows the ad task at once, then runs the refresh task after the configured delay.
    */
   public final void startCountdown() {
      try {
         NativeAdRetryTask var1 = new NativeAdRetryTask(this.activity);
         Handler var10 = new Handler(Looper.getMainLooper());
         var10.post(new AdShowTask(var1, 7));
         SunRetryConfig var11 = App.instance.appData.retryConfig;
         // Delay in seconds from the config, 3 seconds when missing or zero
         int var5 = 3000;
         if (var11 != null) {
            int var3 = var11.getSunfgp3();
            if (var3 != 0) {
               // The value is in seconds: a config value of 5 gives 5000 ms.
               var5 = var3 * 1000;
            }
         }

         var10.postDelayed(new DelayedRefreshTask(var1, 6), (long)var5);
      } catch (Exception var8) {
         var8.printStackTrace();
      }

   }
}
