// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdListener, the events of a native ad
// load; each does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * This class lacks the SDK's onAdLoaded, onAdOpened and onAdClosed.
 */
public abstract class AdListener {
    public void onAdImpression() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
