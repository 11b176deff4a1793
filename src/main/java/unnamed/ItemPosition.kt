/*
 * A feed entry that carries a position number, which defaults to 1.
 */
package unnamed

class ItemPosition(val position: Int = 1) : FeedEntry
