/*
 * Serves currencies, per-city offers and per-region cities as RxJava Singles, choosing between
 * local storage and the network provider. Forced requests made while online go straight to the
 * provider. Other requests read storage first and return the stored container when it is non-empty
 * and not expired, or whenever the device is offline. An offline device with an empty store gets
 * NoInternetConnectionException. Each successful provider fetch is written back to storage in
 * doOnSuccess, so the next unforced call can reuse it.
 */
package unnamed

import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProvider
import io.reactivex.Single
import unnamed.CityData as City

class ExchangeRepositoryImpl(private val networkManager: NetworkManager,
                             private val exchangeStorage: ExchangeStorage,
                             private val exchangeProvider: ExchangeProvider) : RegionSource {

    override fun fetchRegions(forced: Boolean): Single<IdentifiableItem> {
        // Connectivity is read once, when fetchRegions is called, because Single.just takes an
        // already computed value rather than checking at subscription.
        return Single.just(networkManager.isOnline())
                .flatMap {
                    if (it && forced) {
                        fetchCurrencies()
                    } else {
                        loadCurrencies()
                    }
                }
    }

    private fun loadCurrencies(): Single<IdentifiableItem> {
        return Single.fromCallable {
            exchangeStorage.currencies
        }.flatMap { currenciesContainer ->
            // Cached data is used when it is fresh or when there is no connection
            if (currenciesContainer.currencies.isNotEmpty() && !currenciesContainer.isExpired() || !networkManager.isOnline()) {
                // This branch covers a fresh store or an offline device, and only the
                // offline-and-empty case fails, so an expired but non-empty store is still
                // returned offline.
                if (currenciesContainer.currencies.isEmpty() && !networkManager.isOnline()) {
                    Single.error(NoInternetConnectionException())
                } else {
                    Single.just(currenciesContainer)
                }

            } else {
                fetchCurrencies()
            }
        }
    }

    override fun fetchNewsFeed(cityCode: String, forced: Boolean): Single<OffersContainer> {

        return Single.just(networkManager.isOnline()).flatMap {
            if (it && forced) {
                fetchOffersFromProvider(cityCode)
            } else {
                loadOffersFor(cityCode)
            }
        }

    }

    override fun getCities(regionId: Int): Single<List<City>> {
        // Uses the same store rule as loadCurrencies, but here isExpired is a property, and only
        // the cities list is returned and saved, not the container.
        return Single.fromCallable { exchangeStorage.getCities(regionId) }
            .flatMap { citiesContainer ->
                if (citiesContainer.cities.isNotEmpty() && !citiesContainer.isExpired || !networkManager.isOnline()) {
                    if (citiesContainer.cities.isEmpty() && !networkManager.isOnline()) {
                        Single.error(NoInternetConnectionException())
                    } else {
                        Single.just(citiesContainer.cities)
                    }
                } else {
                    exchangeProvider.getCities(regionId)
                        .map { it.cities }
                        .doOnSuccess { exchangeStorage.saveCities(it) }
                }
            }
    }

    private fun loadOffersFor(cityCode: String): Single<OffersContainer> {
        return Single.fromCallable { exchangeStorage.getOffers(cityCode) }
            .flatMap { offersContainer ->
                if (offersContainer.items.isNotEmpty() && !offersContainer.isExpired() || !networkManager.isOnline()) {
                    if (offersContainer.items.isEmpty() && !networkManager.isOnline()) {
                        Single.error(NoInternetConnectionException())
                    } else {
                        Single.just(offersContainer)
                    }
                } else {
                    fetchOffersFromProvider(cityCode)
                }
            }
    }

    private fun fetchOffersFromProvider(cityCode: String): Single<OffersContainer> {
        // Fetched offers are saved under the same cityCode they were requested for.
        return exchangeProvider.getOffers(cityCode, System.currentTimeMillis())
            .doOnSuccess { exchangeStorage.saveOffers(it, cityCode) }
    }


    private fun fetchCurrencies(): Single<IdentifiableItem> {
        return exchangeProvider.getCurrencies(System.currentTimeMillis())
            .doOnSuccess {
            exchangeStorage.saveCurrencies(it)
        }
    }
}
