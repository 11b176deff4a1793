/*
 * Paints one color over a drawable with SRC_ATOP, which keeps the drawable's own alpha so
 * transparent areas stay clear.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT

object DrawableTinter {
    fun tintDrawable(drawable: Drawable, color: Int) {
        // Below API 29 the older PorterDuff overload gives the same SRC_ATOP blend.
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            // The framework's BlendModeColorFilter (API 29) needs nothing set up first.
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
