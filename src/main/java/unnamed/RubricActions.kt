package unnamed

/** The digest's rubric and theme choices (the theme strip and the toolbar menu). */
interface RubricActions {
    fun onRubricSelected(rubricItem: RubricItem)

    fun onThemeSelected(themeItem: ThemeItem)

    /** The news menu popup closed (a pick, a tap outside it, back). */
    fun onMenuDismissed() {}
}
