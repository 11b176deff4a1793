/*
 * Writes the display's full real size into the caller's Point.
 */
package unnamed

import android.graphics.Point
import android.view.Display

object DisplaySizeHelper {

    fun readRealSize(display: Display, point: Point) {
        display.getRealSize(point)
    }
}
