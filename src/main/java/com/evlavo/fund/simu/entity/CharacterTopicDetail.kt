/*
 * Holds a topic detail response body (a list of articles, groups of viewpoints, a list of people,
 * and a block of vote fields) and makes it Parcelable so it can travel in a Parcel. Each secondary
 * constructor reads values in exactly the order its writeToParcel writes them. Each nullable list
 * goes out as a flag int (1 present, 0 null), then a size, then its elements. The nested
 * ContentItem and ViewPointItem follow the same scheme, and ViewPointItem holds its own
 * ContentItem list.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * The vote fields voteStatus, rate1, rate2, joinNum and status are var, so they can be reassigned
 * on an existing instance; a parcel carries whatever values they hold when it is written.
 */
data class CharacterTopicDetail(
    val htId: String?,
    val title: String?,
    val tlNum: String?,
    val ydNum: String?,

    val htContentSize: String?,
    val htContentList: List<PersonageArticleItem>?,
    val viewList: List<ViewPointItem>?,
    val introduction: String?,//专题介绍
    val persons: List<CharacterTopicItem.Person>?,//活动人物列表

    val shareUrl: String?,

    //下面结构是投票相关
    var voteStatus: String?,//投票状态
    val viewKey: String?,
    val voteId: String?,
    val question1: String?,
    val question2: String?,
    val questionId1: String?,
    val questionId2: String?,
    var rate1: String?,//问题1比例
    var rate2: String?,
    var joinNum: String?,//参与人数
    val voteName: String?,
    var status: String?//是否已参与投票
) : AbsNormalBody(), Parcelable {

    /**
     * Reads five strings, then the three optional lists with introduction between the second and
     * third, then thirteen strings. Adding, removing or reordering a property means changing
     * writeToParcel the same way, or every later read shifts onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The presence flag has just been read as non-zero, so the next int is the element
            // count.
            val elements = parcel.readInt()
            val entryList = ArrayList<PersonageArticleItem>(elements)
            for (i in 0 until elements) {
                // Matches writeParcelable at the writer, which puts the class name before each
                // item; readParcelable uses this class's loader to resolve it. Elements must be
                // non-null, since a null read fails the !!.
                entryList.add(parcel.readParcelable(CharacterTopicDetail::class.java.classLoader)!!)
            }
            entryList
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val elements = parcel.readInt()
            val entryList = ArrayList<ViewPointItem>(elements)
            for (i in 0 until elements) {
                // ViewPointItem elements carry no class header because the writer calls their
                // writeToParcel directly, so they are rebuilt through their CREATOR.
                entryList.add(ViewPointItem.CREATOR.createFromParcel(parcel))
            }
            entryList
        } else {
            null
        },
        parcel.readString(), if (parcel.readInt() != 0) {
            val elements = parcel.readInt()
            val entryList = ArrayList<CharacterTopicItem.Person>(elements)
            for (i in 0 until elements) {
                entryList.add(CharacterTopicItem.Person.CREATOR.createFromParcel(parcel))
            }
            entryList
        } else {
            null
        },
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(htId)
        parcel.writeString(title)
        parcel.writeString(tlNum)
        parcel.writeString(ydNum)
        parcel.writeString(htContentSize)
        // For a list of two items this writes 1, 2, then both items. A null list writes only 0,
        // and the reader then skips the size. An empty list writes 1, 0 and reads back as an empty
        // list, not null.
        if (htContentList != null) {
            parcel.writeInt(1)
            parcel.writeInt(htContentList.size)
            htContentList.forEach {
                // writeParcelable adds the element's class name before its contents, unlike the
                // direct writes used for the other two lists.
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (viewList != null) {
            parcel.writeInt(1)
            parcel.writeInt(viewList.size)
            viewList.forEach {
                // Writes fields straight into the same parcel with flags 0 and no type header; the
                // reader must use ViewPointItem.CREATOR to match.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(introduction)

        if (persons != null) {
            parcel.writeInt(1)
            parcel.writeInt(persons.size)
            persons.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(shareUrl)

        parcel.writeString(voteStatus)
        parcel.writeString(viewKey)
        parcel.writeString(voteId)
        parcel.writeString(question1)
        parcel.writeString(question2)
        parcel.writeString(questionId1)
        parcel.writeString(questionId2)
        parcel.writeString(rate1)
        parcel.writeString(rate2)
        parcel.writeString(joinNum)
        parcel.writeString(voteName)
        parcel.writeString(status)
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Android looks up to
     * rebuild instances of the class.
     */
    companion object CREATOR : Parcelable.Creator<CharacterTopicDetail> {
        override fun createFromParcel(parcel: Parcel): CharacterTopicDetail {
            return CharacterTopicDetail(parcel)
        }

        /**
         * The array starts filled with nulls; the caller fills it.
         */
        override fun newArray(size: Int): Array<CharacterTopicDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A single piece of content as flat strings; dzNum, fdNum, isDz and isFd are var so they can
     * be reassigned in place.
     */
    data class ContentItem(
        //内容
        val personName: String?,
        val personId: String?,
        val iconUrl: String?,
        val view: String?,
        val viewDetail: String?,
        val title: String?,
        val url: String?,
        val contentId: String?,
        val incryId: String?,
        val type: String?,
        val hegui: String?,
        val time: String?,
        var dzNum: String?,
        var fdNum: String?,
        var isDz: String?,
        var isFd: String?
    ) : Parcelable {
        /**
         * All sixteen strings are read in the order writeToParcel writes them, from personName to
         * isFd.
         */
        constructor(parcel: Parcel) : this(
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

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(personName)
            parcel.writeString(personId)
            parcel.writeString(iconUrl)
            parcel.writeString(view)
            parcel.writeString(viewDetail)
            parcel.writeString(title)
            parcel.writeString(url)
            parcel.writeString(contentId)
            parcel.writeString(incryId)
            parcel.writeString(type)
            parcel.writeString(hegui)
            parcel.writeString(time)
            parcel.writeString(dzNum)
            parcel.writeString(fdNum)
            parcel.writeString(isDz)
            parcel.writeString(isFd)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentItem> {
            override fun createFromParcel(parcel: Parcel): ContentItem {
                return ContentItem(parcel)
            }

            override fun newArray(size: Int): Array<ContentItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A named group of ContentItem entries, stored as an optional list.
     */
    data class ViewPointItem(
        val viewName: String?,

        val personViews: List<ContentItem>?
    ) : Parcelable {
        /**
         * Reads viewName, then the flag; only a non-zero flag is followed by a count and that many
         * ContentItem bodies.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) {
                val readInt1 = parcel.readInt()
                val arrayList = ArrayList<ContentItem>(readInt1)
                for (index in 0 until readInt1) {
                    arrayList.add(ContentItem.CREATOR.createFromParcel(parcel))
                }
                arrayList
            } else {
                null
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(viewName)
            // The same flag, size and elements layout as the outer lists, with each ContentItem
            // written directly with no class header.
            if (personViews != null) {
                parcel.writeInt(1)
                parcel.writeInt(personViews.size)
                personViews.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ViewPointItem> {
            override fun createFromParcel(parcel: Parcel): ViewPointItem {
                return ViewPointItem(parcel)
            }

            override fun newArray(size: Int): Array<ViewPointItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
