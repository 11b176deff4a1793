/*
 * Lists the four font weights that a DivKit text span can name.
 */
package unnamed

/** The weight of a DivKit text span's font (DivKit: com.yandex.div2.DivFontWeight). */
enum class FontWeight {
    /**
     * Ordinals do not rise with weight: REGULAR comes after MEDIUM.
     */
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD,
}
