/*
 * Defines a Parcelable row for one fund, made of nine nullable string fields. writeToParcel writes
 * them in constructor order, and CREATOR reads nine strings back by position. Adding or reordering
 * a field therefore means changing both. The three flags isFocus, isHave and isFav are stored as
 * strings and exposed as Booleans that are true only for "1". setFocus is the only method that
 * changes state.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.evlavo.lib.utils.StringUtils

data class QuestionFundListItem(val jjdm: String?//基金代码
                                ,val jjjc: String?//基金简称
                                ,val cpfl: String?//产品分类 买 卖 专
                                ,val questionCount: String?//问题数
                                ,val answerCount: String?//回答数
                                ,private var isFocus: String?//是否关注
                                ,private val isHave: String?//是否买过基金
                                ,private val isFav: String?//是否收藏过基金
                                ,val viewNum: String?//查看数
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionFundListItem> = object : Parcelable.Creator<QuestionFundListItem> {
            override fun createFromParcel(source: Parcel): QuestionFundListItem {
                // The nth readString fills the nth constructor parameter, which matches the order
                // used in writeToParcel.
                return QuestionFundListItem(source.readString(), source.readString()
                        , source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<QuestionFundListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jjdm)
        parcel.writeString(jjjc)
        parcel.writeString(cpfl)
        parcel.writeString(questionCount)
        parcel.writeString(answerCount)
        parcel.writeString(isFocus)
        parcel.writeString(isHave)
        parcel.writeString(isFav)
        parcel.writeString(viewNum)
    }

    fun  isFocus(): Boolean {
        // Any value other than "1", including null or "0", reads as false.
        return StringUtils.isEqual("1", isFocus)
    }

    fun setFocus(isFocus: Boolean) {
        // Stores "1" or "0" in place, so a later isFocus() returns the value passed in. A parcel
        // written afterward carries the new string. Because this is a data class property, the
        // change also alters equals and hashCode.
        this.isFocus = if (isFocus) "1" else "0"
    }

    fun isHave(): Boolean {
        return TextUtils.equals("1",isHave)
    }
    fun isFav(): Boolean {
        return TextUtils.equals("1",isFav)
    }
}
