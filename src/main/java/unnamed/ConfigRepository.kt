/*
 * Declares how a region's configuration is fetched as a single asynchronous result.
 */
package unnamed

import io.reactivex.Single

/** The app configuration of a region, loaded from the server. */
interface ConfigRepository {
    fun getConfig(regionId: Int?): Single<Config>
}
