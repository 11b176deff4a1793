/*
 * Any of the three font inputs may be null, but build must still return a non-null Typeface.
 */
package unnamed

import android.graphics.Typeface

/** Makes a typeface for a DivKit text (DivKit: com.yandex.div.core.font.DivTypefaceProvider), as TypefaceFactoryKt calls it. */
interface TypefaceBuilder {
    fun build(fontFamily: String?, fontStyle: FontStyle?, fontWeight: Int?): Typeface
}
