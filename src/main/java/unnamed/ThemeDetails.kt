/*
 * Immutable holder whose three private fields are read only through same-named accessor functions.
 */
package unnamed

/** The theme of a digest's supercover: its id, title and articles. */
class ThemeDetails(
    private val id: Long,
    private val title: String,
    private val records: List<RecordDetails>
) {
    fun id(): Long = id
    fun title(): String = title
    fun records(): List<RecordDetails> = records
}
