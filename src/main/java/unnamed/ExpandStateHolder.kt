/*
 * Contract for remembering, per adapter position, whether a row is expanded.
 */
package unnamed

/**
 * Keeps which rows of a list are expanded, for the rows' view holders.
 */
interface ExpandStateHolder {
    fun setExpanded(expanded: Boolean, position: Int)

    fun isExpanded(position: Int): Boolean
}
