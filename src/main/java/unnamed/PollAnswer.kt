/*
 * Holds one poll option's display and selection flags, plus mutable vote count and percentage,
 * both starting at zero.
 */
package unnamed

class PollAnswer(
    val answerId: String,
    val title: String,
    val selected: Boolean,
    val button: ButtonType,
    val enabled: Boolean,
    val sortKey: Long,
    val hidden: Boolean,
) {

    var votes: Long = 0

    var percentage: Long = 0

    enum class ButtonType {
        CHECKBOX, RADIOBUTTON, NONE
    }
}
