/*
 * Aliases DetailsContent and reads its news under the name details.
 */
package unnamed

/** An article's feed as the live-posts presenter names it: the article ([details]) and its rows. */
typealias NewsFeedData = DetailsContent

val DetailsContent.details: NewsDetails get() = news
