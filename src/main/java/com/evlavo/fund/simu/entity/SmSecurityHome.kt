/*
 * Defines a parcelable response body for the private-fund public-welfare page, holding six
 * optional typed lists plus a request time, a URL and a weather entry. Each nested type flattens
 * its own fields into an Android Parcel in a fixed order, and its CREATOR reads them back in that
 * same order. The outer writeToParcel and createFromParcel depend on this: the outer class wraps
 * each list in a presence flag and a size, then hands every element to that element's own writer
 * or reader. Any field added to one side must be added at the same position on the other side, or
 * every later read is shifted.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.StringUtils

/**
 *
 * @description  私募基金公益频道页面
 *
 */


data class SmSecurityHome
/**
 * The primary constructor doubles as the parcel reader's target, so its parameter order is the
 * order in which createFromParcel consumes values.
 */
constructor(
        val reqTime: String?,//时间
        val funcList: List<FuncItem>?,
        val jrkdList: List<WFocus>?,
        val bnList: List<Ad>?,
        val rqwList: List<Recommend>?,
        val jxtjList: List<Recommend>?,
        val zxgdList: List<RwItem>?,
        val url: String?,
        val simuWeather: RainGlassData?//天气雨瓶子
) : AbsNormalBody(), Parcelable {
    // Returns 0 because no field carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in constructor order. A nullable list becomes either a single int 0 or the int
    // 1, its size and its elements. For example, funcList with two items writes 1, 2, then two
    // FuncItem records of six strings each.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so nullable strings need no presence flag.
        parcel.writeString(reqTime)
        // The flag separates a null list from an empty one. An empty list writes 1, 0 and reads
        // back as an empty list, not as null.
        if (funcList != null) {
            parcel.writeInt(1)
            parcel.writeInt(funcList.size)
            funcList.forEach {
                // Each element appends its own fields directly into this parcel with no
                // per-element marker, so the reader must know each element's exact layout.
                it.writeToParcel(parcel, 0)
            }
        } else {
            // No size follows a 0 flag. The reader skips the size read in this case.
            parcel.writeInt(0)
        }
        if (jrkdList != null) {
            parcel.writeInt(1)
            parcel.writeInt(jrkdList.size)
            jrkdList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (bnList != null) {
            parcel.writeInt(1)
            parcel.writeInt(bnList.size)
            bnList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (rqwList != null) {
            parcel.writeInt(1)
            parcel.writeInt(rqwList.size)
            rqwList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (jxtjList != null) {
            parcel.writeInt(1)
            parcel.writeInt(jxtjList.size)
            jxtjList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (zxgdList != null) {
            parcel.writeInt(1)
            parcel.writeInt(zxgdList.size)
            zxgdList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // url sits between the last list and the weather entry, so the reader calls readString at
        // this same point.
        parcel.writeString(url)
        // The weather entry uses the same 1/0 flag. A 1 is followed by whatever RainGlassData
        // writes for itself.
        if (simuWeather != null) {
            parcel.writeInt(1)
            simuWeather.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

    }

    // Naming the companion object CREATOR makes Kotlin store it in a static CREATOR field, which
    // is where Android looks for a parcel factory.
    companion object CREATOR : Parcelable.Creator<SmSecurityHome> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the reads below run in exactly
         * the order writeToParcel wrote the values.
         */
        override fun createFromParcel(parcel: Parcel): SmSecurityHome {
            // For each list, the first readInt is the presence flag and the second is the size.
            // The range 1..size is empty when the size is 0, giving an empty mutable list.
            return SmSecurityHome(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else mutableListOf<FuncItem>().also { list ->
                        (1..parcel.readInt()).forEach {
                            // Element readers are called through the nested companions, which act
                            // as each type's CREATOR.
                            list.add(FuncItem.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<WFocus>().also { list ->
                        (1..parcel.readInt()).forEach {
                            list.add(WFocus.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<Ad>().also { list ->
                        (1..parcel.readInt()).forEach {
                            list.add(Ad.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<Recommend>().also { list ->
                        (1..parcel.readInt()).forEach {
                            list.add(Recommend.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<Recommend>().also { list ->
                        (1..parcel.readInt()).forEach {
                            list.add(Recommend.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<RwItem>().also { list ->
                        (1..parcel.readInt()).forEach {
                            list.add(RwItem.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else RainGlassData.CREATOR.createFromParcel(parcel)
            )

        }

        /**
         * Android uses this when it needs a typed array of this class. The slots start as null.
         */
        override fun newArray(size: Int): Array<SmSecurityHome?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 功能列表
     */
    data class FuncItem
    // advId and isUpdate are kept as raw strings. The helper functions below turn them into
    // booleans.
    constructor(
            val advId: String?,    // 广告编号，1 为问卷
            val advTitle: String?, //  广告标题;//问卷
            val advImageUrl: String?,//   广告图片url;//iconurl
            val advEventCode: String?,//   跳转事件编码；//跳转标识
            val adverDesc: String?,//  广告描述;//描述
            private val isUpdate: String? // 是否有未读状态，1 为有
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Writes six strings with no flags. The reader relies on this count of six when it reads a
        // FuncItem inside the outer list.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(advId)
            parcel.writeString(advTitle)
            parcel.writeString(advImageUrl)
            parcel.writeString(advEventCode)
            parcel.writeString(adverDesc)
            // isUpdate is private, but it is still written so the unread state survives a parcel
            // round trip.
            parcel.writeString(isUpdate)
        }

        companion object CREATOR : Parcelable.Creator<FuncItem> {
            /**
             * Reads the six strings in the order they were written. Swapping any two would swap
             * those fields silently, because all of them are strings.
             */
            override fun createFromParcel(parcel: Parcel): FuncItem {
                return FuncItem(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FuncItem?> {
                return arrayOfNulls(size)
            }
        }

        // The property and this function share a name, which Kotlin permits. Callers outside the
        // class see only the function, which compares the stored value with "1" using
        // StringUtils.isEqual.
        fun isUpdate() = StringUtils.isEqual("1", isUpdate)

        // isQuestionModule and isPersonModule test advId against "1" and "2". Any other id makes
        // both return false.
        fun isQuestionModule() = StringUtils.isEqual("1", advId)

        fun isPersonModule() = StringUtils.isEqual("2", advId)

    }

    /**
     * 九宫格轮播
     */
    data class WFocus
    // Every field is a nullable string, so the parcel form is five strings with no flags.
    constructor(
            val title: String?, //标题
            val time: String?, //时间
            val h5url: String?, //h5连接
            val ysurl: String?, //原链接
            val type: String? //类型
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Uses the same field order as the constructor, which createFromParcel below repeats.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(time)
            parcel.writeString(h5url)
            parcel.writeString(ysurl)
            parcel.writeString(type)
        }

        // Reads five strings back in write order.
        companion object CREATOR : Parcelable.Creator<WFocus> {
            override fun createFromParcel(parcel: Parcel): WFocus {
                return WFocus(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WFocus?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 类型是否为 QT
         */
        fun isTypeQt() = StringUtils.isEqual(type, "QT")
    }


    /**
     * 公益广告
     */
    data class Ad(
            val imgUrl: String?,//  广告图片url
            val url: String?//     广告地址
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes two strings. The outer bnList reader expects exactly this pair for each element.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(url)
        }

        /**
         * Rebuilds an Ad from the two strings in write order.
         */
        companion object CREATOR : Parcelable.Creator<Ad> {
            override fun createFromParcel(parcel: Parcel): Ad {
                return Ad(
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Ad?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * 热卖未来 精选推荐
     */
    data class Recommend
    // isqj is the only non-string field, so it is the only one that needs special parcel handling.
    constructor(
            val jjdm: String?,//基金代码
            val jjjc: String?,//基金简称
            val hmdp: String?,//跟 isqj 成对出现，如果isqj为 true,hmdp为“最低经验要求”，为false时，该值为热销程度（例如95% 95 即可)
            val isqj: Boolean?,//热卖未来使用这个字段，为true时，hmdp为“最低经验要求”，为false时，该值为热销程度（例如95% 95 即可)，精选推荐分是否新出的
            val jzrq: String?,//基金净值日期（精选推荐使用，热卖未来传空)
            val jjjz: String?,//基金净值（精选推荐使用，热卖未来传空)
            val zfwa: String?,//近6个月涨幅（精选推荐使用，热卖未来传空)
            val zf: String?,//单位 精选推荐使用  涨幅
            val jlwa: String?,//近1周涨幅（精选推荐使用，热卖未来传空)
            val ryxm: String?,//投资经理（精选推荐使用，热卖未来传空)
            val isNew: String?//是否是新产品：0 不是  1是新品
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // All strings go through writeString. isqj is the exception because Parcel has no nullable
        // boolean writer.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjdm)
            parcel.writeString(jjjc)
            parcel.writeString(hmdp)
            // A nullable Boolean is encoded as a flag int followed by a value int. true writes 1,
            // 1; false writes 1, 0; null writes only 0.
            if (isqj != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isqj) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(jzrq)
            parcel.writeString(jjjz)
            parcel.writeString(zfwa)
            parcel.writeString(zf)
            parcel.writeString(jlwa)
            parcel.writeString(ryxm)
            parcel.writeString(isNew)
        }

        companion object CREATOR : Parcelable.Creator<Recommend> {
            /**
             * The isqj expression reads the flag and returns null when it is 0. Otherwise it reads
             * a second int, and any non-zero value becomes true.
             */
            override fun createFromParcel(parcel: Parcel): Recommend {
                return Recommend(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Recommend?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * 最新观点
     */
    data class RwItem
    // isFollow is the only var here, so its value can change after construction, and the current
    // value is what gets written. The last four strings are declared non-null.
    constructor(
            val iconUrl: String?,
            val name: String?,
            val personType: String?,
            val personId: String?,
            val title: String?,
            val time: String?,
            val type: String?,
            val summary: String?,
            val contentUrl: String?,
            var isFollow: String?,//是否已关注（0为否，1 为是）
            val imgUrl: String,//   广告图片url，没有为空
            val playTime: String,//   视频时长
            private val isV: String,//1 v认证 0 普通用户
            private val isYx: String//    1优选 0 普通
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Writes fourteen strings in constructor order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(iconUrl)
            parcel.writeString(name)
            parcel.writeString(personType)
            parcel.writeString(personId)
            parcel.writeString(title)
            parcel.writeString(time)
            parcel.writeString(type)
            parcel.writeString(summary)
            parcel.writeString(contentUrl)
            // isFollow is written as it stands at the moment of parceling, including any change
            // made after construction.
            parcel.writeString(isFollow)
            parcel.writeString(imgUrl)
            parcel.writeString(playTime)
            parcel.writeString(isV)
            parcel.writeString(isYx)
        }

        companion object CREATOR : Parcelable.Creator<RwItem> {
            /**
             * The last four reads use !!, because those constructor parameters are non-null. A
             * parcel holding null in any of those positions makes this throw a
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): RwItem {
                return RwItem(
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
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RwItem?> {
                return arrayOfNulls(size)
            }
        }

        // getFllow returns true when isFollow equals "1", as compared by StringUtils.isEqual.
        fun getFllow() = StringUtils.isEqual("1", isFollow)

        // isYP and isSP compare type with "YP" and "SP". A null or different type matches neither.
        fun isYP() = StringUtils.isEqual("YP", type)

        fun isSP() = StringUtils.isEqual("SP", type)

        // isYx and isV expose the private flags as booleans that are true only for "1". This is
        // also why the constructor properties are kept private: their names clash with these
        // functions.
        fun isYx() = StringUtils.isEqual("1", isYx)

        fun isV() = StringUtils.isEqual("1", isV)
    }
}
