/*
 * Holds one supercover article with Java-style accessors. id is also a public property; the other
 * fields can be reached only through their accessor methods.
 */
package unnamed

/**
 * An article of a digest's supercover (its lead article, or one of its theme's): id, title, kind
 * ("videos" for a video), publication date, address and format labels.
 */
class RecordDetails(
    val id: Long,
    private val title: String,
    private val type: String,
    private val date: String,
    private val url: String,
    private val tags: List<NewsTag>
) {
    fun id(): Long = id
    fun title(): String = title
    fun type(): String = type
    fun date(): String = date
    fun url(): String = url
    fun tags(): List<NewsTag> = tags
}
