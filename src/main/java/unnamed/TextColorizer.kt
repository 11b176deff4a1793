package unnamed

import android.widget.TextView

/** Colours a row's title by when it was last read (0: never). */
interface TextColorizer {
    fun applyTextColor(textView: TextView, timestamp: Long)
}
