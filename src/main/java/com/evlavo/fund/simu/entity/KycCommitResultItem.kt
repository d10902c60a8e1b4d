/*
 * Holds a score and a level value as nullable strings and writes them to a Parcel in that order,
 * which createFromParcel reads back in the same order.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *@desc KycCommitResultItem
 *
 */
data class KycCommitResultItem(
	val score: String?,
	val levelValue: String?
) : Parcelable {


	companion object CREATOR : Parcelable.Creator<KycCommitResultItem> {
		override fun createFromParcel(parcel: Parcel): KycCommitResultItem {
			return KycCommitResultItem(
				parcel.readString(), parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<KycCommitResultItem?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Swapping these two writes would swap the two fields when they are read back.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(score)
		dest.writeString(levelValue)
	}
}
