/*
 * A content block whose whole body is one HTML string.
 */
package unnamed

/** A block of an article shown as a web page (WebPageViewHolder): its whole HTML. */
interface HtmlBlock {
    val html: String
}
