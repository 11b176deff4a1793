package unnamed

/** A subtitle inside an article body. */
data class SubtitleItem(val text: String) : ContentBlock
