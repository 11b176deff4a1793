package ru.fenroria.news.lib.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractListFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import unnamed.NavigationController
import unnamed.ResourceProviderFactory
import unnamed.TabType

/**
 * The news list jobs from the launcher, against the stand-in news server: a rubric picked in a
 * menu opens its list in the digest tab (J2).
 */
@RunWith(RobolectricTestRunner::class)
class NewsListJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Before
    fun reset() = StubServer.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun digestTab(): TabContainerFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
    }

    private fun shown(tab: TabContainerFragment): Fragment? = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    private fun rows(list: AbstractListFragment): List<String> {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!!
        return texts(recycler)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aRubricPickedInTheMenuShowsItsNews() {
        val tab = digestTab()
        ResourceProviderFactory.create(tab.requireContext())
            .openRubric(tab.getRouter(), NavigationController.RubricParams("Экономика", rubric = "economics"))
        idle()
        val list = shown(tab) as NewsListFragment
        waitFor("the rubric's news") { rows(list).isNotEmpty() }

        val shown = rows(list)
        assertTrue(shown.toString(), "Бюджет города на 2027 год принят в первом чтении" in shown)
        assertTrue(shown.toString(), "На набережной откроют новый каток" !in shown)
    }
}
