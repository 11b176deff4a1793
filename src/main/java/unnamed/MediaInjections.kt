/*
 * Fills each media screen's fields by hand from the news component. Every interactor that needs
 * handed-over media gets the one process-wide MediaRepositoryImpl.shared(), so what the digest
 * saves is what these screens read. Routers come from a fallback chain: the host activity's or
 * parent fragment's router, then the news graph's, then a new Router. The graph accessor accepts a
 * NewsComponentImpl or an AppGraph's news part; when it yields null, the routers, schedulers and
 * network manager fall back to defaults. The two photo screens share one page observer kept for
 * the process.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.StoriesContainerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.StoriesFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestPhotoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragment
import ru.fenroria.news.lib.news.presentation.ui.activity.VideoViewActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestVideoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment

/*
 * The video screens' injection (`activity.baseApp().inject(this)`): the news component fills
 * them. The media screens share the process' MediaRepository, which the digest screen writes to.
 */

/** The news component of the activity's application (its AppGraph). */
fun Activity.baseApp(): NewsComponent? = InjectorLocator.find(this)

/** The news graph behind the component: its router and schedulers. */
private val NewsComponent.graph: NewsComponentImpl? get() = this as? NewsComponentImpl ?: (this as? AppGraph)?.news

/** The video tab: the videos handed over by the digest (or loaded through the news repository). */
fun NewsComponent.inject(fragment: VideoFragment) {
    // requireActivity throws when the fragment is not attached, so injection must run after
    // attach.
    val activity = fragment.requireActivity()
    // The shared repository is used so videos saved by the digest are visible here.
    fragment.getVideoInteractor = VideoInteractor(MediaRepositoryImpl.shared(), newsRepository())
    fragment.resolveLinkInteractor = LinkResolveInteractor()
    // The opener keeps the activity to start the view intent from it.
    fragment.linkOpener = BrowserLinkOpener(activity)
}

/**
 * A plain video file full screen: in VideoViewActivity it goes back with that activity's router,
 * elsewhere with the news tab's. The bottom bar is the host activity's, if it has one.
 */
fun NewsComponent.inject(fragment: VideoViewFragment) {
    val activity = fragment.requireActivity()
    // Fallback order: the VideoViewActivity's own router, then the news graph's router, then a new
    // Router.
    fragment.router = (activity as? VideoViewActivity)?.router
        ?: graph?.router
        ?: Router()
    // Activities without a bottom bar get NoBottomBar, so the fragment always has a non-null
    // controller.
    fragment.bottomNavigationController = activity as? IBottomNavigationController ?: NoBottomBar
}

/** The stories viewer's component: the news component of its application. */
fun ComponentLocator.find(activity: NewStoriesActivity): NewsComponent? = activity.baseApp()

/** The stories the digest opened, the reader's views and reactions. */
private fun NewsComponent.storiesInteractor() = GetStoriesInteractor(
    graph?.jobScheduler ?: Schedulers.io(),
    graph?.uiScheduler ?: AndroidSchedulers.mainThread(),
    newsRepository(),
    MediaRepositoryImpl.shared()
)

/** The stories viewer: the stories, link resolving. */
fun NewsComponent.inject(activity: NewStoriesActivity) {
    // Each call builds a new GetStoriesInteractor; only the repository behind it is shared.
    activity.getStoriesInteractor = storiesInteractor()
    activity.resolveLinkInteractor = ResolveLinkInteractor()
}

/** The stories as a screen of the tab (the second variant): it goes back on the tab's router. */
fun NewsComponent.inject(fragment: StoriesContainerFragment) {
    // Without the graph, the interactor runs on the io scheduler and delivers on the main thread.
    fragment.getStoriesInteractor = storiesInteractor()
    // A parent fragment that is a NavigationProvider supplies the tab's router first, then the
    // graph's router, then a new one.
    fragment.router = (fragment.parentFragment as? NavigationProvider)?.getRouter() ?: graph?.router ?: Router()
}

/** A page of the stories container: one story. */
fun NewsComponent.inject(fragment: StoriesFragment) {
    // Only the interactor is set; a story page gets no router here.
    fragment.getStoriesInteractor = storiesInteractor()
}

/** The video of the day: the videos the digest handed over. */
fun NewsComponent.inject(fragment: DigestVideoFragment) {
    fragment.getVideoInteractor = VideoInteractor(MediaRepositoryImpl.shared(), newsRepository())
    // The video-of-the-day screen uses its own link resolver, not the LinkResolveInteractor of the
    // video tab.
    fragment.resolveLinkInteractor = ResolveVideoLinkInteractor()
}

/** The photo viewers' page observer: one for the process, so the screen that opened a viewer hears its pages. */
private val mediaSharedElementObserver = SharedElementObserver()

/** The photos of the day: the photos the digest handed over; going back returns to the page shown. */
fun NewsComponent.inject(fragment: DigestPhotoFragment) {
    // Reads the photos the digest saved in the shared repository.
    fragment.getPhotoInteractor = PhotoInteractor(MediaRepositoryImpl.shared())
    fragment.router = graph?.router ?: Router()
    fragment.resolveNewsLinkInteractor = ResolveNewsLinkInteractor()
    // Both link fields get separate ResolveNewsLinkInteractor instances.
    fragment.resolveLinkInteractor = ResolveNewsLinkInteractor()
    // The same observer object as the gallery's, so page changes from either viewer reach one set
    // of listeners.
    fragment.sharedElementObserver = mediaSharedElementObserver
}

/** The gallery and history screens' component (`ComponentLocator.getComponent(activity)`): the news component of their application. */
fun ComponentLocator.getComponent(activity: Activity): NewsComponent? = activity.baseApp()

/** An article's gallery: the photos the article handed over, in the tab the article is shown in. */
fun NewsComponent.inject(fragment: GalleryFragment) {
    // Same router fallback chain as the stories container.
    fragment.router = (fragment.parentFragment as? NavigationProvider)?.getRouter() ?: graph?.router ?: Router()
    // Reads the GalleryData saved in the shared repository.
    fragment.getGalleryListInteractor = GetGalleryListInteractor(MediaRepositoryImpl.shared())
    fragment.resolveNewsLinkInteractor = ResolveNewsLinkInteractor()
    fragment.sharedElementObserver = mediaSharedElementObserver
}

/** The forum page asks the app's network state before it loads. */
fun NewsComponent.inject(activity: ForumActivity) {
    // Without the graph, a NetworkManager is built on the activity itself.
    activity.networkManager = graph?.networkManager ?: NetworkManager(activity)
}

/** Opens a link in the browser (or the app that takes it). */
private class BrowserLinkOpener(private val activity: Activity) : IOpenLinkController {
    override fun openLink(url: String) {
        // ACTION_VIEW leaves it to the system to pick the app for the URL.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/**
 * Used when the host activity has no bottom bar; every visibility change is ignored.
 */
private object NoBottomBar : IBottomNavigationController {
    override fun setVisible(visible: Boolean) {}
}
