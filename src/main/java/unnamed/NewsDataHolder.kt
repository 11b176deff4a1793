/*
 * Wraps a NewsDetails value as a feed entry, open for subclassing.
 */
package unnamed

open class NewsDataHolder constructor(val newsData : NewsDetails) : FeedEntry {
}
