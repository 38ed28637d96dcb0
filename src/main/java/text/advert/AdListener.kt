package text.advert

/**
 * One ad's callbacks; each member that TextAdvert calls invokes its var with this listener.
 */
data class AdListener(
    var onLoaded: (Any) -> Unit = {},
    var onFailed: (Any) -> Unit = {},
    var onNoFill: (Any) -> Unit = {},
    var onClosed: (Any) -> Unit = {},
    var onClicked: (Any) -> Unit = {},
    var onShown: (Any) -> Unit = {}
) {
    // Each callback receives this listener, so one handler can tell which ad fired.
    fun onAdLoaded() = onLoaded(this)

    fun onAdFailed() = onFailed(this)

    fun onNoAd() = onNoFill(this)

    fun onAdClosed() = onClosed(this)

    // TextAdvert calls this when a native ad is clicked.
    fun onAdClicked() = onClicked(this)

    // A rendered ad is reported through onShown.
    fun onAdRendered() = onShown(this)
}
