/*
 * Holds the counts, flags and two optional lists for a personal question home page, and carries
 * them across Android Parcel boundaries. writeToParcel writes ten strings and two optional lists
 * in declaration order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two methods must change together. Each list is framed by a presence flag, then a size, then each
 * element written by its own writeToParcel and read back by its own CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

data class QuestionMineHome(
        /**
         * 展台提问数量
         */
        val ztNum: String?,
        /**
         * 我的标签
         */
        val tagType: String?,
        val askTag: String?,
        /**
         * 我的提问数量
         */
        val twNum: String?,
        /**
         * 我的回答数量
         */
        val hdNum: String?,
        /**
         * 我的关注基金数量
         */
        val noData: String?,
        /**
         * 热帖总数
         */
        val totalCount: String?,
        /**
         * 热帖集合
         */
        val dataList: List<QuestionHotItem>?,
        /**
         * 关注总数
         */
        val atTotalCount: String?,
        /**
         * 是否全部关注，1全关注，0未全关注
         */
        val isAllAttention: String?,
        /**
         * 是否显示提问开关，1是显示，0是不显示
         */
        val showCusSwitch: String?,
        /**
         * 关注带头人
         */

        val attentionList: List<QuestionFundListItem>?) : AbsNormalBody(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionMineHome> = object : Parcelable.Creator<QuestionMineHome> {
            // Reads seven strings, the hot-item list, three more strings and then the attention
            // list. The argument order matches the constructor's parameter order, so a field added
            // on one side and not the other shifts every later read.
            override fun createFromParcel(p: Parcel): QuestionMineHome {
                return QuestionMineHome(p.readString(
                ), p.readString(
                ), p.readString(
                ), p.readString(
                ), p.readString(
                ), p.readString(
                ), p.readString(
                ), if (p.readInt() != 0) {
                    // The size is read only after a nonzero flag. An empty list, written as flag 1
                    // and size 0, comes back as an empty list rather than null.
                    val size = p.readInt()
                    val items = ArrayList<QuestionHotItem>(size)
                    for (i in 0 until size) {
                        items.add(QuestionHotItem.CREATOR.createFromParcel(p))
                    }
                    items
                } else null, p.readString(
                ), p.readString(
                ), p.readString(
                ), if (p.readInt() != 0) {
                    val size = p.readInt()
                    val items = ArrayList<QuestionFundListItem>(size)
                    for (i in 0 until size) {
                        items.add(QuestionFundListItem.CREATOR.createFromParcel(p))
                    }
                    items
                } else null
                )
            }

            override fun newArray(size: Int): Array<QuestionMineHome?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(ztNum)
        parcel.writeString(tagType)
        parcel.writeString(askTag)
        parcel.writeString(twNum)
        parcel.writeString(hdNum)
        parcel.writeString(noData)
        parcel.writeString(totalCount)
        // A list of two items writes 1, then 2, then both items. A null list writes only 0, which
        // the reader turns back into null.
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            dataList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(atTotalCount)
        parcel.writeString(isAllAttention)
        parcel.writeString(showCusSwitch)
        // The attention list is written last, after showCusSwitch, to match the final argument
        // read in createFromParcel.
        if(attentionList !=null){
            parcel.writeInt(1)
            parcel.writeInt(attentionList.size)
            attentionList.forEach {
                it.writeToParcel(parcel, 0)
            }
        }else{
            parcel.writeInt(0)
        }
    }
}
