package unnamed

/** An inset (a highlighted aside) of an article body. */
data class InsetItem(val text: String) : ContentBlock
