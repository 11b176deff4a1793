/*
 * Exercises the Realm-backed news storage, and the repository and menu code over it. The tests
 * cover favourites and local pages, the commercial check before an ad, the stored menu and its hot
 * news, reactions, list caching by rubric and by tag, and the closing of the stories stream's
 * realm. One RealmWrapperImpl is shared by RealmNewsStorage, MenuRepository and the tests' own
 * transactions, and it is recreated before and after each test so every test starts from an empty
 * store. Articles are written straight into storage through store(). The repository is built
 * offline with a provider that permits only initialize, so every result comes from what the test
 * stored.
 */
package ru.fenroria.news.lib.news

import androidx.preference.PreferenceManager
import io.realm.RealmList
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject
import unnamed.CityRegionStore
import unnamed.MenuRepository
import unnamed.NetworkManager
import unnamed.NewsListQuery
import unnamed.NewsProvider
import unnamed.NewsRepositoryImpl
import unnamed.PreferencesFacade
import unnamed.RealmNewsStorage
import unnamed.RealmWrapperImpl
import unnamed.RubricItem
import unnamed.ThemeItem

/** The rules the news screens rest on: favourites, the interstitial check, the stored menu. */
@RunWith(RobolectricTestRunner::class)
class NewsStoreRulesTest {

    /**
     * The single wrapper behind the storage, the menu repositories and the direct transactions
     * below.
     */
    private val realm = RealmWrapperImpl(0)

    /**
     * Recreating after each test as well as before leaves no articles or menu behind for later
     * tests that use the same store.
     */
    @After
    fun emptyRealm() = realm.recreateRealm()

    /** The app's screens of earlier tests may have stored the server's menu in the same store. */
    @Before
    fun startEmpty() = realm.recreateRealm()

    /**
     * Declared after realm, so it is initialised with the wrapper already built.
     */
    private val storage = RealmNewsStorage(realm)

    /** Offline, so nothing reaches a server; the provider is never asked. */
    private fun repository(): NewsRepositoryImpl {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // initialize completes; every other provider call fails with "offline: <method>", so a
        // test that reaches the network layer fails loudly.
        val provider = java.lang.reflect.Proxy.newProxyInstance(
            NewsProvider::class.java.classLoader, arrayOf(NewsProvider::class.java)
        ) { _, method, _ ->
            if (method.name == "initialize") io.reactivex.Completable.complete() else error("offline: ${method.name}")
        } as NewsProvider
        // With isOnline overridden to false, each assertion below is met from the articles store()
        // wrote.
        return NewsRepositoryImpl(storage, provider, object : NetworkManager(app) {
            override fun isOnline() = false
        }, CityRegionStore(app, prefs, PreferencesFacade(prefs)), PreferencesFacade(prefs))
    }

    /**
     * Writes a minimal article through updateNewsDetails. publishAt varies with id % 10, so
     * articles 1 and 2 differ in publish time.
     */
    private fun store(id: Long, header: String, commercial: Boolean = false) {
        storage.updateNewsDetails(NewsDetailsStoredObject().also {
            it.id = id
            it.header = header
            it.isCommercial = commercial
            it.publishAt = "2026-12-1${id % 10}T10:00:00"
        })
    }

    @Test
    fun aFavouriteIsSavedAndListedButOtherArticlesAreNot() {
        store(1, "Первая")
        store(2, "Вторая")
        val repository = repository()

        // blockingGet waits for the flag to be written before the checks run.
        repository.setNewsFlagPublic(2, true).blockingGet()

        assertTrue(repository.hasSavedItem(2).blockingGet())
        assertFalse(repository.hasSavedItem(1).blockingGet())
        // Page 1 of size 20 holds only the flagged article, so the local page lists favourites and
        // not every stored article.
        assertEquals(listOf("Вторая"), repository.loadLocalNewsPage(1, 20).blockingGet().map { it.title })
    }

    @Test
    fun noInterstitialOverACommercialArticle() {
        store(1, "Новость")
        store(2, "Реклама", commercial = true)
        val repository = repository()

        // An ordinary article allows an ad and a commercial one does not.
        assertTrue(repository.canShowAdFor(1).blockingGet())
        assertFalse(repository.canShowAdFor(2).blockingGet())
        // an article not stored is not known to be commercial
        assertTrue(repository.canShowAdFor(99).blockingGet())
    }

    @Test
    fun storedMenuGivesRubricsThemesAndHotNewsAndAnEmptyOneGivesTheDefault() {
        // Over the empty store, getMenu still returns a menu, with an empty rubric list.
        val menus = MenuRepository(realm)
        assertTrue(menus.getMenu().rubrics.isEmpty())

        realm.realm.use { r ->
            r.executeTransaction {
                // One transaction copies a menu with one rubric, one theme, a hot-news item and
                // timestamp 1700; use closes this realm afterwards.
                it.copyToRealm(MenuStoredObject(
                    RealmList(RubricStoredObject(3, "politics", "Политика", "/politics/")),
                    RealmList(ThemeStoredObject().apply { title = "Выборы"; link = "/elections/" }),
                    HotNewStoreObject("breaking", "Штормовое предупреждение", "/n/1", "https://news.example/n/1"),
                    1700L
                ))
            }
        }
        val menu = menus.getMenu()
        // The rubric and theme lists hold RubricItem and ThemeItem, read back from the stored
        // objects.
        assertEquals(listOf("Политика"), menu.rubrics.map { (it as RubricItem).title })
        assertEquals(listOf("Выборы"), menu.themes.map { (it as ThemeItem).title })
        assertEquals("Штормовое предупреждение", menu.hotNew!!.text)
        assertEquals(1700L, menu.timeStamp)

        // Only the rubrics of the stored menu are cleared, yet getMenu then reports no hot news,
        // although the hot-news object is left in place.
        realm.realm.use { r ->
            r.executeTransaction { r.where(MenuStoredObject::class.java).findFirst()!!.rubrics!!.clear() }
        }
        assertNull(menus.getMenu().hotNew)
    }

    @Test
    fun hotNewsBeforeAnyMenuIsStoredIsTheEmptyItem() {
        // With no menu stored, the first emission comes at once, as an item with empty text rather
        // than an error.
        assertEquals("", MenuRepository(realm).observeHotNews().blockingFirst().text)
    }

    @Test
    fun aReactionToASlideNotStoredLeavesLaterSavesWorking() {
        store(1, "Новость")
        // a realm held open meanwhile, as the hot-news stream holds one
        realm.realm.use {
            assertFalse(storage.sentReaction(99, "like"))
            assertTrue(storage.setFavorite(1, true))
        }
    }

    @Test
    fun anArticleCachedInARubricAndInATagOfTheSameNameStaysInBoth() {
        store(1, "Матч")
        // The same article is cached under rubric "sport" and then under tag "sport"; both queries
        // still list it, so the second caching does not evict it from the first list.
        val article = storage.getNewsDetails(1, null).news
        storage.cacheNewsList(listOf(article), NewsListQuery(rubricName = "sport"))
        storage.cacheNewsList(listOf(article), NewsListQuery(tagName = "sport"))

        assertEquals(listOf("Матч"), storage.getNewsList(NewsListQuery(rubricName = "sport"), 1, 20).map { it.title })
        assertEquals(listOf("Матч"), storage.getNewsList(NewsListQuery(tagName = "sport"), 1, 20).map { it.title })
    }

    /** On a thread of its own, where no other realm of the store is open. */
    @Test
    fun theStoriesStreamClosesItsRealmOnceDisposed() {
        // On a new thread, the stories stream is subscribed to and disposed at once; then this
        // thread's realm is taken, closed and checked. Realm instances are counted per thread, so
        // isClosed is true only if the stream released its own instance.
        assertTrue(io.reactivex.Single.fromCallable {
            storage.getStories().subscribe().dispose()
            realm.realm.let { it.close(); it.isClosed }
        }.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).blockingGet())
    }
}
