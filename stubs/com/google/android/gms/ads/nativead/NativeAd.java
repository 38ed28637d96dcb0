// Stand-in for Google Mobile Ads: com.google.android.gms.ads.nativead.NativeAd. The stand-in's ad
// is blank: it has no assets. A click on it is told to the AdListener of the loader that loaded it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final AdListener adListener;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    void recordClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public Image getIcon() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
