/*
 * Holds one index valuation result (PE or PB figure, percentile, dates, state text, a chart series
 * and a fund list) and moves it between Android components as a Parcelable. The outer
 * writeToParcel writes ten strings in declaration order, then each nested list as a presence flag,
 * a count and the elements' own fields. The outer Creator reads that same sequence back and hands
 * each element to the nested classes' CREATOR objects. Because a parcel carries no field names,
 * any field change must be mirrored on both the write and read sides.
 */
package com.evlavo.fund.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import com.evlavo.lib.utils.FormatUtils

data class IndexValuationDetailEntity(
    var zsdm: String? = null,       //指数代码
    var zsmc: String? = null,       //指数名称
    var PEorPB: String? = null,     //当前PE/PB
    var dataDate: String? = null,   //"20180702"//日期
    var percentile: String? = null, //0.39//当前百分位
    var ROE: String? = null,        //0.09//ROE
    var maxPEorPB: String? = null,  //40.14
    var maxPEorPBDate: String? = null,//"20141216"
    var dividendRate: String? = null, //0.0166
    var valuationState: String? = null,//"低估"//估值状态
    var chartData: List<PeChartEntity>? = null,
    var fundList: List<FundEntity>? = null
) : AbsNormalBody(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zsdm)
        parcel.writeString(zsmc)
        parcel.writeString(PEorPB)
        parcel.writeString(dataDate)
        parcel.writeString(percentile)
        parcel.writeString(ROE)
        parcel.writeString(maxPEorPB)
        parcel.writeString(maxPEorPBDate)
        parcel.writeString(dividendRate)
        parcel.writeString(valuationState)
        // A null list writes only the int 0. A non-null list writes 1, its size, then each
        // element's fields inline rather than through writeParcelable. An empty list therefore
        // becomes 1,0 and reads back as an empty list, not null.
        this.chartData.apply {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        // Uses the same flag, count and inline layout as the chart list and is written after it,
        // which is the order the Creator reads them.
        this.fundList.apply {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

    }

    companion object {
        const val PE = "PE"
        const val PB = "PB"

        @JvmField
        val CREATOR: Parcelable.Creator<IndexValuationDetailEntity> = Creator()
    }

    data class PeChartEntity(
        var spjg: String? = null,       //收盘价格
        var dataDate: String? = null,   //数据日期
        var PEorPB: String? = null,     //PE or PB 值
        var valuationState: String? = null//当前状态    //           高估  或者低估
    ) : Parcelable,
        Comparable<PeChartEntity> {
        /**
         * Orders chart points by PEorPB, parsed as a float through FormatUtils.parseFloatOr with
         * 0.0f as the fallback argument. For example, "12.5" against "8.3" gives 1. If either
         * side's value is null or empty, the result is 0, so that point compares equal to every
         * other point.
         */
        override fun compareTo(peChartEntity: PeChartEntity): Int {
            if (!TextUtils.isEmpty(this.PEorPB) && !TextUtils.isEmpty(peChartEntity.PEorPB)) {
                if (FormatUtils.parseFloatOr(this.PEorPB, 0.0f) < FormatUtils.parseFloatOr(peChartEntity.PEorPB, 0.0f)) {
                    return -1
                } else if (FormatUtils.parseFloatOr(this.PEorPB, 0.0f) > FormatUtils.parseFloatOr(peChartEntity.PEorPB, 0.0f)) {
                    return 1
                }
                return 0
            }
            return 0
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes four strings in this order, with no flag or class name before them, because the
         * outer writer calls this directly for each point.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(spjg)
            parcel.writeString(dataDate)
            parcel.writeString(PEorPB)
            parcel.writeString(valuationState)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PeChartEntity> = Creator()
        }

        class Creator : Parcelable.Creator<PeChartEntity> {

            override fun createFromParcel(source: Parcel): PeChartEntity {
                return PeChartEntity(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<PeChartEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FundEntity(
        var jjdm: String? = null, //基金代码
        var jjmc: String? = null,//基金名称
        var type: String? = null,  //类型标记
        var jjfl: String? = null,//基金分类
        var incomeValue: String? = null,//  基金的 年化收益
        var xunan: Int = 0 // 是否是寻暖 类型
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * xunan is written last as an int, matching the readInt at the end of this class's
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jjdm)
            parcel.writeString(jjmc)
            parcel.writeString(type)
            parcel.writeString(jjfl)
            parcel.writeString(incomeValue)
            parcel.writeInt(xunan)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FundEntity> = Creator()
        }

        class Creator : Parcelable.Creator<FundEntity> {
            override fun createFromParcel(source: Parcel): FundEntity {
                return FundEntity(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<FundEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Creator : Parcelable.Creator<IndexValuationDetailEntity> {
        override fun createFromParcel(source: Parcel): IndexValuationDetailEntity {
            // Reads must follow writeToParcel exactly: ten strings, then the chart flag and list,
            // then the fund flag and list.
            val zsdm = source.readString()
            val zsmc = source.readString()
            val PEorPB = source.readString()
            val dataDate = source.readString()
            val percentile = source.readString()
            val ROE = source.readString()
            val maxPEorPB = source.readString()
            val maxPEorPBDate = source.readString()
            val dividendRate = source.readString()
            val valuationState = source.readString()
            val hasChartData = source.readInt()
            var chartList: ArrayList<PeChartEntity>? = null
            // Any non-zero flag means a count follows. With flag 0, no count is read and the list
            // stays null.
            if (hasChartData != 0) {
                val chartCount = source.readInt()
                // Capacity comes from the count. The loop then consumes exactly that many chart
                // points before the fund flag is read.
                chartList = ArrayList(chartCount)
                for (i in 0 until chartCount) {
                    chartList.add(PeChartEntity.CREATOR.createFromParcel(source))
                }
            }
            val hasFundData = source.readInt()
            var fundList: List<FundEntity>? = null
            if (hasFundData != 0) {
                val fundDataCount = source.readInt()
                fundList = ArrayList(fundDataCount)
                // Each FundEntity consumes five strings and one int from the parcel.
                for (i in 0 until fundDataCount) {
                    fundList.add(FundEntity.CREATOR.createFromParcel(source))
                }
            }

            return IndexValuationDetailEntity(
                zsdm, zsmc, PEorPB, dataDate, percentile, ROE, maxPEorPB, maxPEorPBDate,
                dividendRate, valuationState, chartList, fundList
            )
        }

        override fun newArray(size: Int): Array<IndexValuationDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

}
