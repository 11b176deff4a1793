/*
 * Sets a Bundle as a Cursor's extras through one static call.
 */
package unnamed

import android.database.Cursor
import android.os.Bundle

object CursorExtras {

    @JvmStatic
    fun setCursorExtras(cursor: Cursor, extras: Bundle) {
        cursor.extras = extras
    }
}
