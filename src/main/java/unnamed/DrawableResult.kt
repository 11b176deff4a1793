/*
 * Holds a fetched drawable with a tint flag and a data source, and gives the result value
 * equality.
 */
package unnamed

import android.graphics.drawable.Drawable

import coil.decode.DataSource as DataSource2

class DrawableResult(val drawable: Drawable, val tinted: Boolean, val scaleType: DataSource2) : FetchResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableResult) return false
        return drawable == other.drawable && tinted == other.tinted && scaleType == other.scaleType
    }

    /**
     * Combines the same three fields that equals compares, using the usual factor of 31, so equal
     * results always share a hash code.
     */
    override fun hashCode() = (drawable.hashCode() * 31 + tinted.hashCode()) * 31 + scaleType.hashCode()
}
