/*
 * Carries a response body made of entries grouped under a date string, and flattens it into an
 * Android Parcel and back. The outer list holds EventStream entries, and each pairs a date with a
 * list of EventItem records of sixteen nullable strings. Every nullable list is written as a
 * presence flag, then a count, then each element in order. The matching CREATOR reads the same
 * sequence, so read and write order must stay in lockstep. Nested elements are written by calling
 * the child's writeToParcel directly with flags 0 and read back through the child's CREATOR, so no
 * class names go into the parcel.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmTradeCalendarEventsBody(
    val messageList: List<EventStream>?
) : AbsNormalBody(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only a 0 flag. A non-null list writes 1, its size and then each
        // EventStream, so an empty list gives 1 then 0 and comes back as an empty list, not null.
        if (messageList != null) {
            parcel.writeInt(1)
            parcel.writeInt(messageList.size)
            messageList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds the items of one date; its parcel form is the date string followed by the same flag,
     * count and elements scheme used for the outer list.
     */
    data class EventStream(
        val date: String?,
        val dataList: List<EventItem>?
    ):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            if (dataList != null) {
                parcel.writeInt(1)
                parcel.writeInt(dataList.size)
                dataList.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EventStream> {
            override fun createFromParcel(parcel: Parcel): EventStream {
                return EventStream(
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        mutableListOf<EventItem>().apply {
                            repeat(parcel.readInt()) {
                                add(EventItem.createFromParcel(parcel))
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<EventStream?> {
                return arrayOfNulls(size)
            }
        }

        data class EventItem(
            val type:String?, //日历类型
            val jjjz:String?, //参考净值
            val jzrq:String?, //参考净值日期
            val jjhb:String?, //计价货币
            val contentTitle:String?, //内容标题
            val contentUrl:String?, //标题链接
            val contentType:String?, //内容类型
            val reportTitle:String?, //财报标题
            val reportUrl:String?, //财报链接
            val reportType:String?,//财报类型
            val qgje:String?, //起购金额(元)
            val rsgfl:String?, //日申购费率(%)
            val bah:String?, //备案号
            val zdje:String?, //最低金额(元)
            val shfl:String?, //赎回费率(%)
            val dzsm:String? //定志说明
        ):Parcelable{

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes the sixteen fields in declaration order; createFromParcel reads them by
                // position, so adding, removing or reordering a field must be done in both places.
                parcel.writeString(type)
                parcel.writeString(jjjz)
                parcel.writeString(jzrq)
                parcel.writeString(jjhb)
                parcel.writeString(contentTitle)
                parcel.writeString(contentUrl)
                parcel.writeString(contentType)
                parcel.writeString(reportTitle)
                parcel.writeString(reportUrl)
                parcel.writeString(reportType)
                parcel.writeString(qgje)
                parcel.writeString(rsgfl)
                parcel.writeString(bah)
                parcel.writeString(zdje)
                parcel.writeString(shfl)
                parcel.writeString(dzsm)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<EventItem> {
                override fun createFromParcel(parcel: Parcel): EventItem {
                    return EventItem(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<EventItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SmTradeCalendarEventsBody> {
        override fun createFromParcel(parcel: Parcel): SmTradeCalendarEventsBody {
            return SmTradeCalendarEventsBody(
                if (parcel.readInt() != 0) {
                    mutableListOf<EventStream>().apply {
                        repeat(parcel.readInt()) {
                            add(EventStream.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<SmTradeCalendarEventsBody?> {
            return arrayOfNulls(size)
        }
    }
}
