/*
 * Carries chart data made of four nullable strings, an optional list of fund items and a trailing
 * text, and writes it to and reads it from an Android Parcel. Writer and reader share one field
 * order. The list uses a presence flag and a count, and each Item writes six strings followed by a
 * flagged nullable Boolean, so any change to one side must be made on the other.
 */
package com.evlavo.fund.simu.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

/**
 *@desc FxsyChartData
 */
data class FxsyChartData(
	val nhsylqxpj: String?,
	val nhbdlqxpj: String?,
	val nhsyltzpj: String?,
	val nhbdltzpj: String?,
	val fundArray: ArrayList<Item>?,
	val text: String?
) : AbsNormalBody(), Parcelable {

	companion object CREATOR : Parcelable.Creator<FxsyChartData> {
		override fun createFromParcel(parcel: Parcel): FxsyChartData {
			// The list that is read back is copied into an ArrayList to match the field's type; a
			// flag of 0 leaves it null.
			return FxsyChartData(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt().takeIf { it != 0 }
					?.let {
						// presence flag is followed by the element count
						val size = parcel.readInt()
						mutableListOf<Item>().apply {
							repeat(size) { add(Item.createFromParcel(parcel)) }
						}
					}?.let { arrayListOf<Item>().apply { addAll(it) } },
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<FxsyChartData?> {
			return arrayOfNulls(size)
		}
	}


	/**
	 *@desc
	 * isChecked 本身是否被勾选
	 */
	data class Item(
		val fundCode: String?,
		val fundName: String?,
		private val isqj: String?,
		private val sfzs: String?,
		val nhsyl: String?,
		val nhbdl: String?,
		var isChecked: Boolean? = false //是否选中
	) : Parcelable {
		@Suppress("unused")
		val isQj: Boolean
			get() = StringUtils.isEqual(isqj, "1")
		/**
		 * Reads the raw sfzs string as a flag by matching it against "1" with StringUtils.isEqual.
		 */
		val isZs: Boolean
			get() = StringUtils.isEqual(sfzs, "1")

		companion object CREATOR : Parcelable.Creator<Item> {
			@SuppressLint("ParcelCreator")
			override fun createFromParcel(parcel: Parcel): Item {
				return Item(
					parcel.readString(), parcel.readString(),
					parcel.readString(), parcel.readString(),
					parcel.readString(), parcel.readString(),
					parcel.readInt().takeIf { it != 0 }?.let {
						parcel.readInt() != 0
					}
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
			dest.writeString(fundCode)
			dest.writeString(fundName)
			dest.writeString(isqj)
			dest.writeString(sfzs)
			dest.writeString(nhsyl)
			dest.writeString(nhbdl)
			// The argument is evaluated before the outer write, so true writes 1 then 1, false
			// writes 1 then 0, and null writes a lone 0; createFromParcel reads the flag first and
			// only then the value.
			dest.writeInt(isChecked?.let {
				dest.writeInt(1)
				if (it) 1 else 0
			} ?: 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(nhsylqxpj)
		dest.writeString(nhbdlqxpj)
		dest.writeString(nhsyltzpj)
		dest.writeString(nhbdltzpj)
		fundArray?.apply {
			dest.writeInt(1)
			dest.writeInt(this.size)
			this.forEach { it.writeToParcel(dest, 0) }
		} ?: run {
			dest.writeInt(0)
		}

		dest.writeString(text)
	}
}
