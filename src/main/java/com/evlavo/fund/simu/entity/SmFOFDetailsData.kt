/*
 * Turns a fund-of-funds detail record into a Parcel and back, one field at a time in a fixed
 * order. writeToParcel writes the fields and the Parcel constructor reads them in the same
 * sequence, so adding, removing or reordering a property means changing both places together.
 * Nullable lists of parcelables are framed by hand as a presence flag, a size and then the
 * elements. String lists use the platform's own null-aware format, and CREATOR gives the Android
 * framework access to the Parcel constructor.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * Des:FOF
 */
data class SmFOFDetailsData(
        //组合信息
        var productInfo: SmFOFBasicInfo?,
        //组合机构
        var organizationInfo: SmFOFOrgInfo?,
        //管理团队
        var peopleList: List<SmFOFTeamItem>?,
        // 组合视频
        var videoList: List<SimuVideo>?,
        //组合介绍 项目优势
        var ztjsList: List<String>?,
        //投资策略
        var tzclList: List<String>?,
        //投资特点
        var tztdList: List<SmFOFTeamItem>?,
        //组合讯息
        var newsList: List<SmArticleNewsItem>? = null,
        //所有材料项
        var zdclDataList: List<SmMaterialsDetailItem>?,
        //交易限制
        var jyxz: String?,
        //获奖情况
        var hjqk: SmAwardsInfo?,
        //讨论数量
        var discussinCount: String?
) : AbsNormalBody(), Parcelable {


    // Lists are read as: presence flag, size, then each element via readParcelable
    constructor(source: Parcel) : this(
            (if (source.readInt() != 0) SmFOFBasicInfo.CREATOR.createFromParcel(source) else null),
            source.readParcelable(SmFOFDetailsData::class.java.classLoader),
            (if (source.readInt() != 0) MutableList(source.readInt()) { source.readParcelable<SmFOFTeamItem>(SmFOFDetailsData::class.java.classLoader) as SmFOFTeamItem } else null),
            (if (source.readInt() != 0) MutableList(source.readInt()) { source.readParcelable<SimuVideo>(SmFOFDetailsData::class.java.classLoader) as SimuVideo } else null),
            source.createStringArrayList(),
            source.createStringArrayList(),
            (if (source.readInt() != 0) MutableList(source.readInt()) { source.readParcelable<SmFOFTeamItem>(SmFOFDetailsData::class.java.classLoader) as SmFOFTeamItem } else null),
            (if (source.readInt() != 0) MutableList(source.readInt()) { source.readParcelable<SmArticleNewsItem>(SmFOFDetailsData::class.java.classLoader) as SmArticleNewsItem } else null),
            (if (source.readInt() != 0) MutableList(source.readInt()) { source.readParcelable<SmMaterialsDetailItem>(SmFOFDetailsData::class.java.classLoader) as SmMaterialsDetailItem } else null),
            source.readString(),
            source.readParcelable(SmFOFDetailsData::class.java.classLoader),
            source.readString()
    )

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null, and
        // each list below uses the same pattern.
        val productInfo = productInfo
        if (productInfo != null) {
            writeInt(1)
            // This is written without a class-name header, so the reader calls
            // SmFOFBasicInfo.CREATOR directly instead of readParcelable, and the leading 1 or 0
            // carries the null case.
            productInfo.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        // writeParcelable records the class name and handles null itself, which is why no presence
        // flag comes before this field or before hjqk.
        writeParcelable(organizationInfo, flags)
        val peopleList = peopleList
        if (peopleList != null) {
            writeInt(1)
            // For two members this writes 1, 2 and then two parcelable records. An empty list
            // writes 1, 0 and null writes only 0, so empty and null come back as different values.
            writeInt(peopleList.size)
            for (item in peopleList) writeParcelable(item, flags)
        } else {
            writeInt(0)
        }
        val videoList = videoList
        if (videoList != null) {
            writeInt(1)
            writeInt(videoList.size)
            for (video in videoList) writeParcelable(video, flags)
        } else {
            writeInt(0)
        }
        // writeStringList encodes null on its own, and createStringArrayList in the constructor
        // reads it back as null or an ArrayList.
        writeStringList(ztjsList)
        writeStringList(tzclList)
        val tztdList = tztdList
        if (tztdList != null) {
            writeInt(1)
            writeInt(tztdList.size)
            for (item in tztdList) writeParcelable(item, flags)
        } else {
            writeInt(0)
        }

        // This block must come after tztdList and before zdclDataList to match the order the
        // constructor reads in.
        val newsList = newsList
        if (newsList != null) {
            writeInt(1)
            writeInt(newsList.size)
            for (item in newsList) writeParcelable(item, flags)
        } else {
            writeInt(0)
        }
        val zdclDataList = zdclDataList
        if (zdclDataList != null) {
            writeInt(1)
            writeInt(zdclDataList.size)
            for (item in zdclDataList) writeParcelable(item, flags)
        } else {
            writeInt(0)
        }
        writeString(jyxz)
        writeParcelable(hjqk, flags)
        writeString(discussinCount)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the framework looks up when it
         * unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SmFOFDetailsData> = object : Parcelable.Creator<SmFOFDetailsData> {
            override fun createFromParcel(source: Parcel): SmFOFDetailsData = SmFOFDetailsData(source)
            override fun newArray(size: Int): Array<SmFOFDetailsData?> = arrayOfNulls(size)
        }
    }

}
