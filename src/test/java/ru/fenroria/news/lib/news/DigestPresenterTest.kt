/*
 * Builds a DigestFragmentPresenter the same way the digest screen wires it, from a
 * NewsComponentImpl over the app's component, and attaches a view that records its callbacks. The
 * test then asks for the phone digest and pumps the Robolectric main looper until the view holds
 * content. The region is written to preferences before the graph is built, so everything the graph
 * creates sees region 54. Bundle setters and the ad listener are objects that do nothing, so only
 * the digest path reaches the view. The checks cover the order of the view's callbacks and the
 * titles in the single ArticlesSection.
 */
package ru.fenroria.news.lib.news

import android.app.Activity
import androidx.preference.PreferenceManager
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.presentation.presenter.DigestFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.DigestFragmentView
import stubs.server.StubServer
import unnamed.DigestStatus
import unnamed.AppComponent
import unnamed.ArticleEntry
import unnamed.ArticlesSection
import unnamed.DeviceType
import unnamed.DigestContent
import unnamed.FeedElement
import unnamed.ItemBatch
import unnamed.LifeCycleEvent
import unnamed.ListStateHelper
import unnamed.NewsComponentImpl
import unnamed.OverflowMenuData
import unnamed.PollList
import unnamed.PreferencesFacade
import unnamed.ResourceProviderFactory
import unnamed.ResultListener
import unnamed.SetPhotoBundle
import unnamed.SetVideoBundle
import unnamed.SetVideoShortsBundle
import unnamed.VideoBundleParams

/**
 * The digest presenter, built from the news graph as the digest screen builds
 * it, shows the loading screen and then the stand-in's digest, its top section holding the
 * region's latest news.
 */
@RunWith(RobolectricTestRunner::class)
class DigestPresenterTest {
    /**
     * StubServer starts once for the class, before any test builds a component that calls the
     * network.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Only four callbacks leave a trace, so the events list can tell the loading screen, the
     * digest, the error screen and the error label apart; the other overrides are no-ops.
     */
    private class RecordingView : DigestFragmentView {
        val events = mutableListOf<String>()
        var content: DigestContent? = null
        override fun onLifeCycle() { events += "loading" }
        /**
         * The cast means any LifeCycleEvent other than DigestContent throws here. Setting content
         * is what ends the wait loop in the test.
         */
        override fun onLifeCycleEvent(event: LifeCycleEvent) { content = event as DigestContent; events += "digest" }
        override fun showError(error: Throwable) { events += "error" }
        override fun showLoadingLabel(show: Boolean) {}
        override fun showErrorLabel(error: Throwable) { events += "label" }
        override fun hideErrorLabel() {}
        override fun showOverflowMenu(visible: Boolean) {}
        override fun setOverflowMenuData(data: OverflowMenuData?) {}
        override fun showMigrationDialog(stringId: Int) {}
        override fun navigateToGallery() {}
        override fun navigateToVideo() {}
        override fun navigateToYoutubeVideo(videoUrl: String) {}
        override fun showSearchTitle(title: String) {}
        override fun showTTT() {}
        override fun navigateToStories() {}
        override fun showStories() {}
    }

    @Test
    fun presenterShowsTheLoadingScreenThenTheStandInsDigest() {
        val app = RuntimeEnvironment.getApplication() as CoreApp
        // The region is committed before NewsComponentImpl is created, so the expected titles are
        // region 54's.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PreferencesFacade.KEY_REGION, 54).commit()
        val graph = NewsComponentImpl(app, app.getComponent() as AppComponent)
        // A single object implements all three bundle interfaces and is passed three times below;
        // every execute answers Single.just(false) at once.
        val noBundle = object : SetPhotoBundle, SetVideoBundle, SetVideoShortsBundle {
            override fun execute(bundle: PollList): Single<Boolean> = Single.just(false)
            override fun execute(params: VideoBundleParams): Single<Boolean> = Single.just(false)
            override fun execute(batch: ItemBatch): Single<Boolean> = Single.just(false)
        }
        val noAds = object : ResultListener<FeedElement> {
            override fun onResult(items: MutableList<FeedElement>) {}
        }
        // Arguments follow the constructor's order. The Activity comes from
        // buildActivity(...).get() with no lifecycle calls, so it is only an instance.
        val presenter = DigestFragmentPresenter(
            "", graph.router, graph.digestInteractor(), graph.migrationInteractor(),
            noBundle, noBundle, noBundle, graph.eventStream(), ResourceProviderFactory.create(app), noAds,
            ListStateHelper(), graph.resolveNewsLinkInteractor(), graph.menuInteractor(), false,
            graph.hotNewController, graph.preferencesFacade, graph.interstitialAdManager, graph.storiesInteractor,
            graph.storiesController, true, graph.logActivityInteractor(),
            Robolectric.buildActivity(Activity::class.java).get()
        )
        val view = RecordingView()
        presenter.attachView(view)

        // The digest arrives asynchronously, so nothing can be asserted until the loop below has
        // let it through.
        presenter.loadDigest(true, digestType = DeviceType.PHONE)
        // Polls for up to 10 s. Each pass runs the main looper's queued tasks, then sleeps 20 ms
        // so background threads can move on. On timeout, content is still null and the assertion
        // below fails.
        val deadline = System.currentTimeMillis() + 10000
        while (view.content == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // Exact order: one loading callback, then one digest. An extra error or label entry would
        // make the list longer and fail the check.
        assertEquals(listOf("loading", "digest"), view.events)
        // single() fails if there is no ArticlesSection or more than one.
        val top = view.content!!.elements.filterIsInstance<ArticlesSection>().single()
        assertEquals(
            listOf("На набережной откроют новый каток", "Бюджет города на 2027 год принят в первом чтении", "Мосты разведут раньше обычного"),
            top.getItems().filterIsInstance<ArticleEntry>().map { it.article.title }
        )
        // Every element except the DigestStatus must have items, so no empty section reaches the
        // view.
        assertTrue(view.content!!.elements.none { it !is DigestStatus && it.getItems().isEmpty() })
    }
}
