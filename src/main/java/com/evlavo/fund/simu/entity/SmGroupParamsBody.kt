/*
 * Carries two lists of name/code/desc items and flattens them into an Android Parcel.
 * writeToParcel writes the required list as a count followed by each Item, then the nullable list
 * as a 1/0 presence flag, a count and its Items. Creator.createFromParcel reads the same values
 * back in the same order, so the two sides must change together.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmGroupParamsBody(val jzjsplList:List<Item>,val zphclList:List<Item>?):AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: two items and a null zphclList write int 2, six strings, then int 0.
        dest.writeInt(this.jzjsplList.size)
        this.jzjsplList.forEach { it.writeToParcel(dest,0) }
        if (this.zphclList!=null){
            dest.writeInt(1)
            dest.writeInt(this.zphclList.size)
            this.zphclList.forEach { it.writeToParcel(dest,0) }
        }else{
            dest.writeInt(0)
        }
    }

    data class Item(val name:String?,val code:String?,val desc:String?):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Creator reads these back by position, so reordering here would swap fields.
            dest.writeString(this.name)
            dest.writeString(this.code)
            dest.writeString(this.desc)
        }

        companion object{
            @JvmField
            val CREATOR:Parcelable.Creator<Item> = Creator()
        }

        class Creator:Parcelable.Creator<Item>{
            override fun createFromParcel(source: Parcel): Item = Item(source.readString(),source.readString(),source.readString())

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)

        }
    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<SmGroupParamsBody> = Creator()
    }

    class Creator:Parcelable.Creator<SmGroupParamsBody>{
        override fun createFromParcel(source: Parcel): SmGroupParamsBody {
            return SmGroupParamsBody(
                    mutableListOf<Item>().apply {
                        // The range end is read once, before any Item is read, which matches the
                        // count written ahead of the items.
                        for (i in 0 until source.readInt()){
                            add(Item.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt()!=0)
                        mutableListOf<Item>().apply{
                            for (i in 0 until source.readInt()){
                                add(Item.CREATOR.createFromParcel(source))
                            }
                        }
                    else null

            )
        }

        override fun newArray(size: Int): Array<SmGroupParamsBody?> = arrayOfNulls(size)

    }

}
