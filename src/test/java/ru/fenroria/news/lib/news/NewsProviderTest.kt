/*
 * Builds the real NewsProviderImpl over a Retrofit client aimed at ApiHosts.newsContent, which
 * StubServer serves once it is started in @BeforeClass. Each test reads the mapped result
 * synchronously with blockingGet. The token facade offers no account: access data always fails,
 * the session token is empty and the device id is fixed.
 */
package ru.fenroria.news.lib.news

import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import ru.fenroria.news.lib.news.data.response.mapper.parse
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import unnamed.AccessData
import unnamed.ApiHosts
import unnamed.LinkItem2
import unnamed.ParagraphItem
import unnamed.QuoteItem
import unnamed.NewsApiService
import unnamed.NewsImageLoader
import unnamed.NewsProviderImpl
import unnamed.RequestFacade
import unnamed.TokenAccessFacade

/** The news content server as the app reads it: the digest, an article and stories, mapped to what the app stores. */
@RunWith(RobolectricTestRunner::class)
class NewsProviderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun provider(): NewsProviderImpl {
        // Gson converts response bodies, and the RxJava2 adapter lets the service's calls return
        // Rx types, which the provider's Singles are built on.
        val api = Retrofit.Builder()
            .baseUrl(ApiHosts.newsContent)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(NewsApiService::class.java)
        val tokens = object : TokenAccessFacade {
            override fun getAccessData(): Single<AccessData> = Single.error(IllegalStateException("no account"))
            override fun getSessionToken(): Single<String> = Single.just("")
            override fun getDeviceId(): Single<String> = Single.just("test-device")
        }
        return NewsProviderImpl(api, RequestFacade(), tokens, NewsImageLoader(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun mainDigestHoldsTheSectionsAndTheRegionsNewsInOrder() {
        val bundle = provider().loadDigest("main").blockingGet()

        // the header widget row first, then the seven sections of data/digest.json (videos and photos of the day from data/media.json)
        assertEquals(listOf("widget", "topNews", "trendingNews", "listNews", "videosOfTheDay", "photosOfTheDay", "linearNews", "supercover"), bundle.config.map { it.sectionType })
        // Positions run from 0 to 7 with no gaps, one for each config entry, in the order listed
        // above.
        assertEquals((0..7).toList(), bundle.config.map { it.position })
        // region 54 (the server's default) sees six news items; each section row points at one of them
        val paths = bundle.path!!
        // There is one path entry per news item, so every item can be matched to its section row.
        assertEquals(bundle.newsList.size, paths.size)
        assertEquals(listOf("top", "trending", "discussed", "linear"), paths.map { it.path }.distinct())
        // There are six distinct ids, and ids 1006 and 1007 are left out of the default region's
        // digest.
        assertEquals(6, bundle.newsList.map { it.id }.distinct().size)
        assertTrue(bundle.newsList.none { it.id == 1006L || it.id == 1007L })
        assertEquals("main", bundle.meta.rubricName)
    }

    @Test
    fun articleBodyBecomesTheBlocksTheDetailsListShows() {
        // Article 1001 is loaded for region 54. Each body entry is mapped with parseToDetailItem,
        // and a null result would fail the !! below.
        val details = provider().loadNewsDetails(1001, null, 54).blockingGet()

        assertEquals(1001L, details.id)
        val blocks = details.detailsList!!.map { it.parseToDetailItem() }
        // The order of the blocks follows the body (two paragraphs, a quote, then a link), and
        // each block is checked by its Kotlin class.
        assertEquals(listOf(ParagraphItem::class, ParagraphItem::class, QuoteItem::class, LinkItem2::class), blocks.map { it!!::class })
        assertEquals("Первый абзац новости 1001.", (blocks[0] as ParagraphItem).text)
        assertEquals("Председатель комиссии по бюджету", (blocks[2] as QuoteItem).author)
        assertEquals("/docs/budget-2027.pdf", (blocks[3] as LinkItem2).url)
    }

    @Test
    fun storiesOfTheRegionComeWithTheirSlidesAndRegion() {
        // parse maps the stories response to the app's story items before any ids are read.
        val stories = provider().loadStories(42).blockingGet().parse()

        // story 1 is for region 54 only; story 2 is for every region
        assertEquals(listOf(2L), stories.map { it.id })
        // Only story 2 is kept for region 42, and it carries a single slide with id 21.
        assertEquals(listOf(21L), stories[0].slides!!.map { it.id })
    }
}
