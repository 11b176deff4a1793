/*
 * Follows the digest's path for opening a story, without the digest screen. GetStoriesInteractor
 * refreshes stories from the news repository, served by StubServer, into the shared
 * MediaRepositoryImpl. The strip is read back, and only its first story is stored as the bundle.
 * NewStoriesActivity is built with no extras, so it shows just that bundle. Clicking the slide's
 * button finishes the activity with RESULT_OK and the story's link in "extra link".
 */
package ru.fenroria.news.lib.news.media

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.TextView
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
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.StoryDisplayFragment
import stubs.server.StubServer
import unnamed.AppComponent
import unnamed.GetStoriesInteractor
import unnamed.ListPage
import unnamed.MediaRepositoryImpl
import unnamed.NewsComponentImpl
import io.reactivex.schedulers.Schedulers

/**
 * The digest's stories strip (fetched from the stand-in through the news repository) opened at
 * a story shows it in the viewer; its link button hands the link back to the digest.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesViewerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Before
    fun setUp() {
        // The shared repository is cleared so no earlier bundle reaches the viewer.
        MediaRepositoryImpl.reset()
    }

    @Test
    fun openedStoryShowsItsSlideAndItsLinkGoesBackToTheDigest() {
        // what the digest does when a story of its strip is tapped (DigestFragmentPresenter.onStoriesOpened)
        val app = RuntimeEnvironment.getApplication() as CoreApp
        val news = NewsComponentImpl(app, app.appComponent as AppComponent)
        // Trampoline schedulers run the work on the calling thread, so the blocking calls below
        // return without waiting on other threads.
        val stories = GetStoriesInteractor(Schedulers.trampoline(), Schedulers.trampoline(), news.newsRepository(), MediaRepositoryImpl.shared())
        stories.refreshStories(true).blockingGet()
        val strip = stories.observeStories().blockingFirst()
        // the app's region (54) sees the story meant for every region and its own (data/articles.json)
        assertEquals(listOf("Погода на выходные", "Каток на набережной"), strip.map { it.title })
        // the first story is opened alone: under Robolectric the viewer plays its slides through at once, on to the next story
        assertTrue(stories.setStoriesBundle(ListPage(0, strip.take(1))).blockingGet())

        val controller = Robolectric.buildActivity(NewStoriesActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // The viewer has a single page because the bundle holds a single story.
        assertEquals(1, activity.viewPager.adapter!!.count)
        // The page on screen is the resumed StoryDisplayFragment; the first one found is used.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<StoryDisplayFragment>().first { it.isResumed }
        val view = page.requireView()
        assertEquals("Погода на выходные", view.findViewById<TextView>(R.id.storyDisplayTitle)!!.text.toString())
        val button = view.findViewById<Button>(R.id.storyDisplayButton)!!
        assertEquals("Подробнее", button.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The link is handed back as a path in the "extra link" extra of the result intent.
        assertEquals("/text/city/2026/12/13/1003/", shadowOf(activity).resultIntent.getStringExtra("extra link"))
    }
}
