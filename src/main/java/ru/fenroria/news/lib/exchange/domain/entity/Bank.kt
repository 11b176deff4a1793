/*
 * Bank is a bank branch (name, street, house, working hours, map location, phone numbers) that can
 * travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and hands the nested Location to its own writer. CREATOR reads them back in that same
 * order, so the two sides must change together.
 */
package ru.fenroria.news.lib.exchange.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Bank(
        val bankName: String,
        val street: String,
        val house: String,
        val workingHours: String,
        val location: Location,
        val phones: List<String>): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel, or every later field is read
     * from the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankName)
        out.writeString(street)
        out.writeString(house)
        out.writeString(workingHours)
        location.writeToParcel(out, flags)
        out.writeStringList(phones)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Bank> = object : Parcelable.Creator<Bank> {
            override fun createFromParcel(source: Parcel): Bank {
                // Each !! throws if the parcel yields a null string or list, so null fields never
                // reach a Bank.
                return Bank(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        Location.CREATOR.createFromParcel(source),
                        source.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Bank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
