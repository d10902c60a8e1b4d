/*
 * Parcelable response body carrying a list of UnitCost points, each holding unitBalanceCost, nav
 * and appDt as strings. The parcel layout is a 1 or 0 flag for a present or null list, then the
 * size, then each element's three fields in declaration order. The Parcel constructor reads back
 * exactly that sequence.
 */
package com.evlavo.fund.fixedinvestment.model

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class HistoryUnitCostBody(var unitCostList: List<UnitCost>?) : AbsNormalBody(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0){
            val size = parcel.readInt()
            val list = ArrayList<UnitCost>(size)
            // Each element is read by UnitCost.CREATOR with no class name, matching writeToParcel;
            // a size that disagrees with the number of elements written would shift every later
            // read.
            for (i in 0 until size) {
                list.add(UnitCost.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (unitCostList != null) {
            parcel.writeInt(1)
            parcel.writeInt(unitCostList!!.size)
            unitCostList!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HistoryUnitBalanceCostModel(unitCostList=$unitCostList)"
    }

    companion object CREATOR : Parcelable.Creator<HistoryUnitCostBody> {
        override fun createFromParcel(parcel: Parcel): HistoryUnitCostBody {
            return HistoryUnitCostBody(parcel)
        }

        override fun newArray(size: Int): Array<HistoryUnitCostBody?> {
            return arrayOfNulls(size)
        }
    }

    data class UnitCost( var unitBalanceCost: String?,var nav: String?,var appDt: String?) : Parcelable {
        /**
         * The three strings are read in the order unitBalanceCost, nav, appDt to match
         * writeToParcel, and any of them may come back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()   )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(unitBalanceCost)
            parcel.writeString(nav)
            parcel.writeString(appDt)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "UnitCostModel(unitBalanceCost=$unitBalanceCost, nav=$nav, appDt=$appDt)"
        }

        companion object CREATOR : Parcelable.Creator<UnitCost> {
            override fun createFromParcel(parcel: Parcel): UnitCost {
                return UnitCost(parcel)
            }

            override fun newArray(size: Int): Array<UnitCost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
