/*
 * Wraps a MenuPresenter and relays its callbacks to a MenuCallback, tracking whether the menu is
 * shown so dismiss only asks the presenter to close an open menu. Every pick dismisses first, then
 * navigates: rubrics straight through the navigation controller, themes and sections through the
 * presenter, links through the opener, screens through the router. release disposes the
 * presenter's subscriptions.
 */
package unnamed

import com.github.terrakok.cicerone.Screen

/**
 * A news list's overflow menu: loads the stored menu (rubrics, themes, hot news) for the screen,
 * shows and hides it, and opens what is picked (a rubric or theme list, a link).
 */
class MenuController(
    getMenuInteractor: GetMenuInteractor,
    private val linkOpener: (String, String) -> Unit,
    private val callback: MenuCallback,
    private val router: Router,
    private val navigationController: NavigationController
) {
    interface MenuCallback {
        fun onHotNewsSelected(hotNew: HotNewsItem)
        fun showOverflowMenu(show: Boolean)
        fun setOverflowMenuData(container: OverflowMenuData)
    }

    private val menu = MenuPresenter(getMenuInteractor, linkOpener, object : MenuPresenter.Callbacks {
        // Live hot news is ignored; the callback hears hot news only from a loaded menu's hotNew.
        override fun onHotNewChanged(hotNew: HotNewItem) {}
        override fun onMenuVisibilityChanged(show: Boolean) {
            // Keeps shown in step with what the presenter displays.
            shown = show
            callback.showOverflowMenu(show)
        }
        override fun onMenuLoaded(container: OverflowMenuData) {
            callback.setOverflowMenuData(container)
            // A loaded menu that carries a hot news item also reports it as selected.
            container.hotNew?.let { callback.onHotNewsSelected(it) }
        }
    }, router, navigationController)

    /**
     * Also set by onMenuOpened and cleared by onMenuDismissedInternal.
     */
    private var shown = false

    /**
     * Same as refreshMenu(false).
     */
    fun loadMenu() = menu.load(false)

    fun refreshMenu(forceRefresh: Boolean) = menu.load(forceRefresh)

    fun onMenuOpened() {
        shown = true
    }

    fun onMenuDismissedInternal() {
        shown = false
        // The presenter must also forget the menu was shown, or its next toggle would try to hide
        // it.
        menu.onDismissed()
    }

    /** "Разделы" shows the menu, or hides it when shown. */
    fun toggleMenu() = menu.onDigestClick()

    fun dismiss() {
        // When hidden nothing is sent; when shown, the presenter's back handling hides it and
        // reports false.
        if (shown) menu.onBackPressed()
    }

    /** A rubric opens its list. */
    fun selectRubric(rubricItem: RubricItem) {
        dismiss()
        // Rubric picks skip the presenter and open by the rubric's path.
        navigationController.openRubric(router, NavigationController.RubricParams(rubricItem.title, rubric = rubricItem.path))
    }

    fun selectTheme(themeItem: ThemeItem) {
        dismiss()
        // The presenter reports the menu hidden again, so the callback may hear false twice.
        menu.selectTheme(themeItem)
    }

    fun openSection(id: Long, title: String) {
        dismiss()
        // The numeric id becomes the theme id string.
        menu.openTheme(id, title)
    }

    fun openLink(url: String, title: String) {
        dismiss()
        linkOpener(url, title)
    }

    /** The favourites or the history (the menu's buttons). */
    fun openScreen(screen: Screen) {
        dismiss()
        router.navigateTo(screen)
    }

    fun release() = menu.destroy()
}
