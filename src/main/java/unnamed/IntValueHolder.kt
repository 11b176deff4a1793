/*
 * Feed entry carrying a single integer, which defaults to one when omitted.
 */
package unnamed

class IntValueHolder(
    val value: Int = 1
) : FeedEntry
