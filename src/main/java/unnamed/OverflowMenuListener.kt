/*
 * Adds settings, link and share actions to the inherited rubric actions.
 */
package unnamed

/** What the news lists' overflow menu reports: a theme, a rubric or a link picked, settings, share. */
interface OverflowMenuListener : RubricActions {
    fun onSettingsClick()
    fun onLinkClick(url: String, title: String)
    fun onShareClick()
}
