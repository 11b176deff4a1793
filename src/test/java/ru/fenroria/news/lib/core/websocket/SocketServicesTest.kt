/*
 * Checks the app component's websocket streams against StubServer. A background thread keeps
 * posting hot news or triggering comments until the subscriber has what it waits for, because the
 * socket may connect after the first post. The region that filters the stream comes from the app
 * preferences or, in test mode, from the test region written through PreferencesStorageImpl.
 * StubServer is reset after each test so that posted events do not carry over.
 */
package ru.fenroria.news.lib.core.websocket

import androidx.preference.PreferenceManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.NuevoApp
import ru.fenroria.news.lib.config.data.storage.PreferencesStorageImpl
import ru.fenroria.news.lib.config.domain.AppConfigContainer
import stubs.server.SocketEndpoints
import stubs.server.StubServer
import unnamed.ApiHosts
import unnamed.AppComponent
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** Live hot news and new comments over the websockets of the app component, region chosen by ConfigWebSocket. */
@RunWith(RobolectricTestRunner::class)
class SocketServicesTest {
    private lateinit var app: NuevoApp

    @Before
    fun setUp() {
        StubServer.start()
        app = RuntimeEnvironment.getApplication() as NuevoApp
    }

    @After
    fun tearDown() = StubServer.reset()

    private val component get() = app.appComponent as AppComponent

    @Test
    fun hotNewsSocketSendsTheHotNewsOfTheUsersRegionOnly() {
        // The region is set before subscribing, so the socket is opened for region 42.
        app.preferences.setRegion(42)

        // hot news are posted to regions 54 and 42 until the one of 42 arrives
        val received = AtomicBoolean(false)
        val texts = component.provideHotNewsSocket().observeHotNews()
            .doOnSubscribe {
                // The poster starts on subscribe, so nothing is posted before the stream exists,
                // and it stops once received is set.
                Thread {
                    while (!received.get()) {
                        // Region 54 posts go out alongside every region 42 post; if any of them
                        // reached the stream, the none check below would fail.
                        postHotNews(54, "Другой регион")
                        postHotNews(42, "Лёд на реке")
                        Thread.sleep(200)
                    }
                }.start()
            }
            .map { it.text!! }
            .takeUntil { it == "Лёд на реке" }
            .doOnComplete { received.set(true) }
            .timeout(20, TimeUnit.SECONDS).toList().blockingGet()

        assertEquals("Лёд на реке", texts.last())
        assertTrue(texts.none { it == "Другой регион" })
    }

    @Test
    fun commentSocketSendsTheCommentsOfTheTestRegionInTestMode() {
        app.preferences.setRegion(54)
        // This storage writes to the same default preferences, so the test-mode flag and test
        // region it sets are what the comment socket reads.
        val storage = PreferencesStorageImpl(PreferenceManager.getDefaultSharedPreferences(app), AppConfigContainer(false, 54))
        storage.isInTestMode = true
        storage.setTestRegion(42)

        // the stand-in tells the sockets of region 42 about a comment until one arrives
        val received = AtomicBoolean(false)
        val comment = component.provideCommentSocket().observeNewComment()
            .doOnSubscribe {
                Thread {
                    while (!received.get()) {
                        // The comment goes to region 42, not the user's 54, so receiving it shows
                        // that test mode picked the test region.
                        SocketEndpoints.newComment(42, 7L, 1001L, null)
                        Thread.sleep(200)
                    }
                }.start()
            }
            .doOnNext { received.set(true) }
            .timeout(20, TimeUnit.SECONDS).blockingFirst()

        // All three fields must come through unchanged, including the null.
        assertEquals(NewCommentData(7L, 1001L, null), comment)
    }

    @Test
    fun testEntryPointIsSplicedAfterTheHost() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        PreferencesStorageImpl(prefs, AppConfigContainer(false, 54)).setTestEntrypoint("stage")
        app.preferences.setRegion(42)

        // The entry point sits between the host and the path: messages host + ".stage" +
        // "/wss/hot-news/subscribe?regionId=42".
        assertEquals("${ApiHosts.messages}.stage/wss/hot-news/subscribe?regionId=42", ConfigWebSocket(prefs, app.networkModule).getHotNewsUrl())
    }

    private fun postHotNews(region: Int, text: String) {
        val body = FormBody.Builder().add("regionId", region.toString()).add("text", text).add("url", "/text/city/").build()
        // execute() blocks until the server answers, and close() releases the response body.
        OkHttpClient().newCall(Request.Builder().url(ApiHosts.newsContent + "hot-news").post(body).build()).execute().close()
    }
}
