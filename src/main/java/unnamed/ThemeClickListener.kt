/*
 * Single-method callback that receives the ThemeItem of the tapped menu row.
 */
package unnamed

/** A theme row of the news menu popup was tapped. */
fun interface ThemeClickListener {
    fun onThemeClick(themeItem: ThemeItem)
}
