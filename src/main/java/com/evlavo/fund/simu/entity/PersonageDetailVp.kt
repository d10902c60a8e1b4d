/*
 * Holds one viewpoint item with display, share, media, like and comment data, and passes it
 * between Android components as a Parcelable. Several flags are kept as raw strings and exposed
 * through boolean accessors that compare them against fixed codes. writeToParcel writes every
 * constructor field in declaration order, then the comment list with a presence marker and a
 * count. createFromParcel reads the same sequence back, so the two methods must stay in lockstep
 * whenever a field is added or moved.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.lib.utils.StringUtils

import java.util.ArrayList

/**
 * 基金经理详情个人详情用户view-point
 */
data class PersonageDetailVp constructor(
    private val isTop: String?,
    val iconUrl: String?,
    private val isV: String?,
    val name: String?,
    val time: String?,
    val title: String?,
    val summary: String?,
    val type: String?,
    val contentUrl: String?,

    val personType: String?,
    val personTypeValue: String?,

    val shareTitle: String?,
    val shareUrl: String?,
    val shareSummary: String?,

    val contentId: String?,
    var thumCount: String?,
    val thumType: String?,
    val commentCount: String?,

    val imgUrl:String?,

    val playTime:String?,
    val playUrl:String?,
    val hegui:String?,

    private val isYx:String?,
    private var isThum: String?,//是否为已点赞(1),0为未点赞
    val commentType:String?,
    val commentList:MutableList<CommentItem>?
) : Parcelable {

    /**
     * Each of these three accessors compares its raw flag against "1", and only that code counts
     * as set.
     */
    fun isV():Boolean{
        return StringUtils.isEqual(isV,"1")
    }
    fun isTop():Boolean{
        return StringUtils.isEqual(isTop,"1")
    }
    fun isYx():Boolean{
        return StringUtils.isEqual(isYx,"1")
    }
    /**
     * Both checks read the same type field, so at most one of isYP and isSP can be true for an
     * item.
     */
    fun isYP():Boolean{
        return StringUtils.isEqual("YP",type)
    }
    fun isSP():Boolean{
        return StringUtils.isEqual("SP",type)
    }

    /**
     * setSupport writes "1" or "0", the same codes isSupport reads, so a toggle is seen at once,
     * but thumCount is not changed here.
     */
    fun isSupport():Boolean{
        return StringUtils.isEqual(isThum,"1")
    }
    fun setSupport(isSupport:Boolean){
        isThum = if (isSupport) "1" else "0"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.isTop)
        parcel.writeString(this.iconUrl)
        parcel.writeString(this.isV)
        parcel.writeString(this.name)
        parcel.writeString(this.time)
        parcel.writeString(this.title)
        parcel.writeString(this.summary)
        parcel.writeString(this.type)
        parcel.writeString(this.contentUrl)
        parcel.writeString(this.personType)
        parcel.writeString(this.personTypeValue)
        parcel.writeString(this.shareTitle)
        parcel.writeString(this.shareUrl)
        parcel.writeString(this.shareSummary)
        parcel.writeString(this.contentId)
        parcel.writeString(this.thumCount)
        parcel.writeString(this.thumType)
        parcel.writeString(this.commentCount)
        parcel.writeString(this.imgUrl)
        parcel.writeString(this.playTime)
        parcel.writeString(this.playUrl)
        parcel.writeString(this.hegui)
        parcel.writeString(this.isYx)
        parcel.writeString(this.isThum)
        parcel.writeString(this.commentType)
        // A leading 1 or 0 separates a present list from a null one, so an empty list is written
        // as 1 then 0. With two comments the stream is 1, 2, then the two item payloads.
        if (this.commentList != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.commentList!!.size)
            for (item in this.commentList!!) {
                // Items are written inline with no class name in front, so the reader must rebuild
                // them through CommentItem.CREATOR in the same order.
                item.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PersonageDetailVp> {
        override fun createFromParcel(parcel: Parcel): PersonageDetailVp {
            val isTop = parcel.readString()
            val iconUrl = parcel.readString()
            val isV = parcel.readString()
            val name = parcel.readString()
            val time = parcel.readString()
            val title = parcel.readString()
            val summary = parcel.readString()
            val type = parcel.readString()
            val contentUrl = parcel.readString()
            val personType = parcel.readString()
            val personTypeValue = parcel.readString()
            val shareTitle = parcel.readString()
            val shareUrl = parcel.readString()
            val shareSummary = parcel.readString()
            val contentId = parcel.readString()
            val thumCount = parcel.readString()
            val thumType = parcel.readString()
            val commentCount = parcel.readString()
            val imgUrl = parcel.readString()
            val playTime = parcel.readString()
            val playUrl = parcel.readString()
            val hegui = parcel.readString()
            val isYx = parcel.readString()
            val isThum = parcel.readString()
            val commentType = parcel.readString()
            // A zero marker restores a null list, and any other value is followed by the item
            // count.
            val commentList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<CommentItem>(size)
                repeat(size) {
                    list.add(CommentItem.CREATOR.createFromParcel(parcel) as CommentItem)
                }
                list
            } else {
                null
            }
            // Every string argument has the same type, so swapping two positions here would still
            // compile but would put values into the wrong fields.
            return PersonageDetailVp(isTop, iconUrl, isV, name, time, title, summary, type, contentUrl, personType, personTypeValue, shareTitle, shareUrl, shareSummary, contentId, thumCount, thumType, commentCount, imgUrl, playTime, playUrl, hegui, isYx, isThum, commentType, commentList)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<PersonageDetailVp?> {
            return arrayOfNulls(size)
        }
    }


}
