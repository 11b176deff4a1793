package ru.fenroria.news.lib.config

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.config.data.api.ConfigApiService
import ru.fenroria.news.lib.config.data.exception.ConfigNotValidException
import ru.fenroria.news.lib.config.data.response.ConfigurationResponse
import ru.fenroria.news.lib.config.data.response.PathResponseObject
import ru.fenroria.news.lib.config.data.response.RegionDataResponseObject
import ru.fenroria.news.lib.config.data.response.ServerResponseObject
import ru.fenroria.news.lib.core.exception.HandlingDataException
import stubs.server.StubServer
import unnamed.ApiHosts
import unnamed.ConfigLoader
import unnamed.ConfigMapper
import unnamed.ConfigRepositoryImpl
import unnamed.GroupEntry
import unnamed.GroupMap
import unnamed.GroupValue
import unnamed.HttpMethod
import unnamed.Operation
import unnamed.ParameterPlace
import unnamed.ParameterType
import unnamed.RegexItems
import unnamed.SettingsContainer
import unnamed.WeatherSettings

/** The start's configuration load: ConfigLoader -> ConfigRepositoryImpl -> ConfigApiService -> stand-in. */
class ConfigLoaderTest {
    companion object {
        lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            base = StubServer.start()
        }
    }

    /** Keeps what the repository stores. */
    private class SavedSettings : WeatherSettings {
        var saved: SettingsContainer? = null
        override fun setCurrentWeatherCity(city: String) = Unit
        override fun getCurrentWeatherCity() = ""
        override fun getRegionWeatherId() = 54
        override fun getBaseServer() = saved?.servers?.first() ?: ""
        override fun saveSettings(container: SettingsContainer): Boolean { saved = container; return true }
        override fun getRegionId() = 54
        override fun getRegexItems() = RegexItems(emptyMap())
        override fun isConfigEnabled() = true
        override fun getConfigString() = ""
    }

    private val settings = SavedSettings()

    private fun loader(): ConfigLoader {
        val api = Retrofit.Builder().baseUrl(ApiHosts.news).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ConfigApiService::class.java)
        return ConfigLoader(ConfigRepositoryImpl(api, settings))
    }

    @Test
    fun loadsAndStoresTheRegionsConfiguration() {
        val config = loader().loadConfig(42).blockingGet()

        assertEquals(listOf("$base/content"), config.servers)
        assertEquals("kemerovo", config.city)
        val digest = config.endpoints.getValue(Operation.GET_DIGEST)
        assertEquals("/digest", digest.path)
        assertEquals(HttpMethod.GET, digest.method)
        assertEquals("54", digest.parameters.getValue(ParameterType.REGION_ID).defaultValue)
        assertEquals(ParameterPlace.PATH, config.endpoints.getValue(Operation.GET_NEWS_DETAILS).parameters.getValue(ParameterType.ID).place)
        assertEquals("$base/content", settings.getBaseServer())
    }

    @Test
    fun unknownOperationsAndUrlRulesAreDropped() {
        val config = loader().loadConfig(42).blockingGet()

        // "getWeatherCurrent" and the url rule "unknown_kind" name nothing the app knows
        assertEquals(setOf(Operation.GET_DIGEST, Operation.GET_MENU, Operation.GET_LIST, Operation.GET_NEWS_DETAILS), config.endpoints.keys)
        assertEquals(listOf(Operation.GET_NEWS_DETAILS, Operation.GET_RUBRIC, Operation.GET_THEME), config.regexItems.map { it.operation })
    }

    @Test
    fun urlRuleParametersAreRegexMapsFixedValuesOrPlain() {
        val theme = loader().loadConfig(54).blockingGet().regexItems.single { it.operation == Operation.GET_THEME }

        val byName = theme.parameters.associateBy(GroupEntry::groupName)
        assertEquals(mapOf("group" to "1"), (byName.getValue("theme") as GroupMap).paramsMap)
        assertEquals("theme", (byName.getValue("type") as GroupValue).value)
    }

    @Test
    fun aFailedLoadBecomesAHandlingDataException() {
        val error = loader().loadConfig(999).test().await().errors().single()

        assertTrue(error is HandlingDataException)
        assertEquals(null, settings.saved)
    }

    @Test(expected = ConfigNotValidException::class)
    fun aConfigurationWithoutUrlRulesIsNotValid() {
        ConfigMapper.toConfig(
            ConfigurationResponse(
                listOf(ServerResponseObject("http://x")),
                mapOf("/x" to PathResponseObject(null, null, null, null, null)),
                RegionDataResponseObject(mapOf(1 to "a"), emptyList())
            ),
            1
        )
    }
}
