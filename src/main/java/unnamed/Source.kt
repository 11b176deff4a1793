/*
 * The origin of digest analytics events. Only one value exists.
 */
package unnamed

/** Where a digest analytics event comes from (the horizontal rows' block). */
enum class Source {
    Netlenka
}
