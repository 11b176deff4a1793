/*
 * A single callback that receives the tapped link as a string.
 */
package unnamed

/** Told when the user taps a link inside a text (an article's HTML, a profile's description). */
interface LinkClickListener {
    fun onLinkClick(link: String)
}
