/*
 * Makes link spans in a text view respond to taps by installing LinkMovementMethod.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Makes the links of an article text tappable: the text's link spans (set by HtmlUtils with their
 * listener) get the taps; the row's [GalleryListener] is the one the spans report to.
 */
object TextLinkHelper {
    fun attach(view: TextView, listener: GalleryListener) {
        // Without a LinkMovementMethod, the ClickableSpans in the text never receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.linksClickable = true
    }
}
