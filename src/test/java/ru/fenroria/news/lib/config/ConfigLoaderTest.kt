/*
 * Tests the region configuration load against StubServer's config endpoint, wiring the parts by
 * hand through ConfigModule's provider methods. setUp builds the API client, a Realm wrapper whose
 * data is wiped first, a settings store over a private preferences file with default region 54,
 * and the loader on top of them. Each test calls loadConfig with a region id, then checks both the
 * returned config and what the settings store kept. One test runs the real app class and launcher
 * instead and reads what they stored.
 */
package ru.fenroria.news.lib.config

import android.content.Context
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.preference.PreferenceManager
import org.robolectric.Robolectric
import ru.fenroria.news.MainActivity
import ru.fenroria.news.NuevoApp
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.config.data.exception.ConfigNotValidException
import ru.fenroria.news.lib.config.data.response.ConfigurationResponse
import ru.fenroria.news.lib.config.data.response.PathResponseObject
import ru.fenroria.news.lib.config.data.response.RegionDataResponseObject
import ru.fenroria.news.lib.config.data.response.ServerResponseObject
import ru.fenroria.news.lib.core.exception.HandlingDataException
import stubs.server.StubServer
import unnamed.ConfigContainer
import unnamed.ConfigLoader
import unnamed.ConfigMapper
import unnamed.GroupEntry
import unnamed.GroupMap
import unnamed.GroupValue
import unnamed.HttpMethod
import unnamed.Operation
import unnamed.ParameterPlace
import unnamed.ParameterType
import unnamed.WeatherSettings

/**
 * The configuration load as ConfigModule wires it: ConfigLoader -> ConfigRepositoryImpl ->
 * ConfigApiService (the stand-in's news/config) -> WeatherSettingsStore (preferences + config realm).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigLoaderTest {
    /**
     * The StubServer base URL that start() returns; expected server addresses are built from it.
     */
    private lateinit var base: String
    private lateinit var settings: WeatherSettings
    private lateinit var loader: ConfigLoader

    @Before
    fun setUp() {
        base = StubServer.start()
        val module = ConfigModule()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
        val api = module.provideConfigApi(RxJava2CallAdapterFactory.create(), GsonConverterFactory.create(), OkHttpClient())
        val realm = module.provideRealmWrapper()
        // Every stored realm object is deleted before each test, so url rules saved by an earlier
        // test can't be counted again. use closes the Realm instance afterwards.
        realm.realm.use { r -> r.executeTransaction { it.deleteAll() } }
        // defaultRegionId 54 appears below as the default REGION_ID value of the digest endpoint.
        settings = module.provideSettings(prefs, realm, ConfigContainer(defaultRegionId = 54))
        loader = module.provideConfigLoader(module.provideConfigRepository(api, settings))
    }

    @Test
    fun loadsAndStoresTheRegionsConfiguration() {
        val config = loader.loadConfig(42).blockingGet()

        // Region 42's config lists one server, the base URL plus /content, and the city kemerovo.
        assertEquals(listOf("$base/content"), config.servers)
        assertEquals("kemerovo", config.city)
        val digest = config.endpoints.getValue(Operation.GET_DIGEST)
        assertEquals("/digest", digest.path)
        assertEquals(HttpMethod.GET, digest.method)
        assertEquals("54", digest.parameters.getValue(ParameterType.REGION_ID).defaultValue)
        assertEquals(ParameterPlace.PATH, config.endpoints.getValue(Operation.GET_NEWS_DETAILS).parameters.getValue(ParameterType.ID).place)
        // stored: the first server, the default city, the url rules
        assertEquals("$base/content", settings.getBaseServer())
        assertEquals("kemerovo", settings.getCurrentWeatherCity())
        val stored = settings.getRegexItems().items.values.toList()
        // The stored url rules keep the server's order: news details, rubric, theme. The groups of
        // the last rule are then checked by name.
        assertEquals(listOf(Operation.GET_NEWS_DETAILS, Operation.GET_RUBRIC, Operation.GET_THEME), stored.map { it.operation })
        val theme = stored.last().parameters.associateBy(GroupEntry::groupName)
        assertEquals(mapOf("group" to "1"), (theme.getValue("theme") as GroupMap).paramsMap)
        assertEquals("theme", (theme.getValue("type") as GroupValue).value)
    }

    /** A fresh install's launcher loads its region's configuration into the app's settings at the start. */
    @Test
    @Config(application = NuevoApp::class)
    fun theLauncherLoadsTheConfigurationOfTheAppsRegion() {
        val app = RuntimeEnvironment.getApplication() as NuevoApp
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A second settings store, over the app's default preferences and realm, reads what the
        // launcher stored.
        val stored = ConfigModule().provideSettings(PreferenceManager.getDefaultSharedPreferences(app),
            ConfigModule().provideRealmWrapper(), app.networkModule)
        // The launcher loads on another thread, so this waits up to 100 × 50 ms = 5 s for url
        // rules to appear. It does not fail on timeout; the assertions below do.
        for (i in 0 until 100) if (stored.getRegexItems().items.isEmpty()) Thread.sleep(50)

        assertEquals(3, stored.getRegexItems().items.size)
        assertEquals("$base/content", stored.getBaseServer())
        // the region's default city is the weather pages' city until the user chooses one
        assertEquals("novosibirsk", app.preferences.weatherAlias())
    }

    @Test
    fun theStoredRegionIsUsedAndAChosenCityIsKept() {
        settings.setCurrentWeatherCity("berdsk")

        // With no region id, the result's city is novosibirsk rather than the kemerovo that region
        // 42 gives, while the city set above is kept.
        val config = loader.loadConfig(null).blockingGet()

        assertEquals("novosibirsk", config.city)
        assertEquals("berdsk", settings.getCurrentWeatherCity())
    }

    @Test
    fun unknownOperationsAndUrlRulesAreDropped() {
        val config = loader.loadConfig(42).blockingGet()

        // "getWeatherCurrent" and the url rule "unknown_kind" name nothing the app knows
        assertEquals(setOf(Operation.GET_DIGEST, Operation.GET_MENU, Operation.GET_LIST, Operation.GET_NEWS_DETAILS), config.endpoints.keys)
        // Of the url rules the server sends, only the 3 the app knows remain.
        assertEquals(3, config.regexItems.size)
    }

    @Test
    fun aFailedLoadBecomesAHandlingDataExceptionAndStoresNothing() {
        // Region 999 makes the load fail; test().await() waits for the terminal event, and
        // single() requires exactly one error.
        val error = loader.loadConfig(999).test().await().errors().single()

        assertTrue(error is HandlingDataException)
        assertEquals("", settings.getBaseServer())
    }

    @Test(expected = ConfigNotValidException::class)
    fun aConfigurationWithoutUrlRulesIsNotValid() {
        // The response has a server, a path and a region map, but the region data's second list is
        // empty, and the mapper rejects it with ConfigNotValidException.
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
