/*
 * Presents FontController's float scale as a FontSize, converting on every read and write.
 */
package unnamed

/** The text size setting: the scale the article screens read (FontController). */
class FontSizeSetting(private val fontController: FontController) {

    /**
     * A scale that matches no size reads back as NORMAL.
     */
    fun value(): FontSize = FontSize.fromScale(fontController.fontScale)

    fun set(size: FontSize) {
        fontController.fontScale = size.scale
    }
}
