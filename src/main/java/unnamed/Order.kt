/*
 * Two orderings, with newest-first as the default.
 */
package unnamed

/** The order of an online article's posts: newest first (DEFAULT) or oldest first. */
enum class Order {
    DEFAULT,
    REVERSED
}
