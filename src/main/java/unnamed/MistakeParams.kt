package unnamed

/**
 * A mistake report: its kind, the selected text with the words around it, the reader's comment,
 * and the article (link, title, id) with the selection's position in it.
 */
class MistakeParams(
    val mistakeType: MistakeType,
    val text: String,
    val prev: String,
    val next: String,
    val comment: String,
    val link: String,
    val title: String,
    val newsId: Long,
    val position: Int
)
