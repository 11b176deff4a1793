/*
 * Wraps one NewsDetails; getDetails() and news() both return that same held value.
 */
package unnamed

/** One article as the storage hands it out (a missing one holds NewsDetails.createDefault()). */
class NewsContainer(val news: NewsDetails) {

    fun getDetails(): NewsDetails = news

    fun news(): NewsDetails = news
}
