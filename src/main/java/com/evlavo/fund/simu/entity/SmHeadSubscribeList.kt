/*
 * Holds a subscription status string, a total count and a list of items, each item having a code,
 * title and publish time, and moves them through an Android Parcel. Every field is non-null, so
 * the list is written as a bare count followed by the items, with no null marker. The outer and
 * nested CREATORs read fields in the same order they are written.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

/**
 * 描述：最新，订阅信息<br></br>
 */
data class SmHeadSubscribeList(
        // 是否订阅  1-已订阅，0-未订阅
        private val subStatus: String,
        val totalCount: String,
        val dataList: MutableList<Item>
) : AbsNormalBody(), Parcelable {


    /**
     * True when StringUtils.isEqual reports subStatus equal to "1"; per the field comment, "1"
     * means subscribed.
     */
    fun isSubscribe(): Boolean {
        return StringUtils.isEqual("1", subStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list is non-null by type, so only its size precedes the items. An empty list writes 0
     * and reads back empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subStatus)
        parcel.writeString(totalCount)
        parcel.writeInt(dataList.size)
        for (item in dataList) {
            item.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmHeadSubscribeList> {
        override fun createFromParcel(parcel: Parcel): SmHeadSubscribeList {
            val subStatus = parcel.readString()
            val totalCount = parcel.readString()
            val dataSize = parcel.readInt()
            val itemList = ArrayList<Item>(dataSize)
            repeat(dataSize) {
                itemList.add(Item.CREATOR.createFromParcel(parcel))
            }
            // The !! throws NullPointerException if either string reads back as null; the writer
            // never produces null here because the fields are non-null.
            return SmHeadSubscribeList(subStatus!!, totalCount!!, itemList)
        }

        override fun newArray(size: Int): Array<SmHeadSubscribeList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A list entry that flattens to three strings in constructor order.
     */
    data class Item(
            val code: String,
            val title: String,
            val publishTime: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(title)
            parcel.writeString(publishTime)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                val code = parcel.readString()
                val title = parcel.readString()
                val publishTime = parcel.readString()
                // The !! throws NullPointerException on any null string, so only parcels written
                // by writeToParcel above read back cleanly.
                return Item(code!!, title!!, publishTime!!)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
