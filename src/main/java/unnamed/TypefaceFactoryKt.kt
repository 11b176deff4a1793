package unnamed

import android.graphics.Typeface

internal fun TypefaceBuilder.createTypeface(
    fontFamily: String?,
    fontStyle: FontStyle?,
    nullableFontWeight: Long?,
): Typeface {
    val fontWeight = nullableFontWeight?.let { value ->
        // Values that do not fit into an Int are clamped to its bounds
        val high = value shr 31
        if (high != 0L && high != -1L) {
            // The failure is reported only when assertions are enabled; clamping still happens.
            if (Assert.isEnabled()) {
                Assert.fail("Unable convert '$value' to Int")
            }
            if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
        } else {
            value.toInt()
        }
    }
    return build(fontFamily, fontStyle, fontWeight)
}
