package ru.fenroria.news.lib.core.websocket

import android.content.Context
import android.content.SharedPreferences
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.SocketEndpoints
import stubs.server.StubServer
import unnamed.ApiHosts
import unnamed.AppConfig
import unnamed.SocketServices
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** J40: live hot news and new comments over the websockets, region chosen by ConfigWebSocket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SocketServicesTest {
    private lateinit var prefs: SharedPreferences
    private val appConfig = object : AppConfig {
        override fun getDefaultRegionId() = 54
        override fun isTestModeEnabled() = false
    }

    @Before
    fun setUp() {
        StubServer.start()
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sockets", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() = StubServer.reset()

    @Test
    fun hotNewsSocketSendsTheRegionsHotNewsThenEachPostedOne() {
        prefs.edit().putInt(ConfigWebSocket.REGION_ID_KEY, 42).commit()
        val service = SocketServices.hotNews(ConfigWebSocket(prefs, appConfig))

        val texts = service.observeHotNews()
            .doOnNext { if (it.text != "Лёд на реке") Thread { postHotNews(42, "Лёд на реке") }.start() }
            .take(2).timeout(20, TimeUnit.SECONDS).map { it.text!! }.toList().blockingGet()

        assertEquals(listOf("Снегопад: движение на трассе ограничено", "Лёд на реке"), texts)
    }

    @Test
    fun commentSocketSendsTheCommentsOfTheTestRegionInTestMode() {
        prefs.edit().putInt(ConfigWebSocket.REGION_ID_KEY, 54)
            .putBoolean(ConfigWebSocket.TEST_MODE, true).putInt(ConfigWebSocket.TEST_REGION, 42).commit()
        val service = SocketServices.comments(ConfigWebSocket(prefs, appConfig))

        // the stand-in tells the sockets of region 42 about a comment until one arrives
        val received = AtomicBoolean(false)
        val comment = service.observeNewComment()
            .doOnSubscribe {
                Thread {
                    while (!received.get()) {
                        SocketEndpoints.newComment(42, 7L, 1001L, null)
                        Thread.sleep(200)
                    }
                }.start()
            }
            .doOnNext { received.set(true) }
            .timeout(20, TimeUnit.SECONDS).blockingFirst()

        assertEquals(NewCommentData(7L, 1001L, null), comment)
    }

    @Test
    fun testEntryPointIsSplicedAfterTheHost() {
        prefs.edit().putString(ConfigWebSocket.TEST_ENTRYPOINT, "stage").putInt(ConfigWebSocket.REGION_ID_KEY, 42).commit()

        assertEquals("${ApiHosts.messages}.stage/wss/hot-news/subscribe?regionId=42", ConfigWebSocket(prefs, appConfig).getHotNewsUrl())
    }

    private fun postHotNews(region: Int, text: String) {
        val body = FormBody.Builder().add("regionId", region.toString()).add("text", text).add("url", "/text/city/").build()
        OkHttpClient().newCall(Request.Builder().url(ApiHosts.newsContent + "hot-news").post(body).build()).execute().close()
    }
}
