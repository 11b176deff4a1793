package ru.fenroria.news.lib.config

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.config.data.api.ConfigApiService
import stubs.server.StubServer
import unnamed.ApiHosts

/** The app's configuration API reads the document the stand-in makes from data/config.json. */
class ConfigApiServiceTest {
    companion object {
        lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            base = StubServer.start()
        }
    }

    private fun api(): ConfigApiService = Retrofit.Builder()
        .baseUrl(ApiHosts.news)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ConfigApiService::class.java)

    @Test
    fun readsTheRegionsConfigurationWithTheServersOfTheStandIn() {
        val config = api().getConfig(42).blockingGet()

        assertEquals(listOf("$base/content"), config.servers!!.map { it.url })
        assertEquals(mapOf(42 to "kemerovo"), config.regionData!!.defaultCities)
        val digest = config.paths!!.getValue("/digest").get!!
        assertEquals("getDigest", digest.operationId)
        assertEquals("application/json", digest.accept)
        assertEquals(listOf("regionId", "digestId"), digest.parameters!!.map { it.name })
    }
}
