/*
 * Maps the four article text sizes to scale multipliers, and maps a stored scale back to a size,
 * falling back to NORMAL.
 */
package unnamed

/**
 * The article text sizes of the settings, by their scale; the settings list's values are the
 * scales as text ("0.85", "1.0", ...).
 */
enum class FontSize(val scale: Float) {
    SMALL(0.85f),
    NORMAL(1.0f),
    LARGE(1.15f),
    HUGE(1.3f);

    /**
     * The settings list stores these strings, so 1.15f is written as "1.15" and read back through
     * fromScale.
     */
    override fun toString(): String = scale.toString()

    /**
     * fromScale compares floats exactly, so a stored 1.1f matches no size and becomes NORMAL.
     */
    companion object {
        /** The size of [scale]; an unknown scale is the normal size. */
        @JvmStatic
        fun fromScale(scale: Float): FontSize = values().firstOrNull { it.scale == scale } ?: NORMAL
    }
}
