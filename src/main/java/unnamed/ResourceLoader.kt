/*
 * Passes straight to ContextCompat.getDrawable with the given context, so the drawable follows
 * that context's theme.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Drawables of the app's resources. */
object ResourceLoader {
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
