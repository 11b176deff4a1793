/*
 * The presenter drives the exchange screen. It loads the currency list and an offer page together,
 * then keeps the offers for map navigation. It pushes the currency item followed by the page items
 * to the view. Trade type and selected currency step live in the shared OfferFilterState. Changing
 * them reloads offers only, and an ExpiredEvent on the bus triggers a full reload.
 */
package ru.fenroria.news.lib.exchange.presentation.presenter

import android.content.Context
import moxy.InjectViewState
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.exchange.domain.entity.Offer
import ru.fenroria.news.lib.exchange.presentation.view.ExchangeFragmentView
import unnamed.AppEvent
import unnamed.CurrencyItem as Currency
import unnamed.EventBus
import unnamed.ExchangeComponent
import unnamed.ExpiredEvent
import unnamed.GetDefaultCurrencyInteractor
import unnamed.GetFilteredCurrenciesInteractor
import unnamed.IdentifiableItem
import unnamed.MapFragment
import io.reactivex.Observable
import unnamed.OfferFilterState
import unnamed.OfferListInteractor
import unnamed.ItemsResult as OfferPage
import unnamed.InjectorHolder
import unnamed.map
import unnamed.tradeType
import unnamed.Router
import unnamed.Screens
import unnamed.SetDefaultCurrencyInteractor
import unnamed.TradeType

@InjectViewState
class ExchangeFragmentPresenter(
    private val router: Router,
    private val eventBus: EventBus,
        private val getFilteredCurrenciesInteractor: GetFilteredCurrenciesInteractor,
        private val getOffersListInteractor: OfferListInteractor,
        private val exchangeStateController: OfferFilterState,
        private val getDefaultCurrencyInteractor: GetDefaultCurrencyInteractor,
        private val setDefaultCurrencyInteractor: SetDefaultCurrencyInteractor,
        private val bestOnly: Boolean,
        private val context: Context
):BasePresenter<ExchangeFragmentView>() {
	/**
	 * Built on each access from the application context; the cast throws ClassCastException if the
	 * application is not a CoreApp.
	 */
	val component: ExchangeComponent
		get() = InjectorHolder.of(context.getApplicationContext() as CoreApp).component()


	/**
	 * Only the Offer items of the last loaded page, in page order; onOfferClicked and openOffer
	 * index into this list.
	 */
	private var offers: ArrayList<Offer>
	/**
	 * Null until the first loadData succeeds; while null, loadOffersByTrade shows offers without
	 * the currency item.
	 */
	private var currencies: IdentifiableItem? = null

	init {
		offers = ArrayList()
	}

	/**
	 * The first item whose code equals the stored default sets currentStep and notifies the
	 * listener. For codes X, Y with default Y, the step becomes 1. With no match, the step stays
	 * as it was.
	 */
	private fun selectDefaultCurrency(pz: IdentifiableItem) {
		val s = getDefaultCurrencyInteractor.execute()
				for ((i, `object`) in pz.items.withIndex()) {
			if (`object`.code == s) {
				exchangeStateController.currentStep = i
				exchangeStateController.notifyListener()
				break
			}
		}
	}

	/**
	 * Page items are typed loosely, so anything that is not an Offer is dropped from the cached
	 * list.
	 */
	private fun replaceOffers(list: List<*>) {
		offers.clear()
		for (o in list) {
			if (o is Offer) {
				offers.add(o)
			}
		}
	}

	/**
	 * zipWith emits only when both sources succeed; an error from either goes to showErrorState.
	 * Offers are requested for the trade type currently held in the state controller.
	 */
	private fun loadData(refresh: Boolean = false) {
		val currenciesSingle = getFilteredCurrenciesInteractor.execute(refresh)
		val offersSingle = getOffersListInteractor.observeOffers(exchangeStateController.tradeType, refresh, bestOnly)

		val disposable = currenciesSingle.zipWith(offersSingle, { mh: IdentifiableItem, g: OfferPage<Any> ->
			Pair(mh, g)
		}).subscribe({ z ->
			viewState.showRefreshing(false)
			viewState.showLoading(false)
			currencies = z.first
			replaceOffers(z.second.items)
			val list: MutableList<Any> = ArrayList()
			list.add(z.first)
			list.addAll(z.second.items)
			// Runs after offers and currencies are cached and before showData, so the listener
			// sees the new step first.
			selectDefaultCurrency(z.first)
			viewState.showData(list)
			// A page that reports more items shows the expired toast after the data.
			if (z.second.hasMore()) {
				viewState.showExpiredToast()
			}
		}) { e -> showErrorState(e) }
		addToComposite(disposable )}

	/**
	 * Reloads offers only, without refresh, and reuses the cached currency item as the list head.
	 */
	private fun loadOffersByTrade(mx: TradeType) {
		val w = getOffersListInteractor.observeOffers(mx, false, bestOnly)

		val disposable = w.subscribe({ g1: OfferPage<Any> ->
			viewState.showRefreshing(false)
			viewState.showLoading(false)
			replaceOffers(g1.items)
			val list: MutableList<Any> = ArrayList()
			if (currencies != null) {
				list.add(currencies!!)
			}
			list.addAll(g1.items)
			viewState.showData(list)
		}) { e ->
			viewState.showRefreshing(false)
			viewState.showLoading(false)
			viewState.showError(e)
		}
		addToComposite(disposable )
	}

	private fun showErrorState(e: Throwable) {
			viewState.showRefreshing(false)
			viewState.showLoading(false)
			viewState.showError(e)
	}

	/**
	 * The trade type is stored before loading, so later loadData calls also use it.
	 */
	fun setTradeType(tradeType: TradeType) {
		exchangeStateController.applyTradeType(tradeType)
		loadOffersByTrade(tradeType)
	}

	fun refresh() {
		viewState.showLoading(true)
		loadData(true)
	}

	fun onBackPressed(): Boolean {
			router.exit()
			return true
	}

	/**
	 * Linear search by data-class equality, which also compares the mutable best-price flags. Only
	 * the first equal offer opens; with no match, nothing happens.
	 */
	fun onOfferClicked(offer: Offer) {
		var i = 0
		for (myOffer in offers) {
			if (myOffer == offer) {
				openOffer(i)
				break
			}

			i++
		}
	}


	/**
	 * Passes the whole cached list with the index; with no argument the index is -1.
	 */
	fun openOffer(i: Int = -1): Boolean {
		router.navigateTo(Screens.map(MapFragment.MapArgs(offers, i)))
		return true
	}

	fun showCurrencies(list: List<String>) {
			viewState.showPhoneDialog(list)
	}

	/**
	 * Stores the step and persists the chosen currency as default before reloading offers. Unlike
	 * selectDefaultCurrency, it does not call notifyListener.
	 */
	fun selectCurrency(i: Int, currency: Currency) {
			exchangeStateController.currentStep = i
			setDefaultCurrencyInteractor.execute(currency)
			loadOffersByTrade(exchangeStateController.tradeType)
	}

	/**
	 * Selections are cleared before the refreshing reload, so the default currency is applied
	 * again afterwards.
	 */
	fun onRetry() {
			 viewState.showRefreshing(true)
			exchangeStateController.clearSelections()
			loadData(true)
	}

	/**
	 * The bus is subscribed before the first load, so an ExpiredEvent reloads without refresh.
	 * Errors from the bus are ignored by the empty handler.
	 */
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		val zr: Observable<AppEvent> = eventBus.observe()
		val disposable = zr.subscribe({ zz->
			if (zz is ExpiredEvent) {
				 loadData(false)
			}
		}) { }

		addToComposite(disposable )
		viewState.showLoading(true)
		loadData(false)
	}
}
