/*
 * Gathers the package-level HTML functions behind one object whose members are JvmStatic, so Java
 * can call them statically. Every member except setLinkListener only forwards. setLinkListener
 * rewrites the URL spans already in a text view into click spans that report their url.
 */
package ru.fenroria.news.lib.core.utils

import android.widget.TextView
import unnamed.LinkClickListener

/**
 * The HTML helpers of this package as the screens call them (`HtmlUtils.setHtmlText(...)`); each
 * member hands over to the package's function of the same name.
 */
object HtmlUtils {

    /**
     * JvmStatic without JvmOverloads means Java callers must pass withoutLastNewLineBreak
     * explicitly. Kotlin callers get false by default.
     */
    @JvmStatic
    fun setHtmlText(text: TextView, html: String, listener: LinkClickListener?, withoutLastNewLineBreak: Boolean = false) =
        ru.fenroria.news.lib.core.utils.setHtmlText(text, html, listener, withoutLastNewLineBreak)

    /** A link tap goes to [onLink] with the link's address. */
    @JvmStatic
    fun setHtmlText(text: TextView, html: String, onLink: (String) -> Unit) =
        ru.fenroria.news.lib.core.utils.setHtmlText(text, html, object : LinkClickListener {
            // The lambda is adapted to LinkClickListener, so a tap reaches onLink with the link
            // text of the span.
            override fun onLinkClick(link: String) = onLink(link)
        })

    /** The links already in [text] go to [listener] when tapped (their address is handed over). */
    @JvmStatic
    fun setLinkListener(text: TextView, listener: LinkClickListener) {
        // The current text is copied into a new SpannableString so its spans can be replaced, and
        // the copy is set back at the end.
        val spannable = android.text.SpannableString(text.text)
        // The range of each URLSpan is read before the span is removed, and a ClickableSpan then
        // covers the same range. Text without URLSpans is left unchanged.
        for (span in spannable.getSpans(0, spannable.length, android.text.style.URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) = listener.onLinkClick(span.url)
            }, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.text = spannable
        // LinkMovementMethod is what delivers taps to ClickableSpans; without it the spans would
        // not react.
        text.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun htmlToPlainText(text: String): String = ru.fenroria.news.lib.core.utils.htmlToPlainText(text)

    @JvmStatic
    fun toPrettyHtml(text: String): String = ru.fenroria.news.lib.core.utils.toPrettyHtml(text)
}

/** The text without its HTML tags (line breaks kept), as [htmlToPlainText]. */
fun String.htmlToPlainText(): String = htmlToPlainText(this)
