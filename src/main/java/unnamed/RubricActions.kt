/*
 * Menu callbacks. Only onMenuDismissed has a default body, and it is empty, so implementers must
 * handle the four picks and may ignore the dismissal.
 */
package unnamed

/** The digest's and the lists' choices in the news menu: a rubric, a theme, the favourites, the history. */
interface RubricActions {
    fun onRubricSelected(rubricItem: RubricItem)

    fun onThemeSelected(themeItem: ThemeItem)

    /** The news menu's favourites button: the favourite news list. */
    fun onFavoritesClick()

    /** The news menu's history button: the news read. */
    fun onHistoryClick()

    /** The news menu popup closed (a pick, a tap outside it, back). */
    fun onMenuDismissed() {}
}
