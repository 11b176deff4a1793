package unnamed

/** A reference note of an article body. */
data class ReferenceItem(val text: String) : ContentBlock
