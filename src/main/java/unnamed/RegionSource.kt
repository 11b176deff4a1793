package unnamed

interface RegionSource {
    /**
     * The force flag is passed through unchanged on each call.
     */
    fun fetchRegions(force: Boolean): w77<IdentifiableItem>
    fun fetchNewsFeed(regionId: String, force: Boolean): w77<NewsFeed>
    fun getCities(id: Int): w77<List<City>>
}
