/*
 * Manages one ad slot that loads and shows Google Mobile Ads interstitial or native ads and caches
 * them in AdHolder. load goes through prepareLoad, which returns an AdLoader only when a new
 * request is needed. show goes through prepareShow, which returns an AdDisplay only when an ad is
 * cached. Loader callbacks fill the holder, stamp loadedTime and toggle the loading flag in
 * adState, and showing clears the holder so each cached ad is handed out once. A coroutine started
 * at construction drops cached ads an hour after loading, and shows and clicks are counted through
 * adTextStyle.
 */
package text.advert

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Each instance adds itself to AdRegistry's list during construction.
 */
class TextAdvert(
    val name: String,
    private var maxShows: Int = 10,
    private var maxClicks: Int = 2,
    val maxRetry: Int = 0,
    val showRetry: Boolean = false
) {

    private val adState = AdLoadState()
    private var retryCount = 0
    /**
     * Ad unit id passed to both SDK loaders; while it is empty, prepareLoad reports onNoAd instead
     * of loading.
     */
    var label: String = ""
    /**
     * Both listeners are replaced on every prepareLoad and prepareShow call, so pending callbacks
     * report to the most recent caller.
     */
    private var loadListener: AdListener? = null
    private var showListener: AdListener? = null
    /**
     * Built from the constructor values, so setCaps changes this copy but not the fields used
     * by equals and hashCode.
     */
    private val adTextStyle: AdTextStyle = AdTextStyle(this.name, this.maxShows, this.maxClicks)
    /**
     * Wall-clock milliseconds of the last successful load, read by monitorAdTimeout.
     */
    private var loadedTime: Long = 0
    private var adHolder: AdHolder = AdHolder()

    /**
     * A non-null field means an ad is ready to show.
     */
    class AdHolder {
        var adNative: NativeAd? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }
        var adInterstitial: InterstitialAd? = null
            get() {
                return field
            }
            set(value) {
                field = value
            }
    }

    init {
        AdRegistry.getAds().add(this)
        monitorAdTimeout()
    }

    fun setCaps(maxShows: Int, maxClicks: Int) {
        adTextStyle.maxShows = maxShows
        adTextStyle.maxClicks = maxClicks
    }

    @JvmOverloads
    fun load(listener: AdListener? = null, native: Boolean = false) {
        // A default AdListener stands in when none is given; native selects loadNative over
        // loadInterstitial, and nothing loads when prepareLoad returns null.
        prepareLoad(listener ?: AdListener())?.let { if (native) it.loadNative() else it.loadInterstitial() }
    }

    fun show(listener: AdListener?, activity: Context?) {
        // The cast is evaluated only when prepareShow returns a display, because the safe call
        // skips its arguments; a null or non-activity Context then throws.
        prepareShow(listener ?: AdListener())?.showInterstitial(activity as FragmentActivity)
    }

    @JvmOverloads
    fun show(listener: AdListener, container: ViewGroup, defaultSettings: Boolean = true) {
        // inflateAdView, and with it the replacement of the container's children, runs only when
        // prepareShow returns a display.
        prepareShow(listener)?.bindNativeAd(inflateAdView(container, defaultSettings))
    }

    /**
     * Returns a loader only when nothing is cached, no load is running, the name is not blocked
     * and label is set. When an ad is already cached, it reports onAdLoaded at once and returns
     * null. When a load is already running, no callback fires here; the newly stored listener gets
     * that load's result.
     */
    fun prepareLoad(listener: AdListener): AdLoader? {

        loadListener = listener

        var loader: AdLoader? = null
        if (adHolder.adInterstitial == null && adHolder.adNative == null &&
            !adState.isLoading() && !AdTextStyle.isBlocked(this.name)) {

            if (label.isEmpty()) {
                loadListener?.onNoAd()
            } else {
                loader = AdLoader()
            }
        } else if (adHolder.adInterstitial != null || adHolder.adNative != null) {
            loadListener?.onAdLoaded()
        }

        if (AdTextStyle.isBlocked(this.name)) {
            loadListener?.onNoAd()
        }

        return loader
    }

    /**
     * With nothing cached, it reports onAdClosed at once, the same callback a finished show gives,
     * and returns null.
     */
    fun prepareShow(listener: AdListener): AdDisplay? {
        showListener = listener
        return if (adHolder.adInterstitial != null ||
            adHolder.adNative != null) AdDisplay() else {
            showListener?.onAdClosed()
            null
        }
    }

    inner class AdDisplay internal constructor() {

        fun showInterstitial(activity: FragmentActivity) {
            // Returning here leaves the cached interstitial in the holder for a later show.
            if (AdLoadState.isAdDisabled()) {
                showListener?.onAdClosed()
                return
            }
            adHolder.adInterstitial?.let {
                // The showing flag is cleared again on dismissal or on a failure to show.
                adState.setShowing(true)
                it.show(activity)

                it.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        adState.setShowing(false)
                        showListener?.onAdClosed()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // A show is counted only once the SDK reports the ad on screen; with
                        // showRetry, a new AdLoader starts the next interstitial load directly,
                        // without prepareLoad's checks.
                        adTextStyle.applyStyle(shown = 1)
                        if (showRetry) {
                            val loader = AdLoader()
                            loader.loadInterstitial()
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        adState.setShowing(false)
                        showListener?.onAdClosed()
                    }

                    override fun onAdClicked() {
                        adTextStyle.applyStyle(clicked = 1)
                    }
                })
            }
            // The holder is cleared right after show is called, so the same interstitial is not
            // handed out again.
            adHolder.adInterstitial = null
        }

        /**
         * The registered views are cast to ImageView, TextView and MaterialButton, so the layout
         * must use those types for the ids set in inflateAdView.
         */
        fun bindNativeAd(adView: NativeAdView) {

            adHolder.adNative?.let {
                it.icon?.let { icon ->
                    (adView.getIconView() as ImageView).setImageDrawable(icon.drawable)
                }
                it.body?.let { body ->
                    (adView.getBodyView() as TextView).text = body
                }
                it.headline?.let { headline ->
                    (adView.getHeadlineView() as TextView).text = headline
                }
                it.callToAction?.let { callToAction ->
                    (adView.getCallToActionView() as MaterialButton).text = callToAction
                }
                if (adView.getMediaView()?.visibility == View.VISIBLE) {
                    it.mediaContent?.let { mediaContent ->
                        adView.getMediaView()?.setMediaContent(mediaContent)
                    }
                }

                // The ad is attached after its assets are placed in the views.
                adView.setNativeAd(it)
                showListener?.onAdRendered()
                // Clicks on these views are consumed without further action
                adView.getIconView()?.setOnClickListener { }
                adView.getMediaView()?.setOnClickListener { }
                adView.getBodyView()?.setOnClickListener { }
                adView.getHeadlineView()?.setOnClickListener { }
                // Native ads count as shown when they are bound, while interstitials count when
                // the SDK reports them on screen.
                adTextStyle.applyStyle(shown = 1)
            }
            adHolder.adNative = null
        }
    }

    inner class AdLoader internal constructor() {

        fun loadInterstitial() {

            val request = buildAdRequest()
            InterstitialAd.load(application, label, request, InterstitialCallback())
        }

        private fun buildAdRequest(): AdRequest {
            // Each request waits up to 11000 ms for its HTTP response.
            val request: AdRequest = AdRequest.Builder()
                .setHttpTimeoutMillis(11000)
                .build()
            return request
        }

        /**
         * loadedTime records the load time and starts the one-hour expiry in monitorAdTimeout.
         */
        private fun setAdLoaded(adNative: NativeAd) {
            adHolder.adNative = adNative
            loadListener?.onAdLoaded()
            loadedTime = System.currentTimeMillis()
            adState.setLoading(false)
        }

        /**
         * Creating this callback marks loading at once, because loadNative builds it before the
         * request is sent.
         */
        inner class AdEventCallback : com.google.android.gms.ads.AdListener() {
            init {
                adState.setLoading(true)
            }
            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                adState.setLoading(false)
                loadListener?.onAdFailed()
            }

            /**
             * Native clicks are counted and forwarded to the show listener, while interstitial
             * clicks are only counted.
             */
            override fun onAdClicked() {
                adTextStyle.applyStyle(clicked = 1)
                showListener?.onAdClicked()
            }
        }

        inner class InterstitialCallback : InterstitialAdLoadCallback() {
            init {
                adState.setLoading(true)
            }
            /**
             * With maxRetry 2, the first two failures reload and raise retryCount to 1, then 2.
             * The third failure resets it to 0, clears loading and reports onAdFailed. Each reload
             * builds a new InterstitialCallback, which sets loading again.
             */
            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (maxRetry > 0 && retryCount < maxRetry) {
                    retryCount++
                    loadInterstitial()
                } else {
                    retryCount = 0
                    adState.setLoading(false)
                    loadListener?.onAdFailed()
                }
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                adHolder.adInterstitial = ad
                loadListener?.onAdLoaded()
                // Stamping the time starts the one-hour expiry.
                loadedTime = System.currentTimeMillis()
                adState.setLoading(false)
            }
        }

        fun loadNative() {

            val adLoader = com.google.android.gms.ads.AdLoader.Builder(application, label)
                .forNativeAd { ad ->
                    setAdLoaded(ad)
                }
                .withAdListener(AdEventCallback())
                .build()

            adLoader.loadAd(buildAdRequest())
        }
    }

    /**
     * Runs in the process lifecycle scope, polling every 30 seconds. Before any load loadedTime
     * is 0, so the check passes at once, with nothing to clear.
     */
    private fun monitorAdTimeout() {
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycleScope.launch {
            while (isActive) {
                delay(30000)
                // Cached ads are dropped an hour after they were loaded
                if (System.currentTimeMillis() - loadedTime >= 3600000) {
                    if (adHolder.adInterstitial != null) {
                        adHolder.adInterstitial = null
                    }
                    if (adHolder.adNative != null) {
                        adHolder.adNative = null
                    }
                }
            }
        }
    }

    /**
     * Two instances built with the same arguments are equal, even though each holds its own cached
     * ads, listeners and timeout coroutine.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextAdvert) return false
        if (name != other.name) return false
        if (maxShows != other.maxShows) return false
        if (maxClicks != other.maxClicks) return false
        if (maxRetry != other.maxRetry) return false
        if (showRetry != other.showRetry) return false
        return true
    }

    /**
     * Folds the same five values as equals with multiplier 31, so equal instances hash alike;
     * showRetry adds 1 or 0 in the last step.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + maxShows
        result = 31 * result + maxClicks
        result = 31 * result + maxRetry
        result = 31 * result + if (showRetry) 1 else 0
        return result
    }

    override fun toString(): String {
        // maxRetry is printed under the key retry.
        return "TextAdvert(name=$name, maxShows=$maxShows, maxClicks=$maxClicks, retry=$maxRetry, showRetry=$showRetry)"
    }

}
