/*
 * Holds news-list filter names, a limit and aliases; queryText stays mutable, and hasQuery reports
 * whether it is non-empty.
 */
package unnamed

class NewsListQuery(
    val rubricName: String = "",
    val themeName: String = "",
    val tagName: String = "",
    val formatName: String = "",
    var queryText: String = "",
    val limit: Int = 0,
    val themeAlias: String = "",
    private val newsAlias: String = ""
) {
    fun hasQuery(): Boolean = queryText.isNotEmpty()
}
