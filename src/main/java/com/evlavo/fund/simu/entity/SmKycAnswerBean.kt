/*
 * Holds one answer, a question id paired with a chosen option id, as an AbsNormalBody that can
 * also be sent through an Android Parcel.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmKycAnswerBean(var questionId: String?,
                      var optionId: String?) : AbsNormalBody(), Parcelable {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmKycAnswerBean> = SmKycAnswerBean.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionId)
        dest.writeString(optionId)
    }

    class Creator : Parcelable.Creator<SmKycAnswerBean> {
        override fun newArray(size: Int): Array<SmKycAnswerBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): SmKycAnswerBean {
            // Kotlin evaluates the arguments left to right, so the reads come back in write order,
            // questionId then optionId; swapping the writes would silently swap the fields.
            return SmKycAnswerBean(source.readString(), source.readString())
        }
    }
}
