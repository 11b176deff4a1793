package unnamed

/** An embedded Instagram post, by its URL. */
data class InstagramItem(val url: String) : ContentBlock
