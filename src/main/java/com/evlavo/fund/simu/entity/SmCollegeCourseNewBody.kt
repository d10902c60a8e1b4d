/*
 * Parcelable body holding a type string plus an optional list of items, each item carrying three
 * strings and an optional list of SmCollegeArticleItem. Each writeToParcel and its matching
 * createFromParcel must agree exactly on order: strings first, then an int presence flag (1
 * present, 0 null), then a count, then the elements. Outer items are written inline and read back
 * through Item.CREATOR, while inner children go through writeParcelable and readParcelable.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class SmCollegeCourseNewBody(
    /**  对应内容（1 春华，2 秋实） */
    var itemType: String?,
    val totalList: List<Item>?
) : AbsNormalBody(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemType)
        // The flag comes before the size so null and empty stay distinct: a null list writes only
        // 0, while an empty list writes 1 and then 0.
        if (totalList != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalList.size)
            for (element in totalList) {
                // Items are written inline without a class name, so the read side must call
                // Item.CREATOR directly rather than readParcelable.
                element.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
    data class Item(
        /** 对应标题（热点话题是"热点" 否则是“分类”） */
        val title: String?,
        /** 对应标签 HOT_TOPIC */
        val tabCode : String?,
        val subjectCode : String?,
        /** 子分类的文章列表或者 专题列表 */
        var childList: List<SmCollegeArticleItem>?
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(tabCode)
            parcel.writeString(subjectCode)
            if (childList != null) {
                parcel.writeInt(1)
                parcel.writeInt(childList!!.size)
                for (element in childList!!) {
                    // writeParcelable also records each element's class name, which readParcelable
                    // uses on the read side to pick the creator.
                    parcel.writeParcelable(element,flags)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Item {
                // Kotlin evaluates arguments left to right, so the three strings are read before
                // the flag, matching the write order.
                return Item(parcel.readString(),parcel.readString(), parcel.readString(),if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    val sub: MutableList<SmCollegeArticleItem?> = ArrayList<SmCollegeArticleItem?>(
                        length
                    )
                    for (i in 0 until length) {
                        // Item's class loader is passed so readParcelable can resolve the element
                        // class named in the parcel.
                        sub.add(parcel.readParcelable(Item::class.java.classLoader))
                    }
                    sub as List<SmCollegeArticleItem>
                } else {
                    null
                })
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

    }
    companion object CREATOR : Parcelable.Creator<SmCollegeCourseNewBody> {
        override fun createFromParcel(parcel: Parcel): SmCollegeCourseNewBody {
            // Reads itemType first, then the flag, the count and each Item, mirroring
            // writeToParcel above.
            return SmCollegeCourseNewBody(parcel.readString(), if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                val sub = ArrayList<Item>(
                    length
                )
                for (i in 0 until length) {
                    sub.add(Item.CREATOR.createFromParcel(parcel))
                }
                sub
            } else {
                null
            })
        }

        override fun newArray(size: Int): Array<SmCollegeCourseNewBody?> {
            return arrayOfNulls(size)
        }
    }

}
