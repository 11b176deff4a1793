/*
 * Four vertical alignments, each tied to a lowercase string. fromValueFunction and toValueFunction
 * wrap fromString and toValue as function objects.
 */
package unnamed

enum class VerticalAlignment(private val value: String) {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    BASELINE("baseline")
    ;
    companion object {
        @JvmField
        val fromValueFunction: Function1<String, VerticalAlignment?> = object : Function1<String, VerticalAlignment?> {
            override fun invoke(value: String): VerticalAlignment? {
                return fromString(value)
            }
        }

         fun fromString(string: String): VerticalAlignment? {
            // The match is exact and case-sensitive: "top" gives TOP, while "Top" or "middle"
            // gives null.
            return when (string) {
                TOP.value -> TOP
                CENTER.value -> CENTER
                BOTTOM.value -> BOTTOM
                BASELINE.value -> BASELINE
                else -> null
            }
        }

        @JvmField
        val toValueFunction: Function1<VerticalAlignment, String> = object : Function1<VerticalAlignment, String> {
            override fun invoke(value: VerticalAlignment): String {
                return toValue(value)
            }
        }

        /**
         * For example, BASELINE gives "baseline". fromString(toValue(x)) returns x for each
         * constant.
         */
        fun toValue(thiz: VerticalAlignment): String {
            return thiz.value
        }
    }
}
