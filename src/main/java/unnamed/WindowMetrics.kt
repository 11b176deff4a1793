/*
 * Wraps a window's bounds, built from either an internal Bounds or a Rect, and returns them as a
 * Rect on request. Equality and hash code depend only on those bounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Rect

import androidx.window.core.Bounds as WindowBounds

/**
 * Window metrics holding the window bounds.
 *
 * @param [_bounds] window bounds.
 */
class WindowMetrics internal constructor(_bounds: WindowBounds) {
    private val bounds: WindowBounds = _bounds

    public constructor(bounds: Rect) : this(WindowBounds(bounds))

    /** Returns this window's bounds. */
    fun getBounds(): Rect = bounds.toRect()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals one of this class.
        if (other == null || javaClass != other.javaClass) return false
        return bounds == (other as WindowMetrics).bounds
    }

    override fun hashCode(): Int = bounds.hashCode()

    override fun toString(): String = "WindowMetrics { bounds: ${getBounds()} }"
}
