/*
 * Packs a topic with its id, title, two count strings, an introduction and a list of people into a
 * Parcel, and rebuilds it from one. The list is written as a presence flag, a count and then each
 * Person's two strings inline. The Parcel constructor reads all of it back in the same order.
 * Person entries are written with their own writeToParcel rather than writeParcelable, so no class
 * name goes into the Parcel, and the reader calls Person.CREATOR directly.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class CharacterTopicItem(
    val htId: String?, val title: String?, val tlNum: String?,
    val ydNum: String?, val introduction: String?,
    val persons: List<Person>?
) : Parcelable {

    constructor(p: Parcel) : this(
        p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
        // presence flag, then count, then each person
        if (p.readInt() != 0) {
            // This is reached only when the flag is non-zero; the count that follows sets how many
            // Person records are read in a row.
            val size = p.readInt()
            val list = ArrayList<Person>(size)
            var count = size
            while (count != 0) {
                // Person.CREATOR is called directly because the entries were written inline, with
                // no class name to look up.
                list.add(Person.CREATOR.createFromParcel(p))
                count--
            }
            list
        } else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(htId)
        dest.writeString(title)
        dest.writeString(tlNum)
        dest.writeString(ydNum)
        dest.writeString(introduction)
        if (persons != null) {
            dest.writeInt(1)
            dest.writeInt(persons.size)
            persons.forEach {
                // Each person writes just its name and image strings, which keeps the layout in
                // step with Person's two-string constructor.
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CharacterTopicItem> {
        override fun createFromParcel(parcel: Parcel) = CharacterTopicItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CharacterTopicItem>(size)
    }

    /**
     * A person shown on a topic, packed as name and then image string, in the same order both
     * ways.
     */
    data class Person(val name: String?, val personImg: String?) : Parcelable {

        constructor(p: Parcel) : this(p.readString(), p.readString())

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(personImg)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Person> {
            override fun createFromParcel(parcel: Parcel) = Person(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Person>(size)
        }

    }

}
