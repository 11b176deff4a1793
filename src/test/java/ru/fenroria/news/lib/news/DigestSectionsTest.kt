/*
 * Drives the digest's data layer without UI: NewsRepositoryImpl loads the layout, and
 * NewsSectionsLoader turns that layout plus params into SectionedContent. Some tests take the
 * repository from the app's NewsComponent. Others assemble one by hand over a realm shared by the
 * class, with an online flag the test controls. The realm is recreated after each test, so a
 * stored digest never carries into the next test. The last test puts SectionsInteractor and
 * DigestLoader on top of the hand-built repository. It checks which listener callbacks fire on a
 * first load and on a later offline refresh.
 */
package ru.fenroria.news.lib.news

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.news.data.response.DigestResponse
import stubs.server.StubServer
import unnamed.AccessData
import unnamed.ApiHosts
import unnamed.ArticleEntry
import unnamed.ArticlesSection
import unnamed.CityRegionStore
import unnamed.DeviceType
import unnamed.DigestLoader
import unnamed.DigestParams
import unnamed.SectionedContent
import unnamed.SectionsInteractor
import io.reactivex.schedulers.Schedulers
import unnamed.FeedElement
import unnamed.FeedSection
import unnamed.NetworkManager
import unnamed.NewsApiService
import unnamed.NewsComponent
import unnamed.NewsImageLoader
import unnamed.NewsListQuery
import unnamed.NewsProviderImpl
import unnamed.NewsRepositoryImpl
import unnamed.NewsSectionsLoader
import unnamed.PreferencesFacade
import unnamed.RealmNewsStorage
import unnamed.RealmWrapperImpl
import unnamed.RequestFacade
import unnamed.ResultListener
import unnamed.TokenAccessFacade

/**
 * The digest's data: the digest from the stand-in server goes through the news repository (stored in the
 * news realm, read back as the digest's layout) and NewsSectionsLoader into the digest's sections.
 */
@RunWith(RobolectricTestRunner::class)
class DigestSectionsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private val realm = RealmWrapperImpl(0)

    @After
    fun emptyRealm() = realm.recreateRealm()

    /**
     * Convenience overload for a fixed connectivity state.
     */
    private fun repository(online: Boolean): NewsRepositoryImpl = repository { online }

    /**
     * Builds the repository by hand. Retrofit points at ApiHosts.newsContent, with Gson conversion
     * and RxJava2 call adapters. Storage is the test's realm and the region preference is 54.
     * Connectivity comes from the given lambda.
     */
    private fun repository(online: () -> Boolean): NewsRepositoryImpl {
        val app = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder()
            .baseUrl(ApiHosts.newsContent)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(NewsApiService::class.java)
        val tokens = object : TokenAccessFacade {
            // Access data always fails, so any path that needs account data gets an error rather
            // than an account.
            override fun getAccessData(): Single<AccessData> = Single.error(IllegalStateException("no account"))
            override fun getSessionToken(): Single<String> = Single.just("")
            override fun getDeviceId(): Single<String> = Single.just("test-device")
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val preferences = PreferencesFacade(prefs, 54)
        return NewsRepositoryImpl(
            RealmNewsStorage(realm),
            NewsProviderImpl(api, RequestFacade(), tokens, NewsImageLoader(app)),
            object : NetworkManager(app) {
                // The lambda is re-read on every call, so a test can change connectivity between
                // two loads of the same repository.
                override fun isOnline() = online()
            },
            CityRegionStore(app, prefs, preferences),
            preferences
        )
    }

    private val noAds = object : ResultListener<FeedElement> {
        override fun onResult(items: MutableList<FeedElement>) {}
    }

    @Test
    fun mainDigestBecomesSectionsWithTheServersNews() {
        // the app's news graph: NuevoApp's component as the news screens and workers cast it
        val app = RuntimeEnvironment.getApplication() as CoreApp
        // This is the app's own repository, with its own network and storage, not the one built by
        // repository().
        val repository = (app.getComponent() as NewsComponent).newsRepository()
        val params = DigestParams(DeviceType.PHONE, "", true)
        // loadDigestConfigs can emit more than once (the offline test gets an empty layout first).
        // blockingLast waits for completion and keeps the final layout.
        val config = repository.loadDigestConfigs(params).blockingLast()

        // The layout's section types, in the order the server sent them.
        assertEquals(listOf("widget", "topNews", "trendingNews", "listNews", "videosOfTheDay", "photosOfTheDay", "linearNews", "supercover"), config.configs.map { it.type })
        // load returns a Single. blockingGet waits for every section's data to be fetched and
        // assembled.
        val content = NewsSectionsLoader(repository).load(config, params, noAds).blockingGet()

        val top = content.sectionItems.filterIsInstance<ArticlesSection>().single()
        // the latest three of region 54 (data/news.json), as the server ordered them
        assertEquals(
            listOf("На набережной откроют новый каток", "Бюджет города на 2027 год принят в первом чтении", "Мосты разведут раньше обычного"),
            top.getItems().filterIsInstance<ArticleEntry>().map { it.article.title }
        )
        // the trending (most viewed) and linear sections follow
        assertEquals(2, content.sectionItems.filterIsInstance<FeedSection>().size)
        // the videos of the day (data/media.json) play from their own links; their article is the item's link
        assertEquals(listOf("https://www.youtube.com/embed/stubVideo01", "/video/5002/embed", "https://www.youtube.com/embed/stubVideo03"), content.videos.map { it.url })
        // newsLink is the article path, separate from the playable url above.
        assertEquals("/text/city/2026/12/14/1001/", content.videos[0].newsLink)
    }

    @Test
    fun aSectionWithoutDataIsDroppedAndTheOthersKept() {
        // "sub" has no data field while "top" has one.
        val json = """{"status": 200, "result": {"data": {
            "sub": {"statusCode": 200, "type": "subsections"},
            "top": {"statusCode": 200, "type": "topNews", "data": [{"id": 1001}]}}}}"""
        // After parsing through DigestResponse, only sections that carry data remain in the map.
        val data = Gson().fromJson(json, DigestResponse::class.java).result!!.data!!
        // The sectionless entry is gone, and its absence does not drop "top".
        assertEquals(setOf("top"), data.keys)
    }

    @Test
    fun theDigestAndTheListsAreOfTheUsersRegion() {
        // region 42 (developer mode sets a region other than the build's)
        val app = RuntimeEnvironment.getApplication() as CoreApp
        // Committed before the repository is fetched, so both the digest and the rubric list below
        // are requested for region 42.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PreferencesFacade.KEY_REGION, 42).commit()
        val repository = (app.getComponent() as NewsComponent).newsRepository()
        val params = DigestParams(DeviceType.PHONE, "", true)
        val content = NewsSectionsLoader(repository).load(repository.loadDigestConfigs(params).blockingLast(), params, noAds).blockingGet()

        // region 54's top news are "На набережной откроют новый каток", the budget, the bridges
        assertEquals(listOf("Бюджет города на 2027 год принят в первом чтении"),
            content.sectionItems.filterIsInstance<ArticlesSection>().single().getItems().filterIsInstance<ArticleEntry>().map { it.article.title })
        // Sorted so only the set of ids is compared, not the server's order.
        assertEquals(listOf(1006L, 1007L), repository.loadNewsList(NewsListQuery(rubricName = "transport"), 1, 20).blockingGet().map { it.id }.sorted())
    }

    @Test
    fun offlineWithNothingStoredGivesAnEmptyLayoutThenTheNetworkError() {
        val params = DigestParams(DeviceType.PHONE, "", false)
        // test() subscribes and await() blocks until termination. assertValue needs exactly one
        // emitted value, so the empty layout comes first, and the error then ends the stream
        // instead of a server layout.
        repository(online = false).loadDigestConfigs(params).test().await()
            .assertValue { it.configs.isEmpty() }
            .assertError(NoInternetConnectionException::class.java)
    }

    @Test
    fun digestLoaderShowsTheLoadingScreenThenTheDigestAndKeepsItWhenARefreshFails() {
        // Synchronized because offline failures come back on the repository's timer thread, not
        // the test thread.
        val events = java.util.Collections.synchronizedList(mutableListOf<String>())
        // Each callback maps to a short tag. onLoadingChanged records only the end of loading, and
        // onErrorChanged records only a raised error, named by its cause's class.
        val listener = object : DigestLoader.Listener {
            override fun onComplete() { events += "loading screen" }
            override fun onLoadingChanged(loading: Boolean) { if (!loading) events += "done" }
            override fun onErrorChanged(error: Boolean, cause: Throwable?) { if (error) events += "label ${cause!!.javaClass.simpleName}" }
            override fun onDataLoaded(data: SectionedContent) {
                events += "digest " + data.sectionItems.filterIsInstance<ArticlesSection>().single().getItems().size
            }
            override fun showError(error: Throwable) { events += "error screen" }
        }
        var online = true
        val repository = repository { online }
        // Trampoline schedulers run subscription and delivery on the calling thread. The online
        // load therefore finishes inside load(), and only the offline delay runs elsewhere.
        val interactor = SectionsInteractor(Schedulers.trampoline(), Schedulers.trampoline(), repository, NewsSectionsLoader(repository))
        // The loader receives a function from params to the interactor's digest stream, so each
        // load() call starts a fresh request.
        val loader = DigestLoader({ params -> interactor.getDigest(params, noAds) }, listener)

        loader.load(DigestParams(DeviceType.PHONE, "", true))
        // Flipped between the loads; the repository reads the lambda on the next call.
        online = false
        loader.load(DigestParams(DeviceType.PHONE, "", true))
        // offline, the repository fails after a short delay (on its timer thread)
        val deadline = System.currentTimeMillis() + 5000
        // Waits until all five expected events are in, or 5 s pass.
        while (events.size < 5 && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // First load: loading screen, then a digest with 3 top articles, then done. Second load:
        // no loading screen and no error screen, because a digest is already shown. Instead comes
        // the label with the network exception, then done.
        assertEquals(listOf("loading screen", "digest 3", "done", "label NoInternetConnectionException", "done"), events)
        // current() still returns the first load's content after the failed refresh.
        assertEquals(3, loader.current()!!.sectionItems.filterIsInstance<ArticlesSection>().single().getItems().size)
    }
}
