/*
 * Plain holder of one link's text, surrounding text, target, time, position and session value;
 * equality is by reference, not by value.
 */
package unnamed

class ArticleLink(
    val type: String,
    val text: String,
    val previousText: String,
    val nextText: String,
    val description: String,
    val url: String,
    val title: String,
    val timestamp: Long,
    val position: Int,
    val xAppSession: String
)
