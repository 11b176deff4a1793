/*
 * Builds the real WeatherRepository over a Retrofit service pointed at ApiHosts.weather, with Gson
 * for the bodies and RxJava2 for the calls. It checks the mapped results against StubServer's
 * answers through blockingFirst. The class has no Robolectric runner, and the server is started
 * once before its tests.
 */
package ru.fenroria.news.lib.weather

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import unnamed.ApiHosts
import unnamed.WeatherApiService
import unnamed.WeatherRepository

/** The weather API's answers from the stand-in, mapped by the remote weather repository. */
class WeatherProviderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * A new Retrofit service and repository for each call, so no client state is shared between
     * requests.
     */
    private fun provider() = WeatherRepository(
        Retrofit.Builder()
            .baseUrl(ApiHosts.weather)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(WeatherApiService::class.java)
    )

    @Test
    fun readingsAreKeyedByAliasAndUnknownAliasesAreLeftOut() {
        // Asks for one known and one unknown alias. Only the known one comes back, so the list
        // mapped to city names has a single entry.
        val current = provider().getWeather(listOf("novosibirsk", "atlantis")).blockingFirst()
        assertEquals(listOf("novosibirsk"), current.map { it.city })
        assertEquals(-12.4f, current[0].temperature)
        assertEquals("Обь", current[0].water.single().title)

        // Two forecast entries come back for berdsk, each with two hours.
        val forecast = provider().getForecast(listOf("berdsk")).blockingFirst()
        assertEquals(2, forecast.size)
        assertTrue(forecast.all { it.city == "berdsk" && it.hours.size == 2 })
    }

    @Test
    fun citiesOfARegionAndSearch() {
        // Region 54 lists its two cities in this order, and a lowercase fragment of a title finds
        // that city.
        assertEquals(listOf("novosibirsk", "berdsk"), provider().getCities(54).blockingFirst().map { it.alias })
        assertEquals(listOf("Омск"), provider().searchCities("омс").blockingFirst().map { it.title })
    }
}
