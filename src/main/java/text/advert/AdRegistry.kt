package text.advert

object AdRegistry {
    // Every TextAdvert adds itself here on construction.
    private val ads = ArrayList<TextAdvert>()

    /**
     * Returns the live list, not a copy, so callers' changes affect the registry.
     */
    fun getAds(): ArrayList<TextAdvert> = ads
}
