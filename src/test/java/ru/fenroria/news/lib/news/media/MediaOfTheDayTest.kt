/*
 * Drives the digest's photos and videos of the day under Robolectric against StubServer. A
 * DigestFragmentPresenter is built by hand from the app's NewsComponentImpl and loads the digest
 * into a recording view. openVideo, or a bundle handed straight to MediaRepositoryImpl, then
 * decides what DigestVideoActivity shows. The photo test starts the whole MainActivity instead,
 * finds a caption in the digest tab's list and follows the tap into DigestPhotoActivity and back.
 * Media pass from the presenter to the viewers only through the shared MediaRepositoryImpl, which
 * is reset before each test, and all asynchronous work is awaited with waitFor.
 */
package ru.fenroria.news.lib.news.media

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowLooper
import ru.fenroria.news.MainActivity
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.DigestFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.activity.DigestPhotoActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.DigestVideoActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.IframeVideoFragment
import ru.fenroria.news.lib.news.presentation.view.DigestFragmentView
import stubs.server.StubServer
import unnamed.AppComponent
import unnamed.DeviceType
import unnamed.DigestContent
import unnamed.FeedElement
import unnamed.ItemEntry
import unnamed.LifeCycleEvent
import unnamed.ListStateHelper
import unnamed.MediaRepositoryImpl
import unnamed.NewsComponentImpl
import unnamed.OverflowMenuData
import unnamed.PreferencesFacade
import unnamed.ResourceProviderFactory
import unnamed.ResultListener
import unnamed.SetPhotoBundleInteractor
import unnamed.SetVideoBundleInteractor
import unnamed.SetVideoShortsBundleInteractor
import unnamed.TabType
import unnamed.VideoBundleParams
import unnamed.allViews

/**
 * The digest's photos and videos of the day. A photo tapped in the digest tab's photos of the
 * day opens the photo viewer there; a video chosen through the digest presenter (as the digest
 * screen drives it) is handed over and its viewer shows it; both from the stand-in's media.
 */
@RunWith(RobolectricTestRunner::class)
class MediaOfTheDayTest {
    /**
     * Started once, before any test builds the app's component.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Records the latest DigestContent and, in opened, which navigation method was called.
     */
    private class DigestScreen : DigestFragmentView {
        var content: DigestContent? = null
        var opened = ""
        override fun onLifeCycle() {}
        /**
         * Events that are not DigestContent leave the previous content in place.
         */
        override fun onLifeCycleEvent(event: LifeCycleEvent) { content = event as? DigestContent ?: content }
        override fun showError(error: Throwable) {}
        override fun showLoadingLabel(show: Boolean) {}
        override fun showErrorLabel(error: Throwable) {}
        override fun hideErrorLabel() {}
        override fun showOverflowMenu(visible: Boolean) {}
        override fun setOverflowMenuData(data: OverflowMenuData?) {}
        override fun showMigrationDialog(stringId: Int) {}
        override fun navigateToGallery() { opened = "photos" }
        override fun navigateToVideo() { opened = "video" }
        override fun navigateToYoutubeVideo(videoUrl: String) { opened = "youtube" }
        override fun showSearchTitle(title: String) {}
        override fun showTTT() {}
        override fun navigateToStories() {}
        override fun showStories() {}
    }

    private lateinit var presenter: DigestFragmentPresenter
    private val screen = DigestScreen()

    /**
     * Polls for up to 10 seconds, running main-looper tasks and sleeping 20 ms a round. It returns
     * without failing at the deadline, so the assertions that follow report the failure. The last
     * idle runs tasks posted by the final check.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    @Before
    fun loadTheDigest() {
        // Resets the shared media repository so that bundles handed over in an earlier test do not
        // reach this test's viewers.
        MediaRepositoryImpl.reset()
        val app = RuntimeEnvironment.getApplication() as CoreApp
        // commit writes the region synchronously, before the graph and presenter read it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PreferencesFacade.KEY_REGION, 54).commit()
        val graph = NewsComponentImpl(app, app.getComponent() as AppComponent)
        val media = MediaRepositoryImpl.shared()
        val noAds = object : ResultListener<FeedElement> {
            override fun onResult(items: MutableList<FeedElement>) {}
        }
        // The three Set*BundleInteractors wrap the same shared repository that the viewers read,
        // so openVideo's handover is what DigestVideoActivity finds. The final Activity is created
        // without running its lifecycle.
        presenter = DigestFragmentPresenter(
            "", graph.router, graph.digestInteractor(), graph.migrationInteractor(),
            SetPhotoBundleInteractor(media), SetVideoBundleInteractor(media), SetVideoShortsBundleInteractor(media),
            graph.eventStream(), ResourceProviderFactory.create(app), noAds,
            ListStateHelper(), graph.resolveNewsLinkInteractor(), graph.menuInteractor(), false,
            graph.hotNewController, graph.preferencesFacade, graph.interstitialAdManager, graph.storiesInteractor,
            graph.storiesController, true, graph.logActivityInteractor(),
            Robolectric.buildActivity(Activity::class.java).get()
        )
        presenter.attachView(screen)
        presenter.loadDigest(true, digestType = DeviceType.PHONE)
        // Each test starts only after the view has received the loaded DigestContent.
        waitFor { screen.content != null }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString().trim()

    @Test
    fun theVideoOfTheDayOpensWithItsTitleAuthorAndPlayer() {
        // opened must become "video", so this video takes the navigateToVideo route and not the
        // gallery or YouTube route.
        presenter.openVideo(1)
        waitFor { screen.opened.isNotEmpty() }
        assertEquals("video", screen.opened)

        // createIntent takes only the application, so the title, counter and author asserted next
        // come from what the presenter put into the shared repository.
        val viewer = Robolectric.buildActivity(DigestVideoActivity::class.java, DigestVideoActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitFor { text(viewer, R.id.header).isNotEmpty() }

        assertEquals("Как строят новую станцию метро", text(viewer, R.id.header))
        // "1 из 1": the handed-over bundle holds one video, shown first.
        assertEquals("1 из 1", text(viewer, R.id.counter))
        assertEquals("Видео: Мария Сидорова", text(viewer, R.id.imageAuthor))
        assertEquals("Экскурсия по стройке станции метро", text(viewer, R.id.imageCaption))
        // The player for this video is an IframeVideoFragment in the viewer's container.
        val player = viewer.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(player is IframeVideoFragment)
    }

    @Test
    fun videosHandedOverOnTheSecondShowTheSecond() {
        // Two entries with ids 1 and 2, index i as their last argument and one URL each;
        // blockingGet waits until the bundle is stored.
        val videos = listOf("Первое", "Второе").mapIndexed { i, title -> ItemEntry(i + 1L, title, null, "", "", "https://example.org/$i", i) }
        SetVideoBundleInteractor(MediaRepositoryImpl.shared()).execute(VideoBundleParams(videos, 1)).blockingGet()
        val viewer = Robolectric.buildActivity(DigestVideoActivity::class.java, DigestVideoActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitFor { text(viewer, R.id.header).isNotEmpty() }

        // Position 1 selects the second entry while the counter counts from one: the header is
        // "Второе" and the counter reads "2 из 2".
        assertEquals("Второе", text(viewer, R.id.header))
        assertEquals("2 из 2", text(viewer, R.id.counter))
    }

    /**
     * Set by digestRowWith and read afterwards for the activity the tap started.
     */
    private lateinit var main: MainActivity

    /** The digest tab's list, scrolled until a row shows [text]; that row's view showing it. */
    private fun digestRowWith(text: String): View {
        // Waits for more than five rows, then scrolls to each position in turn and searches all
        // bound TextViews for an exact text match. RecyclerView binds only rows near the viewport,
        // so a row further down appears only after scrolling to it.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        val digest = tab.childFragmentManager.findFragmentById(R.id.tab_container) as DigestFragment
        val list = digest.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 5 }
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            val found = list.allViews().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            if (found != null) return found
        }
        // Reached only after every position was scrolled to without a match.
        throw AssertionError("no digest row shows $text")
    }

    @Test
    fun aPhotoOfTheDigestsPhotosOfTheDayOpensTheViewerThereAndTheChevronReturnsItsNews() {
        val caption = digestRowWith("Иней на деревьях в Центральном парке")
        // Walks up from the caption to the first ancestor with a click listener, because the
        // listener may sit on the row container and not on the text itself.
        generateSequence(caption) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity takes the intent the tap started; its component must be the photo
        // viewer.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(DigestPhotoActivity::class.java.name, started.component!!.className)

        // Built from the captured intent, so the viewer gets whatever extras the digest tab put in
        // it.
        val viewer = Robolectric.buildActivity(DigestPhotoActivity::class.java, started).setup().get()
        waitFor { text(viewer, R.id.header).isNotEmpty() }

        assertEquals("Иней на деревьях в Центральном парке", text(viewer, R.id.header))
        // "2 из 2": the tapped photo is the second of the two photos of the day.
        assertEquals("2 из 2", text(viewer, R.id.counter))
        assertEquals("Фото: Сергей Орлов", text(viewer, R.id.imageAuthor))
        assertEquals("Иней на деревьях", text(viewer, R.id.imageCaption))
        // The chevron finishes the viewer with RESULT_OK and a target URL whose path ends in
        // "/1002/".
        viewer.findViewById<View>(R.id.chevron)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        assertTrue(shadowOf(viewer).resultIntent.getStringExtra("extra target url")!!.endsWith("/1002/"))
    }
}
