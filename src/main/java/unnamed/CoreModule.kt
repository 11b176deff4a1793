/*
 * Supplies the objects shared across the application: network state, preferences, sockets,
 * navigation holders, analytics, app-rate wiring, and Retrofit's converter and call adapter. Every
 * method is open, so a subclass can replace a single binding. Nothing is cached here: apart from
 * the config container, the preferences and the app-rate controller, which come from elsewhere,
 * each call constructs a new object. The sockets are wired in order. The preferences and the
 * config give a ConfigWebSocket, which gives the HTTP client. That client, with a NetworkClient
 * and a URL, gives a WebSocketClient, which creates the typed socket services.
 */
package unnamed

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.websocket.CommentSocketService
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket
import ru.fenroria.news.lib.core.websocket.HostSelectionInterceptor
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import java.util.concurrent.TimeUnit

/**
 * The application-wide bindings: what AppComponentFactory's factories make. Built by CoreApp
 * from the application and its app module.
 */
open class CoreModule(val app: CoreApp, val appModule: AppModule) {

    open fun provideNetworkManager(): NetworkManager = NetworkManager(app)

    open fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    open fun provideConfigContainer(): ConfigContainer = app.networkModule

    open fun provideConfigWebSocket(prefs: SharedPreferences, config: ConfigContainer): ConfigWebSocket =
        ConfigWebSocket(prefs, config)

    /** The HTTP client of a socket: its URL is re-read from [config] at each (re)connection. */
    open fun provideSocketHttpClient(config: ConfigWebSocket, comments: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(ConfigWebSocket.DEFAULT_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .readTimeout(ConfigWebSocket.DEFAULT_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .addInterceptor(HostSelectionInterceptor(config, comments))
            .build()

    /**
     * Both durations are in milliseconds and come from the defaults in ConfigWebSocket.
     */
    open fun provideNetworkClient(): NetworkClient =
        NetworkClient(ConfigWebSocket.DEFAULT_BASE_DURATION_IN_MS, ConfigWebSocket.DEFAULT_MAX_DURATION_IN_MS)

    /**
     * Combines the HTTP client, the NetworkClient and the URL the caller passes in. Nothing is
     * checked here.
     */
    open fun provideWebSocketClient(httpClient: OkHttpClient, networkClient: NetworkClient, url: String): WebSocketClient =
        WebSocketClient(httpClient, networkClient, url)

    /**
     * Creates the hot-news service from its interface through the WebSocketClient. The comment
     * socket below is made the same way.
     */
    open fun provideHotNewsSocket(client: WebSocketClient): HotNewsSocketService =
        client.create(HotNewsSocketService::class.java)

    open fun provideCommentSocket(client: WebSocketClient): CommentSocketService =
        client.create(CommentSocketService::class.java)

    /**
     * Every call gives a new EventRelay, so two calls give two separate relays.
     */
    open fun provideEventSink(): EventSink = EventRelay()

    /**
     * Gives a new holder on each call; the bottom navigation state below works the same way.
     */
    open fun provideCiceroneHolder(): CiceroneHolder = CiceroneHolder()

    open fun provideBottomNavigationState(): BottomNavigationController2 = BottomNavigationController2()

    /** App-rate answers go to the EventBus as analytics reports. */
    open fun provideFeedbackCallbacks(): FeedbackCallbacks = object : FeedbackCallbacks {
        // Each outcome posts one report named appRate whose only value names the outcome. For
        // example, a dismissed dialog posts appRate with [dismiss].
        override fun onSuccess() = EventBus.post(EventBus.Report("appRate", listOf("success")))
        override fun onError() = EventBus.post(EventBus.Report("appRate", listOf("error")))
        override fun onCancel() = EventBus.post(EventBus.Report("appRate", listOf("cancel")))
        // Loading changes are not reported.
        override fun onLoading(isLoading: Boolean) = Unit
        override fun onShow() = EventBus.post(EventBus.Report("appRate", listOf("show")))
        override fun onDismiss() = EventBus.post(EventBus.Report("appRate", listOf("dismiss")))
    }

    /**
     * The store wraps the source, and the source wraps the preferences the caller passes in.
     */
    open fun providePreferencesSource(prefs: SharedPreferences): PreferencesSource = PreferencesSource(prefs)

    open fun providePreferencesStore(source: PreferencesSource): PreferencesStore = PreferencesStore(source)

    /**
     * The controller itself comes from the app module; this module only passes the callbacks and
     * the store on to it.
     */
    open fun provideAppRateController(feedback: FeedbackCallbacks, store: PreferencesStore): AppRateController =
        appModule.appRateController(feedback, store)

    open fun provideRemoteConfig(): RemoteConfig = RemoteConfig()

    /**
     * start is called before the instance is returned, so callers always receive an
     * AnalyticsEvents that is already started.
     */
    open fun provideAnalyticsEvents(prefs: SharedPreferences): AnalyticsEvents = AnalyticsEvents(prefs).also { it.start() }

    /**
     * Activity events are handled by an ActivityHandler built over the application, its build
     * configuration and the given preferences.
     */
    open fun provideActivityEvents(prefs: SharedPreferences): ActivityEvents =
        ActivityHandler(app, app.networkModule, prefs)

    /**
     * Bodies are converted by a Gson with default settings. A subclass can override this method to
     * use a different converter.
     */
    open fun provideConverterFactory(): Converter.Factory = GsonConverterFactory.create(Gson())

    /**
     * The adapter made by create() runs calls synchronously, so a request runs on whatever
     * scheduler the stream is subscribed on.
     */
    open fun provideCallAdapterFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()

    open fun provideThumbnailLoader(): ThumbnailLoader = ThumbnailLoader(app)
}
