/*
 * Draws a line chart of a combination's return series and an optional benchmark series, with both
 * values multiplied by 100. setChartData either rebuilds the data through populateData or clears
 * everything and shows the no-data text. populateData fills dateLabels, returnEntries,
 * benchmarkEntries and dataItems by item index, sets the Y range and then calls refreshLines to
 * build the datasets. A single-finger touch passes a data index to highlightPoint, which reads
 * those lists by that index and sends the formatted texts to the container's updateOptions.
 * EventBus messages either re-render with a different selected line or clear the highlight.
 */
package com.evlavo.fund.simu.combination

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.constants.AppConstants
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.mpchart.ChartStyleHelper
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineChartData
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.StringUtils
import kotlinx.android.synthetic.main.frag_combine_income_chart.*

/**
 * 组合收益图表Fragment
 * 功能：显示组合收益和基准收益的折线图
 * 支持十字线高亮功能
 */
class FragCombineIncomeChart : FragCombineChartBase() {
    // Holds one date per data item, at the same index as the item in dataItems and returnEntries;
    // the x-axis formatter and the highlight read it by index.
    private val dateLabels = mutableListOf<String>()
    // Holds one entry per data item, with x set to the item index and y set to zhData × 100.
    private val returnEntries = mutableListOf<Entry>()
    // Holds entries only for items whose bjjzData is non-empty, so this list can be shorter than
    // returnEntries; each x is still the item's original index.
    private val benchmarkEntries = mutableListOf<Entry>()
    private lateinit var xAxis: XAxis
    private lateinit var yAxis: YAxis

    
    // 保存数据项，便于在高亮时获取精确数值
    private var dataItems = listOf<CombineChartData.Item>()

    override fun getLayoutId(): Int = R.layout.frag_combine_income_chart

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initChart()
        // The Int payload is the selected line number; a non-null value updates the parent's tabs
        // and re-renders with that selection. The parent must be a FragCombineChartContainer, or
        // the cast throws.
        EventBus.getInstance()
            .with("BUS_KEY_SM_GROUP_CHART_INCOME_UI", Int::class.java)
            .observe(this, Observer {
                it?.let {
                    (parentFragment as FragCombineChartContainer).updateLeftTabs()
                    refreshLines(false, it)
                }

            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getInstance()
            .with("BUS_KEY_SIMU_COMBINE_CLEAR_HIGHLIGHT", Boolean::class.java)
            .observe(this, Observer {
                // 清除当前Tab内的十字线高亮
                hbline_chart.clearHighlight()
            })
    }


    override fun onLazyLoad() {
        // Chart data is requested only when the lazy-load hook fires.
        requestChartData()
    }

    /**
     * 设置图表数据
     */
    fun setChartData(data: CombineChartData?) {
        hideChartLoading()
        if (data != null) {
            if (data.dataList != null && data.dataList.size > 0) {
                populateData(data.dataList)
            } else {
                // Clearing all four collections together keeps the axis formatter and the
                // highlight lookups from reading points left over from an earlier load.
                returnEntries.clear()
                benchmarkEntries.clear()
                dateLabels.clear()
                dataItems = listOf()
                hbline_chart.clear()
                showNoData()
            }
        } else {
            // With null data, only the no-data text settings change; entries from an earlier load
            // remain in the lists.
            showNoData()
        }
    }

    /**
     * 初始化图表配置
     */
    private fun initChart() {
        // 获取坐标轴引用
        xAxis = hbline_chart.getXAxis()
        // Only the left Y axis is used; both datasets depend on it, and the right axis is turned
        // off below.
        yAxis = hbline_chart.getAxisLeft()
        
        // 基础样式配置
        ChartStyleHelper.styleLineChart(hbline_chart)
        // 模拟详情组合图表：弱化点，仅高亮选中点，并设置高亮圆点样式
        hbline_chart.setNeedDot(false)
        // 高亮线不使用虚线
        hbline_chart.setHighLightLineDash(false)
        // 启用高亮圆点
        hbline_chart.setNeedHighLightDot(true)
        // 高亮圆点颜色
        hbline_chart.setHighLightDotColor(AppConstants.themeColors2[0])
        hbline_chart.setHighLightDotRadius(7f)
        hbline_chart.setHighLightDotHoleColor(Color.WHITE)
        hbline_chart.setHighLightDotHoleRadius(8f)

        // 禁用右侧Y轴
        hbline_chart.axisRight.setDrawZeroLine(false)
        hbline_chart.axisRight.setDrawAxisLine(false)
        hbline_chart.axisRight.setDrawGridLines(false)
        hbline_chart.axisRight.setEnabled(false)

        // 配置Y轴网格
        yAxis.gridLineWidth = 0.5f
        yAxis.setDrawGridLines(true)
        yAxis.gridColor = Color.parseColor("#eaeaea")
        yAxis.yOffset = 0f

        // 配置X轴
        xAxis.setLabelCount(2, true)
        xAxis.textColor = Color.parseColor("#BBBDCB")
        xAxis.setDrawGridLines(false)
        xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return when {
                    // Only x = 0 and x = last index get a label; for example, with 30 dates the
                    // labels are dateLabels[0] at 0 and dateLabels[29] at 29.
                    value == 0F -> dateLabels[0]
                    value == (dateLabels.size - 1).toFloat() -> dateLabels[dateLabels.size - 1]
                    else -> ""  // 中间位置标签不显示
                }
            }
        })

        // 启用自定义手势响应
        hbline_chart.setTouchImmediate(true)
        hbline_chart.setCustomFingerTouchEnable(true, false)
        hbline_chart.fingerTouchListener = object : FingerTouchListener<String?> {
            override fun onTouchActiveChanged(active: Boolean) {
                
            }
            override fun onSingleFingerHighlight(x: Int, y: Int) {
                AppLog.logTagged("FragBrokerBaseChart", x.toString())
                // The y argument is used as the data index into the lists; x is only logged.
                highlightPoint(y, true)
            }


            override fun onTwoFingerHighlight(x: Int, y: Int) {

            }


        }
    }

    /**
     * 显示无数据状态
     */
    protected fun showNoData() {
        // The paint is installed as the chart's info paint, which styles the "暂无数据" no-data text.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.parseColor("#eeeeee")
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = Utils.convertDpToPixel(60F)
        hbline_chart.setPaint(paint, Chart.PAINT_INFO)
        hbline_chart.setNoDataText("暂无数据")
        hbline_chart.invalidate()
    }
    
    /**
     * 高亮指定点
     * @param index 数据点索引
     * @param show 是否显示高亮
     */
    private fun highlightPoint(index: Int, show: Boolean) {
        // The date is passed only when a highlight is requested and the chart currently holds one;
        // index must be within dateLabels.
        val dateText = if (show && hbline_chart.highlighted != null) { dateLabels[index] } else { null }
        updateHighlightInfo(index, show, dateText)
    }
    
    /**
     * 更新高亮信息显示
     */
    private fun updateHighlightInfo(index: Int, isOpen: Boolean, dateText: String?) {
        if (isOpen) {
            // Uses the return percentage at this index, or "--" when the index is beyond the
            // return entries.
            val yield: Any = if (index < returnEntries.size) returnEntries[index].y else "--"

            val yield2 = try {
                val zhData = dataItems[index].zhData
                // A y value equal to 0 whose raw zhData string contains "-" is shown as "-0.00%";
                // any other value uses its toString. If the dataItems lookup throws, the text is
                // "".
                if (yield == 0f && zhData != null && zhData.contains("-")) {
                    "-0.00%"
                } else {
                    yield.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // benchText stays "" when there are no benchmark entries, or when the lookup below
            // throws.
            var benchText = ""
            if(!FormatUtils.isEmpty(benchmarkEntries)){
                // The benchmark point is looked up by its x value, which equals the data index.
                val benchYield: Any = benchmarkEntries.firstOrNull { it.x == index.toFloat() }?.y ?: "--"
                try {
                    // An item without bjjzData shows "--", even though other items do have
                    // benchmark points.
                    benchText = if (StringUtils.isEmpty(dataItems[index].bjjzData)) {
                        "--"
                    } else {
                        if (benchYield == 0f ) {
                            if(dataItems[index].bjjzData!!.contains("-")){
                                "-0.00%"
                            }else{
                                benchYield.toString()
                            }
                        }else{
                            benchYield.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The third argument tells the container that no benchmark line exists, so it can
            // handle the benchmark text accordingly.
            getContainer()?.updateOptions(yield2, benchText, benchmarkEntries.isEmpty(), true, true, dateText)


        } else {
            // 清除当前图表的高亮
            hbline_chart.clearHighlight()
            // Closing the highlight sends null texts so the container resets its display.
            getContainer()?.updateOptions(null, null, false, true, false, dateText)

        }
    }
    
    override fun onDestroy() {
        // 清空图表
        hbline_chart?.clear()
        super.onDestroy()
    }

    /**
     * 填充数据并更新UI
     */
    private fun populateData(data: List<CombineChartData.Item>) {
        // 保存数据项引用，便于在高亮时使用
        this.dataItems = data
        // Any previous highlight and the container's texts are reset before the lists are
        // replaced.
        updateHighlightInfo(0,false,null)

        // 清空缓存并重新构建数据（影响两条线的数据源）
        returnEntries.clear()
        benchmarkEntries.clear()
        dateLabels.clear()

        // Both bounds start at 0, so the range always includes 0; for example, returns from 5 to
        // 20 give min 0 and max 20 before rounding.
        var minY = 0f
        var maxY = 0f

        // 遍历数据构建图表点
        data.forEachIndexed { index, item ->
            val date = item.hbdate ?: ""
            // zhData is parsed as a fraction and scaled to a percentage, so "0.125" becomes 12.5;
            // null counts as "0", and a non-numeric string throws.
            val yieldValue = (item.zhData ?: "0").toFloat() * 100
            val benchmarkValue = if(!StringUtils.isEmpty(item.bjjzData)){
                (item.bjjzData!!.toFloat()) * 100
            }else{
                // A missing benchmark counts as 0 in the min/max; because both bounds already
                // start at 0, this cannot widen the range.
                0f
            }

            // 记录日期标签
            dateLabels.add(date)

            // 创建图表数据点
            returnEntries.add(Entry(index.toFloat(), yieldValue, item))

            // Benchmark points are added only when the item has data, which leaves gaps in x that
            // the highlight lookup handles with firstOrNull.
            if(!StringUtils.isEmpty(item.bjjzData)){
                benchmarkEntries.add(Entry(index.toFloat(), benchmarkValue, item))
            }

            // 更新Y轴范围
            if (minY > yieldValue) minY = yieldValue
            if (minY > benchmarkValue) minY = benchmarkValue
            if (maxY < yieldValue) maxY = yieldValue
            if (maxY < benchmarkValue) maxY = benchmarkValue
        }

        // 设置Y轴范围和样式
        setYAxisRange(minY, maxY)

        // 重新刷新两条线的渲染
        refreshLines(!(FragSmCombineDetail.selectedLineIndex() == 0), FragSmCombineDetail.selectedLineIndex())

    }


    /**
     * 设置Y轴范围和样式
     */
    private fun setYAxisRange(minValue: Float, maxValue: Float) {
        // Y轴最大值计算
        val maxRounded = ChartStyler.roundToStep(maxValue, isMax = true, step = 10)
        yAxis.axisMaximum = maxRounded

        // Y轴最小值计算
        val minRounded = ChartStyler.roundToStep(minValue, isMax = false, step = 10)
        yAxis.axisMinimum = minRounded

        // 固定Y轴标签数量为6个
        yAxis.setLabelCount(6, true)
        
        // Y轴值格式化器
        yAxis.valueFormatter = DecimalValueFormatter(0, true)
    }

    /**
     * 刷新折线
     */
    fun refreshLines(nightMode: Boolean, selected: Int) {
        // 安全检查
        if (!isAdded) return

        val dataSets = mutableListOf<ILineDataSet>()
        // 创建收益曲线数据集
        if (returnEntries.size > 0) {
            val returnDataSet = LineDataSet(returnEntries, "").apply {
                mode = LineDataSet.Mode.LINEAR
                axisDependency = YAxis.AxisDependency.LEFT
                lineWidth = 1f

                color =  resources.getColor(R.color.fd_f92d2d)

                // 高亮十字线
                isHighlightEnabled = true
                highlightLineWidth = 1f
                highLightColor =   resources.getColor(R.color.fd_f92d2d)
                setDrawVerticalHighlightIndicator(true)   // 显示竖线
                setDrawHorizontalHighlightIndicator(false) // 不显示横线
                
                setDrawValues(false)
                
                // The area under the return line is filled only when the return line is selected
                // (1) and the detail screen reports its fill as shown; the line is then drawn
                // thicker at 1.3.
                if (selected == 1 && FragSmCombineDetail.isReturnFillShown()) {
                    lineWidth = 1.3f
                    setDrawFilled(true)
                    fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_red)
                    setFillFormatter(MinFillFormatter)
                } else {
                    setDrawFilled(false)
                }
                setDrawCircles(false)
                circleRadius = 0f
            }
            // The selected dataset is appended last and the others are inserted at the front, so
            // the selected line comes after the others in the list and is drawn on top.
            if(selected == 1){
                dataSets.add(returnDataSet)
            }else{
                dataSets.add(0, returnDataSet)
            }

        }

        // 创建基准曲线数据集
        if (benchmarkEntries.size > 0) {
            val benchmarkDataSet = LineDataSet(benchmarkEntries, "").apply {
                mode = LineDataSet.Mode.LINEAR
                axisDependency = YAxis.AxisDependency.LEFT
                lineWidth = 1f
                
                // 基准线使用蓝色
                color =  resources.getColor(R.color.cl_4f79ab)

                // 高亮十字线
                isHighlightEnabled = true
                highlightLineWidth = 1f
                // The benchmark's highlight line uses the same red as the return line, so the
                // crosshair colour stays the same whichever line is hit.
                highLightColor =   resources.getColor(R.color.fd_f92d2d)
                setDrawVerticalHighlightIndicator(true)   // 显示竖线
                setDrawHorizontalHighlightIndicator(false) // 不显示横线
                setDrawValues(false)

                // The area under the benchmark is filled only when the benchmark is selected (2)
                // and its fill is enabled.
                if (selected == 2 && FragSmCombineDetail.isBenchmarkFillShown()) {
                    lineWidth = 1.3f
                    setDrawFilled(true)
                    fillDrawable = resources.getDrawable(R.drawable.bg_sm_chart_fill_blue)
                    setFillFormatter(MinFillFormatterAlt)
                } else {
                    setDrawFilled(false)
                }
                setDrawCircles(false)
                circleRadius = 0f
            }
            // Same ordering rule as the return line: the selected benchmark is appended last,
            // otherwise it is put at index 0.
            if (selected == 2) {
                dataSets.add(benchmarkDataSet)
            }else{
                dataSets.add(0,benchmarkDataSet)
            }
        }

        // 应用数据并刷新
        hbline_chart.data = LineData(dataSets)
        hbline_chart.invalidate()

    }

    /**
     * 获取第一个日期
     */
    fun getFirstDate(): String {
        // Throws when no data has been loaded, because dateLabels is then empty.
        return dateLabels[0]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
