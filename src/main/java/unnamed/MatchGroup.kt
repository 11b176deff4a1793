/*
 * Holds a string value together with an IntRange, compared field by field as a data class.
 */
package unnamed

data class MatchGroup(
    val value: String,
    val range: IntRange
)
