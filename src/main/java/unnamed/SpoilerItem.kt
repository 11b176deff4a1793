package unnamed

/** A collapsed block of an article body: its title and its hidden HTML content. */
data class SpoilerItem(
    val title: String,
    val content: String
) : ContentBlock
