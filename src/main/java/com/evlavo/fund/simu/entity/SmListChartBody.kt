package com.evlavo.fund.simu.entity

import android.os.Parcelable
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody
import kotlinx.android.parcel.Parcelize

/**
 * 图表数据列表
 */
@Parcelize
data class SmListChartBody(val dataList: MutableList<SimuChartDataItem>?) : AbsNormalBody(), Parcelable {
}
