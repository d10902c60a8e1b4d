/*
 * Parcelable response body holding a header text and two text-with-CalendarList pairs; sgText
 * alone is declared non-null.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SmRedemptionTime(
	val headText: String?,
	val sgText: String,
	val shText: String?,
	val sgList: List<CalendarList>?,
	val shList: List<CalendarList>?) : AbsNormalBody(), Parcelable {
}
