package unnamed

/** One card of an article's cards block: a title and its text. */
data class CardItem(
    val title: String,
    val text: String
)
