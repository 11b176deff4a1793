/*
 * Supplies an optional rectangle, so callers must handle a null result.
 */
package unnamed

import android.graphics.Rect

interface BoundsProvider {
    fun getBounds(): Rect?
}
