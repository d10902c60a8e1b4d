/*
 * Response body holding a nullable list of items, each with four nullable string fields, all made
 * Parcelable by @Parcelize.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SmPkIncomeAreaBody(

        val dataList: List<Item>?
) : AbsNormalBody(),Parcelable {

    /**
     * Item must itself be Parcelable so that dataList can be written to a Parcel.
     */
    @Parcelize
    data class Item(
            val hbdate: String?,
            val jjbh1: String?,
            val jjbh2: String?,
            val jjbh3: String?
    ): Parcelable

}
