/*
 * Parcelable body hiding two string flags behind Boolean checks.
 */
package com.evlavo.fund.common.entity

import android.os.Parcelable
import android.text.TextUtils
import com.evlavo.fund.net.entity.common.AbsBody
import kotlinx.android.parcel.Parcelize

@Parcelize
class LoginExpiredStatusBody(
    private val overTimeFlag: String?,
    private val nextDayFlag: String?
) : AbsBody(), Parcelable {
    /**
     * 隔夜
     */
    fun otherDay(): Boolean {
        // True only for exactly "1"; null or other values give false.
        return TextUtils.equals("1", nextDayFlag)
    }

    /**
     * 超过交易时间
     */
    fun timeOut(): Boolean {
        // Same "1" rule, applied to overTimeFlag.
        return TextUtils.equals("1", overTimeFlag)
    }
}
