/*
 * Carries a response body holding an optional list of items, each with two nullable strings, and
 * lets it travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay
 * mirror images: an int flag for whether the list exists, then the count, then each Item's two
 * strings in order.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 *@desc 接口返回
 *
 */
data class FundEarlyNetValueDate(
	val dataList: List<Item>?
) : AbsNormalBody(), Parcelable {

	companion object CREATOR : Parcelable.Creator<FundEarlyNetValueDate> {
		@SuppressLint("ParcelCreator")
		override fun createFromParcel(parcel: Parcel): FundEarlyNetValueDate {
			// A flag of 0 yields a null list rather than an empty one; for example a list of two
			// items is read as 1, 2, then four strings, while an empty list is 1, 0 and reads back
			// as empty.
			return FundEarlyNetValueDate(
				parcel.readInt().takeIf { it != 0 }
					?.let {
						// presence flag is followed by the element count
						val size = parcel.readInt()
						mutableListOf<Item>().apply {
							repeat(size) { add(Item.createFromParcel(parcel)) }
						}
					})
		}

		override fun newArray(size: Int): Array<FundEarlyNetValueDate?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 *@desc FundEarlyNetValueDate
	 */
	data class Item(
		val jjdm: String?,
		val zzjzrq: String?
	) : Parcelable {

		companion object CREATOR : Parcelable.Creator<Item> {


			@SuppressLint("ParcelCreator")
			override fun createFromParcel(parcel: Parcel): Item {
				return Item(
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Item?> {
				return arrayOfNulls(size)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(jjdm)
			dest.writeString(zzjzrq)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Null and empty lists stay distinct: null writes only 0, so createFromParcel must not
		// read a count after it.
		dataList?.apply {
			dest.writeInt(1)
			dest.writeInt(this.size)
			this.forEach { it.writeToParcel(dest, 0) }
		} ?: run {
			dest.writeInt(0)
		}

	}
}
