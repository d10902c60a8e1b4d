/*
 * Holds one hot question-and-answer record as nullable strings so it can be passed between Android
 * components as a Parcelable. writeToParcel writes all nineteen fields in constructor order.
 * CREATOR.createFromParcel reads them back by position in that same order, so the two lists must
 * change together whenever a field is added, removed or moved. The raw question and answer stay
 * private and are parcelled as stored, while callers read them through getQuestion and getAnswer,
 * which fall back to the content fields.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.lib.utils.StringUtils

/**
 * 热门问答
 */
data class QuestionHotItem(
    /**基金代码*/
    val jjdm:String?,
    /**基金简称*/
    val jjjc:String?,
    /**产品分类*/
    val cpfl:String?,
    /**问题ID*/
    val questionId:String?,
    /**问题*/
    private val question:String?,
    /**回答*/
    private val answer:String?,
    /**问题内容*/
    private val questionContent:String?,
    /**回答内容*/
    private val answerContent:String?,
    /**问答来源*/
    val source:String?,
    /**是否推荐*/
    val istj:String?,
    /**是否置顶*/
    val istop:String?,
    /**是否是精选*/
    val isjx:String?,
    /**回答数*/
    val ansNum:String?,
    val ztNum:String?,
    /**审核状态*/
    val checkStatus:String?,
    /**更新时间*/
    val updTime:String?,
    /**关联类型*/
    val relationType:String?,
    /**基金经理*/
    val jlmc:String?,
    /**基金公司*/
    val gsmc:String?

):Parcelable {
    /**问题为空时使用问题内容*/
    fun getQuestion():String? = if (StringUtils.isEmpty(question)) questionContent else question
    /**回答为空时使用回答内容*/
    fun getAnswer():String? = if (StringUtils.isEmpty(answer)) answerContent else answer
    /**
     * Returns 0 because the record holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the private raw question and answer, not the getter results, so the empty-value
     * fallback is applied again after unparcelling: with question "" and questionContent "X",
     * getQuestion still returns "X" after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(jjdm)
            writeString(jjjc)
            writeString(cpfl)
            writeString(questionId)
            writeString(question)
            writeString(answer)
            writeString(questionContent)
            writeString(answerContent)
            writeString(source)
            writeString(istj)
            writeString(istop)
            writeString(isjx)
            writeString(ansNum)
            writeString(ztNum)
            writeString(checkStatus)
            writeString(updTime)
            writeString(relationType)
            writeString(jlmc)
            writeString(gsmc)
        }
    }



    /**
     * The companion is named CREATOR so that it acts as the creator Parcelable expects for this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<QuestionHotItem> {
        override fun createFromParcel(parcel: Parcel): QuestionHotItem {
            // The nineteen reads fill the constructor by position; a read in the wrong place would
            // put a value into the neighbouring field with no error, since every field is a
            // string.
            return QuestionHotItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<QuestionHotItem?> {
            return arrayOfNulls(size)
        }
    }
}
