/*
 * A sealed choice of solid or cloud background. getValue unwraps whichever one the instance holds,
 * typed as Any.
 */
package unnamed

/**
 * The background of a text range (DivKit: com.yandex.div2.DivTextRangeBackground): a solid fill or a cloud around
 * the text. BackgroundConverter reads and writes it (naming it Background through an import).
 */
sealed class TextRangeBackground {
    class Solid(@JvmField val value: SolidBackground) : TextRangeBackground()

    class Cloud(@JvmField val value: CloudBackground) : TextRangeBackground()

    /** The variant's background. */
    fun getValue(): Any = when (this) {
        is Solid -> value
        is Cloud -> value
    }
}
