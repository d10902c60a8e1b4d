/*
 * Carries a list of recommended funds as a response body that can be passed between Android
 * components through Parcelize-generated parceling.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SmRecommendFundBody(
	val totalCount: String?,
	val fundList: List<Item>?) : AbsNormalBody(), Parcelable {

	/**
	 * All fields are nullable; only isFav is a var, so the favourite state can change after
	 * parsing.
	 */
	@Parcelize
	data class Item(val jjdm: String?,
					val jjjc: String?,
					val cpfl: String?,
					val jjfl: String?,
					val title1: String?,
					val title2: String?,
					val value1: String?,
					val value2: String?,
					var isFav: String?) : Parcelable {
	}
}
