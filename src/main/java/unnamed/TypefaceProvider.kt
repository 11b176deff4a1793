/*
 * Implementers that don't override getRegular get Typeface.DEFAULT; the nullable return type lets
 * them return none.
 */
package unnamed

import android.graphics.Typeface

/** Gives the typefaces that DivKit text uses (DivKit: com.yandex.div.core.font.DivTypefaceProvider). */
interface TypefaceProvider {
    fun getRegular(): Typeface? = Typeface.DEFAULT
}
