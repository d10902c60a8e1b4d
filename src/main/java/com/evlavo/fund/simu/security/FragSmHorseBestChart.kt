/*
 * Shows one tab of a horse comparison: a hint text, an image chosen by tab id, an expandable
 * description list and a three-line chart of the qlm, xbm and zz800 series from a bundled item.
 * initData reads the item from the arguments and passes it to bindDescription and bindChart.
 * bindChart turns each zstList row into three entries at x = row index, sets the left-axis range
 * and calls drawLines to build the data sets. setupChart styles the chart and installs two pieces:
 * an x formatter that reads dateList, and a touch listener that fills the legend from the touched
 * zstList row. While a finger is on the chart, horizontal scrolling of the parent tab fragment is
 * off; a vertical-scroll bus event turns it back on and hides the legend.
 */
package com.evlavo.fund.simu.security

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.ChartStyler
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmSecurityBestHorseBody
import com.evlavo.fund.simu.view.ChartStyler as AxisCalc
import com.evlavo.lib.utils.NumberUtils
import kotlinx.android.synthetic.main.frag_sm_horse_best_layout.*

/** 千里马 / 新白马 单个tab内容 */
class FragSmHorseBestChart : AbsHbFrag() {
    var fromType: Int? = 0
    // Kept after initData so drawLines can read tabId and the touch listener can look up zstList
    // rows.
    var horseItem: SmSecurityBestHorseBody.Item? = null
    // Receives the hbdate of the first and last zstList rows in bindChart; the x-axis formatter
    // reads only its first and last elements.
    val dateList = mutableListOf<String?>()
    // Entries for the three series with x = row index; bindChart clears and refills them, and
    // drawLines wraps them in data sets.
    val xbmEntries = mutableListOf<Entry>()
    val qlmEntries = mutableListOf<Entry>()
    val zz800Entries = mutableListOf<Entry>()

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_horse_best_layout
    }

    // Hint, image, description and chart are only set when IT_ENTITY holds an item. A tabId of "1"
    // picks the xbm image; any other value, null included, picks the qlm image.
    override fun initData(bundle: Bundle?) {
        fromType = bundle?.getInt("IT_FROM")
        val intro = bundle?.getString("IT_VALUE_1", "")
        horseItem = bundle?.getParcelable("IT_ENTITY")
        horseItem?.let {
            val code = it.tabId
            tv_horse_chart_hint.text = intro
            if (TextUtils.equals(code, "1")) {
                iv_horse.setImageResource(R.drawable.sm_img_xbm)
            }else {
                iv_horse.setImageResource(R.drawable.sm_img_qlm)
            }
            bindDescription(it)
            bindChart(it)
        }
    }

    override fun initViews(view: View, bundle: Bundle?) {
        setupChart()
        // The event payload is ignored. Any post on this channel while the legend is showing
        // undoes onTouchActiveChanged(true): tab scrolling is re-enabled, the highlight is cleared
        // and the legend is hidden.
        EventBus.instance().channel("BUS_KEY_SM_SECURITY_VERTICAL_SCROLL", Boolean::class.java).observe(this, Observer {
            if (lay_horse_best_legend.visibility == View.VISIBLE) {
                setTabScrollEnabled(true)
                chart_horse.clearHighlight()
                lay_horse_best_legend.visibility = View.GONE
            }
        })
    }

    /**
     * 更新 描述 view item
     */
    private fun bindDescription(item: SmSecurityBestHorseBody.Item) {
        if (FormatUtils.isEmpty(item.tabIntro)) {
            lv_horse_desc.visibility = View.GONE
        }else {
            lv_horse_desc.visibility = View.VISIBLE
            lv_horse_desc.setExpanded(true)
            lv_horse_desc.adapter = SecurityDescAdapter(activity, item.tabIntro)
        }
    }

    /**
     * 更新chart view item
     */
    private fun bindChart(item: SmSecurityBestHorseBody.Item) {
        // With no rows the chart is hidden and the entry lists and axis range keep their earlier
        // contents.
        if (FormatUtils.isEmpty(item.zstList)) {
            chart_horse.visibility = View.GONE
        }else {
            chart_horse.visibility = View.VISIBLE
            xbmEntries.clear()
            qlmEntries.clear()
            zz800Entries.clear()

            var maxValue = 0f
            var minValue = 0f
            val allValues = mutableListOf<Float>()
            item.zstList?.let {
                // For each row, maxValue and minValue hold that row's own max and min across the
                // three series, not a running value. Both go into allValues, so the overall
                // extremes are taken after the loop. For example, qlm 12.3, xbm -4.1 and zz800 5.0
                // add -4.1 and 12.3.
                it.forEachIndexed { index, zst ->
                    val xbmValue = NumberUtils.parseGroupedFloat(zst.xbmhb, 0f)
                    val qlmValue = NumberUtils.parseGroupedFloat(zst.qlmhb, 0f)
                    val zz800Value = NumberUtils.parseGroupedFloat(zst.zz800hb, 0f)
                    maxValue = maxOf(qlmValue, xbmValue, zz800Value)
                    minValue = minOf(qlmValue, xbmValue, zz800Value)

                    xbmEntries.add(Entry(index.toFloat(), xbmValue))
                    qlmEntries.add(Entry(index.toFloat(), qlmValue))
                    zz800Entries.add(Entry(index.toFloat(), zz800Value))

                    // Only the first and last rows contribute a date, which matches the two forced
                    // x-axis labels.
                    if (index == 0 || index == it.size - 1) {
                        dateList.add(zst.hbdate)
                    }
                    allValues.add(minValue)
                    allValues.add(maxValue)
                }
            }
            // 设置Y轴范围，确保覆盖所有数据点
            val minOfRate = allValues.minOrNull()
            // Both bounds go through AxisCalc.roundToStep with 10. The minimum passes false and
            // the maximum passes true. If allValues is empty, both bounds fall back to 0f.
            var leftMin: Float? = null
            if(minOfRate != null){
                leftMin = AxisCalc.roundToStep(minOfRate, false, 10)
            }
            val maxOfRate = allValues.maxOrNull()
            var leftMax: Float? = null
            if(maxOfRate != null){
                leftMax = AxisCalc.roundToStep(maxOfRate, true, 10)
            }
            chart_horse.axisLeft.axisMinimum = leftMin?:0f
            chart_horse.axisLeft.axisMaximum = leftMax?:0f
            // needFill true with drawFillType -1 keeps the shared-fill condition in drawLines
            // false. Only the line matching this tab's id is filled.
            drawLines(true, -1)
        }
    }


    // Builds data sets in the order qlm, xbm, zz800 and sets them on the chart. A line is filled
    // when its tab id matches ("2" for qlm, "1" for xbm) or when drawFillType is 1 and needFill is
    // true, which fills both. Filled lines are 1.5 wide and the others 1. Needs an attached
    // activity because of activity!!.
    fun drawLines(needFill: Boolean, drawFillType: Int) {

        val qlmLineDataSet = LineDataSet(qlmEntries, "")
        if (TextUtils.equals("2", horseItem?.tabId) || (drawFillType == 1 && needFill)) {
            qlmLineDataSet.lineWidth = 1.5f
            qlmLineDataSet.setDrawFilled(true)
            qlmLineDataSet.fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_red)
            // The fill runs from the line down to the chart's current y minimum.
            qlmLineDataSet.fillFormatter = ChartMinFillFormatter
        } else {
            qlmLineDataSet.lineWidth = 1f
            qlmLineDataSet.setDrawFilled(false)
        }
        // 第一条线
        qlmLineDataSet.color = ContextCompat.getColor(activity!!,R.color.cl_sm_eb4547)
        qlmLineDataSet.setDrawCircles(false)
        qlmLineDataSet.setDrawValues(false)
        // Only the qlm set is highlightable; the xbm and zz800 sets below turn highlighting off.
        qlmLineDataSet.isHighlightEnabled = true
        qlmLineDataSet.highlightLineWidth = 1f
        qlmLineDataSet.setDrawVerticalHighlightIndicator(true)
        qlmLineDataSet.setDrawHorizontalHighlightIndicator(false)
        qlmLineDataSet.highLightColor = ContextCompat.getColor(activity!!, R.color.cl_b2b2b2)


        val xbmLineDataSet = LineDataSet(xbmEntries, "")
        if(TextUtils.equals("1", horseItem?.tabId)||(drawFillType == 1 && needFill)) {
            xbmLineDataSet.lineWidth = 1.5f
            xbmLineDataSet.setDrawFilled(true)
            xbmLineDataSet.fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_origan)
            xbmLineDataSet.fillFormatter = ChartFillLineFormatter
        }else{
            xbmLineDataSet.lineWidth = 1f
            xbmLineDataSet.setDrawFilled(false)
        }
        // 第二条线
        xbmLineDataSet.color = ContextCompat.getColor(activity!!,R.color.cl_ff8f22)
        xbmLineDataSet.setDrawCircles(false)
        xbmLineDataSet.setDrawValues(false)
        xbmLineDataSet.isHighlightEnabled = false
        xbmLineDataSet.highlightLineWidth = 1f
        xbmLineDataSet.setDrawVerticalHighlightIndicator(true)
        xbmLineDataSet.setDrawHorizontalHighlightIndicator(false)
        xbmLineDataSet.highLightColor = ContextCompat.getColor(activity!!, R.color.cl_b2b2b2)

        val zz800LineDataSet = LineDataSet(zz800Entries, "")
        // 第三条线
        zz800LineDataSet.lineWidth = 1f
        zz800LineDataSet.color = ContextCompat.getColor(activity!!,R.color.cl_b2b2b2)
        zz800LineDataSet.setDrawCircles(false)
        zz800LineDataSet.setDrawValues(false)
        zz800LineDataSet.isHighlightEnabled = false
        zz800LineDataSet.highlightLineWidth = 1f
        zz800LineDataSet.setDrawVerticalHighlightIndicator(true)
        zz800LineDataSet.setDrawHorizontalHighlightIndicator(false)
        zz800LineDataSet.highLightColor = ContextCompat.getColor(activity!!, R.color.cl_b2b2b2)

        val data = LineData()
        data.addDataSet(qlmLineDataSet) // 千里马
        data.addDataSet(xbmLineDataSet) // 新白马
        data.addDataSet(zz800LineDataSet) // 中证800
        // setData replaces any earlier data, so each call redraws from the current entry lists.
        chart_horse.setData(data)
        chart_horse.invalidate()
    }

    // ChartStyler.styleLineChart runs first, so every setting after it overrides its defaults.
    private fun setupChart() {
        // 使用样式工具类初始化折线图
        ChartStyler.styleLineChart(chart_horse)

        // 基本设置
        chart_horse.setDrawBorders(false)

        chart_horse.axisRight.isEnabled = false

        chart_horse.setNeedDot(false)

        // Y轴
        chart_horse.axisLeft.setDrawGridLines(true)
        chart_horse.axisLeft.gridLineWidth = 0.5f
        chart_horse.axisLeft.gridColor = ContextCompat.getColor(activity!!, R.color.fd_horizontal_line)
        chart_horse.axisLeft.axisLineWidth = 0f
        chart_horse.axisLeft.axisLineColor = ContextCompat.getColor(activity!!, R.color.white)
        // 设置轴标签显示小数点格式
        chart_horse.axisLeft.valueFormatter = DecimalValueFormatter(0, true)
        // 设置轴标签的个数
        chart_horse.axisLeft.setLabelCount(6, true)

        // X轴
        // 避免第一个和最后一个数据点被裁剪
        chart_horse.xAxis.setAvoidFirstLastClipping(true)
        // 设置X轴标签数量
        chart_horse.xAxis.setLabelCount(2, true)
        chart_horse.xAxis.textColor = ContextCompat.getColor(activity!!, R.color.cl_999999)
        // 自定义X轴标签
        chart_horse.xAxis.valueFormatter = object : IAxisValueFormatter {
            // Any x value other than 0 is labelled with the last date. With two forced labels at
            // the axis ends, this shows the start and end dates. An empty dateList throws inside
            // the try and yields an empty label.
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return try {
                    if (value == 0f) { // 如果是第一个数据点，返回第一个日期
                        dateList[0] ?: ""
                    } else { // 如果是最后一个数据点，返回最后一个日期
                        dateList[dateList.size - 1] ?: ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }

        chart_horse.setHighLightLineDash(false)
        chart_horse.setTouchImmediate(false)
        chart_horse.setCustomFingerTouchEnable(true, false)

        // 设置手指触摸监听器，用于控制父页面的滚动和图例显示
        chart_horse.setFingerTouchListener(object : FingerTouchListener<Any?> {
            override fun onTwoFingerHighlight(f: Int, l: Int) {
                // 目前为空实现
            }

            // f is used directly as the zstList row index, and l is unused. The date and all three
            // rates come from that one row.
            override fun onSingleFingerHighlight(f: Int, l: Int) {
                horseItem?.let {
                    it.zstList?.let{
                        tv_horse_best_click_date.text = it[f.toInt()].hbdate
                        tv_horse_best_legend_1.text = "千里马"
                        FormatUtils.setRateText(tv_horse_best_rate_1, it[f.toInt()].qlmhb)
                        tv_horse_best_legend_2.text = "新白马"
                        FormatUtils.setRateText(tv_horse_best_rate_2, it[f.toInt()].xbmhb)
                        tv_horse_best_legend_3.text = "中证800"
                        FormatUtils.setRateText(tv_horse_best_rate_3, it[f.toInt()].zz800hb)
                    }
                }
            }

            // Horizontal tab scroll is disabled while a touch is active. The legend is only shown
            // here and is not hidden on release; it stays until the vertical-scroll bus event
            // hides it.
            override fun onTouchActiveChanged(isActive: Boolean) {
                setTabScrollEnabled(!isActive)

                if (isActive) {
                    lay_horse_best_legend.visibility = View.VISIBLE
                }
            }
        })
    }

    /** 设置 Tab 页面的滚动状态 */
    private fun setTabScrollEnabled(isEnabled: Boolean) {
        (parentFragment as? FragSmHorseBestTab)?.scrollView?.setCanHScroll(isEnabled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Returns the chart's y minimum, so the qlm fill reaches the bottom of the chart. A null
    // dataProvider throws NullPointerException through !!.
    private object ChartMinFillFormatter : IFillFormatter {
        override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
            val chartMinValue =  dataProvider?.yChartMin
            return chartMinValue!!
        }
    }

    // Used for the xbm fill and gives the same result as ChartMinFillFormatter, also throwing on a
    // null dataProvider.
    private object ChartFillLineFormatter : IFillFormatter {
        override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
            return dataProvider!!.yChartMin
        }
    }
}
