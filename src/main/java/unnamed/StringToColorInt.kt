/*
 * Holds converter lambdas that turn raw parsed values into typed ones. Each returns null, rather
 * than throwing, when the value has the wrong type.
 */
package unnamed

/**
 * The value converters of DivKit's readers (DivKit: com.yandex.div.internal.parser.ParsingConvertersKt), under the
 * names the copies here read them by. A converter gives null for a value it cannot convert; the reader then fails.
 */
object StringToColorInt {
    /** "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB" as an ARGB colour. */
    @JvmField
    val STRING_TO_COLOR_INT: (Any) -> Int? = { value -> (value as? String)?.let { parseColor(it)?.value } }

    /** An ARGB colour as "#AARRGGBB". */
    @JvmField
    val COLOR_INT_TO_STRING: (Int) -> String = { color -> "#" + String.format("%08X", color) }

    /**
     * Any Number becomes a Double. A string such as "5" is not a Number, so it gives null.
     */
    @JvmField
    val NUMBER_TO_DOUBLE: (Any) -> Double? = { value -> (value as? Number)?.toDouble() }

    /**
     * Although the name says INT, the result is a Long. toLong truncates a fraction, so 2.7 gives
     * 2.
     */
    @JvmField
    val NUMBER_TO_INT: (Any) -> Long? = { value -> (value as? Number)?.toLong() }

    /** A boolean, or the numbers 1 and 0 for true and false. */
    @JvmField
    val ANY_TO_BOOLEAN: (Any) -> Boolean? = { value ->
        when (value) {
            is Boolean -> value
            is Number -> when (value.toInt()) {
                // The number is truncated to Int first, so 1.9 gives true, 0.5 gives false and 2
                // gives null.
                1 -> true
                0 -> false
                else -> null
            }
            else -> null
        }
    }
}
