/*
 * Location holds the map coordinates and span of a branch as four doubles and parcels them in
 * declaration order. An all-zero instance counts as empty.
 */
package ru.fenroria.news.lib.exchange.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Location(
        val mapX: Double,
        val mapY: Double,
        val spanX: Double,
        val spanY: Double
): Parcelable {
	/**
	 * True only when all four values are exactly 0.0, as in the Location built by Offer.create.
	 */
	val isEmpty: Boolean
		get() = this.mapX == 0.0 && this.mapY == 0.0 && this.spanX == 0.0 && this.spanY == 0.0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeDouble(this.mapX)
		out.writeDouble(this.mapY)
		out.writeDouble(this.spanX)
		out.writeDouble(this.spanY)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
			override fun createFromParcel(parcel: Parcel): Location {
				// Kotlin evaluates arguments left to right, so the reads follow the write order
				// mapX, mapY, spanX, spanY.
				return Location(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
			}

			override fun newArray(size: Int): Array<Location?> {
				return arrayOfNulls(size)
			}
		}
	}
}
