/*
 * Wires the application's object graph by hand, in the shape of Dagger-generated code. A caller
 * gets AppComponentBuilder from builder() and supplies the core and exchange modules, plus a
 * SchedulerProvider if wanted; build() then constructs AppComponentImpl. Its initialize step
 * creates every Provider field once, in dependency order. Providers wrapped in DoubleCheck hand
 * out one shared instance per component, while accessors that call a factory's create directly run
 * that factory on each call. Field and accessor names are no guide to what they hold; each
 * accessor's body shows which provider or factory backs it.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import ru.fenroria.news.lib.core.websocket.CommentSocketService;
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket;
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService;

public final class AppComponentFactory {

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept after initialize for the accessors that build their result on each call.
     */
    private final CoreModule coreModule;

    private final AppComponentImpl self = this;

    private Provider<NetworkManager> settingsRepositoryProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<ConfigContainer> providesAnalyticsTrackerProvider;

    private Provider<ConfigWebSocket> providesConfigWebSocketProvider;

    /**
     * OkHttpClient built from the core module and the config web-socket provider; it feeds the
     * hot-news WebSocketClient.
     */
    private Provider<OkHttpClient> providesNewsProfileRepositoryProvider;

    private Provider<NetworkClient> providesNetworkClientProvider;

    private Provider<WebSocketClient> providesWebSocketClientProvider;

    private Provider<HotNewsSocketService> providesHotNewsSocketProvider;

    /**
     * Second OkHttpClient, from NewsRepositoryAltFactory; it feeds the alternate WebSocketClient
     * behind the comment socket.
     */
    private Provider<OkHttpClient> providesNewsRepositoryAltProvider;

    private Provider<WebSocketClient> providesWebSocketClientAltProvider;

    private Provider<CommentSocketService> providesCommentSocketProvider;

    private Provider<EventSink> adsRepositoryProvider;

    private Provider<CiceroneHolder> cacheProvider;

    private Provider<BottomNavigationController2> userSessionProvider;

    private Provider<Scheduler> mainSchedulerProvider;

    private Provider<Scheduler> ioSchedulerProvider;

    private Provider<Scheduler> uiSchedulerProvider;

    private Provider<FeedbackCallbacks> imageLoaderProvider;

    private Provider<PreferencesSource> imageLoaderAltProvider;

    /**
     * PreferencesStore from AppPreferencesStoreFactory, built on the PreferencesSource provider;
     * provideRemoteConfig returns it.
     */
    private Provider<PreferencesStore> themeStoreProvider;

    /**
     * AppRateController built by ThemeStoreFactory from the FeedbackCallbacks and PreferencesStore
     * providers; provideImageLoader returns it.
     */
    private Provider<AppRateController> remoteConfigProvider;

    /**
     * RemoteConfig built by RemoteConfigFactory; provideCommentsStore returns it.
     */
    private Provider<RemoteConfig> commentsStoreProvider;

    private Provider<AnalyticsEvents> analyticsEventsProvider;

    private Provider<ActivityEvents> commentsApiProvider;

    /**
     * Read only by provideNewsApi, which builds from it on each call.
     */
    private final ExchangeDependencies exchangeModule;

    private AppComponentImpl(CoreModule coreModuleParam, SchedulerProvider webSocketModuleParam,
        ExchangeDependencies exchangeModuleParam) {

      this.exchangeModule = exchangeModuleParam;
      this.coreModule = coreModuleParam;
      // Runs after both module fields are set; the providers it creates capture the module
      // parameters directly.
      initialize(coreModuleParam, webSocketModuleParam, exchangeModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreModule coreModuleParam,
        final SchedulerProvider webSocketModuleParam,
        final ExchangeDependencies exchangeModuleParam) {
      // DoubleCheck.provider caches the first value its wrapped factory produces, so each get on
      // these fields returns one instance per component, created on first use.
      this.settingsRepositoryProvider = DoubleCheck.provider(NetworkManagerFactory.create(coreModuleParam));
      this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(coreModuleParam));
      this.providesAnalyticsTrackerProvider = DoubleCheck.provider(ConfigContainerFactory.create(coreModuleParam));
      // Order matters: factories receive the Provider fields themselves, so reading a field before
      // it is assigned would pass null. Here the shared-preferences and config-container providers
      // were assigned on the two lines above.
      this.providesConfigWebSocketProvider = DoubleCheck.provider(ConfigWebSocketFactory.create(coreModuleParam, sharedPreferencesProvider, providesAnalyticsTrackerProvider));
      this.providesNewsProfileRepositoryProvider = DoubleCheck.provider(NewsRepositoryFactory.create(coreModuleParam, providesConfigWebSocketProvider));
      this.providesNetworkClientProvider = DoubleCheck.provider(NetworkClientFactory.create(coreModuleParam));
      // This WebSocketClient needs the OkHttpClient, NetworkClient and config web-socket
      // providers, all assigned above; the comment-socket chain below mirrors it with the
      // alternate OkHttpClient.
      this.providesWebSocketClientProvider = DoubleCheck.provider(WebSocketClientFactory.create(coreModuleParam, providesNewsProfileRepositoryProvider, providesNetworkClientProvider, providesConfigWebSocketProvider));
      this.providesHotNewsSocketProvider = DoubleCheck.provider(HotNewsSocketFactory.create(coreModuleParam, providesWebSocketClientProvider));
      this.providesNewsRepositoryAltProvider = DoubleCheck.provider(NewsRepositoryAltFactory.create(coreModuleParam, providesConfigWebSocketProvider));
      this.providesWebSocketClientAltProvider = DoubleCheck.provider(WebSocketClientAltFactory.create(coreModuleParam, providesNewsRepositoryAltProvider, providesNetworkClientProvider, providesConfigWebSocketProvider));
      this.providesCommentSocketProvider = DoubleCheck.provider(CommentSocketFactory.create(coreModuleParam, providesWebSocketClientAltProvider));
      this.adsRepositoryProvider = DoubleCheck.provider(AdsRepositoryFactory.create(coreModuleParam));
      this.cacheProvider = DoubleCheck.provider(CacheProviderFactory.create(coreModuleParam));
      this.userSessionProvider = DoubleCheck.provider(UserSessionFactory.create(coreModuleParam));
      // All three schedulers come from the SchedulerProvider, which build() supplies when none was
      // set.
      this.mainSchedulerProvider = DoubleCheck.provider(MainSchedulerFactory.create(webSocketModuleParam));
      this.ioSchedulerProvider = DoubleCheck.provider(IoSchedulerFactory.create(webSocketModuleParam));
      this.uiSchedulerProvider = DoubleCheck.provider(UiSchedulerFactory.create(webSocketModuleParam));
      this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(coreModuleParam));
      this.imageLoaderAltProvider = DoubleCheck.provider(ImageLoaderAltFactory.create(coreModuleParam, sharedPreferencesProvider));
      this.themeStoreProvider = DoubleCheck.provider(AppPreferencesStoreFactory.create(coreModuleParam, imageLoaderAltProvider));
      this.remoteConfigProvider = DoubleCheck.provider(ThemeStoreFactory.create(coreModuleParam, imageLoaderProvider, themeStoreProvider));
      this.commentsStoreProvider = DoubleCheck.provider(RemoteConfigFactory.create(coreModuleParam));
      this.analyticsEventsProvider = DoubleCheck.provider(AnalyticsEventsFactory.create(coreModuleParam, sharedPreferencesProvider));
      this.commentsApiProvider = DoubleCheck.provider(CommentsApiFactory.create(coreModuleParam, sharedPreferencesProvider));
    }

    @Override
    public Converter.Factory provideRouter() {
      // Not cached: RouterFactory.create runs on each call.
      return RouterFactory.create(coreModule);
    }

    @Override
    public OkHttpClient provideNewsApi() {
      // Nothing is cached here: all three exchange-module factories run on each call.
      return NewsApiFactory.create(exchangeModule, HttpClientFactory.create(exchangeModule), ApiUrlFactory.create(exchangeModule));
    }

    @Override
    public Scheduler provideMainScheduler() {
      return mainSchedulerProvider.get();
    }

    @Override
    public Scheduler provideIoScheduler() {
      return ioSchedulerProvider.get();
    }

    @Override
    public NetworkManager provideSettings() {
      return settingsRepositoryProvider.get();
    }

    @Override
    public CallAdapter.Factory provideCompositeHandler() {
      // Not cached: CompositeHandlerFactory.create runs on each call.
      return CompositeHandlerFactory.create(coreModule);
    }

    @Override
    public EventSink provideAdsRepository() {
      return adsRepositoryProvider.get();
    }

    @Override
    public SharedPreferences provideSharedPreferences() {
      return sharedPreferencesProvider.get();
    }

    @Override
    public CiceroneHolder provideCacheProvider() {
      return cacheProvider.get();
    }

    @Override
    public ConfigContainer provideAnalytics() {
      return providesAnalyticsTrackerProvider.get();
    }

    @Override
    public BottomNavigationController2 provideUserSession() {
      return userSessionProvider.get();
    }

    @Override
    public CommentSocketService provideCommentSocket() {
      return providesCommentSocketProvider.get();
    }

    @Override
    public AppRateController provideImageLoader() {
      return remoteConfigProvider.get();
    }

    @Override
    public ThumbnailLoader provideThemeStore() {
      // Not cached: ThumbnailLoaderFactory.create runs on each call.
      return ThumbnailLoaderFactory.create(coreModule);
    }

    @Override
    public AnalyticsEvents provideAnalyticsEvents() {
      return analyticsEventsProvider.get();
    }

    @Override
    public ActivityEvents provideCommentsApi() {
      return commentsApiProvider.get();
    }

    @Override
    public HotNewsSocketService provideHotNewsSocket() {
      return providesHotNewsSocketProvider.get();
    }

    @Override
    public PreferencesStore provideRemoteConfig() {
      return themeStoreProvider.get();
    }

    @Override
    public RemoteConfig provideCommentsStore() {
      return commentsStoreProvider.get();
    }
  }

  /**
   * Collects the three modules; the setters can be called in any order, and each returns the
   * builder for chaining.
   */
  public static final class AppComponentBuilder {
    private CoreModule coreModule;

    /**
     * Optional: build() creates a new SchedulerProvider when this is unset.
     */
    private SchedulerProvider webSocketModule;

    private ExchangeDependencies exchangeModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder setCoreModule(CoreModule coreModule) {
      // checkNotNull throws NullPointerException on null, so a module that has been set is never
      // null.
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public AppComponentBuilder setWebSocketModule(SchedulerProvider webSocketModule) {
      this.webSocketModule = Preconditions.checkNotNull(webSocketModule);
      return this;
    }

    public AppComponentBuilder setExchangeModule(ExchangeDependencies exchangeModule) {
      this.exchangeModule = Preconditions.checkNotNull(exchangeModule);
      return this;
    }

    public AppComponent build() {
      // The core and exchange modules are required; checkBuilderRequirement throws
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      if (webSocketModule == null) {
        // Stored in the field, so a second build() reuses this same SchedulerProvider.
        this.webSocketModule = new SchedulerProvider();
      }
      Preconditions.checkBuilderRequirement(exchangeModule, ExchangeDependencies.class);
      // Each build() makes a new component with its own set of cached providers.
      return new AppComponentImpl(coreModule, webSocketModule, exchangeModule);
    }
  }
}
