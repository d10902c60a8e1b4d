/*
 * Wraps one nullable status string from a response body and exposes it as a boolean through
 * getStatus. It is Parcelable by writing that single string and reading it back in the same
 * position.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

data class SmSubjectOptBody(
        private val status: String?
) : AbsNormalBody(), Parcelable {
    // true when the server flag equals "1"
    fun getStatus(): Boolean = StringUtils.isEqual("1", status)

    override fun describeContents() = 0

    /**
     * The parcel holds only the status string, and createFromParcel passes it back as the only
     * constructor argument, so both methods must change together if a field is added.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmSubjectOptBody> {
            override fun createFromParcel(parcel: Parcel): SmSubjectOptBody {
                return SmSubjectOptBody(parcel.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<SmSubjectOptBody>(size)
        }
    }
}
