/*
 * Pairs a row with its layout and exposes the row under several names. data, item, newsItem and
 * feedEntry() all return the same content object, and decorator returns layout.
 */
package unnamed

/** A digest row (a section or an entry) with the layout the tablet grid gives it. */
class LayoutNewsItem(val content: Any, val layout: ItemLayout) : FeedItemWrapper {
    override fun feedEntry(): Any = content

    /** The wrapped row (the stories row's name for [content]). */
    val data: Any get() = content

    /** The wrapped row (the names `LayoutItem`'s and the strips' callers use). */
    val item: Any get() = content
    val newsItem: Any get() = content

    /** The row's layout (`DigestArticleAdapter`'s name for [layout]). */
    val decorator: ItemLayout get() = layout

    /** The wrapped row's kind (its class; the auto widget row tests it). */
    val type: Class<*> get() = content.javaClass
}
