/*
 * Holds a project detail response body and moves it across Android Parcels. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and the companion's private helpers
 * rebuild the two lists from the same flag, size and items layout. CREATOR sends platform
 * unparceling to that constructor. Adding, removing or reordering a field means changing the
 * writer and the reader together, or every later field is read out of alignment.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * <项目详情>
 */
data class SmStockProjectDetail(
    val projectName: String?,
    val introduce: String?,
    val relationFund: String?,
    val imgUrl: String?,
    val companyIntroduce: String?,
    val progressList: ArrayList<SmStockProjectProgress>?,
    val jgList: ArrayList<SimuStockOrg>?,
    val shareUrl: String?,
    val plNum: String?,
    val dzNum: String?
) : AbsNormalBody(), Parcelable {
    /**
     * Kotlin evaluates the arguments left to right, so the helpers consume the parcel after the
     * fifth string and before the sixth, matching the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readProgressList(parcel),
        readOrgList(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectName)
        parcel.writeString(introduce)
        parcel.writeString(relationFund)
        parcel.writeString(imgUrl)
        parcel.writeString(companyIntroduce)
        // a list is written as a presence flag, then its size and its items
        if (progressList != null) {
            // Example: two progress items write 1, 2, then two blocks of eight strings; an empty
            // list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(progressList.size)
            for (progress in progressList) {
                // Items are written inline with no class header, matching readProgressList, which
                // rebuilds each one through SmStockProjectProgress.CREATOR.
                progress.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (jgList != null) {
            parcel.writeInt(1)
            parcel.writeInt(jgList.size)
            for (org in jgList) {
                // writeParcelable also records each item's class, so readOrgList has to use
                // readParcelable with a class loader instead of a CREATOR.
                parcel.writeParcelable(org, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(shareUrl)
        parcel.writeString(plNum)
        parcel.writeString(dzNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmStockProjectDetail> {
        override fun createFromParcel(parcel: Parcel): SmStockProjectDetail {
            return SmStockProjectDetail(parcel)
        }

        override fun newArray(size: Int): Array<SmStockProjectDetail?> {
            return arrayOfNulls(size)
        }

        private fun readProgressList(parcel: Parcel): ArrayList<SmStockProjectProgress>? {
            // A zero flag means no size was written, so returning before the count read keeps the
            // later fields aligned.
            if (parcel.readInt() == 0) {
                return null
            }
            val count = parcel.readInt()
            val list = ArrayList<SmStockProjectProgress>(count)
            repeat(count) {
                list.add(SmStockProjectProgress.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        private fun readOrgList(parcel: Parcel): ArrayList<SimuStockOrg>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val count = parcel.readInt()
            val list = ArrayList<SimuStockOrg?>(count)
            repeat(count) {
                list.add(parcel.readParcelable<SimuStockOrg>(SmStockProjectDetail::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return list as ArrayList<SimuStockOrg>
        }
    }
}
