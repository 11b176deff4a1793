/*
 * Offer is one bank's buy and sell prices for a currency, with mutable flags that mark the best
 * buy and sell price. It parcels the nested Bank first, then currency, prices and flags. CREATOR
 * reads them back in that order.
 */
package ru.fenroria.news.lib.exchange.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Offer(
        val bank: Bank,
        val currency: String,
        val buyPrice: Double,
        val sellPrice: Double,
		var bestBuyPrice: Boolean = false,
		var bestSellPrice: Boolean = false): Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) {
		this.bank.writeToParcel(out, flags)
		out.writeString(this.currency)
		out.writeDouble(this.buyPrice)
		out.writeDouble(this.sellPrice)
		// The flags are written as ints 1 or 0 and decoded with != 0 in createFromParcel.
		out.writeInt(if (bestBuyPrice) 1 else 0)
		out.writeInt(if (bestSellPrice) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * Returns a placeholder offer: empty strings and phone list, zero prices, no best flags,
		 * and a Location whose isEmpty is true.
		 */
		fun create(): Offer {
			return Offer(Bank("", "", "", "",
					Location(0.0, 0.0, 0.0, 0.0), emptyList()), "", 0.0, 0.0, false, false)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
			override fun createFromParcel(parcel: Parcel): Offer {
				return Offer(Bank.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readDouble(), parcel.readDouble(), parcel.readInt() != 0, parcel.readInt() != 0)
			}

			override fun newArray(size: Int): Array<Offer?> {
				return arrayOfNulls(size)
			}
		}
	}
}
