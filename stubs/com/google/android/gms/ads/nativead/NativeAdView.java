// Stand-in for Google Mobile Ads: com.google.android.gms.ads.nativead.NativeAdView, the FrameLayout
// that holds the views of a native ad's assets. A click on an asset view counts as a click on the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View iconView;
    private View callToActionView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /** The stand-in tracks no impressions; each asset view set so far reports its clicks to the ad. */
    public void setNativeAd(NativeAd ad) {
        for (View view : new View[] {headlineView, bodyView, iconView, callToActionView, mediaView}) {
            if (view != null) {
                view.setOnClickListener(v -> ad.recordClick());
            }
        }
    }
}
