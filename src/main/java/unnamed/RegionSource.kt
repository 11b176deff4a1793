/*
 * Declares Rx Single lookups for regions, a region's news feed, and cities by id.
 */
package unnamed

import io.reactivex.Single
import unnamed.CityData as City

interface RegionSource {
    fun fetchRegions(force: Boolean): Single<IdentifiableItem>
    fun fetchNewsFeed(regionId: String, force: Boolean): Single<OffersContainer>
    fun getCities(id: Int): Single<List<City>>
}
