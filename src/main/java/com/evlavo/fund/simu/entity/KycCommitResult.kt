/*
 * Wraps an optional KYC commit answer for Parcel transport, writing a presence flag before
 * delegating to KycCommitResultItem's own Parcel format.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.AbsBody

/**
 *@desc KycCommitResult
 *
 */
data class KycCommitResult(
    val answer: KycCommitResultItem?
) : AbsBody(), Parcelable {
    companion object CREATOR : Parcelable.Creator<KycCommitResult> {
        override fun createFromParcel(parcel: Parcel): KycCommitResult {
            // A flag of 0 means the answer was null, so nothing more is read.
            return KycCommitResult(
                parcel.readInt().takeIf { it != 0 }
                    ?.let { KycCommitResultItem.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<KycCommitResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 1 comes before the item's two strings; a null answer writes only 0.
        answer?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }

    }
}
