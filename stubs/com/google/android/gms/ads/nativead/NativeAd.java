// Stand-in for Google Mobile Ads: com.google.android.gms.ads.nativead.NativeAd. The stand-in's ad
// is blank: it has no assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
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
