/*
 * Launches MainActivity on the digest tab against StubServer and checks where an article's links
 * lead. A ClickableSpan for a site news replaces the tab's fragment with another
 * NewsDetailsFragment. Spans for a web page or a phone number start activities, which the
 * activity's shadow records for inspection. The share menu item starts a chooser intent that wraps
 * the article's address. The last test posts a hot news to the server and waits for the digest's
 * strip to show it with no refresh. Each test launches its own activity and tears it down
 * afterwards.
 */
package ru.fenroria.news.lib.news

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.news.presentation.ui.activity.WebViewActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.texts
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.ApiHosts
import unnamed.NewsDetailsParams
import unnamed.PreferencesFacade
import unnamed.Screens
import unnamed.TabType
import unnamed.newsDetails

/**
 * From the launcher: the links of an article (a news of the site, another web page, a phone
 * number) open the article screen, the app's web screen or the app that handles them; the share
 * item sends the article's address; and the digest shows the menu's hot news strip, then those the
 * hot-news socket sends.
 */
@RunWith(RobolectricTestRunner::class)
class LinkRoutesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private var launched: ActivityController<MainActivity>? = null

    /**
     * Resets StubServer before each test.
     */
    @Before
    fun reset() = StubServer.reset()

    @After
    fun closeActivity() {
        // The safe calls skip teardown when no activity was launched; idle then runs the callbacks
        // that teardown posted.
        launched?.pause()?.stop()?.destroy()
        idle()
    }

    /**
     * Depth-first list of the view and all its descendants, root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun digestTab(): TabContainerFragment {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt(PreferencesFacade.KEY_REGION, 54).commit()
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return launched!!.get().supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
    }

    private fun shown(tab: TabContainerFragment) = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    /**
     * Opens the article through the tab's router and waits for a given text, so the content has
     * been bound before the test reads it.
     */
    private fun openArticle(tab: TabContainerFragment, id: Long, text: String): NewsDetailsFragment {
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(id)))
        idle()
        val article = shown(tab) as NewsDetailsFragment
        waitFor("article $id") { text in texts(article.requireView()) }
        return article
    }

    @Test
    fun anArticlesLinksOpenTheNewsTheWebScreenOrThePhone() {
        val tab = digestTab()
        val article = openArticle(tab, 1006, "Первый абзац новости 1006.")
        // The first TextView whose text starts with the links paragraph's heading. Its text must
        // be Spanned, or the cast below throws.
        val paragraph = views(article.requireView()).filterIsInstance<TextView>().first { it.text.startsWith("Ссылки:") }
        val text = paragraph.text as Spanned
        // Maps each span's covered text to the span. If two links had the same text, only the
        // later span would be kept.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .associateBy { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        val activity = shadowOf(launched!!.get())

        links.getValue("правила").onClick(paragraph)
        // nextStartedActivity takes the next recorded intent off the shadow's queue, so each
        // link's intent is read right after its click.
        val web = activity.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The web screen receives its target address in the "iframe_url" extra.
        assertEquals("https://example.org/parking", web.getStringExtra("iframe_url"))

        links.getValue("приёмная").onClick(paragraph)
        val phone = activity.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, phone.action)
        // A phone link is handed to the system as ACTION_VIEW with a tel: URI, not opened inside
        // the app.
        assertEquals("tel:+73832000000", phone.dataString)

        links.getValue("каток").onClick(paragraph)
        // A site news link navigates inside the app, so the looper must run before the tab's
        // container changes.
        idle()
        val linked = shown(tab) as NewsDetailsFragment
        waitFor("the linked article") { "На набережной откроют новый каток" in texts(linked.requireView()) }
    }

    @Test
    fun theShareItemSendsTheArticlesAddress() {
        val article = openArticle(digestTab(), 1006, "Первый абзац новости 1006.")
        // Triggers the share item as if tapped in the article toolbar's menu.
        article.requireView().findViewById<Toolbar>(R.id.detailsToolbar)!!.menu.performIdentifierAction(R.id.share, 0)
        val chooser = shadowOf(launched!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is an absolute http(s) address ending with the article's path.
        assertTrue(shared, shared.startsWith("http") && shared.endsWith("/text/politics/2026/12/12/1006/"))
    }

    @Test
    fun theDigestShowsTheMenusHotNewsThenTheOnesPostedLive() {
        val tab = digestTab()
        val list = shown(tab)!!.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        // The strip's first content comes from the menu data, before any post.
        waitFor("the hot news strip") { "Мосты разведут раньше обычного" in texts(list) }

        // a hot news posted on the server reaches the strip over the hot-news socket, with no refresh
        val body = FormBody.Builder().add("regionId", "54").add("text", "Лёд на реке тронулся").add("url", "/text/city/").build()
        OkHttpClient().newCall(Request.Builder().url(ApiHosts.newsContent + "hot-news").post(body).build()).execute().close()
        waitFor("the posted hot news") { "Лёд на реке тронулся" in texts(list) }
    }
}
