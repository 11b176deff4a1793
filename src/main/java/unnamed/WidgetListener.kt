/*
 * Tapped car rows go through onWidgetClick, which by default passes the link unchanged to
 * onUrlClick.
 */
package unnamed

/** Opens a link a widget row was tapped for (the auto widget and its cars). */
interface WidgetListener {
    fun onUrlClick(url: String)

    /** A tapped car: its link, with the place filled in. */
    fun onWidgetClick(url: String) = onUrlClick(url)
}
