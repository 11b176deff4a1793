/*
 * Turns a Drawable into a Bitmap: it reuses a BitmapDrawable's bitmap when the config fits, and
 * otherwise draws the drawable onto a new canvas.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object BitmapUtils {
	fun toBitmap(
		drawable: Drawable,
		width: Int = drawable.intrinsicWidth,
		height: Int = drawable.intrinsicHeight,
		config: Bitmap.Config? = null
	): Bitmap {
		if (drawable is BitmapDrawable) {
			if (drawable.bitmap == null) {
				throw IllegalArgumentException("bitmap is null")
			}
			// A null config accepts any source config. When the sizes match, the drawable's own
			// bitmap object is returned, so the caller shares it with the drawable.
			if (config == null || drawable.bitmap.config == config) {
				return if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
					drawable.bitmap
				} else Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
			}
		}
		val bounds = drawable.bounds
		val left = bounds.left
		val top = bounds.top
		val right = bounds.right
		val bottom = bounds.bottom
		val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
		// The bounds are saved, then stretched to fill the new bitmap for drawing. Afterwards they
		// are restored so the drawable keeps its layout.
		drawable.setBounds(0, 0, width, height)
		drawable.draw(Canvas(bitmap))
		drawable.setBounds(left, top, right, bottom)
		return bitmap
	}
}
