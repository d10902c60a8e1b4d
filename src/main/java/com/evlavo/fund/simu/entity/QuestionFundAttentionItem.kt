/*
 * Pairs a fund code with its attention result and parcels them as two strings, fundCode first and
 * then result. CREATOR reads them back by position, which is how QuestionFundAttention's reader
 * rebuilds each list entry.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

/**  单个基金的关注状况
 *
 */
data class QuestionFundAttentionItem(val fundCode:String?,//基金代码
                                     val result:String?//基金状态 1可购买 0不可购买 -1未关注该产品
):Parcelable{
    /**
     * flags is not used here; the list writer passes 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int)  = with(parcel){
        writeString(fundCode)
        writeString(result)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField final val CREATOR = object : Parcelable.Creator<QuestionFundAttentionItem> {
            override fun createFromParcel(source: Parcel): QuestionFundAttentionItem = source.run{
                QuestionFundAttentionItem(readString(),readString())
            }

            override fun newArray(size: Int): Array<out QuestionFundAttentionItem?> = arrayOfNulls(size)
        }
    }

}
