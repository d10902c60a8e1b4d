/*
 * Extends AbsNormalBody with one status string and makes it Parcelable: writeToParcel writes only
 * that string and CREATOR reads it back into a new instance.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 获取文件收藏状态
 *
 */
data class QuestionCollectState(
        val status: String?//状态 0 没有收藏 1 已经收藏
):AbsNormalBody(),Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only status goes into the parcel; nothing from AbsNormalBody is written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(status)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<QuestionCollectState> = object :
            Parcelable.Creator<QuestionCollectState> {
            override fun createFromParcel(source: Parcel): QuestionCollectState = QuestionCollectState(
                    source.readString()
            )

            override fun newArray(size: Int): Array<QuestionCollectState?> = arrayOfNulls(size)
        }
    }
}
