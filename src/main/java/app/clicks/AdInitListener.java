/*
 * Receives the Mobile Ads SDK initialization callback and ignores it, since
 * onInitializationComplete has an empty body.
 */
package app.clicks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;


public final class AdInitListener implements OnInitializationCompleteListener {
	@Override
	public final void onInitializationComplete(InitializationStatus status) {
	}
}
