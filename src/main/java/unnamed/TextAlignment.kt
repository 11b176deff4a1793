/*
 * Maps five alignment values to lowercase labels and back. The companion function properties
 * expose both conversions as values that can be passed around.
 */
package unnamed

/**
 * Text alignment values together with their string forms.
 */
enum class TextAlignment(private val label: kotlin.String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    START("start"),
    END("end");

    companion object {
        @JvmField
        val toStringFunction: (TextAlignment) -> String = {
            toString(it)
        }

        @JvmField
        val fromStringFunction: (String) -> TextAlignment? = {
            fromString(it)
        }

        /**
         * Matching is exact and case sensitive. Any unknown string, such as "Left", returns null
         * rather than throwing.
         */
        fun fromString(value: String): TextAlignment? {
            return when (value) {
                LEFT.label -> LEFT
                CENTER.label -> CENTER
                RIGHT.label -> RIGHT
                START.label -> START
                END.label -> END
                else -> null
            }
        }

        fun toString(obj: TextAlignment): String {
            return obj.label
        }
    }
}
