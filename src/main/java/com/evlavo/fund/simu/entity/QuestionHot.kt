/*
 * Defines a Parcelable response body for a hot-content page. It holds a description, a banner ad
 * list, a hot fund list, a total count, hot answer items, a recommended focus list and an optional
 * round-table topic. writeToParcel and CREATOR walk the fields in constructor order. Nullable
 * lists and yzh are preceded by a 1/0 presence int, while the non-null adList is written as a bare
 * size. Each element is handled by its own type's writeToParcel and CREATOR, so QuestionAd,
 * QuestionFundListItem, QuestionHotItem and CircleTopic must also keep matching layouts.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import java.util.ArrayList

data class QuestionHot(val descriptionContent: String // 这个基金社区是专门解决人们持有或准备投资的基金…
                       , val adList: List<QuestionAd>//banner
                       , val productList: List<QuestionFundListItem>?//热门基金列表
                       , val totalCount: String?//基金总数
                       , val dataList: List<QuestionHotItem>?//热门回答和热门追问部分
                       , val recommendFocusList: List<QuestionFundListItem>?//特推关注
                       , val yzh: CircleTopic? //圆桌会
) : AbsNormalBody(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionHot> {
            override fun createFromParcel(parcel: Parcel) = QuestionHot(
                    parcel.readString()!!,
                    parcel.readInt().let { count ->
                        ArrayList<QuestionAd>(count).apply {
                            for (i in 0 until count) {
                                add(QuestionAd.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<QuestionFundListItem>(count).apply {
                            for (i in 0 until count) {
                                add(QuestionFundListItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<QuestionHotItem>(count).apply {
                            for (i in 0 until count) {
                                add(QuestionHotItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<QuestionFundListItem>(count).apply {
                            for (i in 0 until count) {
                                add(QuestionFundListItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else CircleTopic.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<QuestionHot>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionContent)
        // No presence flag is written here, which matches CREATOR reading the count first.
        parcel.writeInt(adList.size)
        for (l in adList) {
            l.writeToParcel(parcel, 0)
        }
        if (productList != null) {
            parcel.writeInt(1)
            parcel.writeInt(productList.size)
            for (l in productList) {
                l.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // totalCount sits between productList and dataList, and CREATOR reads it at that same
        // point.
        parcel.writeString(totalCount)
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (l in dataList) {
                l.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (recommendFocusList != null) {
            parcel.writeInt(1)
            parcel.writeInt(recommendFocusList.size)
            for (l in recommendFocusList) {
                l.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // A 0 here makes CREATOR return a null yzh without reading any further.
        if (yzh!=null){
            parcel.writeInt(1)
            yzh.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }

    }
}
