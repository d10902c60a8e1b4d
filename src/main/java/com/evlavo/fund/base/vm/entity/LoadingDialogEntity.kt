/*
 * Carries loading-dialog settings as a Parcelable, writing each nullable Boolean as a presence
 * flag followed by its value.
 */
package com.evlavo.fund.base.vm.entity

import android.os.Parcel
import android.os.Parcelable

data class LoadingDialogEntity(
    val loadingText: String?,
    val backCancelable: Boolean?,
    val touchCancelable: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(loadingText)
        // Null is written as a single 0, and a value as 1 followed by 1 or 0, so true becomes 1,1
        // and false becomes 1,0.
        if (backCancelable != null) {
            dest.writeInt(1)
            dest.writeInt(if (backCancelable) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (touchCancelable != null) {
            dest.writeInt(1)
            dest.writeInt(if (touchCancelable) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoadingDialogEntity> =
            LoadingDialogEntityCreator()
    }

    class LoadingDialogEntityCreator : Parcelable.Creator<LoadingDialogEntity> {
        override fun createFromParcel(source: Parcel): LoadingDialogEntity {
            return LoadingDialogEntity(
                source.readString(),
                if(source.readInt() != 0){ source.readInt() != 0 }else{
                    null
                },
                if(source.readInt() != 0){ source.readInt() != 0 }else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<LoadingDialogEntity?> {
            return arrayOfNulls(size)
        }
    }

}
