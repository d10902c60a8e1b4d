/*
 * Builds the scatter-chart data that plots two fund combinations, a benchmark and the component
 * funds of each combination, with X taken from an nhbdl value and Y from an nhsyl value.
 * updateData stores the inputs and calls refreshChart(null). refreshChart can be called again with
 * a chosen Entry so that the matching point is restyled and drawn on top. Each refresh clears and
 * refills the seven reused entry lists, tracks axis extremes across every point, turns each list
 * into a styled ScatterDataSet and publishes the result and the bounds through ObservableFields
 * for data binding.
 */
package com.evlavo.fund.simu.combination.vm

import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.databinding.ObservableField
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.manager.BitmapShapeRenderer
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.fund.simu.entity.CombineYjdbBundle
import com.evlavo.fund.simu.entity.CombineYjdbChartData
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils

/**
 * Keeps the last inputs from updateData so that refreshChart can rebuild everything from them when
 * only the selection changes.
 */
class CombineScatterViewModel(val viewModel: BaseViewModel<SimuRequests>) {

    /**
     * Holds the single-point series: combination 1 (nhbdl/nhsyl), combination 2 (nhbdl2/nhsyl2),
     * the benchmark (either bjjz pair) and their display names.
     */
    var bundle: CombineYjdbBundle? = null
    /**
     * Its dataList feeds the first component set, and a tapped Item with isRed true is treated as
     * belonging here.
     */
    private var currentChartData: CombineYjdbChartData? = null
    private var compareChartData: CombineYjdbChartData? = null
    val enableFlag = ObservableField(false)
    val scatterData = ObservableField<ScatterData>()
    /**
     * These bound axis values are rewritten on every refreshChart call.
     */
    val maxYValue = ObservableField(0f)
    val minYValue = ObservableField(0f)
    val baseValue = ObservableField(0f)
    val minXValue = ObservableField(0f)

    /**
     * Each list feeds exactly one ScatterDataSet and is cleared at the start of every refresh, so
     * points never pile up across calls.
     */
    private val currentEntries: MutableList<Entry> = mutableListOf()
    private val pkEntries: MutableList<Entry> = mutableListOf()
    private val benchmarkEntries: MutableList<Entry> = mutableListOf()
    private val compositeEntries: MutableList<Entry> = mutableListOf()
    /**
     * Holds at most the single tapped component point of the first combination, which is drawn in
     * its own translucent set.
     */
    private val compositeClickEntries: MutableList<Entry> = mutableListOf()
    private val compositeEntries2: MutableList<Entry> = mutableListOf()
    private val compositeClickEntries2: MutableList<Entry> = mutableListOf()

    /**
     * 更新数据
     */
    fun updateData(currentChartData: CombineYjdbChartData?, compareChartData: CombineYjdbChartData?, bundle: CombineYjdbBundle?) {
        this.currentChartData = currentChartData
        this.compareChartData = compareChartData
        this.bundle = bundle
        refreshChart(null)
    }

    /**
     * 刷新图表
     */
    fun refreshChart(selectedEntry: Entry?) {
        // These are running extremes, widened by every point of every series, including a tapped
        // point that is drawn separately.
        var minX: Float = Float.MAX_VALUE
        var maxX: Float = Float.MIN_VALUE
        var minY: Float = Float.MAX_VALUE
        var maxY: Float = Float.MIN_VALUE

        // A single-point series exists only when both of its strings are non-empty. The benchmark
        // accepts either of its two pairs.
        val hasCurrent = !StringUtils.isEmpty(bundle?.nhbdl) && !StringUtils.isEmpty(bundle?.nhsyl)
        val hasCombine2 = !StringUtils.isEmpty(bundle?.nhbdl2) && !StringUtils.isEmpty(bundle?.nhsyl2)
        val hasBenchmark = (!StringUtils.isEmpty(bundle?.bjjznhbdl) && !StringUtils.isEmpty(bundle?.bjjznhsyl))
                || (!StringUtils.isEmpty(bundle?.bjjznhbdl2) && !StringUtils.isEmpty(bundle?.bjjznhsyl2))
        // A null combination or an empty dataList both count as having no component points.
        val hasCompositeOne = currentChartData?.dataList?.isNotEmpty() == true
        val hasCompositeTwo = compareChartData?.dataList?.isNotEmpty() == true


        currentEntries.clear()
        pkEntries.clear()
        benchmarkEntries.clear()
        compositeClickEntries.clear()
        compositeEntries2.clear()
        compositeEntries.clear()
        compositeClickEntries2.clear()

        // At most one of these flags becomes true, because a selected Entry carries one data
        // object.
        var clickBenchmark = false
        var clickCombine1 = false
        var clickCombine2 = false
        var clickCompositeOne = false
        var clickCompositeTwo = false
        selectedEntry?.let {
            // GroupItem marks a single-point series. The jjdm tags assigned below ("1", "2", "3")
            // map a tap back to its series, and any tag other than "1" or "2" counts as the
            // benchmark.
            when (selectedEntry.data) {
                is CombineYjdbChartData.GroupItem -> {
                    val group = selectedEntry.data as CombineYjdbChartData.GroupItem
                    when {
                        StringUtils.isEqual(group.jjdm, "1") -> {
                            clickCombine1 = true
                        }

                        StringUtils.isEqual(group.jjdm, "2") -> {
                            clickCombine2 = true
                        }

                        else -> {
                            clickBenchmark = true
                        }
                    }
                }

                is CombineYjdbChartData.Item -> {
                    val item = selectedEntry.data as CombineYjdbChartData.Item
                    if (item.isRed) {
                        clickCompositeOne = true
                        compositeClickEntries.add(it)
                    } else {
                        clickCompositeTwo = true
                        compositeClickEntries2.add(it)
                    }
                }
                else -> {}
            }
        }


        // Tagged "1" so that tapping this point later sets clickCombine1.
        if (hasCurrent) {
            val xValue = bundle?.nhbdl
            val yValue = bundle?.nhsyl
            val cx = NumberUtils.parseGroupedFloat(xValue, 0f)
            val cy = NumberUtils.parseGroupedFloat(yValue, 0f)
            val group = CombineYjdbChartData.GroupItem("1", bundle?.combineName, yValue, xValue)
            currentEntries.add(Entry(cx, cy, group))
            if (cx < minX) minX = cx
            if (cx > maxX) maxX = cx
            if (cy < minY) minY = cy
            if (cy > maxY) maxY = cy
        }
        if (hasCombine2) {
            val pkXValue = bundle?.nhbdl2
            val pkYValue = bundle?.nhsyl2
            val pkX = NumberUtils.parseGroupedFloat(pkXValue, 0f)
            val pkY = NumberUtils.parseGroupedFloat(pkYValue, 0f)
            val pk = CombineYjdbChartData.GroupItem("2", bundle?.combineName2, pkYValue, pkXValue)
            pkEntries.add(Entry(pkX, pkY, pk))
            if (pkX < minX) minX = pkX
            if (pkX > maxX) maxX = pkX
            if (pkY < minY) minY = pkY
            if (pkY > maxY) maxY = pkY
        }
        if (hasBenchmark) {
            // Each elvis uses the first pair whenever it is non-null, and X and Y are chosen
            // independently. For example, bjjznhbdl null and bjjznhbdl2 "12.5" gives an X parsed
            // from "12.5".
            val bmXValue = bundle?.bjjznhbdl ?: bundle?.bjjznhbdl2
            val bmYValue = bundle?.bjjznhsyl ?: bundle?.bjjznhsyl2
            val bmX = NumberUtils.parseGroupedFloat(bmXValue, 0f)
            val bmY = NumberUtils.parseGroupedFloat(bmYValue, 0f)
            val group = CombineYjdbChartData.GroupItem("3", bundle?.bjjzName, bmYValue, bmXValue)
            benchmarkEntries.add(Entry(bmX, bmY, group))
            if (bmX < minX) minX = bmX
            if (bmX > maxX) maxX = bmX
            if (bmY < minY) minY = bmY
            if (bmY > maxY) maxY = bmY
        }
        currentChartData?.dataList?.forEach {
            val cx = NumberUtils.parseGroupedFloat(it.nhbdl, 0f)
            val cy = NumberUtils.parseGroupedFloat(it.nhsyl, 0f)
            val newEntry = Entry(cx, cy, it)
            // When the tap came from this set, every point whose x and y both equal the tapped
            // point's is left out of the normal set. Tapping (5, 8) drops all points at exactly
            // (5, 8), while the bounds below still count them.
            if (clickCompositeOne) {
                // selectedEntry is non-null here because clickCompositeOne is only set inside
                // selectedEntry?.let.
                if (newEntry.x != selectedEntry!!.x || newEntry.y != selectedEntry.y) {
                    compositeEntries.add(newEntry)
                }
            } else {
                compositeEntries.add(newEntry)
            }
            if (cx < minX) minX = cx
            if (cx > maxX) maxX = cx
            if (cy < minY) minY = cy
            if (cy > maxY) maxY = cy
        }
        // MPAndroidChart finds entries by x with a binary search, which expects the entries to be
        // sorted by x.
        compositeEntries.sortWith(EntryXComparator())


        compareChartData?.dataList?.forEach {
            val cx = NumberUtils.parseGroupedFloat(it.nhbdl, 0f)
            val cy = NumberUtils.parseGroupedFloat(it.nhsyl, 0f)
            val newEntry = Entry(cx, cy, it)
            if (clickCompositeTwo) {
                if (newEntry.x != selectedEntry!!.x || newEntry.y != selectedEntry.y) {
                    compositeEntries2.add(newEntry)
                }
            } else {
                compositeEntries2.add(newEntry)
            }
            if (cx < minX) minX = cx
            if (cx > maxX) maxX = cx
            if (cy < minY) minY = cy
            if (cy > maxY) maxY = cy
        }
        // Unlike the first component set, this one is ordered with EntryYComparator.
        compositeEntries2.sortWith(EntryYComparator())


        // Rounds the observed Y extremes with a step argument of 10: minY with false into
        // maxYValue, maxY with true into minYValue.
        maxYValue.set(ChartStyler.roundToStep(minY, false, 10))
        minYValue.set(ChartStyler.roundToStep(maxY, true, 10))
        baseValue.set(0f)
        // The horizontal bound comes from the largest X seen, rounded up with step 10.
        minXValue.set(ChartStyler.roundToStep(maxX, true, 10))


        // Sets that are not selected are collected here in a fixed order, and the selected set is
        // held back in clickDataSet.
        val entries: MutableList<IScatterDataSet> = mutableListOf()
        var clickDataSet: IScatterDataSet? = null
        if (hasCurrent) {
            val currentData = ScatterDataSet(currentEntries, "当前组合")
            currentData.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            // Draws each point with the red legend bitmap and passes clickCombine1 so the renderer
            // knows whether this series is selected.
            currentData.shapeRenderer = BitmapShapeRenderer(BitmapFactory.decodeResource(GlobalApp.getApp().resources, R.drawable.sm_legend_red), clickCombine1)
            // A fully transparent highlight colour and zero line width hide the library's
            // highlight lines, so a selection shows only through the styling built here.
            currentData.highLightColor = Color.parseColor("#00ffffff")
            currentData.scatterShapeSize = DensityUtils.dp2pxFloat(10f)
            currentData.highlightLineWidth = 0f
            if (clickCombine1) {
                clickDataSet = currentData
            } else {
                entries.add(currentData)
            }
        }
        if (hasCombine2) {
            val pkData = ScatterDataSet(pkEntries, "pk组合")
            pkData.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            pkData.shapeRenderer =
                BitmapShapeRenderer(BitmapFactory.decodeResource(GlobalApp.getApp().resources, R.drawable.sm_legend_blue2), clickCombine2)
            pkData.highLightColor = Color.parseColor("#00ffffff")
            pkData.scatterShapeSize = DensityUtils.dp2pxFloat(10f)
            pkData.highlightLineWidth = 0f
            if (clickCombine2) {
                clickDataSet = pkData
            } else {
                entries.add(pkData)
            }
        }



        if (hasBenchmark) {
            val bmData = ScatterDataSet(benchmarkEntries, "比较基准")
                    // The benchmark shows its selection by colour, with an added "aa" alpha
                    // prefix, because its renderer is not given a click flag.
                    bmData.color = if (clickBenchmark) Color.parseColor("#aa4f79ab") else Color.parseColor("#4f79ab")
            bmData.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            bmData.shapeRenderer =
                BitmapShapeRenderer(BitmapFactory.decodeResource(GlobalApp.getApp().resources, R.drawable.sm_legend_gray))
            // Benchmark and component points use 7dp, smaller than the 10dp combination points.
            bmData.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
            bmData.highLightColor = Color.parseColor("#00ffffff")
            bmData.highlightLineWidth = 0f
            if (clickBenchmark) {
                clickDataSet = bmData
            } else {
                entries.add(bmData)
            }
        }


        if (hasCompositeOne) {

            // When the tapped point was the only point in the list, the normal set is skipped
            // rather than created empty.
            if (compositeEntries.size > 0) {
                val compositeData = ScatterDataSet(compositeEntries, "组合成分基金")
                compositeData.color =
                    GlobalApp.getApp().resources.getColor(R.color.cl_sm_eb4547)
                compositeData.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                compositeData.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                compositeData.highLightColor = Color.parseColor("#00ffffff")
                compositeData.highlightLineWidth = 0f
                entries.add(compositeData)
            }
            // The click set is built only under hasCompositeOne, so a tapped Item whose dataList
            // has since emptied is not drawn at all.
            if (clickCompositeOne) {
                if (compositeClickEntries.size > 0) {
                    val compositeData = ScatterDataSet(compositeClickEntries, "组合成分基金click")
                    // Uses a fixed RGB with an "aa" alpha prefix, so the selected point is
                    // translucent.
                    compositeData.color = Color.parseColor("#aa${"eb4547"}")
                    compositeData.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    compositeData.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                    compositeData.highLightColor = Color.parseColor("#00ffffff")
                    compositeData.highlightLineWidth = 0f
                    clickDataSet = compositeData
                }
            }
        }

        if (hasCompositeTwo) {
            if (compositeEntries2.size > 0) {
                val compositeData2 = ScatterDataSet(compositeEntries2, "组合成分基金2")
                compositeData2.color =
                    GlobalApp.getApp().resources.getColor(R.color.cl_sm_link)
                compositeData2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                compositeData2.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                compositeData2.highLightColor = Color.parseColor("#00ffffff")
                compositeData2.highlightLineWidth = 0f
                entries.add(compositeData2)
            }
            if (clickCompositeTwo) {
                if (compositeClickEntries2.size > 0) {
                    val compositeData2 = ScatterDataSet(compositeClickEntries2, "组合成分基金2click")
                    compositeData2.color = Color.parseColor("#aa${"5a6cb4"}")
                    compositeData2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    compositeData2.scatterShapeSize = DensityUtils.dp2pxFloat(7f)
                    compositeData2.highLightColor = Color.parseColor("#00ffffff")
                    compositeData2.highlightLineWidth = 0f
                    clickDataSet = compositeData2
                }
            }
        }

        // Appended last because MPAndroidChart draws data sets in list order, which paints the
        // selected point over all the others.
        clickDataSet?.let {
            entries.add(clickDataSet)
        }

        // A new ScatterData is built on every refresh. Setting the observable notifies the bound
        // chart, and value labels stay off.
        val scatterData = ScatterData(entries)
        scatterData.isHighlightEnabled = true
        scatterData.setDrawValues(false)
        this@CombineScatterViewModel.scatterData.set(scatterData)
    }

    /**
     * Orders entries by ascending x for the binary-search lookups that MPAndroidChart performs on
     * each data set.
     */
    class EntryXComparator : Comparator<Entry?> {
        override fun compare(o1: Entry?, o2: Entry?): Int {
            return compareByX(o1, o2)
        }
        fun compareByX(o1: Entry?, o2: Entry?): Int {
            // A null on either side compares as equal. Equal x values, or a NaN x, where both
            // comparisons are false, also give 0.
            return if (o1 != null && o2 != null) {
                if (o1.x > o2.x) 1 else if (o1.x < o2.x) -1 else 0
            } else {
                0
            }
        }
    }
}
