/*
 * Carries a list of per-fund attention results and parcels it in the same layout as the card list:
 * an int flag for non-null, an int count, then each item written by its own writeToParcel. CREATOR
 * reads flag, count and items in that order and hands each item to
 * QuestionFundAttentionItem.CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

import java.util.ArrayList

/**  基金关注状况列表
 *
 */
data class QuestionFundAttention(val resultList: List<QuestionFundAttentionItem>?):AbsNormalBody(),Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        if(resultList != null){
            writeInt(1)//非空证明
            writeInt(resultList.size)
            resultList.forEach {
                it.writeToParcel(parcel,0)
            }
        }else{
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<QuestionFundAttention> {
            override fun createFromParcel(parcel: Parcel): QuestionFundAttention = parcel.run {
                // Flag 0 restores null, and any other flag leads to a count, so a two-entry list
                // is encoded as 1, 2 followed by two items, and an empty list as 1, 0.
                val list: ArrayList<QuestionFundAttentionItem>? = if (readInt()!=0) {
                    val size = readInt()
                    ArrayList<QuestionFundAttentionItem>(size).apply {
                        for (i in size downTo 1){
                            add(QuestionFundAttentionItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }else{
                    null
                }
                QuestionFundAttention(list)
            }

            override fun newArray(size: Int): Array<out QuestionFundAttention?> = arrayOfNulls(size)
        }
    }

}
