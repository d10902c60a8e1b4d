/*
 * Carries a code, a type and a play time for a media playback-duration record, and copies those
 * three nullable strings to and from an Android Parcel in that fixed order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 历史添加音视频播放时长记录对象<br></br>
 */
data class SmHisRecordPlayTimeBody(
        val code: String?,
        val type: String?,
        val playTime: String?
) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString and readString both accept null, so a null field round-trips as null without any
     * marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(type)
        parcel.writeString(playTime)
    }

    companion object CREATOR : Parcelable.Creator<SmHisRecordPlayTimeBody> {
        override fun createFromParcel(parcel: Parcel): SmHisRecordPlayTimeBody {
            val code = parcel.readString()
            val type = parcel.readString()
            val playTime = parcel.readString()
            return SmHisRecordPlayTimeBody(code, type, playTime)
        }

        override fun newArray(size: Int): Array<SmHisRecordPlayTimeBody?> {
            return arrayOfNulls(size)
        }
    }
}
