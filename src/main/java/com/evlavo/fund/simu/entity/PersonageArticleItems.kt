/*
 * Holds a response body (an AbsNormalBody) made of a content list, two banners, a person's profile
 * fields, an optional HBSearcher block and a list of recommendation cards, and copies it to and
 * from an Android Parcel. Each class's writeToParcel writes its fields in a fixed order, and the
 * matching CREATOR reads them back in exactly that order. Lists and the optional block are
 * preceded by an int presence flag (1 or 0) and, for lists, a count. Writer and reader must
 * therefore change together, at the same position. String flags equal to "1" are exposed as
 * booleans through isV().
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

/**
 * Constructor parameter order is also the order used by writeToParcel and createFromParcel below.
 * banner1Img is the only non-null String, so the reader must find a non-null string in that slot.
 */
data class PersonageArticleItems( val rmtjContentSize: String?,
                                  val rmtjContentList: List<PersonageArticleItem>?,
                                  val banner1Img: String,
                                  val banner1Url: String?,
                                  val banner2Img: String?,
                                  val banner2Url: String?,
                                  val dlAvatar: String?,
                                  val dlName: String?,
                                  val personId: String?,
                                  val fansNum: String?,
                                  val dzNum: String?,
                                  private val isV: String?,
                                  val hwyjy: HBSearcher?,
                                  val recommendCard: List<RecomItem>?) : AbsNormalBody(), Parcelable {
    /**
     * True only when both the image and the link of the first banner pass StringUtils.isEmpty as
     * non-empty; having only one of them counts as no banner.
     */
    fun hasBanner1(): Boolean {
        return !StringUtils.isEmpty(banner1Img) && !StringUtils.isEmpty(banner1Url)
    }

    /**
     * The raw flag stays private, and callers see only this boolean; any value other than "1",
     * including null, gives false.
     */
    fun isV(): Boolean {
        return StringUtils.isEqual("1", isV)
    }

    /**
     * Viewpoint is written inline by RecomItem rather than through writeParcelable, so no class
     * name precedes its two strings in the parcel.
     */
    data class Viewpoint(val iconUrl: String?, val personView: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(iconUrl)
            dest.writeString(personView)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Viewpoint> = object : Parcelable.Creator<Viewpoint> {
                // Reads iconUrl then personView, mirroring the write order; null strings
                // round-trip as null.
                override fun createFromParcel(`in`: Parcel): Viewpoint {
                    return Viewpoint(`in`.readString(),
                            `in`.readString())
                }

                override fun newArray(size: Int): Array<Viewpoint?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Each field is flattened as a plain string except view, which is a flagged, counted list of
     * Viewpoint entries written in the middle of the sequence.
     */
    data class RecomItem(var cardType: String?,
                         val cardTitle: String?,
                         val personName: String?,
                         val personId: String?,
                         val iconUrl: String?,
                         val title: String?,
                         val url: String?,
                         //打赏数量
                         val tlNum: String?,
                         //意向数量
                         val ydNum: String?,
                         //跟投人数
                         val joinNum: String?,
                         private val isV: String?,
                         val type: String?,
                         //精彩内容
                         val headline: String?,
                         //内容详细描述
                         val detailDesc: String?,
                         //观点列表
                         val view: List<Viewpoint>?,
                         //投票选项1
                         val option1: String?,
                         //投票选项2
                         val option2: String?,
                         //投票按钮的三角指向比例
                         val option1Rate: String?,
                         //投票按钮的三角指向比例
                         val option2Rate: String?) : Parcelable {
        fun isV(): Boolean {
            // TextUtils.equals is null-tolerant, so a null flag returns false instead of throwing.
            return TextUtils.equals("1", isV)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cardType)
            dest.writeString(cardTitle)
            dest.writeString(personName)
            dest.writeString(personId)
            dest.writeString(iconUrl)
            dest.writeString(title)
            dest.writeString(url)
            dest.writeString(tlNum)
            dest.writeString(ydNum)
            dest.writeString(joinNum)
            dest.writeString(isV)
            dest.writeString(type)
            dest.writeString(headline)
            dest.writeString(detailDesc)
            // A null list writes only 0, while a list writes 1, its size, then each entry; for two
            // viewpoints that is ints 1 and 2 followed by four strings. An empty list writes 1 and
            // 0, so it comes back as an empty list, not null.
            if (null != view) {
                dest.writeInt(1)
                dest.writeInt(view.size)
                for (each in view) {
                    // Entries go straight into the same parcel with flags 0, relying on the reader
                    // calling Viewpoint.CREATOR for each one.
                    each.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
            // These four strings follow the view block, so the reader must finish consuming all
            // viewpoints before reading option1.
            dest.writeString(option1)
            dest.writeString(option2)
            dest.writeString(option1Rate)
            dest.writeString(option2Rate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecomItem> = object : Parcelable.Creator<RecomItem> {
                override fun createFromParcel(`in`: Parcel): RecomItem {
                    return RecomItem(`in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            if (`in`.readInt() != 0) {
                                val n = `in`.readInt()
                                val array = ArrayList<Viewpoint>(n)
                                var i = n
                                // Counts down from n, reading exactly n viewpoints; with n equal
                                // to 0 the loop body never runs and an empty list is returned.
                                while (i != 0) {
                                    array.add(Viewpoint.CREATOR.createFromParcel(`in`))
                                    --i
                                }
                                array
                            } else {
                                null
                            },
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString())
                }

                override fun newArray(size: Int): Array<RecomItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike the other lists, dynamic uses Parcel's own string-list encoding, which records null
     * itself, so no separate presence flag is written.
     */
    data class HBSearcher(val personId: String?,
                          val name: String?,
                          val iconUrl: String?,
                          private val isV: String?,
                          val dynamic: List<String>?,
                          val title: String?,
                          val ydNum: String?,
                          val type: String?,
                          val contentUrl: String?) : Parcelable {
        fun isV(): Boolean {
            return TextUtils.equals("1", isV)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(personId)
            dest.writeString(name)
            dest.writeString(iconUrl)
            dest.writeString(isV)
            // writeStringList stores a count, or -1 for null, followed by the strings;
            // createStringArrayList in the reader turns -1 back into null.
            dest.writeStringList(dynamic)
            dest.writeString(title)
            dest.writeString(ydNum)
            dest.writeString(type)
            dest.writeString(contentUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HBSearcher> = object : Parcelable.Creator<HBSearcher> {
                override fun createFromParcel(`in`: Parcel): HBSearcher {
                    // Argument order matches writeToParcel field by field, with the string list
                    // read fifth.
                    return HBSearcher(`in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.createStringArrayList(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString())
                }

                override fun newArray(size: Int): Array<HBSearcher?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Returns 0 because none of these classes write file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rmtjContentSize)
        // Content items go through writeParcelable, which writes each item's class name before its
        // data; the reader therefore needs readParcelable with a class loader, not a direct
        // CREATOR call.
        if (null != rmtjContentList) {
            dest.writeInt(1)
            dest.writeInt(rmtjContentList.size)
            for (each in rmtjContentList) {
                dest.writeParcelable(each, flags)
            }
        } else {
            dest.writeInt(0)
        }
        // banner1Img is written unconditionally, and createFromParcel asserts it non-null when
        // reading it back.
        dest.writeString(banner1Img)
        dest.writeString(banner1Url)
        dest.writeString(banner2Img)
        dest.writeString(banner2Url)
        dest.writeString(dlAvatar)
        dest.writeString(dlName)
        dest.writeString(personId)
        dest.writeString(fansNum)
        dest.writeString(dzNum)
        dest.writeString(isV)
        // The nested block is flagged 1 or 0 and, when present, its fields follow immediately with
        // flags 0.
        if (null != hwyjy) {
            dest.writeInt(1)
            hwyjy.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Same flag-count-entries layout as the view list in RecomItem, with each card written
        // inline.
        if (null != recommendCard) {
            dest.writeInt(1)
            dest.writeInt(recommendCard.size)
            for (each in recommendCard) {
                each.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonageArticleItems> = object : Parcelable.Creator<PersonageArticleItems> {
            override fun createFromParcel(`in`: Parcel): PersonageArticleItems {
                // Reads in write order: size string, flagged content list, ten strings (the first
                // asserted non-null), the flagged HBSearcher, then the flagged card list. A
                // mismatch anywhere shifts every later read.
                return PersonageArticleItems(`in`.readString(),
                        if (`in`.readInt() != 0) {
                            val n = `in`.readInt()
                            val array = ArrayList<PersonageArticleItem>(n)
                            var i = n
                            while (i != 0) {
                                // Uses PersonageArticleItems' class loader to resolve the stored
                                // class name; the !! throws if an entry comes back null.
                                array.add(`in`.readParcelable(PersonageArticleItems::class.java.classLoader)!!)
                                --i
                            }
                            array
                        } else {
                            null
                        },
                        `in`.readString()!!,
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() != 0) {
                            // Called directly on the shared parcel because the block was written
                            // inline right after its flag.
                            HBSearcher.CREATOR.createFromParcel(`in`)
                        } else {
                            null
                        },
                        if (`in`.readInt() != 0) {
                            val n = `in`.readInt()
                            val array = ArrayList<RecomItem>(n)
                            var i = n
                            // Reads exactly n cards, each of which consumes its own nested
                            // viewpoint block before the next card starts.
                            while (i != 0) {
                                array.add(RecomItem.CREATOR.createFromParcel(`in`))
                                --i
                            }
                            array
                        } else {
                            null
                        })
            }

            // Returns a null-filled array of the requested size, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<PersonageArticleItems?> {
                return arrayOfNulls(size)
            }
        }
    }

}
