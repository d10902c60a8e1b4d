/*
 * Response body with a string total count and a nullable item list; @Parcelize makes both classes
 * Parcelable.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SmPkHistoryList(
        val totalCount: String?,
        val dataList: List<Item>?
                          ) : AbsNormalBody(),Parcelable {

    @Parcelize
    data class Item(
            val jjdm: String?,
            val jjjc: String?,
            val jjfl: String?
                   ):Parcelable

}
