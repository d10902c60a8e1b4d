/*
 * Parcels a list of regular-finance items, each a flat record of eight nullable strings. The outer
 * body writes a presence flag, a size and then each item inline. The Parcel constructor reads that
 * frame back by calling Item.CREATOR directly, so the two must stay in step.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.AbsBody

/**
 * 模拟组合 定期理财
 */
data class SmFixedLicaiBody(
        val regularList: List<Item>?
) : AbsBody(), Parcelable {

	// List is read as: presence flag, size, then each item without its own marker
	constructor(source: Parcel) : this(
			(if (source.readInt() != 0) MutableList(source.readInt()) { Item.CREATOR.createFromParcel(source) } else null)
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (regularList != null) {
			writeInt(1)
			writeInt(regularList.size)
			// Items are written without the class-name header that writeParcelable would add, so
			// the reader cannot use readParcelable. Three items produce 1, 3 and then three inline
			// records.
			for (item in regularList) item.writeToParcel(dest, 0)
		} else {
			writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SmFixedLicaiBody> = object : Parcelable.Creator<SmFixedLicaiBody> {
			override fun createFromParcel(source: Parcel): SmFixedLicaiBody = SmFixedLicaiBody(source)
			override fun newArray(size: Int): Array<SmFixedLicaiBody?> = arrayOfNulls(size)
		}
	}

	data class Item(
			val productId: String?,
			val productName: String?,
			val yield: String?,
			//利率描述
			val yieldName: String?,
			//标签
			val tag: String?,
			val minBuyAmt: String?,
			//产品详情跳转链接
			val productDtlPage: String?,
			val h5Key: String?

	) : Parcelable {
		/**
		 * Reads the eight strings in declaration order, which must match writeToParcel below, and
		 * readString returns null for any field that was written as null.
		 */
		constructor(source: Parcel) : this(
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString()
		)

		override fun describeContents() = 0

		override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
			writeString(productId)
			writeString(productName)
			writeString(yield)
			writeString(yieldName)
			writeString(tag)
			writeString(minBuyAmt)
			writeString(productDtlPage)
			writeString(h5Key)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
				override fun createFromParcel(source: Parcel): Item = Item(source)
				override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
			}
		}
	}
}
