/*
 * Parcels a typed entry with three strings and an optional list of SubDetailItem values, where
 * each SubDetailItem repeats type, typeProp and typeName and adds recommendReason.
 * Primary.writeToParcel emits its three strings, a presence flag, the list size and each
 * SubDetailItem inline. Primary.CREATOR reads the same sequence and builds each child through
 * SubDetailItem.CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class Primary(val type: String?, val typeProp: String?, val typeName: String?, val subDetail: List<SubDetailItem>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(type)
            writeString(typeProp)
            writeString(typeName)
            // The flag and size follow the three strings, so a null list yields three strings and
            // 0, and two children yield three strings, 1, 2 and eight more strings.
            subDetail?.run {
                writeInt(1)
                writeInt(this.size)
                for (item in this) {
                    item.writeToParcel(parcel, 0)
                }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Primary> {
            override fun createFromParcel(parcel: Parcel): Primary {
                return Primary(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        // The ArrayList is presized to the decoded count, and the loop must
                        // consume exactly that many children or later reads would misalign.
                        ArrayList<SubDetailItem>(size).apply {
                            for (i in 0 until size) {
                                this.add(SubDetailItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<Primary?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SubDetailItem(val type: String?, val typeProp: String?, val typeName: String?, val recommendReason: String?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The four strings are written in constructor order because the CREATOR passes its four
         * readString results positionally to the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(type)
                writeString(typeProp)
                writeString(typeName)
                writeString(recommendReason)
            }

        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SubDetailItem> {
                override fun createFromParcel(parcel: Parcel): SubDetailItem {
                    return SubDetailItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<SubDetailItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
