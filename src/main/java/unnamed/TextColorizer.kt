/*
 * Has one method to implement; applyVisitedColor is a default that forwards to it.
 */
package unnamed

import android.widget.TextView

/** Colours a row's title by when it was last read (0: never). */
interface TextColorizer {
    fun applyTextColor(textView: TextView, timestamp: Long)

    /** The list rows' name for the same (ListNewsAdapter). */
    fun applyVisitedColor(textView: TextView, timestamp: Long) = applyTextColor(textView, timestamp)
}
