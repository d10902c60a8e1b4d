/*
 * Bundles an Intent with a request code and an optional options Bundle, and round-trips them
 * through a Parcel in the order intent, code, options.
 */
package com.evlavo.fund.base.vm.entity

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class StartActivityEntity(
    val intent: Intent,
    val requestCode: Int = -1,
    val options: Bundle? = null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intent, flags)
        dest.writeInt(requestCode)
        // writeBundle accepts null and readBundle returns null for it, so absent options survive
        // the round trip.
        dest.writeBundle(options)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StartActivityEntity> =
            StartActivityEntityCreator()
    }

    class StartActivityEntityCreator : Parcelable.Creator<StartActivityEntity> {
        override fun createFromParcel(source: Parcel): StartActivityEntity {
            return StartActivityEntity(
                source.readParcelable(StartActivityEntity::class.java.classLoader)!!,
                source.readInt(),
                source.readBundle()
            )
        }

        override fun newArray(size: Int): Array<StartActivityEntity?> {
            return arrayOfNulls(size)
        }
    }
}
