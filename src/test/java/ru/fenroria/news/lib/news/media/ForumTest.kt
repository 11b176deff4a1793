/*
 * Drives the forum screen end to end under Robolectric, with StubServer started once for the whole
 * class. openForum builds MainActivity and pushes a forum screen for the "transport" section on
 * the digest tab's router. That navigation starts an activity instead of swapping a fragment, so
 * openForum takes the start intent and builds ForumActivity from it. Both tests go through this
 * path. One checks the URL the WebView was asked to load and fetches that URL over OkHttp to
 * inspect the page. The other removes the active network first and expects nothing loaded and the
 * error view visible.
 */
package ru.fenroria.news.lib.news.media

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import unnamed.ApiHosts
import unnamed.ForumParams
import unnamed.Screens
import unnamed.TabType
import unnamed.forum

/** The forum screen, opened through a tab's router, shows the forum section's page of the portal (the stand-in). */
@RunWith(RobolectricTestRunner::class)
class ForumTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun openForum(): ForumActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main looper is idled so the tab containers are attached before the lookup by tag;
        // otherwise findFragmentByTag can return null and the cast throws.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        tab.getRouter().navigateTo(Screens.forum(ForumParams("transport")))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the shadow's queue, so it yields the forum
        // intent only once per navigation.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ForumActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ForumActivity::class.java, intent).setup().get()
    }

    @Test
    fun theForumOpensItsSectionsPageFromThePortal() {
        val forum = openForum()

        // lastLoadedUrl comes from the WebView's shadow, which records the loadUrl call without
        // rendering anything. That is why the next step fetches the same URL itself.
        val url = shadowOf(forum.findViewById<WebView>(R.id.forumWebView)!!).lastLoadedUrl
        assertEquals(ApiHosts.portal + "/forum/transport/", url)
        // use closes the response once the body has been read into a string.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        // The page is passed as the failure message, so a mismatch shows what the server actually
        // returned; both the heading and the entry must be present.
        assertTrue(page, "<h1>Форум: транспорт</h1>" in page && "Метро" in page)
    }

    @Test
    fun withoutANetworkTheForumSaysSoAndLoadsNothing() {
        val context = RuntimeEnvironment.getApplication()
        // The active network is cleared before openForum, so the shadow reports no connection from
        // the moment ForumActivity is set up.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val forum = openForum()

        // A null lastLoadedUrl means loadUrl was never called on the WebView.
        assertNull(shadowOf(forum.findViewById<WebView>(R.id.forumWebView)!!).lastLoadedUrl)
        assertEquals(View.VISIBLE, forum.findViewById<View>(R.id.forumError)!!.visibility)
    }
}
