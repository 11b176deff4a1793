/*
 * Holds the article header's text, counts and tag lists as given, with two aliases for its date
 * and subheader.
 */
package unnamed

/**
 * The head of an article's body: its title and subheader, the publication date, the counts of
 * comments and views, and the theme, rubric and format labels.
 */
class DetailsHeaderItem(
    val title: String,
    val commentsCount: Long,
    val viewsCount: Long,
    val publishAt: String,
    val subheader: String,
    val formats: List<NewsTag>,
    val rubrics: List<NewsTag>,
    val themes: List<NewsTag>
) : ContentBlock {
    /**
     * The publish date as the server's string, unformatted.
     */
    val date: String get() = publishAt
    /**
     * The same value as subheader, under the other spelling.
     */
    val subHeader: String get() = subheader
}
