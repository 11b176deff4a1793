/*
 * Immutable poll data; the answer selection type is derived from the settings rather than stored.
 */
package unnamed

/**
 * A poll inside an article: the poll's id on the voting service, the article, its question, when it
 * ends, how answers are chosen and its answers (answer id to text).
 */
data class PollItem(
    val pollId: String,
    val id: Long,
    val question: String,
    val endDate: String,
    val settings: Settings,
    val answers: List<Pair<String, String>>,
    val photo: GalleryPhoto?,
    val targetUrl: String
) : ContentBlock {

    /**
     * Recomputed on each read: multiple choice gives CHECKBOX, otherwise RADIOBUTTON.
     */
    val type: Type
        get() = if (settings.isMultipleChoice) Type.CHECKBOX else Type.RADIOBUTTON

    /**
     * The poll's four setting flags; isForAuthorized is also read as requiresAuth().
     */
    data class Settings(
        val isMultipleChoice: Boolean,
        val isHidden: Boolean,
        val totalAsNumber: Boolean,
        val isForAuthorized: Boolean
    )

    /** One answer or several. */
    enum class Type { CHECKBOX, RADIOBUTTON }
}
