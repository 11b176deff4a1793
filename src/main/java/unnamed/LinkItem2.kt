/*
 * A ContentBlock holding a link's type, description and URL as read-only strings.
 */
package unnamed

class LinkItem2(
    val type: String,
    val description: String,
    val url: String
) : ContentBlock
