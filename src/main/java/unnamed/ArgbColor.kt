/*
 * Packs four channels into one ARGB int for a DivKit Color.
 */
package unnamed

import com.yandex.div.evaluable.types.Color

/** Builds a DivKit colour from its components (DivKit: Color.argb), each 0..255. */
object ArgbColor {
    /**
     * Each channel keeps only its low byte: argb(255, 0, 128, 0) gives 0xFF008000.
     */
    @JvmStatic
    fun argb(alpha: Int, red: Int, green: Int, blue: Int): Color =
        Color((alpha and 0xff shl 24) or (red and 0xff shl 16) or (green and 0xff shl 8) or (blue and 0xff))
}
