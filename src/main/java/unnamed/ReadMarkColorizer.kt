/*
 * Colors a text view by read state: any positive timestamp selects the read-mark color, while zero
 * or negative selects the normal text color.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.fenroria.news.lib.news.R

class ReadMarkColorizer : TextColorizer {

    override fun applyTextColor(textView: TextView, timestamp: Long) {
        if (timestamp > 0) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.read_mark_text_color))
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_color))
        }
    }
}
