/*
 * roundToInt rounds ties up: 12.5f gives 13, and 12.49f gives 12.
 */
package unnamed

import kotlin.math.roundToInt

/** Text sizes under the reader's text scale: a scaled size in pixels rounds to whole pixels. */
object ScaleUtils {
    fun roundToPx(px: Float): Int = px.roundToInt()
}
