/*
 * Drives a weather widget's configuration screen. On first attach it fetches the widget's data and
 * config, showing a loader while the request runs, then renders the config and a preview. Edits
 * and reloads go through updateConfig, which refreshes the view and, when saving is enabled,
 * stores the config at once. Both lateinit fields are first set by a successful fetch, and the
 * create button saves and closes only once a config exists.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import android.content.Context
import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.weather.presentation.view.ConfigureWidgetFragmentView
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider
import unnamed.WidgetConfig
import unnamed.WidgetData
import unnamed.WidgetPreferencesUseCase
import unnamed.WidgetType
import unnamed.WidgetUpdateUseCase

@InjectViewState
class ConfigureWidgetFragmentPresenter(
    private val widgetType: WidgetType,
    private val widgetId: Int,
    private val saveEnabled: Boolean,
    private val getWidgetDataInteractor: WidgetUpdateUseCase,
    private val saveWidgetDataInteractor: WidgetPreferencesUseCase,
    private val appContext: Context
) : BasePresenter<ConfigureWidgetFragmentView>() {

    /**
     * Latest config shown to the user, set by the first fetch or by updateConfig; every read
     * except in updateConfig is guarded with isInitialized.
     */
    private lateinit var currentConfig: WidgetConfig
    /**
     * Replaced by each successful fetch and passed with the config to both the preview and the
     * widget UI update.
     */
    private lateinit var widgetData: WidgetData

    private fun getWidgetData() {
        addToComposite(
            getWidgetDataInteractor
                .getWidgetData(widgetId, widgetType)
                .doOnSubscribe { viewState.showLoading(true) }
                .subscribe(
                    { result ->
                        currentConfig = result.config
                        widgetData = result.widgetData
                        viewState.showLoading(false)
                        viewState.createWidgetPreview()
                        viewState.showWidgetConfig(currentConfig)
                        viewState.showWidgetPreview(widgetData, currentConfig)
                    }, {
                        viewState.showLoading(false)
                        // The loader is hidden before the error is shown, just as on success.
                        viewState.showError(it)
                    }
                )
        )
    }

    /**
     * Reloads the widget data; an existing config keeps its settings and only takes the new city and
     * counts.
     */
    fun reloadWidgetData() {
        addToComposite(
            getWidgetDataInteractor
                .getWidgetData(widgetId, widgetType, true)
                .doOnSubscribe { viewState.showLoading(true) }
                .subscribe(
                    { result ->
                        widgetData = result.widgetData
                        viewState.showLoading(false)

                        // On a reload the user's current edits are kept and only the city (the one
                        // picked in the city list) and the hourly and daily counts come from the
                        // fresh result; before the first load finishes, the fetched config is used
                        // whole.
                        val newConfig = if (::currentConfig.isInitialized) {
                            // Copies every current setting, then overwrites only city, alias and
                            // the two counts. For example, a current config with hourly 6 and
                            // daily 5 that receives hourly 12 keeps its other choices and now
                            // shows 12 hours.
                            WidgetConfig.Builder(widgetType)
                                .copyFrom(currentConfig)
                                .setCity(result.config.city, result.config.cityAlias)
                                .apply {
                                    hourlyCount = result.config.hourlyCount
                                    dailyCount = result.config.dailyCount
                                }
                                .build()
                        } else {
                            result.config
                        }
                        updateConfig(newConfig)
                    }, {
                        // A failed reload only hides the loader and, unlike the first fetch, shows
                        // no error.
                        viewState.showLoading(false)
                    }
                )
        )
    }

    fun onCreateButtonClicked() {
        // Without a config the first fetch has not yet succeeded, so the screen closes with false
        // and nothing is saved.
        when {
            ::currentConfig.isInitialized -> {
                addToComposite(
                    saveWidgetDataInteractor
                        .saveWidgetConfig(widgetId, currentConfig)
                        .subscribe({
                            viewState.updateWidgetUI(widgetId, widgetData, currentConfig)
                            // On create an update is always enqueued, whether or not the config id
                            // changed. A failed save is ignored, and the screen stays open.
                            WeatherWidgetProvider.enqueueUpdate(
                                appContext,
                                widgetId,
                                widgetType,
                                currentConfig.configId.toLong()
                            )
                            viewState.finish(true)
                        }, {})
                )
            }
            else -> {
                viewState.finish(false)
            }
        }
    }

    /**
     * Moxy calls this once for the presenter's first attached view, so the initial fetch runs
     * once.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getWidgetData()
    }

    fun updateConfig(newConfig: WidgetConfig) {
        // Worked out before currentConfig is overwritten. A first config gives true. Ids 3 then 5
        // give true, and 3 then 3 give false.
        val planWorker = !::currentConfig.isInitialized || newConfig.configId != currentConfig.configId
        currentConfig = newConfig
        viewState.showWidgetPreview(widgetData, newConfig)
        viewState.showWidgetConfig(newConfig)
        // Without saveEnabled only the view changes, and persisting waits for the create button.
        if (saveEnabled) {
            addToComposite(
                saveWidgetDataInteractor
                    .saveWidgetConfig(widgetId, newConfig)
                    .subscribe({
                        // Reads the field rather than newConfig, so a later update made before
                        // this save finishes is the one sent to the widget.
                        viewState.updateWidgetUI(widgetId, widgetData, currentConfig)
                        if (planWorker) {
                            WeatherWidgetProvider.enqueueUpdate(
                                appContext,
                                widgetId,
                                widgetType,
                                currentConfig.configId.toLong()
                            )
                        }
                    }, {})
            )
        }
    }
}
