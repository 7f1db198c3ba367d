/*
 * Ad callbacks for the success screen, reporting each ad event with slot code 4 and coordinating
 * the native ad. A close or a load failure sets nativeAdsCanBeRefreshed, and a close also reloads
 * the native ad. An impression records the start time and reports the show event once an ad value
 * exists. A successful load posts an AdShowTask.
 */
package app.clicks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;
import tasks.AdShowTask;

public final class SuccessAdListener extends AdListener {
	public final SunSuccessActivity activity;

	public SuccessAdListener(SunSuccessActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdClosed() {
		SunSuccessActivity activity = this.activity;
		activity.nativeAdsCanBeRefreshed = true;
		activity.loadNativeAd();
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError e) {
		SunBaseActivity activity = this.activity;
		activity.nativeAdsCanBeRefreshed = true;
		activity.sunAdLoadOrShowFailedEvent(4, e.getCode(), 1);
	}

	@Override
	public final void onAdImpression() {
		long currentTimeMillis = System.currentTimeMillis();
		SunBaseActivity activity = this.activity;
		activity.sunAdStartShowTime = currentTimeMillis;
		AdValue currentAdValue = activity.currentAdValue;
		// If the ad value arrived first, the show event is sent now and the value is cleared so it
		// is not reported twice; otherwise needShowEvent records that the event is still owed.
		if (currentAdValue != null) {
			activity.sunAdShowEvent(4, currentAdValue);
			activity.currentAdValue = null;
			return;
		}
		activity.needShowEvent = true;
	}

	@Override
	public final void onAdClicked() {
		activity.sunAdClickEvent(4);
	}

	@Override
	public final void onAdLoaded() {
		SunSuccessActivity activity = this.activity;
		activity.presenterStarted = true;
		activity.sunAdLoadSuccessEvent(4);
		activity.sunHandler.post(new AdShowTask(this, 4));
	}
}
