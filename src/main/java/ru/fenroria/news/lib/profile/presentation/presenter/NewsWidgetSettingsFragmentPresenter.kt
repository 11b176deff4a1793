/*
 * Loads the news widget list when the first view attaches and shows it, or shows an error if the
 * list is empty or the request fails. The subscription goes into the presenter's composite, and
 * back navigation exits through the router.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.profile.presentation.view.NewsWidgetSettingsFragmentView
import unnamed.NewsWidgetsInteractor
import unnamed.Router

@InjectViewState
class NewsWidgetSettingsFragmentPresenter(
    private val router: Router,
    private val getNewsWidgetsInteractor: NewsWidgetsInteractor
) :
    BasePresenter<NewsWidgetSettingsFragmentView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWidgets()
    }

    private fun loadWidgets() {
        viewState.showLoading(true)
        addToComposite(getNewsWidgetsInteractor.getWidgets().subscribe({
            viewState.showLoading(false)
            // An empty result goes down the same error path as a failure, using
            // DataNotFoundException.
            if (it.isNotEmpty()) {
                viewState.showWidgets(it)
            } else {
                viewState.showError(DataNotFoundException("The widget list is empty"))
            }
        }, {
            viewState.showError(it)
        }))
    }

    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }
}
