/*
 * Holds a person's detail payload as nullable string fields plus three lists, and lets it be
 * passed through an Android Parcel. writeToParcel writes the fields in a fixed order, and the
 * companion CREATOR reads them back in that same order. Each list goes out as a size int followed
 * by its elements. The nested Comment follows the same pattern but puts a 1/0 presence int before
 * the count of its optional commentList. Flags such as follow and like state are kept as strings,
 * where "1" means true.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

data class PersonageDetailHb(
    val personName: String?, // 人物名
    val personId: String?, // 人物id
    var followCount: String?, // 关注人数
    var isFollow: String?, // 是否关注
    val iconUrl: String?, // 头像地址
    val introduce: String?, // 简介
    val speech: String?, // 金句/观点
    var thumCount: String?,
    var commentCount: String?,
    val htCount: String?,
    val viewCount: String?,
    private val isV: String?,
    val shareUrl: String?,
    val rmgdContentList: List<PersonageDetailVp>,
    val htList: List<PersonageDetailTopic>,
    val dpList: List<Comment>
) : AbsNormalBody(), Parcelable {


    /**
     * True only when isFollow is exactly "1"; null, "0" or any other text gives false. Because
     * isFollow is a var, changing it changes what this getter returns.
     */
    val isFollowed: Boolean
        get() = StringUtils.isEqual(isFollow, "1")

    /**
     * Applies the same "1" rule to the private isV string, so callers get a Boolean rather than
     * the raw value.
     */
    fun isV(): Boolean = StringUtils.isEqual(isV, "1")

    /**
     * The write order here is the wire format: 13 strings, then three count-prefixed lists. Any
     * field added or moved must be mirrored in CREATOR.createFromParcel, or every later read
     * shifts and returns wrong values. Nested items are written with flags 0, not the incoming
     * flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personName)
        dest.writeString(personId)
        dest.writeString(followCount)
        dest.writeString(isFollow)
        dest.writeString(iconUrl)
        dest.writeString(introduce)
        dest.writeString(speech)
        dest.writeString(thumCount)
        dest.writeString(commentCount)
        dest.writeString(htCount)
        dest.writeString(viewCount)
        dest.writeString(isV)
        dest.writeString(shareUrl)
        // These lists are non-null, so each is always written as a size and then its elements; an
        // empty list writes just the 0.
        dest.writeInt(rmgdContentList.size)
        rmgdContentList.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(htList.size)
        htList.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(dpList.size)
        dpList.forEach { it.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int = 0

    data class Comment(
        val type: String?,
        val commentType: String?, // 评论类型
        val answerType: String?, // 答题类型
        val relationTitle: String?, // 评论关联内容
        val relationType: String?, // 评论关联内容类型
        val relationUrl: String?, // 评论关联内容URL
        val relationName: String?, // 评论关联内容名称
        val relationId: String?, // 评论关联内容ID
        val itemId: String?, // 评论ID
        val itemSource: String?, // 评论来源
        val iconUrl: String?, // 人物头像
        val isV: String?, // 是否认证
        val time: String?, // 评论时间
        val content: String?, // 评论内容
        var dzNum: String?, // 点赞数
        val plNum: String?, //  评论数
        val thumType: String?, // 点赞对象类型
        private var isThum: String?, // 是否已点赞
        val commentList: List<CommentItem>? // 评论列表

    ) : Parcelable {
        /**
         * "1" means liked. setSupport writes back "1" or "0", so a null isThum becomes "0" after
         * setSupport(false).
         */
        val isSupport: Boolean
            get() = TextUtils.equals(isThum, "1")

        fun setSupport(support: Boolean) {
            isThum = if (support) "1" else "0"
        }

        /**
         * True when relationType exactly equals one of the listed codes. The comparison is
         * case-sensitive, and a null relationType never matches.
         */
        val isProduct: Boolean
            get() = (TextUtils.equals(relationType, "CP1") || TextUtils.equals(
                relationType,
                "CP1"
            ) || TextUtils.equals(relationType, "CP4") || TextUtils.equals(
                relationType,
                "CP6"
            ) || TextUtils.equals(relationType, "GS") || TextUtils.equals(relationType, "JL"))


        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(commentType)
            dest.writeString(answerType)
            dest.writeString(relationTitle)
            dest.writeString(relationType)
            dest.writeString(relationUrl)
            dest.writeString(relationName)
            dest.writeString(relationId)
            dest.writeString(itemId)
            dest.writeString(itemSource)
            dest.writeString(iconUrl)
            dest.writeString(isV)
            dest.writeString(time)
            dest.writeString(content)
            dest.writeString(dzNum)
            dest.writeString(plNum)
            dest.writeString(thumType)
            dest.writeString(isThum)
            // The presence marker keeps null apart from empty. A null list writes only 0, an empty
            // list writes 1 then 0, and a list of two writes 1, then 2, then both items.
            if (commentList != null) {
                dest.writeInt(1)
                dest.writeInt(commentList.size)
                commentList.forEach { it.writeToParcel(dest, 0) }
            } else {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
                // Arguments are read in constructor order, which matches the write order in
                // writeToParcel: the 18 strings first, then the presence marker.
                override fun createFromParcel(source: Parcel): Comment = Comment(
                    source.readString(), // type
                    source.readString(), // commentType
                    source.readString(), // answerType
                    source.readString(), // relationTitle
                    source.readString(), // relationType
                    source.readString(), // relationUrl
                    source.readString(), // relationName
                    source.readString(), // relationId
                    source.readString(), // itemId
                    source.readString(), // itemSource
                    source.readString(), // iconUrl
                    source.readString(), // isV
                    source.readString(), // time
                    source.readString(), // content
                    source.readString(), // dzNum
                    source.readString(), // plNum
                    source.readString(), // thumType
                    source.readString(), // isThum
                    if (source.readInt() != 0) {
                        // This second int is the element count. It sizes the ArrayList and drives
                        // repeat; for example, a count of 3 reads three CommentItem records back
                        // to back.
                        source.readInt().let { count ->
                            ArrayList<CommentItem>(count).apply {
                                // Depends on CommentItem's CREATOR reading exactly the bytes its
                                // writeToParcel wrote; the cast gives the result the list's
                                // element type.
                                repeat(count) { add(CommentItem.CREATOR.createFromParcel(source) as CommentItem) }
                            }
                        }
                    } else {
                        null
                    }
                )

                // Returns an array of nulls of the requested size, as Parcelable.Creator requires
                // for typed-array reads.
                override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonageDetailHb> = object : Parcelable.Creator<PersonageDetailHb> {
            // Reads the 13 strings, then the three lists in the order writeToParcel wrote them:
            // rmgdContentList, htList, dpList. Unlike in Comment, no presence marker is read, so
            // each list comes back non-null, possibly empty.
            override fun createFromParcel(source: Parcel): PersonageDetailHb = PersonageDetailHb(
                source.readString(), // personName
                source.readString(), // personId
                source.readString(), // followCount
                source.readString(), // isFollow
                source.readString(), // iconUrl
                source.readString(), // introduce
                source.readString(), // speech
                source.readString(), // thumCount
                source.readString(), // commentCount
                source.readString(), // htCount
                source.readString(), // viewCount
                source.readString(), // isV
                source.readString(), // shareUrl
                source.readInt().let { count ->
                    ArrayList<PersonageDetailVp>(count).apply {
                        repeat(count) { add(PersonageDetailVp.CREATOR.createFromParcel(source) as PersonageDetailVp) }
                    }
                },
                source.readInt().let { count ->
                    ArrayList<PersonageDetailTopic>(count).apply {
                        repeat(count) { add(PersonageDetailTopic.CREATOR.createFromParcel(source) as PersonageDetailTopic) }
                    }
                },
                source.readInt().let { count ->
                    ArrayList<Comment>(count).apply {
                        // Comment.CREATOR is already typed as Creator<Comment>, so no cast is
                        // needed here.
                        repeat(count) { add(Comment.CREATOR.createFromParcel(source)) }
                    }
                }
            )

            // Same contract as Comment's newArray: an array of nulls with the requested length.
            override fun newArray(size: Int): Array<PersonageDetailHb?> = arrayOfNulls(size)
        }
    }
}
