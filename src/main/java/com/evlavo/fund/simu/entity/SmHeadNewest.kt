/*
 * Holds the counts, request time and six optional lists for a latest-news header, and flattens
 * them into an Android Parcel and rebuilds them from it. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order: five strings, then the lists in
 * constructor order. Each list is written as a marker (0 for null, 1 for present), then its size,
 * then its items. SmHeadNewestItem lists go through writeParcelable with a class tag, while the
 * activity, daily-read and tab lists write their items directly and are read back through each
 * type's CREATOR.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * 类描述：最新，相关资讯数据对象<br></br>
 */
data class SmHeadNewest(
        //最新总数目
        val totalCount: String?,
        //视频观点总数目
        val spCount: String?,
        //资讯总数目
        val zxCount: String?,
        //更新资讯的数目
        val updateNum: String?,
        //请求时间
        val reqTime: String?,
        //列表数据
        val dataList: MutableList<SmHeadNewestItem>?,
        //每日快读列表数据
        val jrkdList: MutableList<SmHeadNewestItem>?,
        //获取活动报名列表的数据
        val activity: MutableList<SmHeadActivity>?,
        //专栏条目
        val voteModule: MutableList<SmHeadNewestItem>?,
        //首页朗读列表数据
        val dailyRead: MutableList<SmDayReadItem>?,
        //首页朗读顶部列表Tab数据
        val tabList: MutableList<StsyTabInfo>?
) : AbsNormalBody(), Parcelable {

    /**
     * Returning 0 reports that the flattened form carries no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The strings go first and may be null, since writeString accepts null. After them each list
     * writes its own block, and the reader must consume these in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalCount)
        parcel.writeString(spCount)
        parcel.writeString(zxCount)
        parcel.writeString(updateNum)
        parcel.writeString(reqTime)
        // A two-item dataList writes 1, 2 and then two items. A null list writes only 0. An empty
        // list writes 1, 0, so it reads back as an empty list rather than null.
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (item in dataList) {
                parcel.writeParcelable(item, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (jrkdList != null) {
            parcel.writeInt(1)
            parcel.writeInt(jrkdList.size)
            for (item in jrkdList) {
                parcel.writeParcelable(item, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (activity != null) {
            parcel.writeInt(1)
            parcel.writeInt(activity.size)
            for (item in activity) {
                // The item writes itself with no class tag and flags 0, so the reader must rebuild
                // it with SmHeadActivity.CREATOR rather than readParcelable.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (voteModule != null) {
            parcel.writeInt(1)
            parcel.writeInt(voteModule.size)
            for (item in voteModule) {
                parcel.writeParcelable(item, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (dailyRead != null) {
            parcel.writeInt(1)
            parcel.writeInt(dailyRead.size)
            for (item in dailyRead) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (tabList != null) {
            parcel.writeInt(1)
            parcel.writeInt(tabList.size)
            for (item in tabList) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmHeadNewest> {
        /**
         * Mirrors writeToParcel step for step, so adding, removing or reordering a field on one
         * side without the other misaligns every value read after it.
         */
        override fun createFromParcel(parcel: Parcel): SmHeadNewest {
            val totalCount = parcel.readString()
            val spCount = parcel.readString()
            val zxCount = parcel.readString()
            val updateNum = parcel.readString()
            val reqTime = parcel.readString()
            // A nonzero marker means a size and that many items follow. The size only presizes the
            // ArrayList, and a zero size yields an empty list.
            val dataList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SmHeadNewestItem>(size)
                repeat(size) {
                    // readParcelable resolves the class tag written by writeParcelable using this
                    // class's loader. The !! throws NullPointerException if it returns null.
                    list.add(parcel.readParcelable(SmHeadNewest::class.java.classLoader)!!)
                }
                list
            } else {
                null
            }
            val jrkdList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SmHeadNewestItem>(size)
                repeat(size) {
                    list.add(parcel.readParcelable(SmHeadNewest::class.java.classLoader)!!)
                }
                list
            } else {
                null
            }
            val activity = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SmHeadActivity>(size)
                repeat(size) {
                    // Reads an untagged item, matching the direct writeToParcel call on the
                    // writing side.
                    list.add(SmHeadActivity.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val voteModule = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SmHeadNewestItem>(size)
                repeat(size) {
                    list.add(parcel.readParcelable(SmHeadNewest::class.java.classLoader)!!)
                }
                list
            } else {
                null
            }
            val dailyRead = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SmDayReadItem>(size)
                repeat(size) {
                    list.add(SmDayReadItem.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val tabList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<StsyTabInfo>(size)
                repeat(size) {
                    list.add(StsyTabInfo.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return SmHeadNewest(totalCount, spCount, zxCount, updateNum, reqTime, dataList, jrkdList, activity, voteModule,
                    dailyRead, tabList)
        }

        /**
         * Returns an array of the requested length filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<SmHeadNewest?> {
            return arrayOfNulls(size)
        }
    }
}
