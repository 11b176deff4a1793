/*
 * A data class, so equality and hashing compare both lists, which stay private and are read
 * through accessors.
 */
package unnamed

/** The top news on a tablet: the leading articles in a grid, the rest in the left column. */
data class TopNewsSectionItem(private val articles: List<Any>, private val leftColumn: List<Any>) {
    fun articles(): List<Any> = articles

    fun leftColumnItems(): List<Any> = leftColumn
}
