package text.advert

/**
 * One slot's load and show flags; only one full-screen ad shows at a time in the process.
 */
class AdLoadState {
    private var loading = false
    private var showing = false

    fun isLoading() = loading

    fun setLoading(b: Boolean) {
        loading = b
    }

    fun setShowing(b: Boolean) {
        // Only real changes are counted, so calling setShowing(true) twice adds one, not two.
        if (showing != b) showingCount += if (b) 1 else -1
        showing = b
    }

    companion object {
        private var showingCount = 0

        /**
         * True while any slot is showing, which disables every other slot.
         */
        fun isAdDisabled() = showingCount > 0
    }
}
