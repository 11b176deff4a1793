package unnamed

import io.reactivex.Single as w77
import unnamed.CityData as City

interface RegionSource {
    /**
     * The force flag is passed through unchanged on each call.
     */
    fun fetchRegions(force: Boolean): w77<IdentifiableItem>
    fun fetchNewsFeed(regionId: String, force: Boolean): w77<OffersContainer>
    fun getCities(id: Int): w77<List<City>>
}
