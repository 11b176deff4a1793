/*
 * Lets a row hand back the feed entry it wraps, typed only as Any.
 */
package unnamed

/** A row that wraps a feed entry with how to lay it out (see [LayoutNewsItem]). */
interface FeedItemWrapper {
    fun feedEntry(): Any
}
