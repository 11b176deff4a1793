/*
 * Holds a label's text together with its text color and background color.
 */
package unnamed

data class CommercialLabel(
        val text: String,
        val textColor: Int,
        val backgroundColor: Int)
