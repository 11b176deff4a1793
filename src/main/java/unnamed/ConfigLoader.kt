/*
 * Loads a Config for an optional region and turns any repository failure into one fixed
 * data-handling error.
 */
package unnamed

import io.reactivex.Single

class ConfigLoader(private val configRepository: ConfigRepository) {

    fun loadConfig(regionId: Int?): Single<Config> {
        return configRepository.getConfig(regionId)
            .onErrorResumeNext(ParseErrorFallback::invoke)
    }
}
