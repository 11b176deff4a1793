package unnamed

/** A quote of an article body and who said it. */
data class QuoteItem(
    val author: String,
    val text: String
) : ContentBlock
