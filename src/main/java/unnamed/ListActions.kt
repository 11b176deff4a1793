/*
 * Collects the list presenter's callbacks. A presenter must implement the ten abstract ones.
 * onLinkClick forwards its arguments unchanged to onLinkClicked, and the remaining defaults either
 * do nothing or answer false.
 */
package unnamed

/** What a news list screen's toolbar, overflow menu and pull-to-refresh ask of its presenter. */
interface ListActions {
    fun onLinkClicked(url: String, title: String)
    fun onRefresh()
    fun onRubricSelected(rubricItem: RubricItem)
    fun onMenuDismissed(): Boolean
    fun onThemeSelected(themeItem: ThemeItem)
    fun onBackPressed(): Boolean
    fun onMenuOpened()
    fun onMenuDismissedInternal()

    /** The menu's link row: opens the link as a link met in the list. */
    fun onLinkClick(url: String, title: String) = onLinkClicked(url, title)

    /** The lists have no settings or share rows of their own: nothing to do. */
    fun onSettingsClick() {}

    /**
     * Empty by default, like onSettingsClick.
     */
    fun onShareClick() {}

    /** The toolbar's sections item: not handled by a list (the default menu handling goes on). */
    fun onSectionsClick(): Boolean = false

    /** The news menu popup closed by itself (a tap outside it, back). */
    fun onMenuClosed() {}

    /** The news menu's favourites and history buttons. */
    fun onFavoritesClick()

    fun onHistoryClick()

    /** The toolbar's search item: a list that offers search opens it and answers true. */
    fun onSearchPressed(): Boolean = false
}
