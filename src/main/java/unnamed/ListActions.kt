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
}
