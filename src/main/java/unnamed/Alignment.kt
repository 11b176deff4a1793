/*
 * Maps each alignment constant to its lowercase text and back. The companion's toValue and
 * fromValue lambdas wrap serialize and parse for callers that need them as function values.
 */
package unnamed

enum class Alignment(private val value: String) {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    BASELINE("baseline");

    companion object {
        @JvmField
        val toValue: (Alignment) -> String = { value: Alignment -> serialize(value) }

        @JvmField
        val fromValue: (String) -> Alignment? = { value: String -> parse(value) }

        /**
         * Matches the exact text of each constant. Any other string, including a different letter
         * case, gives null rather than an exception.
         */
        fun parse(value: String): Alignment? {
            return when(value) {
                TOP.value -> TOP
                CENTER.value -> CENTER
                BOTTOM.value -> BOTTOM
                BASELINE.value -> BASELINE
                else -> null
            }
        }

        fun serialize(obj: Alignment): String =
            obj.value
    }
}
