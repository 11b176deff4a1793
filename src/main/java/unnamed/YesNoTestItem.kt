/*
 * Holds one yes/no test block. Each question carries a correctAnswerId, and each result is keyed
 * by a count of right answers.
 */
package unnamed

/** A yes/no test of an article: its questions, answer options and results by the number of right answers. */
data class YesNoTestItem(
    val id: String,
    val description: String,
    val photo: GalleryPhoto?,
    val options: List<Pair<Int, String>>,
    val questions: List<YesNoQuestion>,
    val results: List<YesNoResult>
) : ContentBlock {
    data class YesNoQuestion(val id: Int, val text: String, val correctAnswerId: Int, val photo: GalleryPhoto?)
    data class YesNoResult(val correctAnswersCount: Int, val text: String, val photo: GalleryPhoto?)
}
