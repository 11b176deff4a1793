/*
 * Dagger-style component for the profile screens. The Builder takes a ProfileDependencies, and
 * build creates ProfileComponentImpl, whose constructor calls initialize to fill the provider
 * fields. Some of those fields wrap ProfileModule factories in Singletons.memoize, while the
 * nested provider classes call a getter on the dependencies on every get(). Each inject overload
 * fills one fragment through its MembersInjector. The values come either straight from the
 * dependencies or from the private helpers, which chain through getObservableState, provideRouter
 * and the provider fields.
 */
package unnamed;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutCompanyFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutTheAppFragment;
// [profile: waits] import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NewsWidgetSettingsFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NotificationsFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserCommentsFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserDetailsParentFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileEditFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.WeatherWidgetSettingsFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment;

/**
 * Obtain a component through builder(), then call setDependencies and build.
 */
public final class DaggerProfileComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProfileDependencies dependencies;

    /**
     * No setter exists for it, so build fills it with a new ProfileModule the first time it runs.
     */
    private ProfileModule module;

    private Builder() {
    }

    public ProfileComponent build() {
      // Only the first build on a Builder creates the module; a second build on the same Builder
      // reuses it, so both components share one ProfileModule.
      if (module == null) {
        this.module = new ProfileModule();
      }
      // Unlike module, this has no default, so setDependencies must be called before build; the
      // same reference is later handed to every dependency-backed provider.
      Checks.requireBuilderSet(dependencies, ProfileDependencies.class);
      return new ProfileComponentImpl(module, dependencies);
    }

    public Builder setDependencies(ProfileDependencies dependencies) {
      // Returns the builder so calls chain; a later call replaces the earlier value.
      this.dependencies = Checks.requireNonNull(dependencies);
      return this;
    }
  }

  /**
   * One instance per build call; initialize sets each provider field once, and later code only
   * reads them.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl self = this;

    /**
     * Holds a PreferencesFacadeProvider, which calls dependencies.getPreferencesFacade() again on
     * every get().
     */
    private Provider<PreferencesFacade> storageProvider;

    private Provider<ConverterFactory> networkProvider;

    private Provider<CallAdapterFactory> databaseProvider;

    /**
     * Memoized Snapshotable built from mapperProvider and the RequestFacade provider.
     */
    private Provider<Snapshotable> presenterProvider;

    private Provider<ProfileService> serviceProvider;

    private Provider<NetworkManager> settingsProvider;

    private Provider<RequestFacade> sessionProvider;

    /**
     * Memoized ProfileInteractor and the widest node, built from the CompanyDataSource,
     * Snapshotable, NetworkManager and PreferencesFacade providers; provideAnalytics resolves it.
     */
    private Provider<ProfileInteractor> interactorProvider;

    /**
     * Root of the memoized graph: the NotificationStore, CompanyDataSource and
     * WeatherStorageDatabase providers all take it, so initialize sets it first.
     */
    private Provider<RealmProvider> realmProvider;

    /**
     * Memoized WeatherStorageDatabase built from realmProvider and exposed through
     * getWeatherStorageDatabase.
     */
    private Provider<WeatherStorageDatabase> preferencesProvider;

    private Provider<NotificationStore> repositoryProvider;

    /**
     * Memoized ProfileMapper over three dependency-backed providers: CallAdapterFactory,
     * ConverterFactory and OkHttpClient.
     */
    private Provider<ProfileMapper> mapperProvider;

    /**
     * Memoized ObservableSettings built from the NotificationStore and ProfileService providers;
     * provideRouter resolves it.
     */
    private Provider<ObservableSettings> useCaseProvider;

    private Provider<OkHttpClient> apiProvider;

    private Provider<CompanyDataSource> cacheProvider;

    /**
     * Read by the helpers and inject methods each time they need a value, so every fragment
     * injection calls the getters again.
     */
    private final ProfileDependencies dependencies;

    private final ProfileModule module;

    @Override
    public void inject(UserAnswersFragment target) {
      // Each public inject overload hands the fragment to a private helper that calls its setters
      // in a fixed order; the instance the helper returns is not used here.
      injectUserAnswersFragment(target);
    }

    @Override
    public void inject(UserDetailsParentFragment target) {
      injectUserDetailsParentFragment(target);
    }

    @Override
    public void inject(NotificationsFragment target) {
      injectNotificationsFragment(target);
    }

    @Override
    public void inject(UserCommentsFragment target) {
      injectUserCommentsFragment(target);
    }

    @Override
    public void inject(AboutTheAppFragment target) {
      injectAboutTheAppFragment(target);
    }

    @Override
    public void inject(WeatherWidgetSettingsFragment target) {
      injectWeatherWidgetSettingsFragment(target);
    }

    @Override
    public void inject(NewsWidgetSettingsFragment target) {
      injectNewsWidgetSettingsFragment(target);
    }

    @Override
    public void inject(UserProfileEditFragment target) {
      injectUserProfileEditFragment(target);
    }

// [profile: waits]     @Override
// [profile: waits]     public void inject(CommentListFragment target) {
// [profile: waits]       injectCommentListFragment(target);
// [profile: waits]     }

    @Override
    public void inject(AboutCompanyFragment target) {
      injectAboutCompanyFragment(target);
    }

    @Override
    public void inject(CommentatorProfileFragment target) {
      injectCommentatorProfileFragment(target);
    }

    @Override
    public void inject(ProfileSettingsFragment target) {
      // ProfileSettingsFragment goes to injectViewHolder, whose setters mix dependency getters
      // with getRouter and getObservableState.
      injectViewHolder(target);
    }

    @Override
    public ObservableState getObservableState() {
      // Nothing is stored: each call goes through provideRouter, which resolves useCaseProvider,
      // before ObservableStateProviders.provide runs.
      return ObservableStateProviders.provide(module, provideRouter());
    }

    @Override
    public Router getRouter() {
      // Not cached: each call passes module and the app config from dependencies to
      // NavigationProviders, so every inject helper that sets a router makes its own provide call.
      return NavigationProviders.provide(module, Checks.requireNonNullValue(dependencies.getAppConfig()));
    }

    @Override
    public WeatherStorageDatabase getWeatherStorageDatabase() {
      // Comes from the memoized Realm-backed provider, not from a dependency getter.
      return preferencesProvider.get();
    }

    private ProfileComponentImpl(ProfileModule module, ProfileDependencies dependencies) {
      this.module = module;
      this.dependencies = dependencies;
      // Runs last, after both fields are assigned; initialize itself works from its parameters.
      initialize(module, dependencies);
    }

    private ContentLoader provideEventBus() {
      // ContentLoader comes from ObservableState, which needs an AppRouter, which needs
      // ObservableSettings, which in turn needs the NotificationStore (over Realm) and
      // ProfileService providers.
      return ContentLoaderProviders.provide(module, getObservableState());
    }

    private AnalyticsTracker provideAnalytics() {
      // interactorProvider sits on the widest part of the graph: Realm, the mapper with its three
      // network-side inputs, RequestFacade, NetworkManager and PreferencesFacade.
      return AnalyticsProviders.provide(module, Checks.requireNonNullValue(dependencies.getContext()), Checks.requireNonNullValue(dependencies.getFileStorage()), interactorProvider.get());
    }

    private AppRouter provideRouter() {
      // Takes the same context and file storage as provideAnalytics, but ObservableSettings in
      // place of the interactor.
      return RouterProviders.provide(module, Checks.requireNonNullValue(dependencies.getContext()), Checks.requireNonNullValue(dependencies.getFileStorage()), useCaseProvider.get());
    }

    private ProfileSettingsFragment injectViewHolder(ProfileSettingsFragment instance) {
      // The event bus is read from dependencies here, while the notification badge receives the
      // ObservableState from getObservableState, and the session tracker receives the value of
      // getImageLoader.
      ProfileSettingsMembersInjector.setUserPreferencesStorage(instance, Checks.requireNonNullValue(dependencies.getPreferencesFacade()));
      ProfileSettingsMembersInjector.setRouter(instance, getRouter());
      ProfileSettingsMembersInjector.setEventBus(instance, Checks.requireNonNullValue(dependencies.getEventBus()));
      ProfileSettingsMembersInjector.setProfileFacade(instance, Checks.requireNonNullValue(dependencies.getProfileFacade()));
      ProfileSettingsMembersInjector.setNotificationBadge(instance, getObservableState());
      ProfileSettingsMembersInjector.setPushManager(instance, Checks.requireNonNullValue(dependencies.getPushManager()));
      ProfileSettingsMembersInjector.setSessionTracker(instance, Checks.requireNonNullValue(dependencies.getImageLoader()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule module, final ProfileDependencies dependencies) {
      // Order matters: each memoized factory takes providers that must already be assigned, and a
      // field read before its assignment would pass null into the factory.
      this.realmProvider = Singletons.memoize(RealmProviders.provide(module));
      this.repositoryProvider = Singletons.memoize(RepositoryProviders.provide(module, realmProvider));
      this.serviceProvider = Singletons.memoize(ServiceProviders.provide(module));
      // Needs repositoryProvider and serviceProvider, set on the two lines before it.
      this.useCaseProvider = Singletons.memoize(UseCaseProviders.provide(module, repositoryProvider, serviceProvider));
      this.cacheProvider = Singletons.memoize(CacheProviders.provide(module, realmProvider));
      // The three dependency-backed providers come before mapperProvider, which takes all of them.
      this.databaseProvider = new CallAdapterFactoryProvider(dependencies);
      this.networkProvider = new ConverterFactoryProvider(dependencies);
      this.apiProvider = new OkHttpClientProvider(dependencies);
      // ProfileMapper takes the call adapter, converter and OkHttp providers set on the three
      // lines above.
      this.mapperProvider = Singletons.memoize(MapperProviders.provide(module, databaseProvider, networkProvider, apiProvider));
      this.sessionProvider = new RequestFacadeProvider(dependencies);
      // Needs mapperProvider and sessionProvider, both set just above.
      this.presenterProvider = Singletons.memoize(SnapshotProviders.provide(module, mapperProvider, sessionProvider));
      this.settingsProvider = new NetworkManagerProvider(dependencies);
      this.storageProvider = new PreferencesFacadeProvider(dependencies);
      // Needs cacheProvider, presenterProvider, settingsProvider and storageProvider; placing it
      // any earlier would hand null to InteractorProviders.
      this.interactorProvider = Singletons.memoize(InteractorProviders.provide(module, cacheProvider, presenterProvider, settingsProvider, storageProvider));
      // Needs only realmProvider, so its place after the interactor is free.
      this.preferencesProvider = Singletons.memoize(StorageProviders.provide(module, realmProvider));
    }

    private AboutCompanyFragment injectAboutCompanyFragment(AboutCompanyFragment instance) {
      // Router and analytics both come from local helpers; analytics here is the AnalyticsTracker
      // from provideAnalytics, not dependencies.getAnalytics().
      AboutCompanyMembersInjector.setRouter(instance, getRouter());
      AboutCompanyMembersInjector.setAnalytics(instance, provideAnalytics());
      return instance;
    }

    private AboutTheAppFragment injectAboutTheAppFragment(AboutTheAppFragment instance) {
      AboutTheAppMembersInjector.setRouter(instance, getRouter());
      AboutTheAppMembersInjector.setPreferencesFacade(instance, Checks.requireNonNullValue(dependencies.getPreferencesFacade()));
      AboutTheAppMembersInjector.setAnalytics(instance, provideAnalytics());
      return instance;
    }

// [profile: waits]     private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
// [profile: waits]       CommentListMembersInjector.setAppConfig(instance, Checks.requireNonNullValue(dependencies.getAppConfig()));
// [profile: waits]       CommentListMembersInjector.setProfileFacade(instance, Checks.requireNonNullValue(dependencies.getProfileFacade()));
// [profile: waits]       CommentListMembersInjector.setAnalytics(instance, Checks.requireNonNullValue(dependencies.getAnalytics()));
// [profile: waits]       CommentListMembersInjector.setAuthFacade(instance, Checks.requireNonNullValue(dependencies.getAuthFacade()));
// [profile: waits]       CommentListMembersInjector.setPreferencesFacade(instance, Checks.requireNonNullValue(dependencies.getPreferencesFacade()));
// [profile: waits]       return instance;
// [profile: waits]     }

    private CommentatorProfileFragment injectCommentatorProfileFragment(CommentatorProfileFragment instance) {
      // All six values come straight from dependencies; no provider field or helper is used.
      CommentatorProfileMembersInjector.setAuthFacade(instance, Checks.requireNonNullValue(dependencies.getAuthFacade()));
      CommentatorProfileMembersInjector.setSettingsFacade(instance, Checks.requireNonNullValue(dependencies.getSettingsFacade()));
      CommentatorProfileMembersInjector.setAnalytics(instance, Checks.requireNonNullValue(dependencies.getAnalytics()));
      CommentatorProfileMembersInjector.setPreferencesFacade(instance, Checks.requireNonNullValue(dependencies.getPreferencesFacade()));
      CommentatorProfileMembersInjector.setNotificationsFacade(instance, Checks.requireNonNullValue(dependencies.getNotificationsFacade()));
      CommentatorProfileMembersInjector.setProfileFacade(instance, Checks.requireNonNullValue(dependencies.getProfileFacade()));
      return instance;
    }

    private NewsWidgetSettingsFragment injectNewsWidgetSettingsFragment(NewsWidgetSettingsFragment instance) {
      NewsWidgetSettingsMembersInjector.setRouter(instance, getRouter());
      NewsWidgetSettingsMembersInjector.setNewsWidgetsFacade(instance, Checks.requireNonNullValue(dependencies.getNewsWidgetsFacade()));
      NewsWidgetSettingsMembersInjector.setPreferencesFacade(instance, Checks.requireNonNullValue(dependencies.getPreferencesFacade()));
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsMembersInjector.setRouter(instance, getRouter());
      // The ContentLoader comes from provideEventBus, so injecting this fragment also resolves
      // useCaseProvider through provideRouter.
      NotificationsMembersInjector.setContentLoader(instance, provideEventBus());
      NotificationsMembersInjector.setProfileFacade(instance, Checks.requireNonNullValue(dependencies.getProfileFacade()));
      NotificationsMembersInjector.setNotificationsFacade(instance, Checks.requireNonNullValue(dependencies.getNotificationsFacade()));
      return instance;
    }

    private UserAnswersFragment injectUserAnswersFragment(UserAnswersFragment instance) {
      UserAnswersMembersInjector.setAuthFacade(instance, Checks.requireNonNullValue(dependencies.getAuthFacade()));
      UserAnswersMembersInjector.setSettingsFacade(instance, Checks.requireNonNullValue(dependencies.getSettingsFacade()));
      UserAnswersMembersInjector.setAnalytics(instance, Checks.requireNonNullValue(dependencies.getAnalytics()));
      UserAnswersMembersInjector.setPreferencesFacade(instance, Checks.requireNonNullValue(dependencies.getPreferencesFacade()));
      UserAnswersMembersInjector.setNotificationsFacade(instance, Checks.requireNonNullValue(dependencies.getNotificationsFacade()));
      // Both setPreferencesFacade above and setUserPreferences receive the value of
      // dependencies.getPreferencesFacade(), which is read twice.
      UserAnswersMembersInjector.setUserPreferences(instance, Checks.requireNonNullValue(dependencies.getPreferencesFacade()));
      UserAnswersMembersInjector.setProfileFacade(instance, Checks.requireNonNullValue(dependencies.getProfileFacade()));
      return instance;
    }

    private UserCommentsFragment injectUserCommentsFragment(UserCommentsFragment instance) {
      // Same sources as the answers fragment without notifications, all taken from dependencies.
      UserCommentsMembersInjector.setAuthFacade(instance, Checks.requireNonNullValue(dependencies.getAuthFacade()));
      UserCommentsMembersInjector.setSettingsFacade(instance, Checks.requireNonNullValue(dependencies.getSettingsFacade()));
      UserCommentsMembersInjector.setAnalytics(instance, Checks.requireNonNullValue(dependencies.getAnalytics()));
      UserCommentsMembersInjector.setPreferencesFacade(instance, Checks.requireNonNullValue(dependencies.getPreferencesFacade()));
      UserCommentsMembersInjector.setProfileFacade(instance, Checks.requireNonNullValue(dependencies.getProfileFacade()));
      return instance;
    }

    private UserDetailsParentFragment injectUserDetailsParentFragment(UserDetailsParentFragment instance) {
      UserDetailsParentMembersInjector.setRouter(instance, getRouter());
      // Unlike the about screens, analytics here is dependencies.getAnalytics().
      UserDetailsParentMembersInjector.setAnalytics(instance, Checks.requireNonNullValue(dependencies.getAnalytics()));
      return instance;
    }

    private UserProfileEditFragment injectUserProfileEditFragment(UserProfileEditFragment instance) {
      UserProfileEditMembersInjector.setRouter(instance, getRouter());
      UserProfileEditMembersInjector.setAuthFacade(instance, Checks.requireNonNullValue(dependencies.getAuthFacade()));
      UserProfileEditMembersInjector.setBottomNavigationController(instance, Checks.requireNonNullValue(dependencies.getBottomNavigationController()));
      return instance;
    }

    private WeatherWidgetSettingsFragment injectWeatherWidgetSettingsFragment(WeatherWidgetSettingsFragment instance) {
      WeatherWidgetSettingsMembersInjector.setRouter(instance, getRouter());
      // Widget data comes straight from dependencies; only the router is built locally.
      WeatherWidgetSettingsMembersInjector.setWidgetDataInteractor(instance, Checks.requireNonNullValue(dependencies.getWidgetDataInteractor()));
      return instance;
    }

    /**
     * Dependency-backed provider: get() calls the getter each time and passes the result through
     * Checks.requireNonNullValue, with no caching here; mapperProvider receives it.
     */
    private static final class CallAdapterFactoryProvider implements Provider<CallAdapterFactory> {
      private final ProfileDependencies dependencies;

      CallAdapterFactoryProvider(ProfileDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CallAdapterFactory get() {
        return Checks.requireNonNullValue(dependencies.getCallAdapterFactory());
      }
    }

    /**
     * Same pattern for ConverterFactory, which is also fed to mapperProvider.
     */
    private static final class ConverterFactoryProvider implements Provider<ConverterFactory> {
      private final ProfileDependencies dependencies;

      ConverterFactoryProvider(ProfileDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ConverterFactory get() {
        return Checks.requireNonNullValue(dependencies.getConverterFactory());
      }
    }

    /**
     * Same pattern for OkHttpClient, the third input of mapperProvider.
     */
    private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
      private final ProfileDependencies dependencies;

      OkHttpClientProvider(ProfileDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OkHttpClient get() {
        return Checks.requireNonNullValue(dependencies.getOkHttpClient());
      }
    }

    /**
     * Same pattern for RequestFacade, used by presenterProvider.
     */
    private static final class RequestFacadeProvider implements Provider<RequestFacade> {
      private final ProfileDependencies dependencies;

      RequestFacadeProvider(ProfileDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RequestFacade get() {
        return Checks.requireNonNullValue(dependencies.getRequestFacade());
      }
    }

    /**
     * Same pattern for NetworkManager, used by interactorProvider.
     */
    private static final class NetworkManagerProvider implements Provider<NetworkManager> {
      private final ProfileDependencies dependencies;

      NetworkManagerProvider(ProfileDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public NetworkManager get() {
        return Checks.requireNonNullValue(dependencies.getNetworkManager());
      }
    }

    /**
     * Same pattern for PreferencesFacade, used by interactorProvider.
     */
    private static final class PreferencesFacadeProvider implements Provider<PreferencesFacade> {
      private final ProfileDependencies dependencies;

      PreferencesFacadeProvider(ProfileDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PreferencesFacade get() {
        return Checks.requireNonNullValue(dependencies.getPreferencesFacade());
      }
    }
  }
}
