/*
 * Extension getters over NewsListQuery. Rubric, tag, theme and query read its fields; author,
 * category and source return constants.
 */
package unnamed

/**
 * The list presenters' names for a list query's filters. The query has no author, category or
 * source of its own: they read empty (category 0, the first row's offset).
 */
fun NewsListQuery.getRubric(): String = rubricName

fun NewsListQuery.getTag(): String = tagName

fun NewsListQuery.getTheme(): String = themeName

fun NewsListQuery.getAuthor(): String = ""

fun NewsListQuery.getQuery(): String = queryText

/**
 * Writes queryText, so later getQuery calls and list requests see the new text.
 */
fun NewsListQuery.setQuery(query: String) {
    queryText = query
}

fun NewsListQuery.getCategory(): Int = 0

fun NewsListQuery.getSource(): String = ""
