/*
 * Loads a font resource as a Typeface through ResourcesCompat.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The app's font resources. */
object FontUtils {
    /**
     * The result is nullable, so callers must handle a missing typeface.
     */
    fun getFont(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
