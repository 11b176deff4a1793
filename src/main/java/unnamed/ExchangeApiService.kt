/*
 * Declares the rates API as Retrofit calls, each returning a Single that emits one parsed response
 * or an error.
 */
package unnamed

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.fenroria.news.lib.exchange.data.provider.CitiesResponse
import ru.fenroria.news.lib.exchange.data.provider.ExchangeResponse
import ru.fenroria.news.lib.exchange.data.provider.OffersResponse

/**
 * The rates API (ExchangeModule points it at the rates base URL): cities of a country, the central
 * bank's currency and metal quotes of a day (date as ISO_DATE_FORMAT), and the banks' offers of a
 * city on a day.
 */
interface ExchangeApiService {

    /**
     * Paths are relative to the base URL the Retrofit instance is built with.
     */
    @GET("exchange/cities")
    fun getCities(@Query("countryId") countryId: Int): Single<CitiesResponse>

    /**
     * Currencies and metals take the same date parameter and share the ExchangeResponse type.
     */
    @GET("exchange/currencies")
    fun getCurrencies(@Query("date") date: String): Single<ExchangeResponse>

    @GET("exchange/metals")
    fun getMetals(@Query("date") date: String): Single<ExchangeResponse>

    /**
     * Both values go into the query string as given, so the date must already be formatted before
     * the call.
     */
    @GET("exchange/offers")
    fun getOffers(@Query("code") code: String, @Query("date") date: String): Single<OffersResponse>
}
