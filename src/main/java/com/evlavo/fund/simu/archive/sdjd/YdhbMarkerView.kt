/*
 * Fills a bar-chart marker for the highlighted bar with an item's ydhb and bjydhb rates from
 * body.dataArray, plus a legend dot showing the sign of ydhb. setBaseName supplies the body and
 * takes the base legend text from its bjjz. Before that call, or with a null body, the lookups
 * yield null. Exceptions are printed, and the base class still refreshes.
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
import com.evlavo.fund.simu.entity.SmYdhbBody
import com.evlavo.lib.utils.NumberUtils

/**
 * 盈动幅度标记视图
 */
@Deprecated("7.4.6版本不再使用")
class YdhbMarkerView(val mCx: Context) : MarkerView(mCx, R.layout.ydhb_marker_view_layout) {

    private val legendView: TextView = findViewById(R.id.tv_ydhb_marker_lenged)
    private val value1View: TextView = findViewById(R.id.tv_ydhb_value1)
    private val baseLegendView: TextView = findViewById(R.id.tv_ydhb_marker_base_lenged)
    private val value2View: TextView = findViewById(R.id.tv_ydhb_value2)

    /** 基准图例显示的名称  */
    private var baseName: String? = null

    private var body: SmYdhbBody? = null

    fun setBaseName(body: SmYdhbBody?) {
        // A null body clears both the name and the data.
        baseName = body?.bjjz
        this.body = body
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        try {
            val mLineChart = chartView as BarChart
            val set = mLineChart.data.dataSets[highlight?.dataSetIndex ?: 0]
            // The bar's position in its data set is used as the dataArray index, so bars and items
            // must line up one to one.
            val mIndex = set.getEntryIndex(e as BarEntry)
            val ydhb = body?.dataArray?.get(mIndex)?.ydhb
            val ydhbValue = (NumberUtils.parseGroupedFloat(ydhb, -99999f))
            // Red for positive; green for zero and negative.
            if (ydhbValue > 0) {
                legendView.setBackgroundResource(R.drawable.xml_dot_red)
            } else {
                legendView.setBackgroundResource(R.drawable.xml_dot_green)
            }
            // Matches the parser default, so gray replaces the green set above.
            if (ydhbValue == -99999f) {
                legendView.setBackgroundResource(R.drawable.xml_pk_doc_gray)
            }
            val value1 = body?.dataArray?.get(mIndex)?.ydhb
            FormatUtils.setRateText(value1View, value1)

            val value2 = body?.dataArray?.get(mIndex)?.bjydhb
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
        // Centres the marker on the bar horizontally and lifts it by the chart's full height.
        return MPPointF((-(width / 2)).toFloat(), -height)
    }
}
