/*
 * Reads the screen's pixel size from the resources' display metrics.
 */
package unnamed

import android.content.Context
import android.graphics.Point

/**
 * Screen measures for sizing dialog-like windows.
 */
object DisplayUtils {
    /** The screen's width (x) and height (y) in pixels. */
    fun getScreenSize(context: Context): Point {
        // Metrics from the context's resources, so they follow that context's configuration.
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    /** The screen's width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
