/*
 * Fetches broker net-value points, draws them as one line on the right Y axis and shows a date and
 * value in two text views. loadData starts the request with this fragment as callback;
 * onReqNetFinished stores the items, publishes the first item's date and hands the list to
 * setChartData. That method caches the last item as the latest point, collects labels and min/max,
 * sizes the axis and builds the chart. A failed or empty response shows an empty chart, and
 * releasing a touch reverts the texts to the latest point.
 */
package com.evlavo.fund.simu.fixed

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.chart.AxisLabelCalc
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.BrokerNetValueChartData
import com.evlavo.lib.utils.NumberUtils
import kotlinx.android.synthetic.main.frag_fixed_netvalue_chart.*

/**
 * 1.净值走势
 */
class FragBrokerNetValueChart : FragBrokerBaseChart() {

    // Assigned only when a non-empty response arrives; onItemSelected reads it by index for raw
    // clicks.
    private lateinit var itemList: List<BrokerNetValueChartData.Item>

    private lateinit var entryList: MutableList<Entry>

    private lateinit var latestDate: String
    // The latest values come from the list's last item, parsed with a fallback of 0 when the text
    // is not numeric.
    private var latestNetValue: Float = 0f
    // A unit value above 1 makes the displayed value end with "*".
    private var latestUnitValue: Float = 0f

    override fun getLayoutId(): Int = R.layout.frag_fixed_netvalue_chart


    override fun loadData() {
        showLoading()
        SimuRequests.getBrokerNetValueChart(itemId, chartKey, REQUEST_TYPE, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        hideLoading()
        if (result.isSuccess && result.mData != null) {
            val tData = result.mData as BrokerNetValueChartData
            if (tData.dataList != null && tData.dataList.size > 0) {
                itemList = tData.dataList
                // The first item's date is shared before the chart is built, so it is published
                // even if the view is gone.
                publishChartDate(itemList[0].hbdate)
                setChartData(itemList)
            } else {
                setupEmptyChart()
            }
        } else {
            setupEmptyChart()
        }
    }

    private fun setChartData(list: List<BrokerNetValueChartData.Item>) {
        latestDate = list[list.size - 1].hbdate
        latestNetValue = NumberUtils.parseGroupedFloat(list[list.size - 1].jjjz, 0f)
        latestUnitValue = NumberUtils.parseGroupedFloat(list[list.size - 1].jzdw, 0f)
        // The latest values are cached before this check, so a later onItemSelected(0, false)
        // still has them when the chart build is skipped.
        if (!isAdded || view == null) return
        onItemSelected(0, false)
        var maxValue = 0f
        var minValue = 0f
        entryList = ArrayList()
        labels.clear()
        list.forEachIndexed { index, item ->
            labels.add(item.hbdate)
            // Like the latest value, a grouped jjjz string is parsed and a non-numeric one falls
            // back to 0.
            val value = NumberUtils.parseGroupedFloat(item.jjjz, 0f)
            entryList.add(Entry(index.toFloat(), value, item))
            // A minimum of 0 counts as unset, so a 0 value is replaced by the next one: values
            // 1.2, 0, 1.1 leave minValue at 1.1.
            if (minValue > value || minValue == 0f) {
                minValue = value
            }
            // maxValue starts at 0, so it stays 0 when every value is negative or zero.
            if (maxValue < value) {
                maxValue = value
            }
        }
        setAxisRange(minValue, maxValue)
        initChart()
    }

    override fun onFingerTouchUp() {
        onItemSelected(0, false)
    }

    override fun onItemSelected(index: Int, rawDataClick: Boolean) {
        // The parent always receives index 0, whatever index was selected.
        super.onItemSelected(0, rawDataClick)
        val suffix = "*"
        val date: String
        val value: String
        if (rawDataClick) {
            val item = itemList.get(index)
            date = item.hbdate
            // A raw click shows the jjjz text as received, while the latest point is reformatted
            // to four decimals.
            value = item.jjjz + (if (NumberUtils.parseGroupedFloat(item.jzdw, 0f) > 1) suffix else "")
        } else {
            date = latestDate
            value = NumberUtils.formatFloat(latestNetValue, "0.0000") + (if (latestUnitValue > 1) suffix else "")
            // Returning to the latest point also clears any highlight left from touching the
            // chart.
            hbline_chart.resetHighlight()
        }
        tv_left_value.setText(date)
        tv_right_value.setText(value)
    }

    private fun setAxisRange(minValue: Float, maxValue: Float) {
        // [0] = axis minimum, [1] = axis maximum, [2] = label count
        val axisInfo = AxisLabelCalc.calcAxisRange(minValue, maxValue)
        mRightYAxis.setAxisMinimum(axisInfo[0].toFloat())
        mRightYAxis.setAxisMaximum(axisInfo[1].toFloat())
        // Passing true forces exactly the computed number of labels, spread evenly between the
        // axis bounds.
        mRightYAxis.setLabelCount(axisInfo[2].toInt(), true)
        mRightYAxis.setValueFormatter(DecimalValueFormatter(4, false))
    }

    private fun initChart() {
        if (!isAdded) return
        val lineDataSets: ArrayList<ILineDataSet> = ArrayList()
        // With no entries the chart still gets a LineData, just one holding no data sets.
        if (entryList.size > 0) {
            val lineDataSet = LineDataSet(entryList, "")
            lineDataSet.mode = LineDataSet.Mode.LINEAR
            lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            lineDataSet.lineWidth = 1f
            lineDataSet.color = resources.getColor(R.color.fd_f92d2d)
            lineDataSet.isHighlightEnabled = true
            lineDataSet.highlightLineWidth = 1f
            lineDataSet.highLightColor = resources.getColor(R.color.fd_f92d2d)
            lineDataSet.setDrawVerticalHighlightIndicator(true)
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawCircles(false)
            lineDataSet.circleRadius = 0f
            lineDataSets.add(lineDataSet)
        }
        hbline_chart.setData(LineData(lineDataSets))
        hbline_chart.invalidate()
    }

    private fun publishChartDate(date: String) {
        // The date is kept locally under itemType and also posted as a single-entry map for
        // listeners on this channel.
        mSelectDates_1.put(itemType, date)
        val tMap = HashMap<Int, String>()
        tMap[itemType] = date
        EventBus.getInstance().getChannel("BUS_KEY_SM_BROKER_CHART_DATE1", HashMap::class.java).postValue(tMap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_TYPE = 1
    }
}
