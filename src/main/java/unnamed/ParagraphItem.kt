package unnamed

/** A paragraph of an article body, as HTML. */
data class ParagraphItem(val text: String) : ContentBlock
