/*
 * Holds the action's fields as expressions to be evaluated later. overflow stays a string until
 * Overflow.toValue reads it.
 */
package unnamed

/** A "scroll by" action (DivKit's DivActionScrollBy): the pager's id, the page to go to, the pages to move and what past the ends does. */
class ScrollToData(
    @JvmField val id: Expression<String>,
    @JvmField val offset: Expression<Long>,
    @JvmField val itemCount: Expression<Long>,
    @JvmField val overflow: Expression<String>,
    @JvmField val animated: Expression<Boolean>,
) {
    /** Past the last page: stop there (CLAMP) or go round to the other end (RING). */
    enum class Overflow {
        CLAMP,
        RING;

        companion object {
            /**
             * Only the exact string "ring" gives RING; "RING", blank or unknown values give CLAMP.
             */
            fun toValue(value: String): Overflow = if (value == "ring") RING else CLAMP
        }
    }
}
