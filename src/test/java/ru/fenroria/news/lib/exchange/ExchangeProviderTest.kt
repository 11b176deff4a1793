/*
 * Builds ExchangeProviderImpl over a real Retrofit client pointed at ApiHosts.rates and served by
 * StubServer, then checks the mapped quotes and bank offers. Each call to provider() builds a
 * fresh Retrofit stack. blockingGet() waits for the single result, so the tests run synchronously
 * on plain JUnit, with no Robolectric runner.
 */
package ru.fenroria.news.lib.exchange

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProviderImpl
import stubs.server.StubServer
import unnamed.ApiHosts
import unnamed.ExchangeApiService

/** The rates API's answers from the stand-in, mapped by the exchange provider. */
class ExchangeProviderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun provider() = ExchangeProviderImpl(
        Retrofit.Builder()
            .baseUrl(ApiHosts.rates)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ExchangeApiService::class.java)
    )

    @Test
    fun currenciesComeBeforeMetalsAndOffersKeepTheirBank() {
        val quotes = provider().getCurrencies(System.currentTimeMillis()).blockingGet()
        // The order is fixed: the currencies first and the metal AU last.
        assertEquals(listOf("USD", "EUR", "CNY", "AU"), quotes.items.map { it.code })
        // The third quote, CNY, carries 10 in digits.
        assertEquals(10, quotes.items[2].digits)

        val offers = provider().getOffers("nsk", System.currentTimeMillis()).blockingGet()
        // Three banks; the offers below reference them through bank.
        assertEquals(3, offers.banks.size)
        // two currencies of the first bank, two currencies and a metal of the second, one of the third
        assertEquals(6, offers.offers.size)
        assertEquals("Обской банк", offers.offers.first { it.currency == "AU" }.bank.bankName)
        // The last bank's location is empty.
        assertTrue(offers.banks.last().location.isEmpty)
    }

    @Test(expected = HttpException::class)
    fun anUnknownCityIsAnError() {
        // The server answers an unknown city code with an HTTP error status, and blockingGet
        // rethrows it as the HttpException the test expects.
        provider().getOffers("nowhere", System.currentTimeMillis()).blockingGet()
    }
}
