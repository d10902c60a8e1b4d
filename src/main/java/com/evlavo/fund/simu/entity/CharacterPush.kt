/*
 * Holds a pushed item with four strings (content id, title, type, content URL) as an AbsNormalBody
 * that can also travel in a Parcel. The Parcel constructor reads the strings in the same order
 * that writeToParcel writes them, and CREATOR only delegates to that constructor.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class CharacterPush(val contentId: String?, val title: String?, val type: String?,
                         val contentUrl: String?) : AbsNormalBody(), Parcelable {

    /**
     * The read order must match writeToParcel exactly, because Parcel strings have no names and
     * are read by position.
     */
    constructor(p: Parcel) : this(
        p.readString(), p.readString(), p.readString(), p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(contentUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CharacterPush> {
        override fun createFromParcel(parcel: Parcel) = CharacterPush(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CharacterPush>(size)
    }

}
