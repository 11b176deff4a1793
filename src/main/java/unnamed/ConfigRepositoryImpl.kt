/*
 * Fetches a region's configuration, maps it, and saves it in the settings before passing it on to
 * the subscriber.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.config.data.api.ConfigApiService

/**
 * Loads the region's configuration (ConfigApiService), maps it (ConfigMapper: an incomplete one
 * fails with ConfigNotValidException) and stores it in [settings] (servers, city, url rules).
 * Without a region the stored one is used.
 */
class ConfigRepositoryImpl(
    private val api: ConfigApiService,
    private val settings: WeatherSettings
) : ConfigRepository {

    override fun getConfig(regionId: Int?): Single<Config> {
        // A null region falls back to the stored one, and that resolved id is also the one the
        // mapper receives.
        val region = regionId ?: settings.getRegionId()
        // The save runs in doOnSuccess, so if mapping fails the save is skipped and the error goes
        // to the subscriber.
        return api.getConfig(region)
            .map { ConfigMapper.toConfig(it, region) }
            .doOnSuccess { settings.saveSettings(it) }
    }
}
