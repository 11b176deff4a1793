/*
 * Formats temperature strings through WeatherIconMapper and draws drawables into sized bitmaps for
 * widget previews.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Temperatures as the weather screens and widgets show them ("+5°", "0°", "−3°"), and the bitmap
 * helpers of the widget preview.
 */
object TemperatureFormatter {

    /**
     * Returns an empty string unchanged, without calling the mapper.
     */
    fun format(temperature: String): String =
        if (temperature.isEmpty()) temperature else WeatherIconMapper.formatTemperature(temperature)

    /** The drawable drawn into a bitmap of its own size (1 px when it has none). */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Returns a BitmapDrawable's own bitmap itself, not a copy.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // A drawable without an intrinsic size, such as a plain colour, reports -1; coerceAtLeast
        // turns that into 1 px.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Sets the bounds before drawing; otherwise the drawable paints within whatever bounds it
        // had before.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    /** The bitmap scaled by [rate] (0.5 halves both sides). */
    fun resizeBitmap(bitmap: Bitmap, rate: Float): Bitmap =
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * rate).toInt().coerceAtLeast(1),
            (bitmap.height * rate).toInt().coerceAtLeast(1), true)
}
