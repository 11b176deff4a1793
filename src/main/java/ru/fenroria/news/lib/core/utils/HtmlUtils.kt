/*
 * Turns server HTML into text for Android views. setHtmlText runs the HTML through
 * replaceHtmlEntities, parses it with legacy Html.fromHtml and an HtmlTagHandler, and optionally
 * trims trailing line breaks. It then swaps each URLSpan for a CustomURLSpan, or drops it when
 * there is no listener. toPrettyHtml and htmlToPlainText turn spaces inside <nobr class="_">
 * blocks into non-breaking spaces; the first keeps the markup, the second strips tags and turns
 * <br> into newlines. setStrikethrough(true) puts a zero-length span at the text's end, and a
 * later setStrikethrough(false) turns the last such span into a strikethrough over the text added
 * since.
 */
@file:JvmName("HtmlUtilsKt")

package ru.fenroria.news.lib.core.utils

import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.widget.TextView
import unnamed.HtmlTagHandler
import unnamed.LinkClickListener

fun setStrikethrough(strikethrough: Boolean, editable: Editable) {
    applyStrikethrough(strikethrough, editable)
}

/**
 * "&nbsp;" must be replaced before "&nbsp", or the shorter pattern would leave a stray semicolon
 * behind.
 */
fun replaceHtmlEntities(html: String): String {
    // "&nbsp" without the semicolon is also handled. List tags become paragraphs with a bullet,
    // because legacy Html.fromHtml renders lists poorly.
    return html.replace("&nbsp;", "\u00A0").replace("&nbsp", "\u00A0").replace("<ul>", "").replace("</ul>", "").replace("<li>", "<p>•  ").replace("</li>", "</p>")
}

/**
 * Returns the last span in getSpans' array whose flags are exactly 17, or null when there is none.
 */
private fun <T> findSpanWithFlag17(editable: Editable, spanClass: Class<T>): T? {
    val spans = editable.getSpans(0, editable.length, spanClass)
    if (spans?.isNotEmpty() == true) {
        // Counts down and indexes with i - 1: for 3 spans it checks indexes 2, 1 and 0.
        for (i in spans.size downTo 1) {
            if (editable.getSpanFlags(spans[i - 1]) == 17) {
                return spans[i - 1]
            }
        }
    }
    return null
}

/**
 * Only text with a <nobr class="_"> block gets the character walk. Otherwise, or if the walk
 * throws, it just decodes &nbsp; and &amp; and adds two <br> after each </strong>.
 */
fun toPrettyHtml(text: String): String {
    if (text.contains("<nobr class=\"_\">")) {
        try {
            // á and é mark the bounds of a <nobr> block; spaces inside it become non-breaking
            val longWorkString = text.replace("&amp;", "&")
                    .replace("<nobr class=\"_\">", "á")
                    .replace("</nobr>", "é")
                    .replace("</strong>", "</strong><br><br>")
            var isInLongWord = false
                    return longWorkString.fold("") { acc, char ->
                        when {
                            char == 'á' -> {
                                isInLongWord = true
                                acc
                            }
                            isInLongWord && char == ' ' -> acc + '\u00A0'
                            char == 'é' -> {
                                isInLongWord = false
                                acc
                            }
                            else -> acc + char
                        }
                    }
        } catch (e: Exception) {
            return text.replace("&nbsp;", "\u00A0")
                    .replace("&amp;", "&")
                    .replace("</strong>", "</strong><br><br>")
        }
    }

    return text.replace("&nbsp;", "\u00A0")
            .replace("&amp;", "&")
            .replace("</strong>", "</strong><br><br>")
}

/**
 * Start, end and flags must be read before removeSpan, because a removed span no longer has a
 * range. The new span keeps the same range and flags.
 */
fun replaceUrlSpan(strBuilder: SpannableStringBuilder, span: URLSpan, listener: LinkClickListener?) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val url = span.url

    strBuilder.setSpan(CustomURLSpan(url, listener), start, end, flags)
    strBuilder.removeSpan(span)
}

private fun applyStrikethrough(strikethrough: Boolean, editable: Editable) {
    val end = editable.length
    if (strikethrough) {
        // The zero-length span records the offset where the struck text begins.
        editable.setSpan(StrikethroughSpan(), end, end, Spanned.SPAN_MARK_MARK)
    } else {
        val span = findSpanWithFlag17(editable, StrikethroughSpan::class.java)
        val start = editable.getSpanStart(span)
        editable.removeSpan(span)
        // If nothing was appended since the mark, start equals end and no strikethrough is added.
        if (start != end) {
            // Exclusive on both sides, so text appended later is not struck through.
            editable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * <br> tags become newlines before the generic tag regex runs, because that regex would otherwise
 * delete them too. Example: "<p>Hi<br/>there</p>" gives "Hi\nthere".
 */
fun htmlToPlainText(text: String): String {
    if (text.contains("<nobr class=\"_\">")) {
        try {
            var lineBrDeletedString = text.replace("&amp;", "&")
                    .replace("<nobr class=\"_\">", "á")
                    .replace("</nobr>", "é")
            lineBrDeletedString = lineBrDeletedString.replace(Regex("<br.*?(>|/>)"), "\n")
            var tagsDeletedString = lineBrDeletedString.replace(Regex("<.*?(>|/>)"), "")
            var isInLongWord = false
            return tagsDeletedString.fold("") { acc, char ->
                when {
                    char == 'á' -> {
                        isInLongWord = true;acc
                    }
                    isInLongWord && char == ' ' -> acc + '\u00A0'
                    char == 'é' -> {
                        isInLongWord = false;acc
                    }
                    else -> acc + char
                }
            }
        } catch (e: Exception) {
            val lineBrDeletedString = text.replace(Regex("<br.*?(>|/>)"), "\n")
            val tagsDeletedString = lineBrDeletedString.replace(Regex("<.*?(>|/>)"), "")
                    .replace("&nbsp;", "\u00A0")
                    .replace("&amp;", "&")
            return tagsDeletedString
        }
    }
    val lineBrDeletedString = text.replace(Regex("<br.*?(>|/>)"), "\n")
    val tagsDeletedString = lineBrDeletedString.replace(Regex("<.*?(>|/>)"), "")
            .replace("&nbsp;", "\u00A0")
            .replace("&amp;", "&")

    return tagsDeletedString
}

/**
 * Removes two newlines if the text ends in "\n\n", otherwise one if it ends in "\n". Text of
 * length 0 or 1 makes the first subSequence throw, and the exception is swallowed, so a lone "\n"
 * is returned unchanged.
 */
private fun trimTrailingNewlines(spanned: Spanned): Spanned {
    var canBeSpanned = spanned
    try {
        if (canBeSpanned.subSequence(canBeSpanned.length - 2, canBeSpanned.length).toString() == "\n\n") {
            canBeSpanned = SpannableStringBuilder(canBeSpanned.subSequence(0, canBeSpanned.length - 2))
        } else if (canBeSpanned.subSequence(canBeSpanned.length - 1, canBeSpanned.length).toString() == "\n") {
            canBeSpanned = SpannableStringBuilder(canBeSpanned.subSequence(0, canBeSpanned.length - 1))
        }

    } catch (e: Exception) {
    }

    return canBeSpanned
}

fun setHtmlText(text: TextView, html: String, listener: LinkClickListener?, withoutLastNewLineBreak: Boolean = false) {
    val parsedHtml = Html.fromHtml(replaceHtmlEntities(html), Html.FROM_HTML_MODE_LEGACY, null, HtmlTagHandler())
    val withoutNl  = if (withoutLastNewLineBreak) trimTrailingNewlines(parsedHtml) else parsedHtml
    val strBuilder = SpannableStringBuilder(withoutNl)
    // The spans are gathered into an array first, so the CustomURLSpans added inside the loop,
    // which are URLSpans too, are not visited again.
    val spans: Array<URLSpan> = strBuilder.getSpans(0, withoutNl.length, URLSpan::class.java)
    spans.forEach {
        if (listener != null) {
            replaceUrlSpan(strBuilder, it, listener)
        } else {
            strBuilder.removeSpan(it)
        }
    }
    // trim() also drops leading and trailing whitespace. SPANNABLE keeps the spans so the links
    // stay clickable.
    text.setText(strBuilder.trim(), TextView.BufferType.SPANNABLE)
}
