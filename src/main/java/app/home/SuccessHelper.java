/*
 * Supports the success screen in two ways: it loads a map into the screen's WebView and it
 * schedules native ad show and refresh tasks on the main looper. App.vpnState decides where the
 * map coordinates come from. They are either the stored "sun_lat_lon" preference or a lookup of
 * the selected server's IP, with the stored value as the fallback. Every WebView load is posted
 * through the main-thread handler, so it runs on the main thread whichever thread the location
 * callback uses.
 */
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
import jaltavik.ajngf.dortano.R$string;
import ping.NativeAdRetryTask;
import tasks.AdShowTask;
import tasks.DelayedRefreshTask;
import adtasks.LoadAdTask;

import java.util.Timer;

public final class SuccessHelper {

   public final SunSuccessActivity activity;
   public final Handler handler;
   public final InterstitialAdManager interstitialManager;
   public Timer timer;


   public SuccessHelper(SunSuccessActivity activity) {
      this.activity = activity;
      this.interstitialManager = new InterstitialAdManager(activity, 5);
      this.handler = new Handler(Looper.getMainLooper());
   }

   /**
    * Zero-pads single digits for a time label, so 7 gives "07" and 12 stays "12". The helper
    * argument is not read.
    */
   public static String padTwoDigits(SuccessHelper helper, int value) {
      String text;
      if (value < 10) {
         text = "0" + value;
      } else {
         text = String.valueOf(value);
      }

      return text;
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

   public final void loadLocation(WebView webView) {
      // State 0 uses the stored coordinates with no lookup. The URL is the map host string
      // followed by "lat,lon", with "0,0" when nothing is stored.
      if (App.vpnState == 0) {
         String url = this.activity.getString(R$string.map_host_url) + PrefsHelper.getString("sun_lat_lon", "0,0");
         this.handler.post(new LoadAdTask(3, webView, url));
      } else {
         try {
            // Look up the selected server's coordinates; fall back to the stored ones
            GeoLocator.fetchLocation(SunHomeActivity.selectedServer.getSunServerIp(), new LocationCallback() {
               @Override
               public final void onLocation(float lat, float lon) {
                  String url = SuccessHelper.this.activity.getString(R$string.map_host_url) + lat + "," + lon;
                  SuccessHelper.this.handler.post(new LoadAdTask(3, webView, url));
               }

               @Override
               public final void onFailure() {
                  String url = SuccessHelper.this.activity.getString(R$string.map_host_url) + PrefsHelper.getString("sun_lat_lon", "0,0");
                  SuccessHelper.this.handler.post(new LoadAdTask(3, webView, url));
               }
            });
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public final void startCountdown() {
      try {
         // The same retry task goes to both the immediate show task and the delayed refresh task.
         NativeAdRetryTask retryTask = new NativeAdRetryTask(this.activity);
         Handler mainHandler = new Handler(Looper.getMainLooper());
         mainHandler.post(new AdShowTask(retryTask, 7));
         SunRetryConfig config = App.instance.appData.retryConfig;
         // Delay in seconds from the config, 3 seconds when missing or zero
         int delayMs = 3000;
         if (config != null) {
            int delaySeconds = config.getSunfgp3();
            if (delaySeconds != 0) {
               delayMs = delaySeconds * 1000;
            }
         }

         // A config value of 5 runs the refresh after 5000 ms, while a missing config or a value
         // of 0 keeps 3000 ms.
         mainHandler.postDelayed(new DelayedRefreshTask(retryTask, 6), delayMs);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
