// Stand-in for Google Mobile Ads: com.google.android.gms.ads.nativead.MediaView, the FrameLayout
// that shows a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in's media is blank, so there is nothing to draw. */
    public void setMediaContent(MediaContent content) {
    }
}
