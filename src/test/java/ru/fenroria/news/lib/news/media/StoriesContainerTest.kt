/*
 * Exercises the stories reached from the digest tab, with region 54 saved before MainActivity is
 * built. The first test waits until the digest's stories row has bound both stories and taps one,
 * which starts the viewer activity. It then calls the digest's photo-transition callback with no
 * picture, so the tab shows StoriesContainerFragment at that story. From there it pages through
 * the container's ViewPager and closes back to DigestFragment. The second test saves a single
 * story with no slides into the shared repository, navigates straight to the container, and
 * expects a resumed page anyway.
 */
package ru.fenroria.news.lib.news.media

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ru.fenroria.news.MainActivity
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.activity.StoriesContainerFragment
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.StoriesFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.ListPage
import unnamed.MediaRepositoryImpl
import unnamed.PreferencesFacade
import unnamed.Screens
import unnamed.Story
import unnamed.TabType
import unnamed.storiesContainer

/**
 * From the digest tab: its stories row (the first commit's StoriesSectionAdapterDelegate) shows
 * region 54's two stories and a tapped story opens the stories viewer; opened without a picture to
 * carry over, the stories open in the tab's stories container, which pages from story to story
 * and closes back to the digest.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesContainerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // The shared repository is cleared so stories bundled by earlier tests do not feed this
        // one.
        MediaRepositoryImpl.reset()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt(PreferencesFacade.KEY_REGION, 54).commit()
    }

    @After
    fun closeActivity() {
        // Pause, stop and destroy run in lifecycle order, so the next test starts without this
        // activity alive.
        launched?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Sends a down and an up at the same instant at (1,1), so the gesture is a short tap and not a
     * long press. The idle runs the click work the view posts.
     */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theDigestsStoriesRowOpensTheStoriesAndTheContainerPagesThem() {
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = launched!!.get()
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        val digest = tab.childFragmentManager.findFragmentById(R.id.tab_container) as DigestFragment
        val feed = digest.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        var strip: RecyclerView? = null
        // Scrolls back to the top on every poll, because the stories row must be bound for
        // findViewById to see it. Both the adapter count and the laid-out children must reach 2.
        waitFor("the stories row") {
            feed.scrollToPosition(0)
            strip = digest.requireView().findViewById(R.id.storiesList)
            (strip?.adapter?.itemCount ?: 0) == 2 && strip!!.childCount == 2
        }
        // Titles are read in child order, which the test does not rely on. The assertion compares
        // them as sets, and later steps branch on which title came second.
        val titles = (0 until 2).map { strip!!.getChildAt(it).findViewById<TextView>(R.id.textViewTitle)!!.text.toString() }
        assertEquals(setOf("Каток на набережной", "Погода на выходные"), titles.toSet())

        // a short tap on a story: the viewer opens with the story's picture carried over
        tap(strip!!.getChildAt(1))
        // Only the start intent is checked; the viewer activity itself is not built.
        assertEquals(NewStoriesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // opened without a picture to carry over: the tab's stories container, at that story
        digest.onPhotoTransition(1, null, "", "shared_stories_id")
        var container: StoriesContainerFragment? = null
        // A page counts as shown when its StoriesFragment is resumed and its read-more button has
        // text. Neighbouring pages can exist without being resumed or filled.
        fun shownPage(): StoriesFragment? = container?.childFragmentManager?.fragments
            ?.filterIsInstance<StoriesFragment>()?.firstOrNull { it.isResumed && it.buttonReadMore?.text?.isNotEmpty() == true }
        waitFor("the container's page") {
            container = tab.childFragmentManager.findFragmentById(R.id.tab_container) as? StoriesContainerFragment
            container?.viewPager?.currentItem == 1 && shownPage() != null
        }
        assertEquals(2, container!!.viewPager!!.adapter!!.itemCount)
        // The button expected at position 1 depends on which story came second: "Подробнее" for
        // one story, "Читать" for the other.
        val secondButton = if (titles[1] == "Погода на выходные") "Подробнее" else "Читать"
        assertEquals(secondButton, shownPage()!!.buttonReadMore!!.text.toString())

        // paged back to the first story: its own slide's button
        container!!.viewPager!!.currentItem = 0
        // Waits until the shown page's button differs from the second story's, which means the
        // first story's page is now on screen.
        waitFor("the first story's page") { shownPage()?.buttonReadMore?.text?.toString() != secondButton }
        assertEquals(if (secondButton == "Читать") "Подробнее" else "Читать", shownPage()!!.buttonReadMore!!.text.toString())

        // a page's close button closes the stories: back to the digest
        shownPage()!!.requireView().findViewById<View>(R.id.imageClose)!!.performClick()
        // Closing removes the container, and the tab shows DigestFragment again.
        waitFor("the digest again") { tab.childFragmentManager.findFragmentById(R.id.tab_container) is DigestFragment }
    }

    @Test
    fun aStoryWithoutSlidesOpensAnEmptyPage() {
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val tab = launched!!.get().supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        // Wraps one story with id 7 and an empty slide list as page 0 in the shared repository
        // before navigating to the container.
        MediaRepositoryImpl.shared().saveStoriesBundle(ListPage(0, listOf(Story(7L, "Без слайдов", "", false, 0, emptyList()))))

        tab.getRouter().navigateTo(Screens.storiesContainer())
        // Passing means a story with no slides still yields a resumed StoriesFragment in the
        // container.
        waitFor("the story's page") {
            (tab.childFragmentManager.findFragmentById(R.id.tab_container) as? StoriesContainerFragment)
                ?.childFragmentManager?.fragments?.any { it is StoriesFragment && it.isResumed } == true
        }
    }
}
