/*
 * Models a parcelable response body of fixed-income fund recommendations: a top-level list of
 * CptjItem, a list of FixedItem, three lists of CmsItem, one optional GsbkItem, plus module
 * titles, per-module rank strings and a share link. Each type writes its fields in a fixed order
 * in writeToParcel, and its nested Creator reads them back in exactly that order, so the two sides
 * must always change together. Nullable lists and the optional GsbkItem are framed by a presence
 * int, and lists also by a size int. The outer body delegates each element to the element's own
 * writeToParcel and CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 固收协议基金推荐
 *
 * isdy 是否上次选择的产品 1为是对应产品, 0为否
 * cptjList 协议基金组合服务推荐
 * productModule1 固收爆款协议基金
 * productModule3 固收热门协议基金
 * productModule4 固收爆款协议基金
 * productModule5 固收稳健协议基金
 * module1Title,..5  模块标题
 *
 * dataRank1-5  各模块排序
 * shareLink  分享链接
 */
@Keep
data class SimuFixedListBody(
    val isdy: String?,
    val cptjList: List<CptjItem>?,
    val productModule1: List<FixedItem>?,
    val productModule3: List<CmsItem>?,
    val productModule4: List<CmsItem>?,
    val productModule5: List<CmsItem>?,
    val gsbk: GsbkItem?,
    val module1Title: String?,
    val module2Title: String?,
    val module3Title: String?,
    val module4Title: String?,
    val module5Title: String?,
    val dataRank1: String?,
    val dataRank2: String?,
    val dataRank3: String?,
    val dataRank4: String?,
    val dataRank5: String?,
    val shareLink: String?

) : AbsNormalBody(), Parcelable {

    /**
     * 判断是否是选择的产品
     */
    fun isDy(): Boolean {
        // TextUtils.equals returns false when isdy is null, so only the exact string "1" gives
        // true; "0", "", or null all give false.
        return TextUtils.equals("1", isdy)
    }

    /**
     * Returns 0 because no field holds a file descriptor; the framework only checks this for that
     * flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the order createFromParcel reads them: isdy, five framed lists, framed
     * gsbk, five titles, five ranks, shareLink. Reordering any write without the matching read
     * shifts every later value into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isdy)
        // Each nullable list is written as a presence flag (1 or 0), then its size and its
        // elements only when present. An empty list writes 1 then 0, so it reads back as an empty
        // list rather than null.
        if (cptjList != null) {
            parcel.writeInt(1)
            parcel.writeInt(cptjList.size)
            for (value in cptjList) {
                // Elements carry no type header, so the reader must use CptjItem.CREATOR for this
                // slot; the flags argument is ignored by the element writers.
                value.writeToParcel(parcel, 0)
            }
        } else {
            // A null list writes only the 0 flag; the reader then skips the size read, keeping
            // later fields aligned.
            parcel.writeInt(0)
        }

        // Same framing as cptjList, with FixedItem elements that the reader restores through
        // FixedItem.CREATOR.
        if (productModule1 != null) {
            parcel.writeInt(1)
            parcel.writeInt(productModule1.size)
            for (value in productModule1) {
                value.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // The three CmsItem lists share one element type but are still told apart only by their
        // position in the stream.
        if (productModule3 != null) {
            parcel.writeInt(1)
            parcel.writeInt(productModule3.size)
            for (value in productModule3) {
                value.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (productModule4 != null) {
            parcel.writeInt(1)
            parcel.writeInt(productModule4.size)
            for (value in productModule4) {
                value.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (productModule5 != null) {
            parcel.writeInt(1)
            parcel.writeInt(productModule5.size)
            for (value in productModule5) {
                value.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // A single object needs just the presence flag, with no size int before it.
        if (gsbk != null) {
            parcel.writeInt(1)
            // GsbkItem writes its own strings inline, so they sit in the stream between the flag
            // and module1Title.
            gsbk.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // The plain strings go after all framed data; Parcel.writeString accepts null and
        // readString returns null for it, so no flag is needed here.
        parcel.writeString(module1Title)
        parcel.writeString(module2Title)
        parcel.writeString(module3Title)
        parcel.writeString(module4Title)
        parcel.writeString(module5Title)

        // The five rank strings follow the five titles, in index order, matching the reads after
        // the blank line in createFromParcel.
        parcel.writeString(dataRank1)
        parcel.writeString(dataRank2)
        parcel.writeString(dataRank3)
        parcel.writeString(dataRank4)
        parcel.writeString(dataRank5)
        parcel.writeString(shareLink)
    }

    /**
     * JvmField exposes CREATOR as a static field, which is where the Android framework looks for a
     * Parcelable's creator.
     */
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * Rebuilds a SimuFixedListBody from a parcel written by writeToParcel; it has no way to check
     * the layout, so a mismatched stream yields wrong values or read failures.
     */
    class Creator : Parcelable.Creator<SimuFixedListBody> {
        override fun createFromParcel(parcel: Parcel): SimuFixedListBody {
            // Constructor arguments are evaluated left to right, which makes the read order match
            // the write order. For a list slot written as 1, 2, A, B: the flag 1 is nonzero, size
            // 2 is read, the loop runs i = 2 then 1 and adds A then B. For size 0, the range 0
            // downTo 1 is empty and an empty list results.
            return SimuFixedListBody(
                parcel.readString()
                , if (parcel.readInt() != 0) parcel.readInt().let { ArrayList<CptjItem>(it).apply { for (i in it downTo 1) this.add(CptjItem.CREATOR.createFromParcel(parcel)) } } else null
                , if (parcel.readInt() != 0) parcel.readInt().let { ArrayList<FixedItem>(it).apply { for (i in it downTo 1) this.add(FixedItem.CREATOR.createFromParcel(parcel)) } } else null
                , if (parcel.readInt() != 0) parcel.readInt().let { ArrayList<CmsItem>(it).apply { for (i in it downTo 1) this.add(CmsItem.CREATOR.createFromParcel(parcel)) } } else null
                , if (parcel.readInt() != 0) parcel.readInt().let { ArrayList<CmsItem>(it).apply { for (i in it downTo 1) this.add(CmsItem.CREATOR.createFromParcel(parcel)) } } else null
                , if (parcel.readInt() != 0) parcel.readInt().let { ArrayList<CmsItem>(it).apply { for (i in it downTo 1) this.add(CmsItem.CREATOR.createFromParcel(parcel)) } } else null
                , if (parcel.readInt() != 0) GsbkItem.CREATOR.createFromParcel(parcel) else null
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()

                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
                , parcel.readString()
            )
        }

        /**
         * Used by the framework to size typed arrays of this class; every slot starts as null.
         */
        override fun newArray(i: Int): Array<SimuFixedListBody?> {
            return arrayOfNulls(i)
        }
    }

    /**
     * 协议基金组合服务推荐
     */
    @Keep
    data class CptjItem(
        val jjjc: String?,
        val jjdm: String?,
        val syl: String?,
        val sylms: String?,
        val tags: List<String>?,
        val cpTag: String?,
        val recommendReason: String?,//"推荐理由",推荐理由
        val url: String?,//"跳转链接"
        val isZdy: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the nine CptjItem fields in declaration order; tags is the only list among them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjjc)
            parcel.writeString(jjdm)

            parcel.writeString(syl)
            parcel.writeString(sylms)
            // writeStringList writes a length, or -1 for null, followed by the strings, so
            // createStringArrayList in the reader restores null or the same list.
            parcel.writeStringList(tags)

            parcel.writeString(cpTag)
            parcel.writeString(recommendReason)
            parcel.writeString(url)

            parcel.writeString(isZdy)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        /**
         * Also used by the outer Creator to read each element of cptjList, so it must consume
         * exactly the values writeToParcel wrote for one item.
         */
        class Creator : Parcelable.Creator<CptjItem> {
            override fun createFromParcel(parcel: Parcel): CptjItem {
                // Reads in declaration order, with the list read in fifth position to match the
                // writeStringList call.
                return CptjItem(
                    parcel.readString()
                    , parcel.readString()
                    , parcel.readString()

                    , parcel.readString()
                    , parcel.createStringArrayList()

                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()

                    , parcel.readString()
                )

            }

            /**
             * Returns an all-null array of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(i: Int): Array<CptjItem?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * 固收基金 推荐类型
     */
    @Keep
    data class FixedItem(
        val yyly: String?,
        val typename: String?,
        val jjdm: String?,
        val jjjc: String?,
        val cxqx2: String?,
        val cxqx2Unit: String?,
        val zdrg: String?,
        val hmdp: String?,
        val yjsm: String?,
        val syfpsm: String?,
        val strm: String?,
        val jgjc: String?,
        val yjgm: String?,
        val dyl: String?,
        val dyw: String?,
        val tzfwv: String?,
        val hkly: String?,
        val xmfj:  String?,
        val tjqs: String?,
        val tjjz: String?,
        val buyStatusOrder: String?,
        val xtsylsString: String?,
        val isExistsXMFJ: String?,
        val yzq: String?,
        val yzqName: String?,
        val tjbz: String?,
        val showTime1: String?,
        val showTime2: String?,
        val showTime3: String?,
        val showTimeType: String?,
        val bjjzwa: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every FixedItem field is a string, so the layout is simply each field in declaration
         * order; the reader mirrors it one readString per field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(yyly)
            parcel.writeString(typename)
            parcel.writeString(jjdm)
            parcel.writeString(jjjc)
            parcel.writeString(cxqx2)
            parcel.writeString(cxqx2Unit)
            parcel.writeString(zdrg)
            parcel.writeString(hmdp)
            parcel.writeString(yjsm)
            parcel.writeString(syfpsm)
            parcel.writeString(strm)
            parcel.writeString(jgjc)
            parcel.writeString(yjgm)
            parcel.writeString(dyl)
            parcel.writeString(dyw)
            parcel.writeString(tzfwv)
            parcel.writeString(hkly)
            parcel.writeString(xmfj)
            parcel.writeString(tjqs)
            parcel.writeString(tjjz)
            parcel.writeString(buyStatusOrder)
            parcel.writeString(xtsylsString)
            parcel.writeString(isExistsXMFJ)
            parcel.writeString(yzq)
            parcel.writeString(yzqName)
            parcel.writeString(tjbz)
            parcel.writeString(showTime1)
            parcel.writeString(showTime2)
            parcel.writeString(showTime3)
            parcel.writeString(showTimeType)
            // bjjzwa is declared non-null, so the value written here is never null; the reader's
            // !! on the last readString depends on that.
            parcel.writeString(bjjzwa)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
        /**
         * Reads one FixedItem per call; the outer Creator calls it once per element of
         * productModule1.
         */
        class Creator : Parcelable.Creator<FixedItem> {
            override fun createFromParcel(parcel: Parcel): FixedItem {
                return FixedItem(
                    parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()!!
                )
            }

            /**
             * Returns an all-null array of the requested size for the framework.
             */
            override fun newArray(i: Int): Array<FixedItem?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     *   固收服务 推荐类型
     */
    @Keep
    data class CmsItem(
        val jjdm: String?,//基金代码"
        val jjjc: String?,//基金简称
        val cpfl: String?,
        val filed1_1: String?,//字段"字段1
        val filed1_2: String?,//字段"字段1
        val filed1_3: String?,//字段"字段1
        val filed1_4: String?,//字段"字段1
        val filed2_1: String?,//字段"字段2
        val filed2_2: String?,//字段"字段2
        val filed2_3: String?,//字段"字段2
        val filed2_4: String?,//字段"字段2
        val filed3_1: String?,//字段"字段3
        val filed3_2: String?,//字段"字段3
        val filed3_3: String?,//字段"字段3
        val filed3_4: String?,//字段"字段3
        val tags: List<String>?,//"标签"
        val cpTag: String?,//"产品标签"
        val recommendReason: String?,//"推荐理由",推荐理由
        val url: String?,//"跳转链接"
        val syzslx: String?,//推荐字段 收益走势 类型
        val yjbjjz1: String?,//推荐字段 业绩表现
        val yjbjjz2: String?,//推荐字段 业绩表现
        val isqsjh: String?,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes three identifying strings, the twelve filed strings in row order, then tags, then
         * seven more strings; the reader groups its calls the same way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjdm)
            parcel.writeString(jjjc)
            parcel.writeString(cpfl)
            parcel.writeString(filed1_1)
            parcel.writeString(filed1_2)
            parcel.writeString(filed1_3)
            parcel.writeString(filed1_4)
            parcel.writeString(filed2_1)
            parcel.writeString(filed2_2)
            parcel.writeString(filed2_3)
            parcel.writeString(filed2_4)
            parcel.writeString(filed3_1)
            parcel.writeString(filed3_2)
            parcel.writeString(filed3_3)
            parcel.writeString(filed3_4)
            // The only list in CmsItem; its position after filed3_4 must match
            // createStringArrayList in the reader.
            parcel.writeStringList(tags)
            parcel.writeString(cpTag)
            parcel.writeString(recommendReason)
            parcel.writeString(url)

            // These four strings close the layout; adding a field means appending it here and as
            // the last argument in createFromParcel.
            parcel.writeString(syzslx)
            parcel.writeString(yjbjjz1)
            parcel.writeString(yjbjjz2)
            parcel.writeString(isqsjh)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
        /**
         * Shared by productModule3, productModule4 and productModule5, so each call must consume
         * exactly one item's values or the following items misalign.
         */
        class Creator : Parcelable.Creator<CmsItem> {
            override fun createFromParcel(parcel: Parcel): CmsItem {
                // Argument groups follow the write groups: 3 strings, three rows of 4, the tag
                // list, 3 strings, then 4 strings.
                return CmsItem(
                    parcel.readString()
                    , parcel.readString()
                    , parcel.readString()

                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()

                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()

                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()

                    , parcel.createStringArrayList()

                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()

                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                )
            }

            /**
             * Returns an all-null array of the requested size for the framework.
             */
            override fun newArray(i: Int): Array<CmsItem?> {
                return arrayOfNulls(i)
            }
        }
    }


    /**
     * Holds the single optional gsbk block of the body; it is written inline after its presence
     * flag.
     */
    @Keep
    data class GsbkItem(
        val title: String?,
        val tabCode: String?,
        val subjectCode: String?,
        val mainPic: String?,
        val mainUrl: String?,
        @Deprecated("6.4.6弃用")
        val title1: String?,
        @Deprecated("6.4.6弃用")
        val url1: String?,
        @Deprecated("6.4.6弃用")
        val title2: String?,
        @Deprecated("6.4.6弃用")
        val url2: String?,
        @Deprecated("6.4.6弃用")
        val title3: String?,
        @Deprecated("6.4.6弃用")
        val url3: String?,
        val mainTitle: String?,
        val mainNewTag: String?,
        val showMore: String?,

        ) : Parcelable {
        /**
         * 判断 mainNewTag 是否为 "1"
         */
        fun isMainNewTag(): Boolean {
            // Null-tolerant comparison, so a missing mainNewTag gives false, as does any value
            // other than "1".
            return TextUtils.equals("1", mainNewTag)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes all fourteen fields in declaration order, including the deprecated ones.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(tabCode)
            parcel.writeString(subjectCode)
            parcel.writeString(mainPic)
            parcel.writeString(mainUrl)
            // The deprecated title/url pairs are still written and read, so the positions of
            // mainTitle, mainNewTag and showMore stay the same on both sides.
            parcel.writeString(title1)
            parcel.writeString(url1)
            parcel.writeString(title2)
            parcel.writeString(url2)
            parcel.writeString(title3)
            parcel.writeString(url3)
            parcel.writeString(mainTitle)
            parcel.writeString(mainNewTag)
            parcel.writeString(showMore)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        /**
         * Reads fourteen strings in the same order writeToParcel wrote them; the outer Creator
         * calls it only when the preceding flag is nonzero.
         */
        class Creator : Parcelable.Creator<GsbkItem> {
            override fun createFromParcel(parcel: Parcel): GsbkItem {
                return GsbkItem(
                    parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()

                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                    , parcel.readString()
                )
            }

            /**
             * Returns an all-null array of the requested size for the framework.
             */
            override fun newArray(i: Int): Array<GsbkItem?> {
                return arrayOfNulls(i)
            }

        }


    }

}
