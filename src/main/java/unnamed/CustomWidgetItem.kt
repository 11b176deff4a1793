package unnamed

/** An HTML widget of an article body (a page the details list shows in a web view). */
data class CustomWidgetItem(val source: String) : ContentBlock, HtmlBlock {
    /** The page WebPageViewHolder loads: the widget's whole HTML. */
    override val html: String
        get() = source
}
