/*
 * Maps the config's size text to a constant; only one spelling picks LARGE.
 */
package unnamed

/**
 * How a native ad block is drawn in a list: a large card or a small row. The config names them
 * "large" and "small"; anything else is small.
 */
enum class NativeAdSize {
    LARGE,
    SMALL;

    companion object {
        /**
         * A null name makes equals false and gives SMALL; "LARGE" or "Large" give LARGE.
         */
        fun of(name: String?): NativeAdSize = if (name.equals("large", ignoreCase = true)) LARGE else SMALL
    }
}
