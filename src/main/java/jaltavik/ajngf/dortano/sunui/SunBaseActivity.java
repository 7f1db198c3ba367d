/*
 * Base activity for the app's screens: it sets up immersive system bars on create and records
 * itself as the ad manager's current activity on start. It also offers helpers that time page
 * visits and report ad events. Each report helper makes a hyphen-free UUID task ID and builds a
 * report from the action, a phase code, two status numbers, the current ad's getUwcj value and a
 * duration in whole seconds. It then sends the report through the app's event reporter.
 * currentSunAd and the timing fields must be set before these helpers are called.
 */
package jaltavik.ajngf.dortano.sunui;

import app.ads.AdManager;
import app.ads.AdManagerBase;

import app.report.AdReportBuilder;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import jaltavik.ajngf.dortano.App;
import dortano.suncommon.immersionbar.ImmersionBar;
import dortano.sunpojo.SunAd;

import java.util.UUID;

public class SunBaseActivity extends AppCompatActivity {

    // 对一个页面事件的定义 
    public long sunEnterInPageTime = 0; // 进入页面时的时间 
    public int sunEnterPageTimes = 0; // 进入页面的次数 
    //sun广告
    public SunAd currentSunAd;
    public AdValue currentAdValue;
    public NativeAd sunNativeAd;
    public long sunAdStartLoadingTime, sunAdStartShowTime;
    public boolean needShowEvent = false;
    public boolean nativeAdsCanBeRefreshed = true;
    /**
     * Static, so a single value is shared by every activity of this class and its subclasses.
     */
    public static long sunConnectedTime;

    public Handler sunHandler;

    /**
     * The first call only stores the entry time and returns 0. Later calls return the whole
     * seconds since then, rounded up, so 2500 ms gives 3.
     */
    public int getSunPageTime() {

        // 判断是否是第一次来，第一次来的话，就记录时间，并且返回0 
        if (this.sunEnterInPageTime == 0) {
            // 获取当前的时间戳，单位是毫秒
            this.sunEnterInPageTime = System.currentTimeMillis();
            return 0;
        }
        // 直接向上取整，使用Math.ceil会向上取整 
        double v = Math.ceil(((double) System.currentTimeMillis() - (double) sunEnterInPageTime) / 1000);
        return (int) v;
    }

    public void exitSunApp() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //设置沉浸式状态栏和底部导航栏
            ImmersionBar.with(this).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception here, including a missing app instance or app data, is only printed,
            // so onStart still completes.
            AdManager adManager = App.instance.appData.adManager;
            if (adManager != null) {
                // the welcome screen is never recorded as the current activity
                if (!getLocalClassName().equals("sunui.SunWelcomeActivity")) {
                    adManager.currentActivity = this;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSunPageEvent() {
    }

    public void sunAdClickEvent(int action) {
        // Seconds since the ad began showing, rounded up; phase 3 marks a click, and the report
        // carries 0, 0 and no ad value.
        int showTime = (int) Math.ceil(((double) System.currentTimeMillis() - (double) sunAdStartShowTime) / 1000);
        String taskID = UUID.randomUUID().toString().replaceAll("-", "");
        String param = AdReportBuilder.buildReport(
                taskID,
                AdManagerBase.eventCode(action, 3),
                0,
                0,
                currentSunAd.getUwcj(),
                showTime,
                null
        );
        App.instance.appData.eventReporter.report(taskID, param);
    }

    public void sunAdLoadOrShowFailedEvent(int action, int errorCode, int eventName) {
        // A failed load or show counts from load start, takes its phase from eventName, and sends
        // 1 and errorCode as the status numbers.
        int showTime = (int) Math.ceil(((double) System.currentTimeMillis() - (double) sunAdStartLoadingTime) / 1000);
        String taskID = UUID.randomUUID().toString().replaceAll("-", "");
        String param = AdReportBuilder.buildReport(
                taskID,
                AdManagerBase.eventCode(action, eventName),
                1,
                errorCode,
                currentSunAd.getUwcj(),
                showTime,
                null
        );
        App.instance.appData.eventReporter.report(taskID, param);
    }

    public void sunAdLoadSuccessEvent(int action) {
        // A load success uses phase 1 with 0 and 200, plus the seconds since loading began.
        int loadTime = (int) Math.ceil(((double) System.currentTimeMillis() - (double) sunAdStartLoadingTime) / 1000);
        String taskID = UUID.randomUUID().toString().replaceAll("-", "");
        String param = AdReportBuilder.buildReport(
                taskID,
                AdManagerBase.eventCode(action, 1),
                0,
                200,
                currentSunAd.getUwcj(),
                loadTime,
                null
        );
        App.instance.appData.eventReporter.report(taskID, param);
    }

    public void sunAdShowEvent(int action, AdValue adValue) {
        // Measures from load start to show start, not to now, so both timestamps must already be
        // set; this phase 2 report also carries the ad value.
        int loadTime = (int) Math.ceil(((double) sunAdStartShowTime - (double) sunAdStartLoadingTime) / 1000);
        String taskID = UUID.randomUUID().toString().replaceAll("-", "");
        String param = AdReportBuilder.buildReport(
                taskID,
                AdManagerBase.eventCode(action, 2),
                0,
                200,
                currentSunAd.getUwcj(),
                loadTime,
                adValue
        );
        App.instance.appData.eventReporter.report(taskID, param);
    }

    /**
     * Decides when the native ad may be refreshed: with video content only once playback ends, and
     * without video at once. With no ad or no media content, the flag is left unchanged.
     */
    public void sunNativeAdSetVideoController() {
        if (sunNativeAd == null) {
            return;
        }
        if (sunNativeAd.getMediaContent() != null) {
            VideoController mVc = sunNativeAd.getMediaContent().getVideoController();
            if (mVc.hasVideoContent()) {
                mVc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        nativeAdsCanBeRefreshed = true;
                        super.onVideoEnd();
                    }
                });
            } else {
                nativeAdsCanBeRefreshed = true;
            }
        }
    }
}
