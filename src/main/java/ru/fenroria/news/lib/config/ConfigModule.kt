/*
 * Builds the config module's objects by hand, each call making a new instance. The pieces chain
 * together: the API service and the settings store feed the repository, and the repository feeds
 * the loader. The settings store reads shared preferences, the config realm and the config
 * container. The preferences storage is separate and is built from the same preferences and the
 * build's AppConfigContainer.
 */
package ru.fenroria.news.lib.config

import android.content.SharedPreferences
import io.realm.Realm
import io.realm.RealmConfiguration
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import ru.fenroria.news.lib.config.data.api.ConfigApiService
import ru.fenroria.news.lib.config.data.storage.ConfigRealmModule
import ru.fenroria.news.lib.config.data.storage.PreferencesStorageImpl
import ru.fenroria.news.lib.config.domain.AppConfigContainer
import ru.fenroria.news.lib.config.domain.PreferencesStorage
import unnamed.ApiHosts
import unnamed.ConfigContainer
import unnamed.ConfigLoader
import unnamed.ConfigRepository
import unnamed.ConfigRepositoryImpl
import unnamed.RealmWrapper
import unnamed.WeatherSettings
import unnamed.WeatherSettingsStore

/**
 * Wiring of module config: the configuration API on the news host, the realm of the url rules,
 * the settings store, the repository and the loader the start runs, and the stored settings.
 */
class ConfigModule {

    /**
     * Every call builds a new Retrofit on ApiHosts.news. The client and factories come from the
     * caller, so they are shared, but the service itself is not cached here.
     */
    fun provideConfigApi(
        callAdapterFactory: CallAdapter.Factory,
        converterFactory: Converter.Factory,
        okHttpClient: OkHttpClient
    ): ConfigApiService = Retrofit.Builder()
        .baseUrl(ApiHosts.news)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .client(okHttpClient)
        .build()
        .create(ConfigApiService::class.java)

    /** The config realm (ConfigRealmModule: the stored url rules). */
    fun provideRealmWrapper(): RealmWrapper {
        // The configuration is built once per call and holds only ConfigRealmModule's classes, so
        // this realm's schema is independent of any other realm's.
        val configuration = RealmConfiguration.Builder()
            .name(CONFIG_REALM_NAME)
            .modules(ConfigRealmModule())
            .build()
        // The lambda defers Realm.getInstance until it is invoked. Realm instances are bound to
        // the thread that opens them.
        return RealmWrapper { Realm.getInstance(configuration) }
    }

    fun provideSettings(prefs: SharedPreferences, realmWrapper: RealmWrapper, config: ConfigContainer): WeatherSettings =
        WeatherSettingsStore(prefs, realmWrapper, config)

    fun provideConfigRepository(api: ConfigApiService, settings: WeatherSettings): ConfigRepository =
        ConfigRepositoryImpl(api, settings)

    fun provideConfigLoader(repository: ConfigRepository): ConfigLoader = ConfigLoader(repository)

    fun providePreferencesStorage(prefs: SharedPreferences, container: AppConfigContainer): PreferencesStorage =
        PreferencesStorageImpl(prefs, container)

    companion object {
        // This is a file name of its own, apart from Realm's default realm. Changing it leaves the
        // stored url rules behind in the old file.
        const val CONFIG_REALM_NAME = "config.realm"
    }
}
