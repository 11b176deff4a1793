package unnamed

/** An embedded frame of an article body: the page it loads, its caption and author (VideoEmbedType picks the player by the link). */
data class IframeItem(
    val link: String,
    val caption: String,
    val author: String
) : ContentBlock
