/*
 * Shows two return views for one fund: a bar chart of monthly return quantiles, and a grid of
 * interval-return positions with two marker labels. loadData sends two requests that both report
 * back to this fragment. onReqNetFinished tells them apart by handle type and sends each one down
 * its own path. The quantile path is bindSyfwData, then renderBarChart, then updateAxisRange, and
 * these share the barEntries and minMaxList fields; the interval path is bindQjData, then
 * bindQjList, then the legend, the grid and a delayed placement of the labels. initViews must
 * configure the chart before any data is bound, and the expanded flag alone decides the toggle's
 * state.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.sdjd.widget.HbQuantileLimitChart
import com.evlavo.fund.simu.entity.SmFwBody
import com.evlavo.fund.simu.entity.SmQjFwBody
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.SysUtils
import java.util.Collections

/**
 * 说明:收益分位图表
 */
class FragSmSyFwChart : AbsHbFrag(), IReqNetFinished {
    // 默认收起图表
    private var expanded = false
    /**
     * Fund id read from the arguments in loadData and passed unchanged to both requests; it can be
     * null if the "IT_ID" argument is absent.
     */
    private var itId: String? = null
    /**
     * Reused on every render: renderBarChart clears it, refills it and hands this same list to the
     * BarDataSet.
     */
    private val barEntries: ArrayList<BarEntry> = ArrayList()
    /**
     * Holds two values per bar, its min and its max, in item order; updateAxisRange reads it to
     * set the Y bounds, so it must be filled before that call.
     */
    private val minMaxList: ArrayList<Float> = ArrayList()

    /**
     * Handle types that tag each request, so the single onReqNetFinished callback can route the
     * two responses; they arrive in no fixed order.
     */
    companion object {
        /**
         * 收益分位
         */
        const val TYPE_SYFW: Int = 1

        /**
         * 区间收益
         */
        const val TYPE_QJSY: Int = 2
    }


    /**
     * The one layout holds both the quantile chart section and the interval grid section.
     */
    override fun getFragLayoutId(): Int {
        return R.layout.frag_sm_diagnosis_syfw
    }

    /**
     * The quantile section stays hidden until a non-empty response arrives, and expanded starts
     * false, so the toggle first reads as collapsed.
     */
    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // 初始化 UI
        requireView().findViewById<LinearLayout>(R.id.lay_tljj_syfw).setVisibility(View.GONE)
        // The chart is styled here, before either request can return, so bound data is drawn with
        // these settings.
        configureChart()
        updateToggleButton()

        // Each click flips expanded, shows or hides the interval grid container and then refreshes
        // the toggle's icon and text; the analytics event is sent on every click in either
        // direction.
        requireView().findViewById<TextView>(R.id.tv_see_area_fw_chart).setOnClickListener {
            if (expanded) {
                requireView().findViewById<LinearLayout>(R.id.lay_qjsy_chart).setVisibility(View.GONE)
                expanded = false
                updateToggleButton()
            } else {
                requireView().findViewById<LinearLayout>(R.id.lay_qjsy_chart).setVisibility(View.VISIBLE)
                expanded = true
                updateToggleButton()
            }
            AnalyticsHelper.trackEventVarargs(activity, "72110")
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The fund id is read from the fragment arguments, which are present on a first launch
        // and kept when the fragment is recreated.
        itId = arguments?.getString("IT_ID")
        // Both requests start together and their responses are handled independently, so either
        // section can appear first or not at all.
        SimuRequests.getSyFw(itId, TYPE_SYFW, this)
        SimuRequests.getQjSyFw(itId, TYPE_QJSY, this)
    }

    override fun onReqNetFinished(rsp: ReqResult<ReqNetOpt>?) {
        // Responses can arrive after the fragment has left its activity; views are only touched
        // while it is attached and its view exists.
        if (activity != null && view != null) {
            // A null response or a null request option gives a null handleType, which matches
            // neither branch, so nothing changes.
            val handleType: Int? = rsp?.mReqOpt?.getHandleType()
            if (handleType == TYPE_SYFW) {
                // 获取收益分位
                if (rsp != null && rsp.isSuccess && rsp.mData != null) {
                    // The cast relies on the TYPE_SYFW request returning an SmFwBody; any other
                    // type would throw here.
                    val body = rsp.mData as SmFwBody
                    if (FormatUtils.isEmpty(body.dataArray)) {
                        requireView().findViewById<LinearLayout>(R.id.lay_tljj_syfw).setVisibility(View.GONE)
                        // Posting null on this bus key tells listeners there is no quantile module
                        // to show, both when the list is empty and on failure.
                        EventBus.instance().with("BUS_KEY_SM_SDJD_SYFW_MODULE_SHOW").postValue(null)
                    } else {
                        // 通知列表显示图表
                        EventBus.instance().with("BUS_KEY_SM_SDJD_SYFW_MODULE_SHOW", SmFwBody::class.java)
                            .postValue(body)
                        requireView().findViewById<LinearLayout>(R.id.lay_tljj_syfw).setVisibility(View.VISIBLE)
                        bindSyfwData(body)
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.lay_tljj_syfw).setVisibility(View.GONE)
                    EventBus.instance().with("BUS_KEY_SM_SDJD_SYFW_MODULE_SHOW").postValue(null)
                }
            } else if (handleType == TYPE_QJSY) {
                // 获取区间收益
                if (rsp != null && rsp.isSuccess && rsp.mData != null) {
                    val body = rsp.mData as SmQjFwBody
                    // After every successful response the grid container starts hidden; only the
                    // toggle is shown, and the user opens the grid with it.
                    requireView().findViewById<LinearLayout>(R.id.lay_qjsy_chart).setVisibility(View.GONE)
                    if (FormatUtils.isEmpty(body.dataArray)) {
                        requireView().findViewById<LinearLayout>(R.id.lay_qjsy_chart).setVisibility(View.GONE)
                        requireView().findViewById<TextView>(R.id.tv_see_area_fw_chart).setVisibility(View.GONE)
                    } else {
                        // The toggle is shown only when there are items to expand; otherwise it is
                        // hidden along with the grid.
                        requireView().findViewById<TextView>(R.id.tv_see_area_fw_chart).setVisibility(View.VISIBLE)
                        bindQjData(body)
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.lay_qjsy_chart).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.tv_see_area_fw_chart).setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * 绑定【收益分位】数据
     */
    private fun bindSyfwData(body: SmFwBody) {
        // The list is read newest first: the last item's date becomes the start of the range and
        // the first item's date becomes the end. The caller has already checked that the list is
        // non-empty, so size - 1 is a valid index.
        val startValue = body.dataArray?.get(body.dataArray.size - 1)?.ydhbDate
        val endValue = body.dataArray?.get(0)?.ydhbDate
        requireView().findViewById<TextView>(R.id.tv_syfw_area)
            .setText("(${startValue}至$endValue" + "间月度收益排名)")
        // The first two characters of each date are dropped only when both dates are longer than
        // two characters, so neither substring comes out empty; otherwise both values are shown in
        // full.
        if (!TextUtils.isEmpty(startValue) && startValue!!.length > 2
            && !TextUtils.isEmpty(endValue) && endValue!!.length > 2
        ) {
            requireView().findViewById<TextView>(R.id.tv_swfw_time).setText(
                startValue.substring(2) + "至" + endValue.substring(2)
            )
        } else {
            requireView().findViewById<TextView>(R.id.tv_swfw_time).setText("${startValue}至$endValue")
        }
        FormatUtils.setValueText(requireView().findViewById<TextView>(R.id.tv_syfw_value1), body.ydhbjz)
        FormatUtils.setValueText(requireView().findViewById<TextView>(R.id.tv_syfw_value2), body.tlpjydhbjz)
        requireView().findViewById<TextView>(R.id.tv_syfw_value3).setText(FormatUtils.valueOrDefault(body.tlpm, 0, "--"))
        // These three strings fall back to "--". Each one is coloured below only when it is not
        // the placeholder.
        val jbValue = FormatUtils.valueOrDefault(body.ydhbjz, 0, "--")
        val tlValue = FormatUtils.valueOrDefault(body.tlpm, 0, "--")
        val percentageValue = FormatUtils.valueOrDefault(body.jbPercent, 0, "--") // 获取到百分比数值
        requireView()
            .findViewById<TextView>(R.id.tv_area_fw_desc1)
            .setText(String.format(getString(R.string.one_chinese_character_format), FormatUtils.valueOrDefault(body.hmjdText1, 0, "--")))
        // A "%" is appended only to real values, so a missing value shows as plain "--" with no
        // percent sign after it.
        val text = ("本基金的平均月度回报" + (if (TextUtils.equals("--", jbValue)) "--" else "$jbValue%")
                + "，同类排名" + tlValue + "，击败了" + (if (TextUtils.equals("--", percentageValue)) "--" else "$percentageValue%") + "的同类基金。")
        val formatted = String.format(getString(R.string.one_chinese_character_format), text)
        val sb = SpanBuilder(formatted as CharSequence)
        if (!TextUtils.equals("--", jbValue)) {
            if (formatted.contains(jbValue)) {
                // The first match is taken, and end reaches one character past the value to cover
                // the "%" that follows it. For example, "1.25" found at index 10 gives the range
                // 10 to 15, which is "1.25%".
                val start = formatted.indexOf(jbValue)
                val end = formatted.indexOf(jbValue) + jbValue.length + 1
                val color: Int
                // The colour follows the sign of the parsed ydhbjz. A value that fails to parse
                // becomes 0F and gets the neutral colour.
                color = if (NumberUtils.parseGroupedFloat(body.ydhbjz, 0F) > 0) {
                    ContextCompat.getColor(requireActivity(), R.color.fd_rise)
                } else if (NumberUtils.parseGroupedFloat(body.ydhbjz, 0F) < 0) {
                    ContextCompat.getColor(requireActivity(), R.color.fd_fall)
                } else {
                    ContextCompat.getColor(requireActivity(), R.color.fd_unbiased)
                }
                sb.setColor(start, end, color, false)
            }
        }
        if (!TextUtils.equals("--", tlValue)) {
            if (formatted.contains(tlValue)) {
                val start = formatted.indexOf(tlValue)
                // No extra character is added here because the ranking text has no "%" after it.
                val end = formatted.indexOf(tlValue) + tlValue.length
                sb.setColor(start, end, ContextCompat.getColor(requireActivity(), R.color.fd_rise), false)
            }
        }
        if (!TextUtils.equals("--", percentageValue)) {
            if (formatted.contains(percentageValue)) {
                // lastIndexOf is used because the same digits can also appear earlier in the
                // sentence, for example when they equal jbValue; the percentage is the last number
                // in the sentence, so its last match is the right one.
                val start = formatted.lastIndexOf(percentageValue)
                val end = formatted.lastIndexOf(percentageValue) + percentageValue.length + 1
                sb.setColor(start, end, ContextCompat.getColor(requireActivity(), R.color.fd_rise), false)
            }
        }
        sb.applyTo(requireView().findViewById<TextView>(R.id.tv_area_fw_desc2))
        // 使用 MPAndroidChart 绘制 H 统计图
        // 标注横向刻度
        val data = body.dataArray
        if (data != null) {
            // The formatter is built from the same list that renderBarChart indexes, so axis label
            // i belongs to the bar at x = i.
            val fwConverter: IAxisValueFormatter = DateAxisFormatter(data!!)
            val xAxis = requireView().findViewById<HbQuantileLimitChart>(R.id.fw_chart).getXAxis()
            xAxis.setValueFormatter(fwConverter)

            // 绘制统计图
            renderBarChart(data!!)
        }
    }

    /**
     * 绘制 H 统计图
     */
    private fun renderBarChart(data: List<SmFwBody.FwItem>) {
        // Both lists are cleared first so a repeated response replaces the bars and the bounds
        // rather than adding to them.
        barEntries.clear()
        minMaxList.clear()
        // Each item becomes a stacked entry at x = index. Its five stack values are minData,
        // downFourData, middleData, upFourData and maxData in that order, and the second array,
        // holding ydhb and tlpjydhb, is attached as the entry's data object. Any value that fails
        // to parse becomes 0F.
        data.forEachIndexed { index, item ->
            barEntries.add(
                BarEntry(
                    index.toFloat(),
                    floatArrayOf(
                        NumberUtils.parseGroupedFloat(item.minData, 0F),
                        NumberUtils.parseGroupedFloat(item.downFourData, 0F),
                        NumberUtils.parseGroupedFloat(item.middleData, 0F),
                        NumberUtils.parseGroupedFloat(item.upFourData, 0F),
                        NumberUtils.parseGroupedFloat(item.maxData, 0F)
                    ),
                    floatArrayOf(
                        NumberUtils.parseGroupedFloat(item.ydhb, 0F),
                        NumberUtils.parseGroupedFloat(item.tlpjydhb, 0F)
                    )
                )
            )
            // Only each item's min and max go into the list, which is enough for the overall
            // lowest and highest values used as axis bounds.
            minMaxList.add(NumberUtils.parseGroupedFloat(item.minData, 0F))
            minMaxList.add(NumberUtils.parseGroupedFloat(item.maxData, 0F))
        }
        // 更新Y轴
        updateAxisRange(data.size.toFloat())
        val barDataSet = BarDataSet(barEntries, "")
        barDataSet.setDrawIcons(false)
        // Four colours are given to the stacked data set; the segments take them in stack order.
        barDataSet.setColors(mutableListOf(
            ContextCompat.getColor(requireActivity(), R.color.cl_fff0ed),
            ContextCompat.getColor(requireActivity(), R.color.cl_ffc2b6),
            ContextCompat.getColor(requireActivity(), R.color.cl_ff8a73),
            ContextCompat.getColor(requireActivity(), R.color.cl_ff5736)
        ))
        val dataSetList: ArrayList<IBarDataSet> = ArrayList()
        dataSetList.add(barDataSet)
        val barData = BarData(dataSetList)
        barData.setValueFormatter(DecimalValueFormatter(2, true))
        barData.setHighlightEnabled(false)
        // The bars sit at whole-number x positions, so a width of 0.2 leaves wide gaps between
        // them.
        barData.setBarWidth(0.2f)
        barData.setDrawValues(false)
        requireView().findViewById<HbQuantileLimitChart>(R.id.fw_chart).setData(barData)
        requireView().findViewById<HbQuantileLimitChart>(R.id.fw_chart).invalidate()
        // With more than five items the visible range is capped at five, so the rest is reached by
        // scrolling sideways; this cap depends on the data, so it comes after setData.
        if (data.size > 5) {
            requireView().findViewById<HbQuantileLimitChart>(R.id.fw_chart).setVisibleXRangeMaximum(5F)
        }

        // 更新柱子背景
        val ivBg: View = requireView().findViewById(R.id.iv_bg)
        // The background view's left margin is set to the chart's content left edge, so it lines
        // up with the plotted area rather than the axis labels.
        val layoutParams = ivBg.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = requireView().findViewById<HbQuantileLimitChart>(R.id.fw_chart).getViewPortHandler().contentLeft()
            .toInt()
        requireView().findViewById<View>(R.id.iv_bg).requestLayout()
    }

    /**
     * 绑定【区间收益】数据（封装）
     */
    private fun bindQjData(body: SmQjFwBody) {
        // The interpretation text falls back to "--" when the value is missing.
        val text = "示例解读：" + FormatUtils.valueOrDefault(body.hmjdText, 0, "--")
        requireView().findViewById<TextView>(R.id.tv_area_fw_chart_hmjd_desc).setText(text)
        bindQjList(body.dataArray)
    }

    /**
     * 绑定【区间收益】数据
     */
    private fun bindQjList(dataBeans: List<SmQjFwBody.FwItem?>?) {
        if (dataBeans != null) {
            setLegendLabels(dataBeans)

            val rcvSyfw = requireView().findViewById<RecyclerView>(R.id.rcv_area_fw_chart)
            // Six columns with 24 cells give four rows. The cell labels are the strings "0" to
            // "23", and the adapter receives them together with the items.
            rcvSyfw.setLayoutManager(GridLayoutManager(activity, 6))
            val listOfDate = mutableListOf<String>()
            for (i in 0..23) {
                listOfDate.add(i.toString())
            }
            rcvSyfw.setAdapter(AdpQjSyfw(activity, listOfDate, dataBeans))

            // 动态调整位置信息（基于列表数据）
            positionLocationLabels(dataBeans)
        }
    }

    /**
     * 设置信息标记
     */
    private fun setLegendLabels(dataBeans: List<SmQjFwBody.FwItem?>) {
        // The six legend labels take syqj from the first six items in order. Labels past the end
        // of a shorter list are blanked and items after the sixth are ignored; a null item within
        // range would throw on !!.
        requireView().findViewById<TextView>(R.id.tv_lenged_1).setText(
            if (dataBeans.size >= 1) dataBeans[0]!!.syqj else ""
        )
        requireView().findViewById<TextView>(R.id.tv_lenged_2).setText(
            if (dataBeans.size >= 2) dataBeans[1]!!.syqj else ""
        )
        requireView().findViewById<TextView>(R.id.tv_lenged_3).setText(
            if (dataBeans.size >= 3) dataBeans[2]!!.syqj else ""
        )
        requireView().findViewById<TextView>(R.id.tv_lenged_4).setText(
            if (dataBeans.size >= 4) dataBeans[3]!!.syqj else ""
        )
        requireView().findViewById<TextView>(R.id.tv_lenged_5).setText(
            if (dataBeans.size >= 5) dataBeans[4]!!.syqj else ""
        )
        requireView().findViewById<TextView>(R.id.tv_lenged_6).setText(
            if (dataBeans.size >= 6) dataBeans[5]!!.syqj else ""
        )
    }

    /**
     * 位置信息（本产品 +同类平均）
     */
    private fun positionLocationLabels(dataBeans: List<SmQjFwBody.FwItem?>) {
        if (dataBeans.isNotEmpty()) {
            // Runs after a 300 ms delay so the grid has been laid out before the labels are
            // placed; the fragment may have detached or lost its view by then, hence the checks
            // below. Only the first row of the list supplies the positions.
            requireView().findViewById<TextView>(R.id.tv_location_1).postDelayed(Runnable {
                if (activity == null || view == null) return@Runnable
                // All four positions come from the first item only and are 1-based, with 1 as the
                // fallback for unparsable text. Each is reduced by 1 before it is multiplied by a
                // row or sub-row height.
                val pm1 = NumberUtils.parseIntOrDefault(dataBeans.get(0)!!.qjsyPm, 1)
                val pm2 = NumberUtils.parseIntOrDefault(dataBeans.get(0)!!.tlpjqjsyPm, 1)
                val pm3 = NumberUtils.parseIntOrDefault(dataBeans.get(0)!!.qjsyPmLocation, 1)
                val pm4 = NumberUtils.parseIntOrDefault(dataBeans.get(0)!!.tlpjqjsyPmLocation, 1)
                // TextView 布局参数对象
                val textViewParam1 = requireView().findViewById<TextView>(R.id.tv_location_1).layoutParams as FrameLayout.LayoutParams
                val textViewParam2 = requireView().findViewById<TextView>(R.id.tv_location_2).layoutParams as FrameLayout.LayoutParams
                // item 宽度/高度（计算）
                val itemWidth = (SysUtils.getWidth(activity) - DensityUtils.dp2px(40f + 23f)) / 6f
                val itemHeight = (DensityUtils.dp2px(40.2f) + DensityUtils.dip2px(1f)) / 3f
                // When both pairs match, the two labels point at the same spot. Label 1 sits just
                // left of the column centre and label 2 sits 12dp right of it, one extra third
                // lower (pm4 rather than pm4 − 1) plus 10dp, so the two do not overlap.
                if ((pm1 == pm2) && (pm3 == pm4)) {
                    // 数据相同时的位置
                    textViewParam1.leftMargin = (DensityUtils.dp2px(17f + 8f) + itemWidth / 2f - DensityUtils.dp2px(3f)).toInt()
                    // Example at density 3 with pm1 = 2 and pm3 = 3: 1 × 120.6 + 2 × 41.2 = 203px.
                    textViewParam1.topMargin = ((pm1 - 1) * DensityUtils.dp2px(40.2f) + (pm3 - 1) * itemHeight).toInt()
                    requireView().findViewById<TextView>(R.id.tv_location_1).setLayoutParams(textViewParam1)
                    textViewParam2.leftMargin = (DensityUtils.dp2px(17f + 8f) + itemWidth / 2f + DensityUtils.dp2px(17f - 5f)).toInt()
                    textViewParam2.topMargin = ((pm2 - 1) * DensityUtils.dp2px(40.2f) + pm4 * itemHeight + DensityUtils.dp2px(10f)).toInt()
                    requireView().findViewById<TextView>(R.id.tv_location_2).setLayoutParams(textViewParam2)
                } else {
                    // When the pairs differ, both labels share a 43dp left margin and are
                    // separated only by their vertical positions.
                    textViewParam1.leftMargin = (DensityUtils.dip2px((17f + 8f)) + DensityUtils.dip2px(18f)).toInt()
                    textViewParam2.leftMargin = (DensityUtils.dip2px((17f + 8f)) + DensityUtils.dip2px(18f)).toInt()
                    // The extra vertical nudge depends on the sub-row: 17dp for 1, 13dp for 3 and
                    // 16dp for any other value; pm4 uses the same table below.
                    val textLocateMsg1 = if (pm3 == 1) {
                        DensityUtils.dp2px(15f + 2f)
                    } else if (pm3 == 3) {
                        DensityUtils.dp2px(11f + 2f)
                    } else {
                        DensityUtils.dp2px(16f)
                    }
                    val textLocateMsg2 = if (pm4 == 1) {
                        DensityUtils.dp2px(15f + 2f)
                    } else if (pm4 == 3) {
                        DensityUtils.dp2px(11f + 2f)
                    } else {
                        DensityUtils.dp2px(16f)
                    }
                    textViewParam1.topMargin = ((pm1 - 1) * DensityUtils.dp2px(40.2f) + (pm3 - 1) * itemHeight + textLocateMsg1).toInt()
                    textViewParam2.topMargin = ((pm2 - 1) * DensityUtils.dp2px(40.2f) + (pm4 - 1) * itemHeight + textLocateMsg2).toInt()
                    requireView().findViewById<TextView>(R.id.tv_location_1).setLayoutParams(textViewParam1)
                    requireView().findViewById<TextView>(R.id.tv_location_2).setLayoutParams(textViewParam2)
                }
                // The labels are made visible only after their margins are set, so they never show
                // at the layout's default spot.
                requireView().findViewById<TextView>(R.id.tv_location_1).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.tv_location_2).setVisibility(View.VISIBLE)
            }, 300)
        }
    }

    private fun updateToggleButton() {
        // The icon and the text both follow expanded, so this must be called after every change to
        // that flag.
        val drawableRes = if (expanded) R.drawable.sm_icon_ckydsyfb2 else R.drawable.sm_icon_ckydsyfb
        val drawableRight = ContextCompat.getDrawable(requireActivity(), drawableRes)
        requireView().findViewById<TextView>(R.id.tv_see_area_fw_chart).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
        requireView().findViewById<TextView>(R.id.tv_see_area_fw_chart).setText(if (expanded) "收起区间收益分位" else "查看区间收益分位")
    }

    private fun configureChart() {
        // Zoom and scaling are turned off, and the right axis and the built-in legend are
        // disabled. After that the HbQuantileLimitChart chain sets its own drawing options.
        val mChart = requireView().findViewById<HbQuantileLimitChart>(R.id.fw_chart)
        mChart.setBackgroundColor(Color.WHITE)
        mChart.setExtraTopOffset(5f)
        mChart.setExtraBottomOffset(20f)
        mChart.setExtraLeftOffset(0f)
        mChart.setExtraRightOffset(0f)
        mChart.setDrawBarShadow(false)

        // mChart 右下属性说明
        mChart.getDescription().setEnabled(false)

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false)
        mChart.setScaleEnabled(false)
        mChart.setDrawGridBackground(false)
        val xAxis = mChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setAxisLineColor(ContextCompat.getColor(requireActivity(), R.color.cl_eaeaea))
        xAxis.setTextColor(ContextCompat.getColor(requireActivity(), R.color.cl_999999))
        xAxis.setTextSize(11f)
        xAxis.setEnabled(true)
        xAxis.setGranularity(1f)
        xAxis.setSpaceMin(0.6f)
        xAxis.setSpaceMax(0.6f)
        val leftAxis = mChart.getAxisLeft()
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.setGridColor(ContextCompat.getColor(requireActivity(), R.color.cl_eaeaea))
        // Forcing exactly six labels spreads them evenly between the minimum and maximum that
        // updateAxisRange sets.
        leftAxis.setLabelCount(6, true)
        leftAxis.setZeroLineColor(ContextCompat.getColor(requireActivity(), R.color.cl_eaeaea))
        leftAxis.setTextColor(ContextCompat.getColor(requireActivity(), R.color.cl_999999))
        leftAxis.setEnabled(true)
        leftAxis.setValueFormatter(DecimalValueFormatter(0, true))
        val rightAxis = mChart.getAxisRight()
        rightAxis.setEnabled(false)

        val l = mChart.getLegend()
        l.setEnabled(false)

        val barColors = intArrayOf(ContextCompat.getColor(requireActivity(), R.color.cl_sm_eb4547), ContextCompat.getColor(requireActivity(), R.color.cl_92a3c0))

        mChart.setDrawLegend(true)
            .setValueOnTop(true)
            .setBarBorderWidth(11f)
            .setBarColors(barColors)
            .setBarColor(ContextCompat.getColor(requireActivity(), R.color.white))
            .setBarRadius(2f)
            .setShowLabels(true)
            .setGradientColors(intArrayOf(ContextCompat.getColor(requireActivity(), R.color.cl_cccccc)))
            .setBarShadowWidth(10 - 1f)
            .setMaxBarHeight(10f)
            .setGradientBars(true)
    }

    /**
     * 更新Y轴范围（边界设置）
     */
    private fun updateAxisRange(barCount: Float) {
        // Both bounds start at 0 and stay there when there are no bars, since Collections.min and
        // Collections.max throw on an empty list.
        var minX = 0F
        var maxX = 0F
        if (minMaxList.isNotEmpty()) {
            minX = Collections.min<Float>(minMaxList)
            maxX = Collections.max<Float>(minMaxList)
        }
        // The top bound comes from the largest max and the bottom bound from the smallest min;
        // each is passed through ChartStyler.computeStep with a step count of 5 before becoming a
        // left-axis limit.
        var top = ChartStyler.computeStep(maxX, true, 5)
        var bottom = ChartStyler.computeStep(minX, false, 5)
        val axisLeft = requireView().findViewById<HbQuantileLimitChart>(R.id.fw_chart).getAxisLeft()
        axisLeft.setAxisMaximum(top)
        axisLeft.setAxisMinimum(bottom)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
