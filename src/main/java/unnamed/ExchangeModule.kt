/*
 * Creates the objects of the exchange feature, each from dependencies that the caller passes in,
 * and holds no state of its own. A Retrofit-built ExchangeApiService feeds ExchangeProviderImpl,
 * which ExchangeRepositoryImpl joins with Realm-backed storage and a NetworkManager; that
 * repository, exposed as RegionSource, goes into the interactors with two schedulers. A single
 * PollEditor, built from SharedPreferences, is the filterStorage parameter of many methods, so a
 * caller must create it before those objects.
 */
package unnamed

import android.content.SharedPreferences
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProvider
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProviderImpl

class ExchangeModule {

    /**
     * Each call builds a new Retrofit against ApiHosts.rates with the given call adapter,
     * converter and client, then creates the ExchangeApiService proxy from it; Retrofit rejects a
     * base URL whose path does not end in a slash.
     */
    fun provideApiService(callAdapterFactory: CallAdapter.Factory, converterFactory: Converter.Factory, okHttpClient: OkHttpClient): ExchangeApiService {
        return Retrofit.Builder()
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl(ApiHosts.rates)
                .addConverterFactory(converterFactory)
                .client(okHttpClient)
                .build()
                .create(ExchangeApiService::class.java)
    }

    /**
     * Returns a RealmStorage typed as WeatherStorageDatabase, over the same RealmProvider type
     * that provideExchangeStorage takes.
     */
    fun provideRealmStorage(realmWrapper: RealmProvider): WeatherStorageDatabase {
        return RealmStorage(realmWrapper)
    }

    fun provideExchangeFilter(filterStorage: PollEditor): ExchangeFilter {
        return ExchangeFilterImpl(filterStorage)
    }

    fun provideExchangeProvider(apiService: ExchangeApiService): ExchangeProvider {
        return ExchangeProviderImpl(apiService)
    }

    /**
     * The parameters come in a different order from the constructor's, which takes networkManager
     * first, so the call reorders them.
     */
    fun provideExchangeRepository(exchangeStorage: ExchangeStorage, exchangeProvider: ExchangeProvider, networkManager: NetworkManager): RegionSource {
        return ExchangeRepositoryImpl(networkManager, exchangeStorage, exchangeProvider)
    }

    fun provideExchangeStorage(realmWrapper: RealmProvider): ExchangeStorage {
        return RealmExchangeStorage(realmWrapper)
    }

    /**
     * Wraps the same PollEditor that the filter and interactors take, so they all go through one
     * filterStorage type.
     */
    fun provideFilterCache(filterStorage: PollEditor): FilterController {
        return FilterController(filterStorage)
    }

    fun provideRatesInteractor(jobScheduler: Scheduler,
                               uiScheduler: Scheduler,
                               repository: RegionSource,
                               preferencesFacade: PreferencesFacade,
                               filterStorage: PollEditor,
                               filter: ExchangeFilter): GetFilteredCurrenciesInteractor {
        return GetFilteredCurrenciesInteractor(jobScheduler, uiScheduler, repository, preferencesFacade, filterStorage, filter)
    }

    /**
     * FilterPreferences over SharedPreferences is the PollEditor that the other methods here take
     * as filterStorage.
     */
    fun provideFilterStorage(sharedPreferences: SharedPreferences):
            PollEditor {
        return FilterPreferences(sharedPreferences)
    }

    /**
     * Unlike the rates and converter interactors, this one gets no PollEditor, only the repository
     * and filter.
     */
    fun provideExchangeInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, repository: RegionSource, exchangeFilter: ExchangeFilter): GetOffersInteractor {
        return GetOffersInteractor(jobScheduler, uiScheduler, repository, exchangeFilter)
    }

    fun provideFilterInteractor(filterStorage: PollEditor): SetDefaultCurrencyInteractor {
        return SetDefaultCurrencyInteractor(filterStorage)
    }

    fun provideConverterInteractor(jobScheduler: Scheduler,
                                   uiScheduler: Scheduler,
                                   repository: RegionSource,
                                   exchangeFilter: ExchangeFilter,
                                   filterStorage: PollEditor): FilterContainerInteractor {
        return FilterContainerInteractor(jobScheduler, uiScheduler, repository, exchangeFilter, filterStorage)
    }

    /**
     * Despite the method name, this returns an OfferListInteractor.
     */
    fun provideExchangeSettingsInteractor(jobScheduler: Scheduler,
                                          uiScheduler: Scheduler,
                                          repository: RegionSource,
                                          exchangeFilter: ExchangeFilter,
                                          filterStorage: PollEditor,
                                          preferencesFacade: PreferencesFacade
    ): OfferListInteractor {

        return OfferListInteractor(jobScheduler, uiScheduler, repository, exchangeFilter, filterStorage, preferencesFacade)
    }

    fun provideExchangeLocalSource(filterStorage: PollEditor): OfferFilterState {
        return OfferFilterState(filterStorage)
    }

    /**
     * Returns a new RealmProviderImpl on every call, since nothing here caches it.
     */
    fun provideRealmWrapper(): RealmProvider {
        return RealmProviderImpl()
    }

    /**
     * Creates nothing; it returns the router already held by ciceroneHolder.exchange.
     */
    fun provideRouter(ciceroneHolder: CiceroneHolder): Router {
        return ciceroneHolder.exchange.router
    }

    /**
     * Despite the method name, this returns a GetDefaultCurrencyInteractor over the PollEditor.
     */
    fun provideHistoryStorage(filterStorage: PollEditor): GetDefaultCurrencyInteractor {
        return GetDefaultCurrencyInteractor(filterStorage)
    }

}
