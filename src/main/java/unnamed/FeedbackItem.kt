package unnamed

/** The editorial contacts block of an article: how to reach the newsroom. */
data class FeedbackItem(
    val title: String,
    val text: String,
    val contacts: Map<String, String>
) : ContentBlock
