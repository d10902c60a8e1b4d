/*
 * Holds one nullable flag string, passes it through a Parcel as a single string and tests it for
 * the value "1".
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Describe:是否展示
 */
data class SmChartHintShowBody(val isshow: String?) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when the text is exactly "1"; null, empty or any other text gives false, since
     * TextUtils.equals compares content.
     */
    fun show() = TextUtils.equals("1", isshow)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isshow)
    }

    companion object CREATOR : Parcelable.Creator<SmChartHintShowBody> {
        override fun createFromParcel(source: Parcel): SmChartHintShowBody {
            return SmChartHintShowBody(source.readString())
        }

        override fun newArray(size: Int): Array<SmChartHintShowBody?> {
            return arrayOfNulls(size)
        }
    }
}
