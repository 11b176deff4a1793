/*
 * Holds an id, title and URL for a link, plus a path kept private.
 */
package unnamed

class LinkItem3(
    val id: Int,
    private val path: String,
    val title: String,
    val url: String
) : Serializable2
