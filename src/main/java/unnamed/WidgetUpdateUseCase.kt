/*
 * Builds a WidgetState in an RxJava chain. The stored config is read on jobScheduler and a city is
 * chosen for it. That city's weather is then loaded and turned into WidgetData by the widget type,
 * and the result is delivered on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * A weather widget's settings and the weather it shows. A widget without stored settings shows
 * the city chosen in the weather screen (else the first of the user's cities) with the default
 * look; the weather comes from storage while fresh, else from the weather server. A reload
 * ([force], after the city list in widget mode) takes the city picked there; a first load forgets
 * an earlier pick.
 */
class WidgetUpdateUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: TrackSelectionStore,
    private val widgetStorage: WidgetStorage
) {
    fun getWidgetData(widgetId: Int, widgetType: WidgetType, force: Boolean = false): Single<WidgetState> =
        Single.fromCallable { config(widgetId, widgetType) }
            .flatMap { config ->
                val picked = if (force) weatherRepository.getSelectedCity() else City2().also { weatherRepository.setSelectedCity(it) }
                // A picked alias wins over the stored city; with neither, the config takes the
                // city getItems emits; every new config keeps widgetType, not the stored type.
                if (picked.alias.isNotEmpty()) Single.just(WidgetConfig.Builder(widgetType).copyFrom(config).setCity(picked.title, picked.alias).build())
                else if (config.cityAlias.isNotEmpty()) Single.just(config)
                else weatherRepository.getItems().map { city ->
                    WidgetConfig.Builder(widgetType).copyFrom(config).setCity(city.title, city.alias).build()
                }
            }
            .flatMap { config ->
                weatherRepository.loadItems(listOf(config.cityAlias), force).map { weatherData ->
                    val cityWeather = weatherData.items().first { it.city.alias == config.cityAlias }
                    // The first call above fails the Single with NoSuchElementException when no
                    // loaded item has the config's alias.
                    WidgetState(config, widgetType.buildData(cityWeather, config))
                }
            }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /**
     * isItemPresent is checked first because getConfig throws for a widget without settings; such
     * a widget gets WidgetConfig's defaults.
     */
    private fun config(widgetId: Int, widgetType: WidgetType): WidgetConfig =
        if (widgetStorage.isItemPresent(widgetId)) widgetStorage.getConfig(widgetId) else WidgetConfig(widgetType)
}
