/*
 * Shows three percentage series (the jjbh, zshb and clhb of each item) as lines with a two-state
 * legend. loadData sends the companion's index and broker codes. onReqNetFinished keeps the codes
 * and names of a non-empty response, publishes its first date and passes the items to
 * fillChartData, which builds parallel entries and labels, sets the right axis and calls
 * buildDataSets. Legend clicks set shared flags on FragBrokerChartContainer and post the position
 * on a bus channel; the observer registered in initViews then re-bolds the names and rebuilds the
 * sets. onItemSelected swaps between last-point and touched-point legends.
 */
package com.evlavo.fund.simu.fixed

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evlavo.fund.base.bus.EventBus as LiveDataBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.BrokerPerformanceChartData
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.utils.NumberUtils

/**
 * Description: 表现走势表现
 */
class FragBrokerPerformanceChart : FragBrokerBaseChart(), View.OnClickListener {

    /**
     * Entries for the jjbh, zshb and clhb series. fillChartData refills all three together, so
     * entry i in each list and labels[i] describe the same item.
     */
    private var fundEntries: MutableList<Entry> = mutableListOf()
    private var indexEntries: MutableList<Entry> = mutableListOf()
    private var brokerEntries: MutableList<Entry> = mutableListOf()
    /**
     * Last item's jjbh, zshb and clhb values times 100; onItemSelected shows these in the default
     * legend when nothing is highlighted.
     */
    private var fund_point: Float = 0.0f
    private var index_point: Float = 0.0f
    private var broker_point: Float = 0.0f

    /**
     * Companion state is shared by every instance and outlives a single view, so codes and names
     * from one response are reused by the next request and by later fragments.
     */
    companion object {
        const val PERFORMANCE_TYPE = 1

        /**
         * Set only from the first successful response with non-null data, even if its list is
         * empty, and never replaced afterwards in this class.
         */
        var cachedChartData: BrokerPerformanceChartData? = null

        /**
         * Null until a response with items arrives; loadData sends whatever value is here, so the
         * first request goes out without codes.
         */
        var indexCode: String? = null
        var brokerCode: String? = null
        /**
         * Default names shown in the legend until a response with items replaces them; a failed or
         * empty response leaves the last names in place.
         */
        var indexName: String? = "中证综合债"
        var brokerName: String? = "示例债券指数"
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_fixed_performance_chart
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        super.initViews(view, bundle)

        //初始化图例
        requireView().findViewById<RelativeLayout>(R.id.lay_lenged_click1).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lay_lenged_click2).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lay_lenged_click3).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.lay_broker_chart_lenged_click).setOnClickListener(this)

        //监听图例选择状态变化
        LiveDataBus.getInstance().getChannel("BUS_KEY_SM_FIXED_CHART_UI", Int::class.java).observeEvent(this, Observer { it ->
            it?.let {
                // Runs for every position posted on the channel, including by this fragment's own
                // onClick, so the bold names and the filled series follow the shared selection.
                refreshLegendTypeface()
                buildDataSets(false, it)
            }
        })
    }

    override fun loadData() {
        // The loading view is shown before the request and cleared in onReqNetFinished by
        // hideLoading, whatever the result.
        showLoading()
        // The result comes back to onReqNetFinished through this listener; the codes come from the
        // companion and are null before the first non-empty response.
        SimuRequests.getBrokerPerformanceChart(itemId, chartKey, indexCode, brokerCode, PERFORMANCE_TYPE, this)
    }

    /**
     * Whatever the outcome, the four legend name views are refreshed from the companion names, so
     * after a failure they show the previous or default names.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        hideLoading()
        if (result.isSuccess && result.mData != null) {
            // The cast throws ClassCastException if mData holds another type.
            val chartData = result.mData as BrokerPerformanceChartData
            if (cachedChartData == null) {
                cachedChartData = chartData
            }

            // Codes and names are taken only when the list has items; an empty list falls back to
            // setupEmptyChart, the same as a failed request.
            if (chartData.dataList != null && chartData.dataList.size > 0) {
                indexCode = chartData.zsdm
                brokerCode = chartData.cldm
                indexName = chartData.zsmc
                brokerName = chartData.clmc
                //发布首个数据点的日期
                publishChartDate(chartData.dataList[0].hbdate)
                fillChartData(chartData.dataList)
            } else
                setupEmptyChart()
        } else
            setupEmptyChart()

        requireView().findViewById<TextView>(R.id.tv_right_name).text = indexName
        requireView().findViewById<TextView>(R.id.tv_right_name_click).text = indexName
        requireView().findViewById<TextView>(R.id.tv_right_name2).text = brokerName
        requireView().findViewById<TextView>(R.id.tv_right_name2_click).text = brokerName
    }

    /** 填充图表数据 */
    private fun fillChartData(dataList: List<BrokerPerformanceChartData.Item>) {
        // Values are scaled by 100 for display and plotting, e.g. a parsed 0.0512 becomes 5.12.
        // These three must be set before the onItemSelected call below, which copies them into the
        // legend.
        fund_point = NumberUtils.parseGroupedFloat(dataList[dataList.size - 1].jjbh, 0.0f) * 100f
        index_point = NumberUtils.parseGroupedFloat(dataList[dataList.size - 1].zshb, 0.0f) * 100f
        broker_point = NumberUtils.parseGroupedFloat(dataList[dataList.size - 1].clhb, 0.0f) * 100f
        //图例显示最末一个点的数据
        onItemSelected(0, false)
        fundEntries.clear()
        indexEntries.clear()
        brokerEntries.clear()
        // labels is cleared with the entries so that labels[position] in onItemSelected stays
        // aligned with the entry at that position.
        labels.clear()
        var index = 0
        // Both bounds start at 0, so the range always includes zero: values all between 2 and 8
        // give min 0 and max 8, and values between -3 and -1 give min -3 and max 0.
        var minVal = 0.0f
        var maxVal = 0.0f
        dataList.forEach { item ->
            labels.add(item.hbdate)
            val fundVal = NumberUtils.parseGroupedFloat(item.jjbh, 0.0f) * 100f
            // The x value is the item's position in the list, and the item itself is attached as
            // the entry's data.
            val entry = Entry(index.toFloat(), fundVal, item)
            fundEntries.add(entry)

            val indexVal = NumberUtils.parseGroupedFloat(item.zshb, 0.0f) * 100f
            val entry1 = Entry(index.toFloat(), indexVal, item)
            indexEntries.add(entry1)

            val brokerVal = NumberUtils.parseGroupedFloat(item.clhb, 0.0f) * 100f
            val entry2 = Entry(index.toFloat(), brokerVal, item)
            brokerEntries.add(entry2)

            if (minVal > fundVal) {
                minVal = fundVal
            }
            if (minVal > indexVal) {
                minVal = indexVal
            }
            if (minVal > brokerVal) {
                minVal = brokerVal
            }

            if (maxVal < fundVal) {
                maxVal = fundVal
            }
            if (maxVal < indexVal) {
                maxVal = indexVal
            }
            if (maxVal < brokerVal) {
                maxVal = brokerVal
            }
            index++
        }
        // The bounds cover all three series, so no line leaves the right axis.
        setAxisRange(minVal, maxVal)
        // Uses the shared selectedPosition, so fresh data keeps the series last chosen on top and
        // filled.
        buildDataSets(false, FragBrokerChartContainer.selectedPosition)
    }

    /**
     * With isHightlight true, the touched-point legend shows the values of the entries at
     * position, with labels[position] as its date. With false, the last-point values return, the
     * chart highlight is cleared and the default legend is shown.
     */
    override fun onItemSelected(position: Int, isHightlight: Boolean) {
        // A reset is skipped when the touched-point legend is already hidden.
        if (!isHightlight) {
            val lenged = requireView().findViewById<LinearLayout>(R.id.lay_broker_chart_lenged_click)
            if (lenged.visibility == View.GONE) {
                return
            }
        }
        var valueFund = ""
        var valueIndex = ""
        var valueBroker = ""
        // Any exception in the update, such as a position past the end of labels, is printed, and
        // the remaining view updates are skipped.
        try {
            if (isHightlight) {
                try {
                    // A position beyond a list shows "--" for that series.
                    valueFund = if (position < fundEntries.size) "${fundEntries[position].y}" else "--"
                    valueIndex = if (position < indexEntries.size) "${indexEntries[position].y}" else "--"
                    valueBroker = if (position < brokerEntries.size) "${brokerEntries[position].y}" else "--"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // position is ignored here; the values always come from the last item.
                valueFund = fund_point.toString()
                valueIndex = index_point.toString()
                valueBroker = broker_point.toString()
                requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).let {
                    it.clearHighlight()
                }
            }

            FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_left_value), valueFund)
            FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_right_value), valueIndex)
            FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_right_value2), valueBroker)
            FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_left_value_click), valueFund)
            FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_right_value_click), valueIndex)
            FormatUtils.formatRate(requireView().findViewById<TextView>(R.id.tv_right_value2_click), valueBroker)
            // Exactly one of the two legend layouts is visible after each completed call.
            if (!isHightlight) {
                requireView().findViewById<LinearLayout>(R.id.lay_broker_chart_lenged).let {
                    it.visibility = View.VISIBLE
                }
                requireView().findViewById<LinearLayout>(R.id.lay_broker_chart_lenged_click).let {
                    it.visibility = View.GONE
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.lay_broker_chart_lenged).let {
                    it.visibility = View.GONE
                }
                requireView().findViewById<LinearLayout>(R.id.lay_broker_chart_lenged_click).let {
                    it.visibility = View.VISIBLE
                }
                requireView().findViewById<TextView>(R.id.tv_click_date).text = labels[position]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 设置右轴范围 */
    private fun setAxisRange(min: Float, max: Float) {

        // max is rounded with true and min with false, both with 5, and the results become the
        // right-axis bounds.
        val yMax = ChartStyler.roundToStep(max, true, 5)
        mRightYAxis.axisMaximum = yMax.toFloat()
        val yMin = ChartStyler.roundToStep(min, false, 5)
        mRightYAxis.axisMinimum = yMin.toFloat()
        // force=true keeps exactly 6 evenly spaced labels, which split the range into 5 equal
        // gaps.
        mRightYAxis.setLabelCount(6, true)
        mRightYAxis.valueFormatter = DecimalValueFormatter(0, true)
    }

    /** 构建数据集 */
    private fun buildDataSets(cancelHightlight: Boolean, index: Int) {
        // Returns when the fragment is detached, since resources and requireView below need it.
        if (!isAdded) return
        val dataSets = mutableListOf<ILineDataSet>()

        // Each series is inserted at the front unless it is the selected one, which is appended
        // and so drawn last, above the others: with index 2 the list ends up broker, fund, index.
        if (fundEntries.size > 0) {
            val dataSet = LineDataSet(fundEntries, "")
            dataSet.mode = LineDataSet.Mode.LINEAR
            dataSet.axisDependency = YAxis.AxisDependency.RIGHT
            dataSet.lineWidth = 1f
            dataSet.color = resources.getColor(R.color.fd_f92d2d)
            // Only this series reacts to touches, so a highlight always falls on a fund entry and
            // draws only a vertical line.
            dataSet.isHighlightEnabled = true
            dataSet.highlightLineWidth = 1f
            dataSet.highLightColor = resources.getColor(R.color.fd_f92d2d)
            dataSet.setDrawVerticalHighlightIndicator(true)
            dataSet.setDrawHorizontalHighlightIndicator(false)
            dataSet.setDrawValues(false)
            dataSet.setDrawCircles(false)
            dataSet.circleRadius = 0.0f
            //选中状态，会形成背景填充阴影效果
            if (index == 1 && FragBrokerChartContainer.legend1Selected) {
                dataSet.setDrawFilled(true)
                dataSet.lineWidth = 1.3f
                dataSet.fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_red)
                dataSet.fillFormatter = RedFillFormatter
            } else {
                dataSet.setDrawFilled(false)
            }
            if (index == 1) {
                dataSets.add(dataSet)
            } else {
                dataSets.add(0, dataSet)
            }
        }

        if (indexEntries.size > 0) {
            val dataSet = LineDataSet(indexEntries, "")
            dataSet.mode = LineDataSet.Mode.LINEAR
            dataSet.axisDependency = YAxis.AxisDependency.RIGHT
            dataSet.lineWidth = 1f
            dataSet.color = resources.getColor(R.color.fd_4c77aa)
            dataSet.isHighlightEnabled = false
            dataSet.setDrawValues(false)
            dataSet.setDrawCircles(false)
            dataSet.circleRadius = 0.0f
            //选中状态，会形成背景填充阴影效果
            if (index == 2 && FragBrokerChartContainer.legend2Selected) {
                dataSet.setDrawFilled(true)
                dataSet.setLineWidth(1.3f)
                dataSet.setFillDrawable(this.resources.getDrawable(R.drawable.bg_sm_chart_fill_blue))
                dataSet.setFillFormatter(BlueFillFormatter)
            } else {
                dataSet.setDrawFilled(false)
            }
            if (index == 2) {
                dataSets.add(dataSet)
            } else {
                dataSets.add(0, dataSet)
            }
        }

        if (brokerEntries.size > 0) {
            val dataSet = LineDataSet(brokerEntries, "")
            dataSet.mode = LineDataSet.Mode.LINEAR
            dataSet.axisDependency = YAxis.AxisDependency.RIGHT
            dataSet.lineWidth = 1f
            dataSet.color = resources.getColor(R.color.fd_9e9e9e)
            dataSet.isHighlightEnabled = false
            dataSet.setDrawValues(false)
            dataSet.setDrawCircles(false)
            dataSet.circleRadius = 0.0f
            //选中状态，会形成背景填充阴影效果
            if (index == 3 && FragBrokerChartContainer.legend3Selected) {
                dataSet.setDrawFilled(true)
                dataSet.setLineWidth(1.5f)
                dataSet.setFillDrawable(this.resources.getDrawable(R.drawable.bg_sm_chart_fill_gray))
                dataSet.setFillFormatter(GrayFillFormatter)
            } else {
                dataSet.setDrawFilled(false)
            }
            if (index == 3) {
                dataSets.add(dataSet)
            } else {
                dataSets.add(0, dataSet)
            }
        }

        // Replacing the data and then calling invalidate redraws the chart with the new order and
        // fills.
        val lineData = LineData(dataSets)
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).let {
            it.setData(lineData)
        }
        requireView().findViewById<HbFundLineChart>(R.id.hbline_chart).invalidate()
    }

    /** 发布图表日期 */
    private fun publishChartDate(hbdate: String) {
        // The date is kept in mSelectDates_0 under itemType and is also posted on
        // BUS_KEY_SM_BROKER_CHART_DATE0 as a fresh one-entry map.
        mSelectDates_0.put(itemType, hbdate)
        val postDate = HashMap<Int, String>()
        postDate[itemType] = hbdate
        LiveDataBus.getInstance().getChannel("BUS_KEY_SM_BROKER_CHART_DATE0", HashMap::class.java).postValue(postDate)
    }

    /** 图例加粗效果 */
    private fun refreshLegendTypeface() {

        // Bolds the name of each series whose flag is set; a click clears the other two flags, so
        // after a click at most one name is bold.
        if (FragBrokerChartContainer.legend1Selected) {
            requireView().findViewById<TextView>(R.id.tv_left_name).let {
                it.setTypeface(Typeface.DEFAULT_BOLD)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_left_name).let {
                it.setTypeface(Typeface.DEFAULT)
            }
        }

        if (FragBrokerChartContainer.legend2Selected) {
            requireView().findViewById<TextView>(R.id.tv_right_name).let {
                it.setTypeface(Typeface.DEFAULT_BOLD)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_right_name).let {
                it.setTypeface(Typeface.DEFAULT)
            }
        }

        if (FragBrokerChartContainer.legend3Selected) {
            requireView().findViewById<TextView>(R.id.tv_right_name2).let {
                it.setTypeface(Typeface.DEFAULT_BOLD)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_right_name2).let {
                it.setTypeface(Typeface.DEFAULT)
            }
        }
    }

    /**
     * Each legend click toggles its own flag, records its position, clears the other two flags and
     * posts the position, to which the bus observer responds by rebuilding the data sets.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lay_lenged_click1 -> {
                FragBrokerChartContainer.legend1Selected = !FragBrokerChartContainer.legend1Selected
                FragBrokerChartContainer.selectedPosition = 1
                FragBrokerChartContainer.legend2Selected = false
                FragBrokerChartContainer.legend3Selected = false
                LiveDataBus.getInstance().getChannel("BUS_KEY_SM_FIXED_CHART_UI", Int::class.java).postValue(1)
            }
            R.id.lay_lenged_click2 -> {
                FragBrokerChartContainer.legend2Selected = !FragBrokerChartContainer.legend2Selected
                FragBrokerChartContainer.selectedPosition = 2
                FragBrokerChartContainer.legend1Selected = false
                FragBrokerChartContainer.legend3Selected = false
                LiveDataBus.getInstance().getChannel("BUS_KEY_SM_FIXED_CHART_UI", Int::class.java).postValue(2)
            }
            R.id.lay_lenged_click3 -> {
                FragBrokerChartContainer.legend3Selected = !FragBrokerChartContainer.legend3Selected
                FragBrokerChartContainer.selectedPosition = 3
                FragBrokerChartContainer.legend1Selected = false
                FragBrokerChartContainer.legend2Selected = false
                LiveDataBus.getInstance().getChannel("BUS_KEY_SM_FIXED_CHART_UI", Int::class.java).postValue(3)
            }
            // Restores the last-point legend and clears the highlight; the 0 is not read in that
            // branch.
            R.id.lay_broker_chart_lenged_click -> {
                onItemSelected(0, false)
            }
        }
        // Bolding runs here at once and again when the posted position reaches the observer.
        refreshLegendTypeface()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
