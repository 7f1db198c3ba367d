// Stand-in for the Google Mobile Ads SDK (not served; an ad service): the state after initialization.
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, unlike the SDK's interface.
 */
public interface InitializationStatus {
}
