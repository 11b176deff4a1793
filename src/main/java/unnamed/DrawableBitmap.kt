/*
 * Renders a drawable into a new square ARGB bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Draws the drawable into a square bitmap of the given side in pixels (map markers).
 */
fun Drawable.toBitmap(size: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The drawable keeps these bounds after the call. A size of zero or less makes createBitmap
    // throw.
    setBounds(0, 0, size, size)
    draw(canvas)
    return bitmap
}
