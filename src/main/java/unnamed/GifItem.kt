package unnamed

/** An animated image of an article body. */
data class GifItem(
    val url: String,
    val description: String,
    val author: String,
    val width: Int,
    val height: Int
) : ContentBlock
