/*
 * Wraps a question id returned by the server and passes it through a Parcel as one nullable
 * string, which is read back in the same order it was written.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 获取问题返回数据
 */
data class SmAskQuestionBody(val questionId:String?):AbsNormalBody(),Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
    }

    /**
     * Naming the companion CREATOR makes it the static creator the Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<SmAskQuestionBody> {
        override fun createFromParcel(`in`: Parcel): SmAskQuestionBody {
            return  SmAskQuestionBody(`in`.readString())
        }

        override fun newArray(size: Int): Array<SmAskQuestionBody?> {
            return arrayOfNulls(size)
        }
    }
}
