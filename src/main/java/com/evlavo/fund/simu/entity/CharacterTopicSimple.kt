/*
 * Packs a topic's id and name into a Parcel and reads them back in the same order through the
 * Parcel constructor that CREATOR calls.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class CharacterTopicSimple(val htId: String?, val htName: String?) : Parcelable {

    /**
     * htId is read first and htName second, matching the order of the writes in writeToParcel.
     */
    constructor(p: Parcel) : this(p.readString(), p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(htId)
        dest.writeString(htName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CharacterTopicSimple> {
        override fun createFromParcel(parcel: Parcel) = CharacterTopicSimple(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CharacterTopicSimple>(size)
    }

}
