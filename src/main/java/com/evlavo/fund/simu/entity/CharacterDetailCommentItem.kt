/*
 * Packs a titled group of comment entries, with its type, link, content id, a size label and
 * comment type, into an Android Parcel and rebuilds it from one. writeToParcel writes the six
 * strings first, then the list as a presence flag, a count and each entry.
 * CREATOR.createFromParcel reads the same fields back in that exact order, so any field added or
 * reordered must change both sides together. itemListSize is stored as its own string and is never
 * checked against the real list size.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.common.entity.FundCommentInfo

data class CharacterDetailCommentItem(
    val title: String?,
    val type: String?,
    val linkUrl: String?,
    val contentId: String?,
    val itemListSize: String?,
    val commentType: String?,
    val itemList: List<FundCommentInfo>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(linkUrl)
        parcel.writeString(contentId)
        parcel.writeString(itemListSize)
        parcel.writeString(commentType)
        // Writing 1 and then the size lets the reader tell a null list from an empty one: an empty
        // list writes 1, 0 and comes back as an empty list, not as null.
        if (itemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            itemList.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CharacterDetailCommentItem> {
        override fun createFromParcel(parcel: Parcel): CharacterDetailCommentItem {
            return CharacterDetailCommentItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    // A flag of 0 means writeToParcel saw a null list, so no count or entries
                    // follow it.
                    val arrayListNullable = if (parcel.readInt() == 0) null else {
                        val size = it.readInt()
                        val arrayList = ArrayList<FundCommentInfo>(size)
                        var count = size
                        // Counts down from the written size, so a size of 0 adds nothing and
                        // returns an empty ArrayList.
                        while (count != 0) {
                            // The class loader of this class resolves the FundCommentInfo type
                            // that writeParcelable recorded, and !! requires each entry to be read
                            // back as non-null.
                            arrayList.add(it.readParcelable(CharacterDetailCommentItem::class.java.classLoader)!!)
                            count--
                        }
                        arrayList
                    }
                    arrayListNullable
                }
            )
        }

        override fun newArray(size: Int): Array<CharacterDetailCommentItem?> {
            return arrayOfNulls(size)
        }
    }
}
