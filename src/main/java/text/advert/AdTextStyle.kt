package text.advert

/**
 * One slot's caps and counts: textSize caps the shows, textColor the clicks.
 */
class AdTextStyle(val name: String, var textSize: Int, var textColor: Int) {
    private var shownCount = 0
    private var clickedCount = 0

    init {
        getAdList().add(this)
    }

    fun applyStyle(shown: Int = 0, clicked: Int = 0) {
        shownCount += shown
        clickedCount += clicked
    }

    private fun isCapped() = shownCount >= textSize || clickedCount >= textColor

    companion object {
        fun isBlocked(name: String): Boolean = getAdList().any { it.name == name && it.isCapped() }
    }
}
