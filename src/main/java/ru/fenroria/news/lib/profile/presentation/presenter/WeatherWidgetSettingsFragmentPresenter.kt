/*
 * Loads the stored widgets once the settings view first attaches and shows them. An empty list is
 * treated as an error, so showWidgets only ever receives a non-empty list. Back navigation exits
 * through the router and reports the event as handled.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.profile.presentation.view.WeatherWidgetSettingsFragmentView

import unnamed.Router
import unnamed.WidgetStorageUseCase

@InjectViewState
class WeatherWidgetSettingsFragmentPresenter(private val router: Router,
                                             private val getWidgetDataInteractor: WidgetStorageUseCase)
    : BasePresenter<WeatherWidgetSettingsFragmentView>() {

    private fun loadWidgets() {
        viewState.showLoading(true)
        addToComposite(getWidgetDataInteractor.getWidgets().subscribe({
            viewState.showLoading(false)
            // An empty result goes down the error path, wrapped in DataNotFoundException, like a
            // failed load.
            if (it.isNotEmpty()) {
                viewState.showWidgets(it)
            } else {
                viewState.showError(DataNotFoundException("The widget list is empty"))
            }
        }, { viewState.showError(it) }))
    }

    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWidgets()
    }

}
