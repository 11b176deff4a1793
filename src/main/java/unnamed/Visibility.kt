/*
 * Maps each visibility state to its lowercase string and back. fromValue returns null for any
 * string other than the three exact, case-sensitive values.
 */
package unnamed

enum class Visibility(private val rawValue: String) {
    VISIBLE("visible"),
    INVISIBLE("invisible"),
    GONE("gone");
    companion object {
        /**
         * Function-typed references to the same two conversions.
         */
        internal val toStringConverter: (Visibility) -> String = { it.rawValue }
        internal val fromStringConverter: (String) -> Visibility? = Visibility.Companion::fromValue
        fun fromValue(value: String): Visibility? = when (value) {
                "visible" -> VISIBLE
                "invisible" -> INVISIBLE
                "gone" -> GONE
            else -> null
        }
        fun toValue(obj: Visibility): String = obj.rawValue
    }
}
