package unnamed

/** The digest's rubric and theme choices (the theme strip and the toolbar menu). */
interface RubricActions {
    fun onRubricSelected(rubricItem: RubricItem)

    fun onThemeSelected(themeItem: ThemeItem)
}
