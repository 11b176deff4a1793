/*
 * Drives the configuration screen of a news home-screen widget. On first attach it loads the
 * widget's stored config and news items, then pushes loading state, config and preview to the
 * view. Each config edit replaces the held config and redraws the preview: the three list-style
 * types preview the whole list, the rest only the first item. For an existing widget each edit is
 * saved at once and the live widget redrawn. The create button saves, schedules updates and closes
 * with success.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import android.content.Context

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider
import unnamed.NewsWidgetsInteractor

@InjectViewState
class NewsConfigureWidgetFragmentPresenter(
        private val widgetType: NewsWidgetType,
        private val widgetId: Int,
        private val isUpdate: Boolean,
        private val appContext: Context,
        private val getNewsListInteractor: NewsWidgetsInteractor
) : BasePresenter<NewsConfigureWidgetFragmentView>() {

    /**
     * Set only by a successful load or by onConfigStateChanged; onCreateButtonClicked checks
     * isInitialized, so pressing create before loading finishes closes with false instead of
     * throwing.
     */
    private lateinit var currentConfig: NewsWidgetConfig
    /**
     * Stays null until the load succeeds; the list-type branches dereference it with !!, so they
     * rely on that load having completed.
     */
    private var list: List<NewsDetailsWidget>? = null

    /**
     * Holds the first loaded item, used for single-item previews and widget updates.
     */
    private lateinit var newsDetails: NewsDetailsWidget

    private fun getWidgetData() = getNewsListInteractor
            .getNewsWidgetData(widgetId, widgetType)
            .subscribe({
                list = it.data
                // These widget types show the whole news list instead of a single item
                if (widgetType == NewsWidgetType.Widget4x3 || widgetType == NewsWidgetType.Widget4x1FONTANKA || widgetType == NewsWidgetType.Widget4x2FONTANKA) {
                    currentConfig = it.config
                    // Needs at least one news item; null or empty data throws here.
                    newsDetails = it.data!!.firstOrNull()!!
                    with(viewState) {
                        showLoading(false)
                        createWidgetPreview(widgetType)
                        showWidgetConfig(currentConfig)
                        showWidgetPreview(it.data.firstOrNull()!!, currentConfig)
                        showListWidgetPreview(it.data, currentConfig)
                    }
                } else {
                    currentConfig = it.config
                    newsDetails = it.data!!.firstOrNull()!!
                    with(viewState) {
                        showLoading(false)
                        createWidgetPreview(widgetType)
                        showWidgetConfig(currentConfig)
                        showWidgetPreview(it.data.first(), currentConfig)
                    }
                }

            }, {
                viewState.showError(it)
            }).addToComposite()


    fun onConfigStateChanged(newConfig: NewsWidgetConfig) {
        // Computed before currentConfig is replaced, because afterwards both values would be
        // equal.
        val shouldRescheduleUpdate = newConfig.refreshRate != currentConfig.refreshRate
        currentConfig = newConfig
        viewState.showWidgetConfig(currentConfig)
        if (widgetType == NewsWidgetType.Widget4x3 || widgetType == NewsWidgetType.Widget4x1FONTANKA || widgetType == NewsWidgetType.Widget4x2FONTANKA) {
            viewState.showListWidgetPreview(list!!, currentConfig)
        } else {
            viewState.showWidgetPreview(newsDetails, currentConfig)
        }

        // Only an already existing widget is saved and redrawn on each edit; a new one is saved
        // only by the create button.
        if (isUpdate) {
            getNewsListInteractor.saveNewsWidgetConfig(widgetId, currentConfig)
                    .subscribe({
                        if (widgetType == NewsWidgetType.Widget4x3 || widgetType == NewsWidgetType.Widget4x1FONTANKA || widgetType == NewsWidgetType.Widget4x2FONTANKA) {
                            viewState.updateListWidgetUI(widgetId, list!!, currentConfig)
                        } else {
                            viewState.updateWidgetUI(widgetId, newsDetails, currentConfig)
                        }
                        // Edits that leave the refresh rate unchanged keep the existing update
                        // schedule.
                        if (shouldRescheduleUpdate) {
                            NewsWidgetProvider.scheduleUpdateWidget(
                                    appContext,
                                    widgetId,
                                    widgetType,
                                    currentConfig.refreshRate
                            )
                        }

                    }, {})
                    .addToComposite()
        }
    }


    fun onCreateButtonClicked() {
        if (!::currentConfig.isInitialized) {
            viewState.finish(false)
            return
        }
        getNewsListInteractor
                .saveNewsWidgetConfig(widgetId, currentConfig)
                .subscribe({
                    if (widgetType == NewsWidgetType.Widget4x3 || widgetType == NewsWidgetType.Widget4x1FONTANKA || widgetType == NewsWidgetType.Widget4x2FONTANKA)
                        viewState.updateListWidgetUI(widgetId, list!!, currentConfig)
                    else
                        viewState.updateWidgetUI(widgetId, newsDetails, currentConfig)

                    // Unlike the edit path, scheduling here happens on every successful save,
                    // whether or not the rate changed.
                    NewsWidgetProvider.scheduleUpdateWidget(
                            appContext,
                            widgetId,
                            widgetType,
                            currentConfig.refreshRate
                    )
                    // Reached only after the save succeeds; a failed save runs the empty error
                    // handler and leaves the screen open.
                    viewState.finish(true)
                }, {})
                .addToComposite()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this once per presenter, so data is loaded a single time even if the view is
        // recreated.
        getWidgetData()
    }
}
