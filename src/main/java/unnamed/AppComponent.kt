/*
 * Gives the feature components the app-wide objects through getters: schedulers, the Retrofit
 * converter and call adapter, the HTTP client, storage, sockets and analytics. Dependent code
 * finds each object by its return type, since every type appears once except Scheduler.
 */
package unnamed

import android.content.SharedPreferences
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import ru.fenroria.news.lib.core.websocket.CommentSocketService
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService

/**
 * What the application-wide component gives the feature components (their Dagger-style
 * dependencies). The method names are the generated ones; the return types say what each gives.
 */
interface AppComponent : AppComponentRoot {
    /** The JSON converter of the app's Retrofit clients. */
    fun provideRouter(): Converter.Factory

    /** The HTTP client of the news API. */
    fun provideNewsApi(): OkHttpClient

    /**
     * This getter and provideIoScheduler share a return type, so swapping the two calls still
     * compiles.
     */
    fun provideMainScheduler(): Scheduler

    fun provideIoScheduler(): Scheduler

    fun provideSettings(): NetworkManager

    /** The Rx call adapter of the app's Retrofit clients. */
    fun provideCompositeHandler(): CallAdapter.Factory

    fun provideAdsRepository(): EventSink

    fun provideSharedPreferences(): SharedPreferences

    fun provideCacheProvider(): CiceroneHolder

    fun provideAnalytics(): ConfigContainer

    fun provideUserSession(): BottomNavigationController2

    fun provideCommentSocket(): CommentSocketService

    fun provideImageLoader(): AppRateController

    fun provideThemeStore(): ThumbnailLoader

    fun provideAnalyticsEvents(): AnalyticsEvents

    fun provideCommentsApi(): ActivityEvents

    fun provideHotNewsSocket(): HotNewsSocketService

    fun provideRemoteConfig(): PreferencesStore

    fun provideCommentsStore(): RemoteConfig
}
