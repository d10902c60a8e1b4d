/*
 * Holds a response body whose nullable list carries one result flag and subject code per item, and
 * makes it Parcelable so it can be passed between Android components. On write, the body emits a
 * presence flag (1 or 0), then the item count, then each item's two strings. The parcel
 * constructor reads in exactly that order, so any change to one side needs the same change on the
 * other.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

data class SmCollegeOptStudyBody(
    val resultList: List<ResultItem>?
) : AbsNormalBody(), Parcelable {

    data class ResultItem(private val result: String?, val subjectCode: String?): Parcelable{
        // "1" means the result is positive
        fun getResult(): Boolean = StringUtils.isEqual("1", result)

        /**
         * Reads result before subjectCode, matching the order in writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(result)
            parcel.writeString(subjectCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResultItem> {
            override fun createFromParcel(parcel: Parcel): ResultItem {
                return ResultItem(parcel)
            }

            override fun newArray(size: Int): Array<ResultItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
            if(parcel.readInt()!=0){
                val leng = parcel.readInt()
                ArrayList<ResultItem>(leng).apply {
                    // Runs leng times: a count of 3 reads three items, and a count of 0 gives an
                    // empty list.
                    for (i in leng downTo 1)
                        add(ResultItem.createFromParcel(parcel))
                }
            } else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        resultList?.run{
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                // Items are written one after another with no per-item marker, so the reader
                // relies only on the count written above.
                it.writeToParcel(parcel,0)
            }
        }?:parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmCollegeOptStudyBody> {
        override fun createFromParcel(parcel: Parcel): SmCollegeOptStudyBody {
            return SmCollegeOptStudyBody(parcel)
        }

        override fun newArray(size: Int): Array<SmCollegeOptStudyBody?> {
            return arrayOfNulls(size)
        }
    }
}
