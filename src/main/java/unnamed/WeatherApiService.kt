/*
 * A Retrofit interface: each method maps to an HTTP GET with query parameters taken from its
 * @Query arguments. The weather calls return Observables, while getNews returns a Single and takes
 * its whole path through @Url.
 */
package unnamed

import io.reactivex.Single
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ru.fenroria.news.lib.core.websocket.model.ResponceResult

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import ru.fenroria.news.lib.weather.data.response.CitiesResponse
import ru.fenroria.news.lib.weather.data.response.CurrentResponse
import ru.fenroria.news.lib.weather.data.response.ForecastResponse

/**
 * The weather API (AppDiModule points it at the weather base URL). Cities are named by their
 * aliases, several joined with commas.
 */
interface WeatherApiService {

    /**
     * One request covers several cities: pass all their aliases in one string, such as "a,b".
     */
    @GET("weather/current")
    fun loadCurrent(@Query("cities") aliases: String): Observable<CurrentResponse>

    @GET("weather/forecast")
    fun loadForecast(@Query("cities") aliases: String): Observable<ForecastResponse>

    /**
     * The user's search text goes in as q.
     */
    @GET("weather/cities/search")
    fun searchCities(@Query("q") query: String): Observable<CitiesResponse>

    /**
     * Lists cities by numeric region id, sent as the region parameter.
     */
    @GET("weather/cities")
    fun getCities(@Query("region") regionId: Int): Observable<CitiesResponse>

    /**
     * The news the news widgets show, from the request the news API prepared (its path and
     * parameters).
     */
    @GET
    fun getNews(@Url path: String, @QueryMap params: Map<String, String>): Single<ResponceResult>
}
