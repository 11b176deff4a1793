/*
 * Holds the three label fields. The title property and title() both return name, so a label always
 * shows exactly the name.
 */
package unnamed

/**
 * A rubric, format or theme label of a news item: its id, its name and the link it opens
 * (built by ListMapper from a CategoryResponseObject). The label views show [title].
 */
data class NewsTag(
    val id: Long,
    val name: String,
    val url: String
) {
    val title: String
        get() = name

    fun title(): String = name
}
