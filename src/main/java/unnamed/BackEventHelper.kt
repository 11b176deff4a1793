/*
 * Wraps the four BackEvent property reads in plain functions, so direct use of the API 34
 * BackEvent class stays inside this one object.
 */
package unnamed

import android.window.BackEvent

/** Reads a platform back event's values for BackEventCompat (API 34+). */
internal object BackEventHelper {
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY

    fun progress(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
