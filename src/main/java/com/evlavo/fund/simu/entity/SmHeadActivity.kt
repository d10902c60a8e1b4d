/*
 * Describes an activity header (status, theme, share URL, deadline and a list of person images)
 * and serialises it to an Android Parcel. The four strings go first, then a 1/0 presence flag for
 * persons and, if the list is present, its size and each Person's image string.
 * Creator.createFromParcel reads them back in that order and rebuilds a null list when the flag is
 * 0.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

data class SmHeadActivity(val status:String?,val theme:String?,val shareUrl:String?,val deadline:String?,val persons:List<Person>?):Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.status)
        dest.writeString(this.theme)
        dest.writeString(this.shareUrl)
        dest.writeString(this.deadline)
        if (this.persons!=null){
            dest.writeInt(1)
            // Example: one person writes int 1, int 1, then that person's img string.
            dest.writeInt(this.persons!!.size)
            this.persons!!.forEach { it.writeToParcel(dest,0) }
        }else{
            dest.writeInt(0)
        }
    }

    data class Person(val img:String?):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.img)
        }

        companion object{
            @JvmField
            val CREATOR:Parcelable.Creator<Person> = Creator()
        }

        class Creator:Parcelable.Creator<Person>{
            override fun createFromParcel(source: Parcel): Person = Person(source.readString())

            override fun newArray(size: Int): Array<Person?> = arrayOfNulls(size)

        }
    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<SmHeadActivity> = Creator()
    }

    class Creator:Parcelable.Creator<SmHeadActivity>{
        override fun createFromParcel(source: Parcel): SmHeadActivity {
            // The four readString calls fill status, theme, shareUrl and deadline by position,
            // matching the write order.
            return SmHeadActivity(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt()!=0)
                        mutableListOf<Person>().apply{
                            // A size of 0 makes this loop read nothing, which gives an empty,
                            // non-null list.
                            for (i in 0 until source.readInt()){
                                add(Person.CREATOR.createFromParcel(source))
                            }
                        }
                    else null

            )
        }

        override fun newArray(size: Int): Array<SmHeadActivity?> = arrayOfNulls(size)

    }
}
