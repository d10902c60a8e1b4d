/*
 * Fills a bar-chart marker for the highlighted bar with two rate values from the matching data
 * item, plus a legend dot showing the sign of the first value. setBaseName must run before any
 * highlight, otherwise the lookups yield null. Any exception is printed, and the base class still
 * refreshes the marker.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody
import com.evlavo.lib.utils.NumberUtils

/**
 * 盈动幅度标记视图
 */
@Deprecated("7.4.6版本开始不再使用")
class QuickYdhbMarkerView(val mCx: Context) : MarkerView(mCx, R.layout.ydhb_marker_view_layout) {

    private val legendView: TextView = findViewById(R.id.tv_ydhb_marker_lenged)
    private val value1View: TextView = findViewById(R.id.tv_ydhb_value1)
    private val baseLegendView: TextView = findViewById(R.id.tv_ydhb_marker_base_lenged)
    private val value2View: TextView = findViewById(R.id.tv_ydhb_value2)

    /** 基金简称  */
    private var baseName: String? = null

    private var body: SmPkIncomeAreaBody? = null

    /**
     * Stores the body whose dataList lines up with the bars, and pkName as the base legend text.
     */
    fun setBaseName(body: SmPkIncomeAreaBody, pkName: String?) {
        baseName = pkName
        this.body = body
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        try {
            val mLineChart = chartView as BarChart
            val set = mLineChart.data.dataSets[highlight?.dataSetIndex ?: 0]
            // The bar's index in its data set doubles as the dataList index, so bars and list
            // items must match one to one.
            val mIndex = set.getEntryIndex(e as BarEntry)
            val jjbh1 = body?.dataList?.get(mIndex)?.jjbh1
            val jjbh1Value = (NumberUtils.parseGroupedFloat(jjbh1, -99999f))
            // Positive values get red; zero and negatives get green.
            if (jjbh1Value > 0) {
                legendView.setBackgroundResource(R.drawable.xml_dot_red)
            } else {
                legendView.setBackgroundResource(R.drawable.xml_dot_green)
            }
            // -99999 is the default handed to the parser, so a value that comes back as it gets
            // gray in place of the green set above.
            if (jjbh1Value == -99999f) {
                legendView.setBackgroundResource(R.drawable.xml_pk_doc_gray)
            }
            val value1 = body?.dataList?.get(mIndex)?.jjbh1
            FormatUtils.setRateText(value1View, value1)

            val value2 = body?.dataList?.get(mIndex)?.jjbh2
            FormatUtils.setRateText(value2View, value2)

            baseLegendView.text = FormatUtils.formatOrDefault(baseName, 0, "--")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        val chart = chartView
        val height = chart.viewPortHandler.chartHeight
        // Centres the marker horizontally on the bar and raises it by the full chart height.
        return MPPointF((-(width / 2)).toFloat(), -height)
    }
}
