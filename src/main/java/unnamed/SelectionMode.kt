/*
 * Maps selection modes to and from the strings "none" and "single". The companion also exposes the
 * same conversions as function values for callers that want lambdas.
 */
package unnamed

/**
 * @suppress
 */
enum class SelectionMode(private val value: String) {
    NONE("none"),
    SINGLE("single");

    companion object {
        /**
         * @suppress
         */
        @JvmField
        val VALUE_MAPPER:(String) -> SelectionMode? = { value ->
            fromValue(value)
        }

        /**
         * @suppress
         */
        @JvmField
        val TO_STRING: (SelectionMode) -> String = { value ->
            toValue(value)
        }

        fun fromValue(value: String): SelectionMode? {
            // The match is exact and case-sensitive, so any other text, such as "None" or
            // "multiple", yields null.
            return when(value) {
                NONE.value -> NONE
                SINGLE.value -> SINGLE
                else -> null
            }
        }

        fun toValue(obj: SelectionMode): String {
            return obj.value
        }
    }
}
