/*
 * A marker object that prints its symbol in angle brackets, e.g. <NO_DECISION>.
 */
package unnamed

/** A named marker value (kotlinx.coroutines: internal Symbol), as NO_DECISION. */
class DecisionMarker(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
