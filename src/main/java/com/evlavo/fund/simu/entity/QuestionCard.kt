/*
 * Carries a list of cards and flattens it into a Parcel. writeToParcel writes a presence flag,
 * then the count, then each Item, and CREATOR reads that same sequence to rebuild the list. Each
 * Item handles its own eight strings in one fixed order, so the outer reader can step through the
 * parcel one item at a time. A null list and an empty list stay distinct across the round trip.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/** 获取卡片列表
 *
 */
data class QuestionCard(val interestList: List<Item>?):AbsNormalBody(),Parcelable{
    /**
     * isSc is a var, so an item's saved-state value can be changed in place; the other fields are
     * fixed after construction.
     */
    data class Item(val cardType:String?,//卡片类型(0文件卡片 1邀请卡片 2帮助卡片)
                    val cardName:String?,//卡片题目
                    val questionName:String?,//文件名称
                    val updTime:String?,//是否更新时间 （可为空）
                    val hdNum : String?,
                    val ztNum: String?,//卡片专题号
                    var isSc:String?,//1卡片收藏 0卡片未收藏
                    val questionId:String?//卡片号
    ):Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int)  = with(parcel){
            writeString(cardType)
            writeString(cardName)
            writeString(questionName)
            writeString(updTime)
            writeString(hdNum)
            writeString(ztNum)
            writeString(isSc)
            writeString(questionId)
        }

        override fun describeContents() = 0



        companion object {
            @JvmField final val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(source: Parcel): Item = source.run{
                    // The eight reads bind to constructor parameters by position and must match
                    // the write order from cardType to questionId; adding a field in only one of
                    // the two places shifts every later value.
                    Item(readString(),readString(),readString(),readString(),readString()
                            ,readString(),readString(),readString())
                }

                override fun newArray(size: Int): Array<out Item?> = arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        if(interestList != null){
            writeInt(1)//非空证明
            writeInt(interestList.size)
            interestList.forEach {
                it.writeToParcel(parcel,0)
            }
        }else{
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<QuestionCard> {
            override fun createFromParcel(parcel: Parcel): QuestionCard = parcel.run {
                val list: ArrayList<Item>? = if (readInt()!=0) {
                 val size = readInt()
                 ArrayList<Item>(size).apply {
                     // Runs exactly size times: size 3 gives i = 3, 2, 1 and three items, while
                     // size 0 skips the loop and yields an empty, non-null list.
                     for (i in size downTo 1){
                         add(Item.CREATOR.createFromParcel(parcel))
                     }
                 }
                }else{
                    null
                }
                QuestionCard(list)
            }

            override fun newArray(size: Int): Array<out QuestionCard?> = arrayOfNulls(size)
        }
    }

}
