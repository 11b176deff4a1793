package unnamed

/** A table of an article body, as HTML. */
data class TableItem(val html: String) : ContentBlock
