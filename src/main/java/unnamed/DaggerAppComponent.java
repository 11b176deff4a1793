/*
 * Builds the news feature's object graph. ComponentBuilder collects a NewsModule and a
 * NewsDependencies, and build() returns a ScreenComponentImpl holding both. Its constructor fills
 * the provider fields in two passes. The passes chain network pieces taken from NewsDependencies
 * into an API client, a remote news provider and the repositories, and later calls read these
 * through the fields. Each inject method then fills one screen or migration worker with three
 * kinds of value: values pulled straight from dependencies, interactors obtained by a fresh
 * factory call on every injection, and repository values read from the provider fields.
 */
package unnamed;

import android.content.SharedPreferences;

import ru.fenroria.news.lib.core.websocket.HotNewsSocketService;
import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker;
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker;
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker;
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity;
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivityInjector;
import ru.fenroria.news.lib.news.presentation.ui.activity.StoriesContainerFragment;
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity;
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity_MembersInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestPhotoFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestVideoFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsInfoFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.StoriesFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment;

/**
 * Holds no state of its own. Its only entry point is builder(), which returns a new
 * ComponentBuilder on each call.
 */
public final class DaggerAppComponent {
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Fluent builder. module() and dependencies() each store their argument after passing it
     * through c96.b and return the same builder, so the two calls can be chained in either order
     * before build().
     */
    public static final class ComponentBuilder {
        private NewsModule module;
        private NewsDependencies dependencies;

        /**
         * Passes module and dependencies, each with its class, to c96.a before constructing the
         * component. Every provider field is created inside that constructor, so an exception
         * thrown by any factory's create propagates out of build().
         */
        public NewsComponent build() {
            c96.a(module, NewsModule.class);
            c96.a(dependencies, NewsDependencies.class);
            return new ScreenComponentImpl(module, dependencies);
        }

        public ComponentBuilder dependencies(NewsDependencies arg) {
            dependencies = c96.b(arg);
            return this;
        }

        public ComponentBuilder module(NewsModule arg) {
            module = c96.b(arg);
            return this;
        }

        /**
         * Private, so builder() is the only way to obtain a builder.
         */
        private ComponentBuilder() {
        }
    }

    /**
     * NewsComponent implementation. Its state is the two constructor arguments plus the provider
     * fields. Those fields are written only by the two init passes run from the constructor and
     * are only read afterwards by the inject, provide and exposed methods.
     */
    private static final class ScreenComponentImpl implements NewsComponent {
        /**
         * Passed as the first argument to every static Provide...Factory call made after
         * construction, for layouts, text styles, banners, the navigator and all interactors.
         */
        private final NewsModule module;

        private final ScreenComponentImpl self = this;

        /**
         * Source of outside bindings. The provider classes at the end of this file read it on each
         * get(), and many inject and provide methods call its accessors directly through c96.c
         * instead of going through a field.
         */
        private final NewsDependencies dependencies;
        private ze6<ts6> callAdapterFactoryProvider;
        private ze6<nx3> converterFactoryProvider;
        private ze6<zu5> httpClientProvider;
        private ze6<sb5> apiClientProvider;
        private ze6<RequestFacade> requestFacadeProvider;
        private ze6<TokenAccessFacade> tokenAccessFacadeProvider;
        private ze6<NewsMapper> newsMapperProvider;
        /**
         * Holds the RealmProvider binding. It feeds three bindings: NewsStorage in
         * networkProvider, the hot-news storage, and the weather database.
         */
        private ze6<RealmProvider> appContextProvider;
        private ze6<NewsProvider> newsProvider;
        private ze6<NetworkManager> networkManagerProvider;
        /**
         * SharedPreferences from dependencies, feeding the CityRegionStore binding and the
         * interstitial ad manager.
         */
        private ze6<SharedPreferences> sharedPreferences;
        /**
         * Created without ls2.a, unlike most bindings here. It is read only as an argument to the
         * news repository factory; migration workers get their CityRegionStore from
         * provideCityRegionStore instead.
         */
        private ze6<CityRegionStore> cityRegionStoreProvider;
        private ze6<PreferencesFacade> preferencesFacadeProvider;
        private ze6<AdConfiguration> adConfigurationProvider;
        /**
         * Supplies the NewsStorage binding. The news repository, the weather database and every
         * migration worker read it.
         */
        private ze6<NewsStorage> networkProvider;
        /**
         * Joins storage, remote source, network state, region and preferences. The digest
         * repository, the interstitial ad manager and many interactors below read it.
         */
        private ze6<NewsRepository> newsRepositoryProvider;
        private ze6<DigestRepository> digestRepositoryProvider;
        /**
         * Built from the module alone, with no other binding as input. The media, gallery, video,
         * photo, banner and stories interactors read it.
         */
        private ze6<MediaRepository> mediaRepositoryProvider;
        private ze6<InterstitialAdManager> interstitialAdManagerProvider;
        private ze6<HotNewsStorage> hotNewsStorageProvider;
        /**
         * Comes straight from dependencies; the hot-news repository binding is its only consumer.
         */
        private ze6<HotNewsSocketService> hotNewsSocketService;
        private ze6<HotNewsRepository> hotNewsRepositoryProvider;
        private ze6<SharedElementObserver> sharedElementObserverProvider;
        /**
         * Read both by provideNewsRequestInteractor and directly by NewsDetailsFragment's
         * injection.
         */
        private ze6<RequestFactory> requestFactoryProvider;
        /**
         * One migration storage binding per migration worker, each built from the module alone,
         * with no other binding as input.
         */
        private ze6<NgsMigrationStorage> ngsMigrationStorageProvider;
        private ze6<RugionMigrationStorage> rugionMigrationStorageProvider;
        private ze6<FontankaMigrationStorage> fontankaMigrationStorageProvider;
        /**
         * Exposed through weatherStorageDatabase(). It is the only binding in the second pass that
         * takes other bindings as input.
         */
        private ze6<WeatherStorageDatabase> weatherStorageDatabaseProvider;

        /**
         * Stores module and dependencies first because the provide methods read these fields. The
         * first pass must run before the second, because the weather database binding in the
         * second pass reads appContextProvider and networkProvider, which the first pass assigns.
         */
        private ScreenComponentImpl(NewsModule arg, NewsDependencies arg1) {
            this.module = arg;
            this.dependencies = arg1;
            initFirstBindings(arg, arg1);
            initSecondBindings(arg, arg1);
        }

        /**
         * Each factory's create receives the value its field argument holds at that moment. So
         * every field must be assigned before the line that passes it. For example, moving the
         * newsProvider line above the apiClientProvider line would hand the news provider factory
         * a null client binding.
         */
        private void initFirstBindings(NewsModule arg, NewsDependencies arg1) {
            // Assigns appContextProvider inside the argument list, so the RealmProvider binding
            // exists before the NewsStorage factory receives it. The hot-news storage and the
            // weather database later reuse the same field.
            networkProvider = ls2.a(ProvideNewsStorageFactory.create(arg, appContextProvider = ls2.a(ProvideRealmProviderFactory.create(arg))));
            // These dependency-backed providers only store the dependencies reference, so creating
            // them calls nothing on dependencies yet. They must exist before the API client
            // factory two lines below receives them.
            callAdapterFactoryProvider = new CallAdapterFactoryProvider(arg1);
            converterFactoryProvider = new ConverterFactoryProvider(arg1);
            httpClientProvider = new HttpClientProvider(arg1);
            // The API client is built from the call adapter, converter and HTTP client bindings,
            // all three taken from dependencies.
            apiClientProvider = ls2.a(ProvideApiClientFactory.create(arg, callAdapterFactoryProvider, converterFactoryProvider, httpClientProvider));
            requestFacadeProvider = new RequestFacadeProvider(arg1);
            tokenAccessFacadeProvider = new TokenAccessFacadeProvider(arg1);
            newsMapperProvider = ls2.a(ProvideNewsMapperFactory.create(arg));
            // Remote news source: combines the API client, the request and token facades from
            // dependencies, and the module's news mapper.
            newsProvider = ls2.a(ProvideNewsProviderFactory.create(arg, apiClientProvider, requestFacadeProvider, tokenAccessFacadeProvider, newsMapperProvider));
            networkManagerProvider = new NetworkManagerProvider(arg1);
            sharedPreferences = new SharedPreferencesProvider(arg1);
            preferencesFacadeProvider = new PreferencesFacadeProvider(arg1);
            // Takes the SharedPreferences and PreferencesFacade providers, so both must be
            // assigned on the lines above.
            cityRegionStoreProvider = ProvideCityRegionStoreFactory.create(arg, sharedPreferences, preferencesFacadeProvider);
            // Joins five inputs: local storage from networkProvider, the remote newsProvider,
            // network state, city region and preferences. All five fields must already be set.
            newsRepositoryProvider = ls2.a(ProvideNewsRepositoryFactory.create(arg, networkProvider, newsProvider, networkManagerProvider, cityRegionStoreProvider, preferencesFacadeProvider));
            // Layered on the news repository, so it must follow the line that assigns
            // newsRepositoryProvider.
            digestRepositoryProvider = ls2.a(ProvideDigestRepositoryFactory.create(arg, newsRepositoryProvider));
            mediaRepositoryProvider = ls2.a(ProvideMediaRepositoryFactory.create(arg));
            hotNewsStorageProvider = ls2.a(ProvideHotNewsStorageFactory.create(arg, appContextProvider));
            hotNewsSocketService = new HotNewsSocketServiceProvider(arg1);
            // Hot news reuses newsProvider, the network manager and preferences, and adds its own
            // storage and the socket service from dependencies.
            hotNewsRepositoryProvider = ls2.a(ProvideHotNewsRepositoryFactory.create(arg, hotNewsStorageProvider, newsProvider, networkManagerProvider, preferencesFacadeProvider, hotNewsSocketService));
            sharedElementObserverProvider = ls2.a(ProvideSharedElementObserverFactory.create(arg));
            // Ad configuration from dependencies; only the interstitial ad manager on the next
            // line reads it.
            adConfigurationProvider = new AdConfigurationProvider(arg1);
            // Reads newsRepositoryProvider among its five inputs, so it must stay after the news
            // repository assignment.
            interstitialAdManagerProvider = ls2.a(ProvideInterstitialAdManagerFactory.create(arg, sharedPreferences, adConfigurationProvider, newsRepositoryProvider, preferencesFacadeProvider, networkManagerProvider));
            requestFactoryProvider = ls2.a(ProvideRequestFactoryFactory.create(arg));
            ngsMigrationStorageProvider = ls2.a(ProvideNgsMigrationStorageFactory.create(arg));
        }

        /**
         * Assigns the remaining three bindings, each wrapped by ls2.a. The weather database reads
         * two fields set in the first pass, so this method must run second.
         */
        private void initSecondBindings(NewsModule arg, NewsDependencies arg1) {
            rugionMigrationStorageProvider = ls2.a(ProvideRugionMigrationStorageFactory.create(arg));
            fontankaMigrationStorageProvider = ls2.a(ProvideFontankaMigrationStorageFactory.create(arg));
            weatherStorageDatabaseProvider = ls2.a(ProvideWeatherStorageDatabaseFactory.create(arg, appContextProvider, networkProvider));
        }

        /**
         * NewsInfoFragment receives only a screen navigator, obtained by a fresh screenNavigator()
         * call.
         */
        private NewsInfoFragment injectFragment(NewsInfoFragment arg) {
            NewsInfoFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            return arg;
        }

        /**
         * Fills the digest screen's members from three sources. Interactors come from a fresh
         * factory call on this injection. The shared element observer and interstitial ad manager
         * come from provider fields. The layout, header and footer come straight from module
         * factories.
         */
        private DigestFragment injectDigestFragment(DigestFragment arg) {
            DigestFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            DigestFragmentInjector.injectDigestInteractor(arg, provideDigestInteractor());
            // Text size, link resolving, event logging and preferences are each read from
            // dependencies on every injection rather than from a stored field.
            DigestFragmentInjector.injectTextSizeProvider(arg, c96.c(dependencies.textSizeProvider()));
            DigestFragmentInjector.injectDigestMediaInteractor(arg, provideDigestMediaInteractor());
            DigestFragmentInjector.injectDigestStoriesInteractor(arg, provideDigestStoriesInteractor());
            DigestFragmentInjector.injectDigestBannerInteractor(arg, provideDigestBannerInteractor());
            DigestFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            DigestFragmentInjector.injectDigestNewsInteractor(arg, provideDigestNewsInteractor());
            DigestFragmentInjector.injectGetStoriesInteractor(arg, provideGetStoriesInteractor());
            DigestFragmentInjector.injectHotNewsInteractor(arg, provideHotNewsInteractor());
            DigestFragmentInjector.injectDigestLayout(arg, ProvideDigestLayoutFactory.provideDigestLayout(module));
            DigestFragmentInjector.injectEventLogger(arg, c96.c(dependencies.eventLogger()));
            DigestFragmentInjector.injectSharedElementObserver(arg, sharedElementObserverProvider.get());
            // The settings helper wraps a settings interactor obtained inside
            // provideDigestSettingsHelper, so this injection makes one more settings factory call.
            DigestFragmentInjector.injectDigestSettingsHelper(arg, provideDigestSettingsHelper());
            DigestFragmentInjector.injectDigestHeader(arg, ProvideDigestHeaderFactory.provideDigestHeader(module));
            DigestFragmentInjector.injectDigestFooter(arg, ProvideDigestFooterFactory.provideDigestFooter(module));
            DigestFragmentInjector.injectPreferencesFacade(arg, c96.c(dependencies.preferencesFacade()));
            DigestFragmentInjector.injectInterstitialAdManager(arg, interstitialAdManagerProvider.get());
            return arg;
        }

        /**
         * Photo digest screen: a photo interactor backed by the media repository, a navigator,
         * link resolving and the shared element observer.
         */
        private DigestPhotoFragment injectDigestPhotoFragment(DigestPhotoFragment arg) {
            DigestPhotoFragmentInjector.injectDigestPhotoInteractor(arg, provideDigestPhotoInteractor());
            DigestPhotoFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            DigestPhotoFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            DigestPhotoFragmentInjector.injectSharedElementObserver(arg, sharedElementObserverProvider.get());
            // The photo link slot is filled from the same dependencies.resolveLinkInteractor()
            // accessor as the resolve link slot two lines above.
            DigestPhotoFragmentInjector.injectPhotoLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            return arg;
        }

        /**
         * Video digest screen: an interactor from buildDigestVideoInteractor plus link resolving
         * from dependencies.
         */
        private DigestVideoFragment injectDigestVideoFragment(DigestVideoFragment arg) {
            DigestVideoFragmentInjector.injectDigestVideoInteractor(arg, buildDigestVideoInteractor());
            DigestVideoFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            return arg;
        }

        /**
         * The first three calls fill members through NewsListBaseFragmentInjector. History,
         * NewsList and Search fragments receive the same three; favorite-specific members follow.
         */
        private FavoriteFragment injectFavoriteFragment(FavoriteFragment arg) {
            NewsListBaseFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            NewsListBaseFragmentInjector.injectHotNewsInteractor(arg, provideHotNewsInteractor());
            NewsListBaseFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            FavoriteFragmentInjector.injectEventLogger(arg, c96.c(dependencies.eventLogger()));
            // Favorite state and favorite list interactors come from separate factory calls, both
            // backed by the news repository.
            FavoriteFragmentInjector.injectFavoriteStateInteractor(arg, provideFavoriteStateInteractor());
            FavoriteFragmentInjector.injectFavoriteInteractor(arg, provideFavoriteInteractor());
            FavoriteFragmentInjector.injectPreferencesFacade(arg, c96.c(dependencies.preferencesFacade()));
            return arg;
        }

        /**
         * Pager fragments first receive app settings through PagerBaseFragmentInjector. The
         * favorite interactor here comes from its own factory call, separate from the one made for
         * FavoriteFragment.
         */
        private FavoritePagerFragment injectFavoritePagerFragment(FavoritePagerFragment arg) {
            PagerBaseFragmentInjector.injectAppSettings(arg, c96.c(dependencies.appSettings()));
            FavoritePagerFragmentInjector.injectFavoriteInteractor(arg, provideFavoriteInteractor());
            FavoritePagerFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            return arg;
        }

        /**
         * Migration worker members come from three sources. The news provider and NewsStorage come
         * from shared fields. The CityRegionStore comes from provideCityRegionStore. The worker's
         * own migration storage comes from its own binding.
         */
        private FontankaMigrationWorker injectFontankaMigrationWorker(FontankaMigrationWorker arg) {
            FontankaMigrationWorkerInjector.injectNewsProvider(arg, newsProvider.get());
            FontankaMigrationWorkerInjector.injectNewsStorage(arg, networkProvider.get());
            FontankaMigrationWorkerInjector.injectCityRegionStore(arg, provideCityRegionStore());
            FontankaMigrationWorkerInjector.injectMigrationStorage(arg, fontankaMigrationStorageProvider.get());
            return arg;
        }

        /**
         * The forum activity receives only a network manager, read directly from dependencies.
         */
        private ForumActivity injectForumActivity(ForumActivity arg) {
            ForumActivityInjector.injectNetworkManager(arg, c96.c(dependencies.networkManager()));
            return arg;
        }

        /**
         * Gallery screen: a navigator, a gallery interactor backed by the media repository, link
         * resolving and the shared element observer.
         */
        private GalleryFragment injectGalleryFragment(GalleryFragment arg) {
            GalleryFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            GalleryFragmentInjector.injectGalleryInteractor(arg, provideGalleryInteractor());
            GalleryFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            GalleryFragmentInjector.injectSharedElementObserver(arg, sharedElementObserverProvider.get());
            return arg;
        }

        /**
         * Same three base members as the other list screens, then a history interactor and
         * preferences.
         */
        private HistoryFragment injectHistoryFragment(HistoryFragment arg) {
            NewsListBaseFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            NewsListBaseFragmentInjector.injectHotNewsInteractor(arg, provideHotNewsInteractor());
            NewsListBaseFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            HistoryFragmentInjector.injectHistoryInteractor(arg, provideHistoryInteractor());
            HistoryFragmentInjector.injectPreferencesFacade(arg, c96.c(dependencies.preferencesFacade()));
            return arg;
        }

        /**
         * Same pager pattern as the favorite pager: app settings first, then a history interactor
         * and a navigator.
         */
        private HistoryPagerFragment injectHistoryPagerFragment(HistoryPagerFragment arg) {
            PagerBaseFragmentInjector.injectAppSettings(arg, c96.c(dependencies.appSettings()));
            HistoryPagerFragmentInjector.injectHistoryInteractor(arg, provideHistoryInteractor());
            HistoryPagerFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            return arg;
        }

        /**
         * Fills the stories activity through NewStoriesActivity_MembersInjector with a stories
         * interactor and link resolving.
         */
        private NewStoriesActivity injectNewStoriesActivity(NewStoriesActivity arg) {
            NewStoriesActivity_MembersInjector.injectGetStoriesInteractor(arg, provideGetStoriesInteractor());
            NewStoriesActivity_MembersInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            return arg;
        }

        /**
         * The largest injection. It combines several interactors from the provide methods, three
         * text styles and a banner from module factories, the request factory and shared element
         * observer from fields, and the remaining members from dependencies.
         */
        private NewsDetailsFragment injectNewsDetailsFragment(NewsDetailsFragment arg) {
            NewsDetailsFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            NewsDetailsFragmentInjector.injectCommentsInteractor(arg, provideCommentsInteractor());
            NewsDetailsFragmentInjector.injectNewsMediaInteractor(arg, provideNewsMediaInteractor());
            NewsDetailsFragmentInjector.injectFavoriteStateInteractor(arg, provideFavoriteStateInteractor());
            NewsDetailsFragmentInjector.injectNewsViewsInteractor(arg, provideNewsViewsInteractor());
            NewsDetailsFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            NewsDetailsFragmentInjector.injectNewsRequestInteractor(arg, provideNewsRequestInteractor());
            NewsDetailsFragmentInjector.injectHotNewsInteractor(arg, provideHotNewsInteractor());
            NewsDetailsFragmentInjector.injectNewsRubricInteractor(arg, provideNewsRubricInteractor());
            NewsDetailsFragmentInjector.injectNewsDetailsInteractor(arg, provideNewsDetailsInteractor());
            NewsDetailsFragmentInjector.injectEventLogger(arg, c96.c(dependencies.eventLogger()));
            NewsDetailsFragmentInjector.injectNewsTextStyle(arg, ProvideNewsTextStyleFactory.provideNewsTextStyle(module));
            NewsDetailsFragmentInjector.injectNewsLinkStyle(arg, ProvideNewsLinkStyleFactory.provideNewsLinkStyle(module));
            NewsDetailsFragmentInjector.injectNewsTitleStyle(arg, ProvideNewsTitleStyleFactory.provideNewsTitleStyle(module));
            NewsDetailsFragmentInjector.injectPreferencesFacade(arg, c96.c(dependencies.preferencesFacade()));
            NewsDetailsFragmentInjector.injectImageLoader(arg, c96.c(dependencies.imageLoader()));
            NewsDetailsFragmentInjector.injectAuthFacade(arg, c96.c(dependencies.authFacade()));
            NewsDetailsFragmentInjector.injectRequestFactory(arg, requestFactoryProvider.get());
            NewsDetailsFragmentInjector.injectTextSizeProvider(arg, c96.c(dependencies.textSizeProvider()));
            NewsDetailsFragmentInjector.injectSharedElementObserver(arg, sharedElementObserverProvider.get());
            NewsDetailsFragmentInjector.injectShareHelper(arg, c96.c(dependencies.shareHelper()));
            NewsDetailsFragmentInjector.injectPlayerManager(arg, c96.c(dependencies.playerManager()));
            // The content builder and the related-news interactor each call
            // provideNewsBlocksInteractor, so one details injection makes two blocks-interactor
            // factory calls.
            NewsDetailsFragmentInjector.injectNewsContentBuilder(arg, provideNewsContentBuilder());
            NewsDetailsFragmentInjector.injectRelatedNewsInteractor(arg, provideRelatedNewsInteractor());
            NewsDetailsFragmentInjector.injectNewsBanner(arg, ProvideNewsBannerFactory.provideNewsBanner(module));
            return arg;
        }

        /**
         * List screen: the three base members, then a news list interactor, plus network manager
         * and preferences taken directly from dependencies.
         */
        private NewsListFragment injectNewsListFragment(NewsListFragment arg) {
            NewsListBaseFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            NewsListBaseFragmentInjector.injectHotNewsInteractor(arg, provideHotNewsInteractor());
            NewsListBaseFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            NewsListFragmentInjector.injectNewsListInteractor(arg, provideNewsListInteractor());
            NewsListFragmentInjector.injectNetworkManager(arg, c96.c(dependencies.networkManager()));
            NewsListFragmentInjector.injectPreferencesFacade(arg, c96.c(dependencies.preferencesFacade()));
            return arg;
        }

        /**
         * Besides the pager members, receives the interstitial ad manager from its provider field,
         * as the digest screen does.
         */
        private NewsPagerFragment injectNewsPagerFragment(NewsPagerFragment arg) {
            PagerBaseFragmentInjector.injectAppSettings(arg, c96.c(dependencies.appSettings()));
            NewsPagerFragmentInjector.injectNewsListInteractor(arg, provideNewsListInteractor());
            NewsPagerFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            NewsPagerFragmentInjector.injectInterstitialAdManager(arg, interstitialAdManagerProvider.get());
            return arg;
        }

        /**
         * Same shape as the other migration workers; only the migration storage field it reads
         * differs.
         */
        private NgsMigrationWorker injectNgsMigrationWorker(NgsMigrationWorker arg) {
            NgsMigrationWorkerInjector.injectNewsProvider(arg, newsProvider.get());
            NgsMigrationWorkerInjector.injectNewsStorage(arg, networkProvider.get());
            NgsMigrationWorkerInjector.injectCityRegionStore(arg, provideCityRegionStore());
            NgsMigrationWorkerInjector.injectMigrationStorage(arg, ngsMigrationStorageProvider.get());
            return arg;
        }

        /**
         * Same pattern again, reading the migration storage binding created in the second pass.
         */
        private RugionMigrationWorker injectRugionMigrationWorker(RugionMigrationWorker arg) {
            RugionMigrationWorkerInjector.injectNewsProvider(arg, newsProvider.get());
            RugionMigrationWorkerInjector.injectNewsStorage(arg, networkProvider.get());
            RugionMigrationWorkerInjector.injectCityRegionStore(arg, provideCityRegionStore());
            RugionMigrationWorkerInjector.injectMigrationStorage(arg, rugionMigrationStorageProvider.get());
            return arg;
        }

        /**
         * Receives exactly the NewsListFragment member set, including the NewsListFragmentInjector
         * calls.
         */
        private SearchFragment injectSearchFragment(SearchFragment arg) {
            NewsListBaseFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            NewsListBaseFragmentInjector.injectHotNewsInteractor(arg, provideHotNewsInteractor());
            NewsListBaseFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            NewsListFragmentInjector.injectNewsListInteractor(arg, provideNewsListInteractor());
            NewsListFragmentInjector.injectNetworkManager(arg, c96.c(dependencies.networkManager()));
            NewsListFragmentInjector.injectPreferencesFacade(arg, c96.c(dependencies.preferencesFacade()));
            return arg;
        }

        /**
         * Error-report screen: a navigator, a send-mistake interactor backed by the news
         * repository, and app settings.
         */
        private SendMistakeFragment injectSendMistakeFragment(SendMistakeFragment arg) {
            SendMistakeFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            SendMistakeFragmentInjector.injectSendMistakeInteractor(arg, provideSendMistakeInteractor());
            SendMistakeFragmentInjector.injectAppSettings(arg, c96.c(dependencies.appSettings()));
            return arg;
        }

        /**
         * The stories container and the stories fragment each receive only a stories interactor
         * from their own factory call.
         */
        private StoriesContainerFragment injectStoriesContainerFragment(StoriesContainerFragment arg) {
            StoriesContainerFragmentInjector.injectGetStoriesInteractor(arg, provideGetStoriesInteractor());
            return arg;
        }

        private StoriesFragment injectStoriesFragment(StoriesFragment arg) {
            StoriesFragmentInjector.injectGetStoriesInteractor(arg, provideGetStoriesInteractor());
            return arg;
        }

        /**
         * Video screen: a video interactor from buildVideoInteractor, plus link resolving and
         * preferences from dependencies.
         */
        private VideoFragment injectVideoFragment(VideoFragment arg) {
            VideoFragmentInjector.injectVideoInteractor(arg, buildVideoInteractor());
            VideoFragmentInjector.injectResolveLinkInteractor(arg, c96.c(dependencies.resolveLinkInteractor()));
            VideoFragmentInjector.injectPreferencesFacade(arg, c96.c(dependencies.preferencesFacade()));
            return arg;
        }

        /**
         * Video player screen: a navigator and app settings only.
         */
        private VideoViewFragment injectVideoViewFragment(VideoViewFragment arg) {
            VideoViewFragmentInjector.injectScreenNavigator(arg, screenNavigator());
            VideoViewFragmentInjector.injectAppSettings(arg, c96.c(dependencies.appSettings()));
            return arg;
        }

        /**
         * Passes mediaRepositoryProvider.get() to the module's digest video factory; called once
         * per DigestVideoFragment injection.
         */
        private DigestVideoInteractor buildDigestVideoInteractor() {
            return ProvideDigestVideoInteractorFactory.provideDigestVideoInteractor(module, mediaRepositoryProvider.get());
        }

        /**
         * Same as above with the plain video factory; called once per VideoFragment injection.
         */
        private VideoInteractor buildVideoInteractor() {
            return ProvideVideoInteractorFactory.provideVideoInteractor(module, mediaRepositoryProvider.get());
        }

        /**
         * Builds a CityRegionStore from dependencies' SharedPreferences and PreferencesFacade
         * accessors directly, without reading cityRegionStoreProvider. Every migration worker
         * injection calls it.
         */
        private CityRegionStore provideCityRegionStore() {
            return ProvideCityRegionStoreFactory.provideCityRegionStore(module, c96.c(dependencies.sharedPreferences()), c96.c(dependencies.preferencesFacade()));
        }

        /**
         * Built on a blocks interactor obtained through its own provideNewsBlocksInteractor call.
         */
        private RelatedNewsInteractor provideRelatedNewsInteractor() {
            return ProvideRelatedNewsInteractorFactory.provideRelatedNewsInteractor(module, provideNewsBlocksInteractor());
        }

        /**
         * Like most interactor methods below, passes the thread executor and post-execution thread
         * from dependencies, plus a repository read from a provider field, to the module factory.
         */
        private SendMistakeInteractor provideSendMistakeInteractor() {
            return ProvideSendMistakeInteractorFactory.provideSendMistakeInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        private NewsDetailsInteractor provideNewsDetailsInteractor() {
            return ProvideNewsDetailsInteractorFactory.provideNewsDetailsInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        private NewsBlocksInteractor provideNewsBlocksInteractor() {
            return ProvideNewsBlocksInteractorFactory.provideNewsBlocksInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        private FavoriteStateInteractor provideFavoriteStateInteractor() {
            return ProvideFavoriteStateInteractorFactory.provideFavoriteStateInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        /**
         * Combines the tags and blocks interactors, both backed by the news repository.
         */
        private NewsContentBuilder provideNewsContentBuilder() {
            return ProvideNewsContentBuilderFactory.provideNewsContentBuilder(module, provideNewsTagsInteractor(), provideNewsBlocksInteractor());
        }

        private NewsMediaInteractor provideNewsMediaInteractor() {
            return ProvideNewsMediaInteractorFactory.provideNewsMediaInteractor(module, mediaRepositoryProvider.get());
        }

        private DigestMediaInteractor provideDigestMediaInteractor() {
            return ProvideDigestMediaInteractorFactory.provideDigestMediaInteractor(module, mediaRepositoryProvider.get());
        }

        /**
         * Wraps a settings interactor obtained by a fresh provideDigestSettingsInteractor call.
         */
        private DigestSettingsHelper provideDigestSettingsHelper() {
            return ProvideDigestSettingsHelperFactory.provideDigestSettingsHelper(module, provideDigestSettingsInteractor());
        }

        private NewsViewsInteractor provideNewsViewsInteractor() {
            return ProvideNewsViewsInteractorFactory.provideNewsViewsInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        private NewsTagsInteractor provideNewsTagsInteractor() {
            return ProvideNewsTagsInteractorFactory.provideNewsTagsInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        private DigestStoriesInteractor provideDigestStoriesInteractor() {
            return ProvideDigestStoriesInteractorFactory.provideDigestStoriesInteractor(module, mediaRepositoryProvider.get());
        }

        /**
         * Unlike its siblings it receives no post-execution thread, and it adds the comments
         * facade from dependencies.
         */
        private CommentsInteractor provideCommentsInteractor() {
            return ProvideCommentsInteractorFactory.provideCommentsInteractor(module, c96.c(dependencies.threadExecutor()), newsRepositoryProvider.get(), c96.c(dependencies.commentsFacade()));
        }

        private DigestBannerInteractor provideDigestBannerInteractor() {
            return ProvideDigestBannerInteractorFactory.provideDigestBannerInteractor(module, mediaRepositoryProvider.get());
        }

        /**
         * Adds the preferences facade from dependencies to the usual executor, thread and news
         * repository arguments.
         */
        private DigestSettingsInteractor provideDigestSettingsInteractor() {
            return ProvideDigestSettingsInteractorFactory.provideDigestSettingsInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get(), c96.c(dependencies.preferencesFacade()));
        }

        /**
         * Reads both the news repository and the digest repository built on top of it.
         */
        private DigestInteractor provideDigestInteractor() {
            return ProvideDigestInteractorFactory.provideDigestInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get(), digestRepositoryProvider.get());
        }

        private FavoriteInteractor provideFavoriteInteractor() {
            return ProvideFavoriteInteractorFactory.provideFavoriteInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        private GalleryInteractor provideGalleryInteractor() {
            return ProvideGalleryInteractorFactory.provideGalleryInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), mediaRepositoryProvider.get());
        }

        private HistoryInteractor provideHistoryInteractor() {
            return ProvideHistoryInteractorFactory.provideHistoryInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        /**
         * The only interactor backed by the hot-news repository. The digest, news list, search,
         * favorite, history and details screens receive it.
         */
        private HotNewsInteractor provideHotNewsInteractor() {
            return ProvideHotNewsInteractorFactory.provideHotNewsInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), hotNewsRepositoryProvider.get());
        }

        private DigestNewsInteractor provideDigestNewsInteractor() {
            return ProvideDigestNewsInteractorFactory.provideDigestNewsInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        private NewsListInteractor provideNewsListInteractor() {
            return ProvideNewsListInteractorFactory.provideNewsListInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        /**
         * Adds the request factory binding to the usual arguments; the details screen also
         * receives that binding directly.
         */
        private NewsRequestInteractor provideNewsRequestInteractor() {
            return ProvideNewsRequestInteractorFactory.provideNewsRequestInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get(), requestFactoryProvider.get());
        }

        private DigestPhotoInteractor provideDigestPhotoInteractor() {
            return ProvideDigestPhotoInteractorFactory.provideDigestPhotoInteractor(module, mediaRepositoryProvider.get());
        }

        private NewsRubricInteractor provideNewsRubricInteractor() {
            return ProvideNewsRubricInteractorFactory.provideNewsRubricInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get());
        }

        /**
         * Reads both the news and media repositories. The digest screen, both stories fragments
         * and the stories activity receive it.
         */
        private GetStoriesInteractor provideGetStoriesInteractor() {
            return ProvideGetStoriesInteractorFactory.provideGetStoriesInteractor(module, c96.c(dependencies.threadExecutor()), c96.c(dependencies.postExecutionThread()), newsRepositoryProvider.get(), mediaRepositoryProvider.get());
        }

        /**
         * Each inject override delegates to its private injector and discards the returned
         * argument, since members are set on the passed object in place.
         */
        @Override
        public void inject(NewsDetailsFragment newsDetailsFragment) {
            injectNewsDetailsFragment(newsDetailsFragment);
        }

        @Override
        public void inject(FontankaMigrationWorker fontankaMigrationWorker) {
            injectFontankaMigrationWorker(fontankaMigrationWorker);
        }

        @Override
        public void inject(HistoryPagerFragment historyPagerFragment) {
            injectHistoryPagerFragment(historyPagerFragment);
        }

        @Override
        public void inject(StoriesContainerFragment storiesContainerFragment) {
            injectStoriesContainerFragment(storiesContainerFragment);
        }

        @Override
        public void inject(RugionMigrationWorker rugionMigrationWorker) {
            injectRugionMigrationWorker(rugionMigrationWorker);
        }

        @Override
        public void inject(DigestPhotoFragment digestPhotoFragment) {
            injectDigestPhotoFragment(digestPhotoFragment);
        }

        @Override
        public void inject(GalleryFragment galleryFragment) {
            injectGalleryFragment(galleryFragment);
        }

        /**
         * Returns the value from weatherStorageDatabaseProvider. This and screenNavigator are the
         * only overrides that are not inject methods.
         */
        @Override
        public WeatherStorageDatabase weatherStorageDatabase() {
            return weatherStorageDatabaseProvider.get();
        }

        @Override
        public void inject(VideoViewFragment videoViewFragment) {
            injectVideoViewFragment(videoViewFragment);
        }

        @Override
        public void inject(HistoryFragment historyFragment) {
            injectHistoryFragment(historyFragment);
        }

        @Override
        public void inject(VideoFragment videoFragment) {
            injectVideoFragment(videoFragment);
        }

        @Override
        public void inject(DigestFragment digestFragment) {
            injectDigestFragment(digestFragment);
        }

        @Override
        public void inject(SendMistakeFragment sendMistakeFragment) {
            injectSendMistakeFragment(sendMistakeFragment);
        }

        /**
         * Declared by NewsComponent and also the source for every injector that sets a navigator.
         * Each call passes dependencies.router() through the module factory again, so nothing is
         * reused between calls.
         */
        @Override
        public ScreenNavigator screenNavigator() {
            return ProvideScreenNavigatorFactory.provideScreenNavigator(module, c96.c(dependencies.router()));
        }

        @Override
        public void inject(FavoritePagerFragment favoritePagerFragment) {
            injectFavoritePagerFragment(favoritePagerFragment);
        }

        @Override
        public void inject(StoriesFragment storiesFragment) {
            injectStoriesFragment(storiesFragment);
        }

        @Override
        public void inject(NewsListFragment newsListFragment) {
            injectNewsListFragment(newsListFragment);
        }

        @Override
        public void inject(FavoriteFragment favoriteFragment) {
            injectFavoriteFragment(favoriteFragment);
        }

        @Override
        public void inject(ForumActivity forumActivity) {
            injectForumActivity(forumActivity);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectSearchFragment(searchFragment);
        }

        @Override
        public void inject(DigestVideoFragment digestVideoFragment) {
            injectDigestVideoFragment(digestVideoFragment);
        }

        @Override
        public void inject(NewStoriesActivity newStoriesActivity) {
            injectNewStoriesActivity(newStoriesActivity);
        }

        /**
         * Delegates to injectFragment, the private injector for NewsInfoFragment.
         */
        @Override
        public void inject(NewsInfoFragment newsInfoFragment) {
            injectFragment(newsInfoFragment);
        }

        @Override
        public void inject(NgsMigrationWorker ngsMigrationWorker) {
            injectNgsMigrationWorker(ngsMigrationWorker);
        }

        @Override
        public void inject(NewsPagerFragment newsPagerFragment) {
            injectNewsPagerFragment(newsPagerFragment);
        }

        // Each provider below hands out one binding of NewsDependencies on demand.
        private static final class CallAdapterFactoryProvider implements ze6<ts6> {
            /**
             * Keeps only the dependencies reference; every get() calls callAdapterFactory() again,
             * and nothing is stored between calls.
             */
            private final NewsDependencies dependencies;

            CallAdapterFactoryProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Read by the API client factory when that binding is obtained.
             */
            @Override public ts6 get() {
                return c96.c(dependencies.callAdapterFactory());
            }
        }

        private static final class ConverterFactoryProvider implements ze6<nx3> {
            private final NewsDependencies dependencies;

            ConverterFactoryProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Converter factory for the API client, read fresh on each get().
             */
            @Override public nx3 get() {
                return c96.c(dependencies.converterFactory());
            }
        }

        private static final class HttpClientProvider implements ze6<zu5> {
            private final NewsDependencies dependencies;

            HttpClientProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * HTTP client for the API client, read fresh from dependencies on each get().
             */
            @Override public zu5 get() {
                return c96.c(dependencies.httpClient());
            }
        }

        private static final class RequestFacadeProvider implements ze6<RequestFacade> {
            private final NewsDependencies dependencies;

            RequestFacadeProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Request facade consumed by the news provider binding.
             */
            @Override public RequestFacade get() {
                return c96.c(dependencies.requestFacade());
            }
        }

        private static final class TokenAccessFacadeProvider implements ze6<TokenAccessFacade> {
            private final NewsDependencies dependencies;

            TokenAccessFacadeProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Token facade consumed by the news provider binding alongside the request facade.
             */
            @Override public TokenAccessFacade get() {
                return c96.c(dependencies.tokenAccessFacade());
            }
        }

        private static final class AdConfigurationProvider implements ze6<AdConfiguration> {
            private final NewsDependencies dependencies;

            AdConfigurationProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Ad configuration consumed only by the interstitial ad manager binding.
             */
            @Override public AdConfiguration get() {
                return c96.c(dependencies.adConfiguration());
            }
        }

        private static final class HotNewsSocketServiceProvider implements ze6<HotNewsSocketService> {
            private final NewsDependencies dependencies;

            HotNewsSocketServiceProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Socket service consumed only by the hot-news repository binding.
             */
            @Override public HotNewsSocketService get() {
                return c96.c(dependencies.hotNewsSocketService());
            }
        }

        private static final class NetworkManagerProvider implements ze6<NetworkManager> {
            private final NewsDependencies dependencies;

            NetworkManagerProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Shared by the news repository, hot-news and interstitial bindings. Screens that need
             * a NetworkManager call dependencies.networkManager() directly instead.
             */
            @Override public NetworkManager get() {
                return c96.c(dependencies.networkManager());
            }
        }

        private static final class SharedPreferencesProvider implements ze6<SharedPreferences> {
            private final NewsDependencies dependencies;

            SharedPreferencesProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Feeds the CityRegionStore and interstitial ad bindings, while provideCityRegionStore
             * calls dependencies.sharedPreferences() itself.
             */
            @Override public SharedPreferences get() {
                return c96.c(dependencies.sharedPreferences());
            }
        }

        private static final class PreferencesFacadeProvider implements ze6<PreferencesFacade> {
            private final NewsDependencies dependencies;

            PreferencesFacadeProvider(NewsDependencies arg) {
                dependencies = arg;
            }

            /**
             * Read by the city region, news repository, hot-news and interstitial bindings;
             * screens get the facade through dependencies.preferencesFacade() directly.
             */
            @Override public PreferencesFacade get() {
                return c96.c(dependencies.preferencesFacade());
            }
        }
    }
}
