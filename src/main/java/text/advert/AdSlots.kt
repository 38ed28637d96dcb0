package text.advert

// Google's published sample ad unit ids, one for each kind of ad.
private const val INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
private const val NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"

/**
 * The label holds the ad unit id, and the name identifies the slot.
 */
private fun slot(name: String, label: String) = TextAdvert(name).also { it.label = label }

// Main screen native ad; the history's show uses it too.
val AdManager = slot("AdManager", NATIVE_ID)
// Interstitials preloaded on MainActivity's resume; the text page shows TextAdSlot after a translation.
val MainAdSlot = slot("MainAdSlot", INTERSTITIAL_ID)
val TextAdSlot = slot("TextAdSlot", INTERSTITIAL_ID)
// Launcher interstitial.
val StateStore = slot("StateStore", INTERSTITIAL_ID)
val VpnNativeAd = slot("VpnNativeAd", NATIVE_ID)
val VpnInterstitial = slot("VpnInterstitial", INTERSTITIAL_ID)
// Preloaded by VPNActivity for the result screen (VRActivity).
val ResultNativeAd = slot("ResultNativeAd", NATIVE_ID)
val ResultInterstitial = slot("ResultInterstitial", INTERSTITIAL_ID)

// Camera interstitial.
object AdvertHost {
    // Kept in an object so Java callers reach it as a static field.
    @JvmField val instance = slot("AdvertHost", INTERSTITIAL_ID)
}

// Guide dialog interstitial.
object TipState {
    @JvmField val instance = slot("TipState", INTERSTITIAL_ID)
}

// Voice interstitial.
object ListeningState {
    @JvmField val instance = slot("ListeningState", INTERSTITIAL_ID)
}
