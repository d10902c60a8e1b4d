/*
 * Holds the college home page data (course module title and link, tabs, recommendations and new
 * subjects) and carries it between Android components through a Parcel. For each class,
 * writeToParcel and its CREATOR.createFromParcel must use the same field order. Lists are read
 * back by building a MutableList of the stored size, which calls the element type's
 * createFromParcel once per item. Subject nests its Item list in the same layout. Properties
 * declared in a class body (articleList, iconUrl, describe, linkUrl) are not written, so they come
 * back null after unparcelling.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * As a data class, equals, hashCode, copy and toString cover only the five constructor properties,
 * not articleList.
 */
data class SmCollegeHomeBody(
    val courseModuleTitle: String?,val courseModuleUrl: String?,
    val tabList: MutableList<SmTabInfo>?,val recommendList: MutableList<RecomItem>?,val subjectNewList: MutableList<Subject>?
): AbsNormalBody(), Parcelable {

    /** A tab's article list as the older college page reads it (not parcelled). */
    var articleList: MutableList<SmCollegeArticleItem>? = null

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is two strings, then tabList, recommendList and subjectNewList. An empty list
     * writes 1 then 0 and is read back as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseModuleTitle)
        parcel.writeString(courseModuleUrl)
        // each list is written as a presence flag (1/0), then its size and items
        tabList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it){
                // Elements are written inline with no type marker, so the reader must know to use
                // SmTabInfo.createFromParcel.
                i.writeToParcel(parcel,0)
            }
        }?: parcel.writeInt(0)

        recommendList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it){
                i.writeToParcel(parcel,0)
            }
        }?: parcel.writeInt(0)

        subjectNewList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it){
                i.writeToParcel(parcel,0)
            }
        }?: parcel.writeInt(0)
    }
    data class Subject(val subjectTag: String?,val title: String?,val tabCode: String?, val subjectCode: String?,
                  val articleList: MutableList<Item>?):Parcelable{

        /** The subject's picture, summary and link as the older college page shows them (not parcelled). */
        var iconUrl: String? = null
        var describe: String? = null
        var linkUrl: String? = null

        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, a subject with two articles writes four strings, then 1 and 2, then twelve
         * strings for the two Items.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subjectTag)
            parcel.writeString(title)
            parcel.writeString(tabCode)
            parcel.writeString(subjectCode)
            articleList?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it){
                    i.writeToParcel(parcel,0)
                }
            }?: parcel.writeInt(0)
        }

        /**
         * Naming the companion CREATOR gives the outer class the static CREATOR field that the
         * Android framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<Subject> {
            override fun createFromParcel(parcel: Parcel): Subject {
                // Reads happen in order: the flag comes before the size. MutableList then calls
                // Item.createFromParcel for index 0 upward, consuming each item in turn.
                return Subject(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                    if (parcel.readInt()!=0)
                        MutableList<Item>(parcel.readInt()){Item.createFromParcel(parcel) }else null)
            }

            override fun newArray(size: Int): Array<Subject?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Six nullable strings that are written and read in declaration order.
         */
        data class Item(val articleId: String?,val linkUrl:String?,val audioId: String?,val contentTitle: String?,
                   val type: String?,val zxtype: String?):Parcelable{
            override fun describeContents(): Int {
                return 0
            }
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(articleId)
                parcel.writeString(linkUrl)
                parcel.writeString(audioId)
                parcel.writeString(contentTitle)
                parcel.writeString(type)
                parcel.writeString(zxtype)
            }
            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                   return Item(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
                }
                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * All seven fields, including studyCount and isRecommend, are carried as nullable strings in
     * declaration order.
     */
    data class RecomItem(val title: String?,val subjectStatus: String?,val tabCode: String?,
                    val subjectCode: String?,val studyCount: String?,val isRecommend: String?,
                    val iconUrl: String?):Parcelable{
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subjectStatus)
            parcel.writeString(tabCode)
            parcel.writeString(subjectCode)
            parcel.writeString(studyCount)
            parcel.writeString(isRecommend)
            parcel.writeString(iconUrl)
        }
        companion object CREATOR : Parcelable.Creator<RecomItem> {
            override fun createFromParcel(parcel: Parcel): RecomItem {
                return RecomItem(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<RecomItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SmCollegeHomeBody> {
        override fun createFromParcel(parcel: Parcel): SmCollegeHomeBody {
            // Arguments are evaluated left to right, so the reads follow the write order. For
            // example, with tabList null and three recommendations, this reads 0, then 1 and 3,
            // then three RecomItems.
            return SmCollegeHomeBody(parcel.readString(),parcel.readString(),
                if (parcel.readInt()!=0)
                    MutableList<SmTabInfo>(parcel.readInt()){SmTabInfo.createFromParcel(parcel)} else null,
                if (parcel.readInt()!=0)
                    MutableList<RecomItem>(parcel.readInt()){RecomItem.createFromParcel(parcel)} else null,
              if (parcel.readInt()!=0)  MutableList<Subject>(parcel.readInt()){Subject.createFromParcel(parcel)} else null
            )
        }

        /**
         * Returns an array filled with nulls that the framework fills when reading typed arrays.
         */
        override fun newArray(size: Int): Array<SmCollegeHomeBody?> {
            return arrayOfNulls(size)
        }
    }
}
