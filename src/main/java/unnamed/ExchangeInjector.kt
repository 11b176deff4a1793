/*
 * Builds the currency screens' graph by hand from ExchangeModule and the app component, then sets
 * the built objects into each screen's fields. Plain properties are built in declaration order
 * when the injector is made. The network-backed ones are lazy and built once on first use. As a
 * result, one repository, one filter storage and one filter are shared by every interactor and
 * every screen this injector fills.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeFragment
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.FilterFragment
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ModalBottomSheet

/**
 * The currency screens' object graph, built with ExchangeModule's provide methods over the app's
 * component (shared preferences, network state, the exchange tab's router), and the injection of
 * the screens' fields.
 */
class ExchangeInjector(private val app: CoreApp) {

    private val module = ExchangeModule()
    /**
     * Throws ClassCastException at construction when the app's component is not an AppComponent.
     */
    private val appComponent = app.appComponent as AppComponent

    private val jobScheduler = Schedulers.io()
    private val uiScheduler = AndroidSchedulers.mainThread()
    /**
     * Must stay above filterStorage, which reads it during construction; moved below, it would
     * still be null there.
     */
    private val sharedPreferences = appComponent.provideSharedPreferences()
    val preferencesFacade = app.preferences
    /**
     * This one storage instance backs the filter, the state, the cache and the currency
     * interactors below, so they all see the same saved filter.
     */
    private val filterStorage = module.provideFilterStorage(sharedPreferences)
    private val exchangeFilter = module.provideExchangeFilter(filterStorage)

    /**
     * Built on first use by any lazy interactor and then shared; the API client gets a new
     * OkHttpClient with default settings.
     */
    private val repository: RegionSource by lazy {
        val api = module.provideApiService(RxJava2CallAdapterFactory.create(), GsonConverterFactory.create(), OkHttpClient())
        module.provideExchangeRepository(
            module.provideExchangeStorage(module.provideRealmWrapper()),
            module.provideExchangeProvider(api),
            appComponent.provideSettings()
        )
    }

    /**
     * Lazy, so the tab's router is looked up only when a screen that needs it is injected.
     */
    val router: Router by lazy { module.provideRouter(appComponent.provideCacheProvider()) }
    val offerFilterState = module.provideExchangeLocalSource(filterStorage)
    val filterController = module.provideFilterCache(filterStorage)

    /**
     * lazy uses its default synchronized mode, so concurrent first reads still build only one
     * instance.
     */
    val offerListInteractor by lazy {
        module.provideExchangeSettingsInteractor(jobScheduler, uiScheduler, repository, exchangeFilter, filterStorage, preferencesFacade)
    }
    val filteredCurrenciesInteractor by lazy {
        module.provideRatesInteractor(jobScheduler, uiScheduler, repository, preferencesFacade, filterStorage, exchangeFilter)
    }
    /**
     * Not lazy, since these need only the filter storage and no repository.
     */
    val getDefaultCurrencyInteractor = module.provideHistoryStorage(filterStorage)
    val setDefaultCurrencyInteractor = module.provideFilterInteractor(filterStorage)
    val offersInteractor by lazy { module.provideExchangeInteractor(jobScheduler, uiScheduler, repository, exchangeFilter) }
    val filterContainerInteractor by lazy {
        module.provideConverterInteractor(jobScheduler, uiScheduler, repository, exchangeFilter, filterStorage)
    }

    /** The ad block of the offers list, from the app's ads configuration. */
    fun component(): ExchangeComponent =
        ExchangeComponent(runCatching { app.getAdsConfig().listAdsConfig().blockID }.getOrDefault(""))

    /**
     * Must run before the fragment reads its fields. Every call hands over the same shared
     * instances, and the bus is the EventBus object itself.
     */
    fun inject(fragment: ExchangeFragment) {
        fragment.router = router
        fragment.eventBus = EventBus
        fragment.getFilteredCurrenciesInteractor = filteredCurrenciesInteractor
        fragment.getOffersListInteractor = offerListInteractor
        fragment.setDefaultCurrenciesInteractor = setDefaultCurrencyInteractor
        fragment.getDefaultCurrenciesInteractor = getDefaultCurrencyInteractor
        fragment.exchangeStateController = offerFilterState
        fragment.preferencesFacade = preferencesFacade
    }

    fun inject(fragment: FilterFragment) {
        fragment.eventBus = EventBus
        fragment.getFilterContainerInteractor = filterContainerInteractor
        fragment.getOffersInteractor = offersInteractor
        // The same filterController goes to ModalBottomSheet, so the sheet and this fragment share
        // one filter cache.
        fragment.filterController = filterController
    }

    fun inject(sheet: ModalBottomSheet) {
        sheet.filterController = filterController
    }

    /**
     * Sets only the router, which builds the lazy router if no screen has done so yet.
     */
    fun inject(fragment: MapFragment) {
        fragment.router = router
    }
}
