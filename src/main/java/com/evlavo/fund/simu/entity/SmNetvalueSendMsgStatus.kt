package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

/**
 * The sendEnabled property is derived from status and is never parcelled, so it is recomputed after
 * unparcelling.
 */
data class SmNetvalueSendMsgStatus(val status: String?) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    // true when status is "1"
    val sendEnabled: Boolean get() = StringUtils.isEqual("1",status)

    companion object CREATOR : Parcelable.Creator<SmNetvalueSendMsgStatus> {
        override fun createFromParcel(parcel: Parcel): SmNetvalueSendMsgStatus {
            return SmNetvalueSendMsgStatus(parcel.readString())
        }

        override fun newArray(size: Int): Array<SmNetvalueSendMsgStatus?> {
            return arrayOfNulls(size)
        }
    }
}
