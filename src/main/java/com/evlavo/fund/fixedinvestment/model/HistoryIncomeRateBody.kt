/*
 * Response body holding a list of income-rate points that can travel through a Parcel.
 * writeToParcel writes a presence flag, then the size, then each IncomeRate's fields in order, and
 * the Parcel constructor reads back that same sequence, so the two must change together.
 * IncomeRate also compares entries by their numeric rate, so a list of them can be sorted by
 * value.
 */
package com.evlavo.fund.fixedinvestment.model

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.AbsBody
import com.evlavo.lib.utils.FormatUtils

data class HistoryIncomeRateBody(var incomeRateList: List<IncomeRate>?) : AbsBody(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<IncomeRate>(size)
            for (i in 0 until size) {
                // Elements are read straight through IncomeRate.CREATOR because writeToParcel
                // stores no class name for them.
                list.add(IncomeRate.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (incomeRateList != null) {
            parcel.writeInt(1)
            parcel.writeInt(incomeRateList!!.size)
            incomeRateList!!.forEach {
                // Written directly rather than through writeParcelable, so no class name goes into
                // the parcel and the reader must know the element type.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return "HistoryIncomeRateModel(incomeRateList=$incomeRateList)"
    }

    companion object CREATOR : Parcelable.Creator<HistoryIncomeRateBody> {
        override fun createFromParcel(parcel: Parcel): HistoryIncomeRateBody {
            return HistoryIncomeRateBody(parcel)
        }

        override fun newArray(size: Int): Array<HistoryIncomeRateBody?> {
            return arrayOfNulls(size)
        }
    }

    data class IncomeRate(
        var incomeRate: String?,
        var appDt: String?
    ) : Parcelable,Comparable<IncomeRate> {
        /**
         * Reads fields in the same order writeToParcel writes them, incomeRate then appDt, and
         * either may come back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(incomeRate)
            parcel.writeString(appDt)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "IncomeRateModel(incomeRate=$incomeRate, appDt=$appDt)"
        }

        companion object CREATOR : Parcelable.Creator<IncomeRate> {
            override fun createFromParcel(parcel: Parcel): IncomeRate {
                return IncomeRate(parcel)
            }

            override fun newArray(size: Int): Array<IncomeRate?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Orders by incomeRate as a float, e.g. "3.5" before "12". An empty, null or unparsable
         * rate counts as 0f, so any two entries compare the same way in both directions.
         */
        override fun compareTo(otherIncomeRateModel: IncomeRate): Int {
            return FormatUtils.parseFloatOr(incomeRate, 0f)
                .compareTo(FormatUtils.parseFloatOr(otherIncomeRateModel.incomeRate, 0f))
        }
    }
}
