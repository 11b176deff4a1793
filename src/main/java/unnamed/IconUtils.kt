/*
 * Three lookups hand a weather code straight to the given IconSet. formatText capitalises a
 * description, and getWindIcon draws the wind drawable into a bitmap and rotates it by the
 * direction's compass index.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.core.content.ContextCompat
import ru.fenroria.news.lib.weather.R

/**
 * Weather icons: the drawable for a weather code in a given icon style, the wind arrow turned to
 * the wind's direction, and description texts as shown.
 */
object IconUtils {

    fun getIconResource(code: String?, iconSet: IconSet): Int = iconSet.iconFor(code)

    fun getWeatherIcon(code: String?, iconSet: IconSet): Int = iconSet.iconFor(code)

    fun getWeatherIconRes(code: String?, iconSet: IconSet): Int = iconSet.iconFor(code)

    /** Capitalises the first letter ("облачно, снег" -> "Облачно, снег"). */
    fun formatText(text: String): String = text.replaceFirstChar { it.titlecase() }

    /**
     * The wind arrow pointing where the wind blows from a direction code ("n", "ne", "e", ... "nw";
     * an unknown code leaves the arrow unturned).
     */
    fun getWindIcon(context: Context, direction: String): Bitmap {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_wind_24dp)!!
        // 24 dp converted to pixels, kept at least 1 so createBitmap never gets a zero size; at
        // density 2.0 this is 48 px.
        val size = (24 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(bitmap))
        // Each of the eight codes turns 45 degrees further clockwise: "e" at index 2 turns 90 and
        // "sw" at index 5 turns 225. A code not in the list, upper case included, turns 0.
        val angle = DIRECTIONS.indexOf(direction).takeIf { it >= 0 }?.let { it * 45f } ?: 0f
        // For angles that are not multiples of 90, the rotated copy is larger than size, because
        // createBitmap fits the whole turned square.
        return Bitmap.createBitmap(bitmap, 0, 0, size, size, Matrix().apply { postRotate(angle) }, true)
    }

    private val DIRECTIONS = listOf("n", "ne", "e", "se", "s", "sw", "w", "nw")
}
