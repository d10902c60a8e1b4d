/*
 * Holds a total-count string and an optional list of users (custHbone and name), and moves them
 * through an Android Parcel. writeToParcel writes the count string, then a 1/0 flag for whether
 * the list exists, then the list's size and each Item. Creator.createFromParcel reads exactly that
 * sequence, so the two must stay in step.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmGroupShareUserBody(val totalCount:String?,val dataList:List<Item>?):AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.totalCount)
        // The flag keeps a null list apart from an empty one: null writes only 0, while an empty
        // list writes 1 and then 0.
        if (this.dataList!=null){
            dest.writeInt(1)
            dest.writeInt(this.dataList.size)
            this.dataList.forEach { it.writeToParcel(dest,0) }
        }else{
            dest.writeInt(0)
        }
    }

    data class Item(val custHbone:String?,val name:String?):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.custHbone)
            dest.writeString(this.name)
        }

        companion object{
            @JvmField
            val CREATOR:Parcelable.Creator<Item> = Creator()
        }

        class Creator:Parcelable.Creator<Item>{
            /**
             * Arguments are evaluated left to right, so custHbone is read before name, matching
             * writeToParcel.
             */
            override fun createFromParcel(source: Parcel): Item = Item(source.readString(),source.readString())

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)

        }
    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<SmGroupShareUserBody> = Creator()
    }

    class Creator:Parcelable.Creator<SmGroupShareUserBody>{
        override fun createFromParcel(source: Parcel): SmGroupShareUserBody {
            return SmGroupShareUserBody(
                    source.readString(),
                    if (source.readInt()!=0)
                        mutableListOf<Item>().apply{
                            for (i in 0 until source.readInt()){
                                add(Item.CREATOR.createFromParcel(source))
                            }
                        }
                    else null

            )
        }

        override fun newArray(size: Int): Array<SmGroupShareUserBody?> = arrayOfNulls(size)

    }

}
