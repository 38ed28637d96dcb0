/*
 * Holds state shared across the package: a list of AdTextStyle entries, adjustable min and max
 * length bounds (5 and 40 by default), the application reference, and preferences, which is
 * created on first read. application is lateinit, so it must be assigned before preferences is
 * first read. inflateAdView inflates the native ad layout and registers its child views with the
 * NativeAdView. It then shows or hides the media view and puts the ad view in place of the
 * container's previous children.
 */
package text.advert

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdView
import com.fenbelix.text.TextApplication
import translate.text.voice.ocr.hellotranslator.android.R

private val adList: ArrayList<AdTextStyle> = ArrayList()

fun getAdList(): ArrayList<AdTextStyle> {
    return adList
}
private var minLength = 5

fun getMinLength(): Int {
    return minLength
}
private var maxLength = 40

fun getMaxLength(): Int {
    return maxLength
}

/**
 * PreferencesFactory is the lazy initializer, so its invoke runs on the first read only and later
 * reads return the same instance.
 */
val preferences: SharedPreferences by lazy(PreferencesFactory)

fun inflateAdView(adContainer: ViewGroup, defaultSettings: Boolean): NativeAdView {
    val container = LayoutInflater.from(adContainer.context).inflate(
        R.layout.layout_translator_bala,
        adContainer,
        false
    ) as NativeAdView

    container.setMediaView(container.findViewById(R.id.media_view))


    // A true defaultSettings hides the media view, and bindNativeAd only fills media content into
    // a visible media view.
    if (!defaultSettings) {
        container.getMediaView()?.setVisibility(View.VISIBLE)
    } else {
        container.getMediaView()?.setVisibility(View.GONE)
    }

    container.setHeadlineView(container.findViewById(R.id.pixel_title))
    container.setBodyView(container.findViewById(R.id.pixel_body))
    container.setIconView(container.findViewById(R.id.pixel_image))
    container.setCallToActionView(container.findViewById(R.id.pixel_button))

    // Clearing first leaves the container holding only the new ad view.
    adContainer.removeAllViews()

    adContainer.addView(container)
    return container
}


fun setMinLength(min: Int) {
    minLength = min
}

fun setMaxLength(max: Int) {
    maxLength = max
}

lateinit var application: TextApplication
