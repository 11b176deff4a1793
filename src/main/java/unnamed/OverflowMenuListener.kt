package unnamed

/** What the news lists' overflow menu reports: a theme, a rubric or a link picked, settings, share. */
interface OverflowMenuListener {
    fun onThemeSelected(themeItem: ThemeItem)
    fun onSettingsClick()
    fun onLinkClick(url: String, title: String)
    fun onRubricSelected(rubricItem: RubricItem)
    fun onShareClick()
}
