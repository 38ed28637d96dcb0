package text.advert

/**
 * One slot's caps and counts: maxShows caps the shows, maxClicks the clicks.
 */
class AdTextStyle(val name: String, var maxShows: Int, var maxClicks: Int) {
    private var shownCount = 0
    private var clickedCount = 0

    init {
        // Every instance registers itself, so isBlocked can find each style by name.
        getAdList().add(this)
    }

    fun applyStyle(shown: Int = 0, clicked: Int = 0) {
        shownCount += shown
        clickedCount += clicked
    }

    /**
     * A cap of 0 blocks the slot before anything is shown or clicked.
     */
    private fun isCapped() = shownCount >= maxShows || clickedCount >= maxClicks

    companion object {
        /**
         * When two entries share a name, one capped entry blocks the whole name.
         */
        fun isBlocked(name: String): Boolean = getAdList().any { it.name == name && it.isCapped() }
    }
}
