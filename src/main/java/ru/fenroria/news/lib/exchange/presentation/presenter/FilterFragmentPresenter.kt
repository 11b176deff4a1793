/*
 * Presents the filter screen's rows and tracks whether the filter changed while the screen was
 * open. onFirstViewAttach first registers a listener on FilterController and then subscribes to
 * the filter container. Each container emission updates the controller and redraws the rows.
 * Controller callbacks redraw from the controller's currencies and may start an offers load, whose
 * result goes back into the controller. Both subscriptions are added to BasePresenter's composite.
 * postFilterEvent publishes FilterAppliedEvent only if a callback has fired since the presenter
 * was created.
 */
package ru.fenroria.news.lib.exchange.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.exchange.presentation.view.FilterFragmentView
import unnamed.CurrencyItem as Currency
import unnamed.EventBus
import unnamed.FilterAppliedEvent
import unnamed.FilterContainerInteractor
import unnamed.FilterController
import unnamed.FilterHeaderItem
import unnamed.FilterCityItem
import unnamed.FilterSpaceItem
import unnamed.GetOffersInteractor

@InjectViewState
class FilterFragmentPresenter(
    private val eventBus: EventBus,
    private val getFilterContainerInteractor: FilterContainerInteractor,
    private val getOffersInteractor: GetOffersInteractor,
    private val filterController: FilterController
) : BasePresenter<FilterFragmentView>() {

    /**
     * Every listener callback sets this and nothing clears it, so after any change or close, every
     * later postFilterEvent call posts.
     */
    private var filterApplied: Boolean = false

    /**
     * Rows always begin with the header, city and space items in that order, followed by the
     * currencies. An empty list gives just those three rows.
     */
    private fun buildItems(list: List<Currency>): List<Any> {
        return mutableListOf<Any>(
            FilterHeaderItem(),
            FilterCityItem(),
            FilterSpaceItem()
        ).apply {
            addAll(list)
        }
    }

    private fun observeFilterContainer() {
        getFilterContainerInteractor.observe()
            .subscribe({ container ->
                filterController.update(container)
                viewState.showData(buildItems(container.items))
            }, { })
            .let { addToComposite(it) }
    }

    private fun loadOffers() {
        getOffersInteractor.observe()
            .subscribe({ offers ->
                filterController.updateOffers(offers)
            }, { })
            .let { addToComposite(it) }
    }

    /**
     * Removes the listener set in onFirstViewAttach before the base teardown runs.
     */
    override fun onDestroy() {
        filterController.setListener(null)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Reset and close only mark the filter as changed; apply, city and currency changes also
        // start an offers load. A new trade type, city or reset shows in the rows at once.
        filterController.setListener(object : FilterController.Listener {

            override fun onApplied() {
                filterApplied = true
                viewState.showData(buildItems(filterController.currencies()))
                loadOffers()
            }

            override fun onReset() {
                filterApplied = true
                viewState.showData(buildItems(filterController.currencies()))
            }

            override fun onCityChanged() {
                filterApplied = true
                viewState.showData(buildItems(filterController.currencies()))
                loadOffers()
            }

            override fun onCurrencyChanged() {
                filterApplied = true
                loadOffers()
            }

            override fun onClosed() {
                filterApplied = true
            }
        })

        observeFilterContainer()
    }

    fun postFilterEvent() {
        if (filterApplied) {
            eventBus.post(FilterAppliedEvent())
        }
    }
}
