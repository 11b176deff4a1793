/*
 * Owns two subscriptions and the shown flag. load replaces any running menu load, works on io and
 * delivers on the main thread; each loaded menu is passed on, its stored hot news reported, and
 * the live hot-news stream started once. Every navigation action first hides the menu through
 * setMenuShown, the one place that updates the flag and tells the callbacks. destroy disposes both
 * subscriptions.
 */
package unnamed

import com.github.terrakok.cicerone.Screen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The digest's overflow menu: loads the stored menu (rubrics, themes, hot news) and hands it to
 * the screen, then the live hot news; shows and hides the menu, and opens what is picked in it (a
 * theme or rubric list, a link, the favourites, the history).
 */
class MenuPresenter(
    private val getMenuInteractor: MenuInteractor,
    private val linkOpener: (String, String) -> Unit,
    private val callbacks: Callbacks,
    private val router: Router,
    private val navigationController: NavigationController
) {
    interface Callbacks {
        fun onHotNewChanged(hotNew: HotNewItem)
        fun onMenuVisibilityChanged(show: Boolean)
        fun onMenuLoaded(container: OverflowMenuData)
    }

    /**
     * The current menu load; disposed before each new load so only one runs.
     */
    private var disposable: Disposable? = null
    /**
     * The live hot-news stream; started after the first menu arrives and kept across reloads.
     */
    private var hotNews: Disposable? = null
    private var menuShown = false

    fun load(forceRefresh: Boolean) {
        // Disposing first keeps a slow earlier load from delivering after a newer one started.
        disposable?.dispose()
        // A load error goes to EventBus.reportError and ends this load.
        disposable = getMenuInteractor.observeMenu(forceRefresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ menu ->
                callbacks.onMenuLoaded(menu)
                // The stored hot news is sent before the live stream starts, so the screen gets a
                // value at once.
                menu.hotNew?.let { callbacks.onHotNewChanged(it) }
                listenHotNews()
            }, { error -> EventBus.reportError(error, "NewsMenu error", "failed to load the menu") })
    }

    /** Once a menu is there: its hot news as stored, then each one the hot-news socket sends. */
    private fun listenHotNews() {
        // Skips while a stream runs; a never-started or ended one, e.g. after an error, is started
        // anew.
        if (hotNews?.isDisposed == false) return
        hotNews = getMenuInteractor.getMenuItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callbacks.onHotNewChanged(it) }, { error -> EventBus.reportError(error, "NewsMenu error", "hot news") })
    }

    /** The digest button toggles the menu. */
    fun onDigestClick() {
        // Toggles from the presenter's own flag, so onDismissed must clear it when the popup
        // closes by itself.
        setMenuShown(!menuShown)
    }

    fun onStoriesClick() {
        // Callbacks hear false even when the menu was already hidden.
        setMenuShown(false)
    }

    /** A theme row opens its list (the row's link names the theme). */
    fun selectTheme(item: ThemeItem) {
        setMenuShown(false)
        // The theme's link string is used as the theme id.
        navigationController.openRubric(router, NavigationController.RubricParams(item.title, themeId = item.link))
    }

    fun openTheme(id: Long, title: String) {
        setMenuShown(false)
        // e.g. id 42 opens the rubric list with themeId "42".
        navigationController.openRubric(router, NavigationController.RubricParams(title, themeId = id.toString()))
    }

    /** A rubric opens the first of its videos' news when it has any. */
    fun selectRubric(rubric: RubricInfo) {
        setMenuShown(false)
        // startIndex picks the item; a null list or an index outside it opens nothing.
        val first = rubric.items?.getOrNull(rubric.startIndex) ?: return
        // The opener gets an empty title.
        linkOpener(first.url, "")
    }

    fun openLink(url: String, title: String) {
        setMenuShown(false)
        linkOpener(url, title)
    }

    /** The menu's favourites or history button: its screen (ScreenFactory's) on the tab's router. */
    fun openScreen(screen: Screen) {
        setMenuShown(false)
        router.navigateTo(screen)
    }

    /** Back closes an open menu. */
    fun onBackPressed(): Boolean {
        // false tells the caller that back was not consumed.
        if (!menuShown) return false
        setMenuShown(false)
        return true
    }

    /** The popup closed by itself (a tap outside it, back): the next tap shows it again. */
    fun onDismissed() {
        // Only the flag changes; the callbacks are not told.
        menuShown = false
    }

    private fun setMenuShown(show: Boolean) {
        // The flag and the callback always change together here.
        menuShown = show
        callbacks.onMenuVisibilityChanged(show)
    }

    fun destroy() {
        // Both streams are disposed; the flag and callbacks are left as they are.
        disposable?.dispose()
        hotNews?.dispose()
    }
}
