/*
 * Adds spans for the tags Html.fromHtml passes to a TagHandler. An opening tag drops a zero-width
 * marker at the current end; the closing tag finds the latest marker of its kind, removes it and
 * spans the text in between with a strikethrough or a bullet.
 */
package unnamed

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StrikethroughSpan
import org.xml.sax.XMLReader

/**
 * The HTML tags Html.fromHtml leaves out in the app's texts: crossed-out text (s, strike, del)
 * and list items (li, each on its own line with a bullet).
 */
class HtmlTagHandler : Html.TagHandler {

    private class Strike
    private class ListItem

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        // Tags are compared in lower case, so S and s match alike.
        when (tag.lowercase()) {
            "s", "strike", "del" -> if (opening) start(output, Strike()) else end(output, Strike::class.java, StrikethroughSpan())
            "li" -> if (opening) {
                // Starts each list item on a new line, unless the text is empty or already ends in
                // one.
                if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
                start(output, ListItem())
            } else {
                end(output, ListItem::class.java, BulletSpan(BULLET_GAP))
                // Ends the item with a newline so the text that follows does not join the bulleted
                // line.
                if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
            }
        }
    }

    private fun start(output: Editable, mark: Any) {
        val length = output.length
        output.setSpan(mark, length, length, Spanned.SPAN_MARK_MARK)
    }

    private fun <T> end(output: Editable, kind: Class<T>, span: Any) {
        val marks = output.getSpans(0, output.length, kind)
        // A closing tag with no matching opening marker is ignored.
        val mark = marks.lastOrNull() ?: return
        val start = output.getSpanStart(mark)
        output.removeSpan(mark)
        val end = output.length
        // An empty element, whose start equals the end, gets no span.
        if (start in 0 until end) {
            output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        private const val BULLET_GAP = 16
    }
}
