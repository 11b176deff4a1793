package unnamed

import java.io.Serializable

/**
 * A mistake the reader selected in an article: the selected text with the text before and after
 * it, the article (id, address, title) and where in the article's list the selection is.
 */
class SendMistakeParams(
    val newsId: Long,
    val position: Int,
    val text: String,
    val prev: String,
    val next: String,
    val link: String,
    val title: String
) : Serializable
