/*
 * Holds the observable state behind a scatter chart that plots the nhbdl (x) and nhsyl (y) figures
 * of the funds in up to three groups, plus bitmap markers taken from each group's own fields. A
 * caller sets names with setFundNames or setFundNamesMultiLine, then calls bindData with a
 * SmPkManagerFxsy. bindData stores the entity, sets the title and hands it to updateChart.
 * updateChart copies each group's fundArray and runs buildChartData inside an Rx Single, which
 * sorts the copies, builds the data sets, writes the axis bounds into minX, maxX, minY and maxY,
 * and returns the ScatterData that onSuccess publishes through chartData. A click opens a
 * landscape page with the same entity and names.
 */
package com.evlavo.fund.simu.archive.manager.pk.fxsy

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.evlavo.fund.base.mvp.rx.RxFactory
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.route.argsBuilder
import com.evlavo.fund.route.toFragmentTarget
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuApi
import com.evlavo.fund.simu.archive.manager.CenteredBitmapShapeRenderer
import com.evlavo.fund.simu.entity.SmPkManagerFxsy
import com.evlavo.fund.simu.utils.ChartHelper
import analytics2.EventTracker
import ui.contract.RouterHost
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils2
import com.evlavo.lib.utils.ScreenUtils
import com.evlavo.lib.utils.StringUtils2
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.Collections

/**
 * viewModel serves both as the routing host and as the source of the Application used for colors
 * and bitmap resources.
 */
class FxsyChartItem(val viewModel: BaseViewModel<SimuApi>) {
    /**
     * Set only by bindData, and read by openFullScreenChart, so a click before bindData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fxsyChartData: SmPkManagerFxsy
    
    // 图表可见性控制
    val chartVisible = ObservableField(false)

    /**
     * These are forwarded only as IT_VALUE_1 to IT_VALUE_3 when the landscape chart opens, and
     * both name setters overwrite them.
     */
    private var fundName1: String? = null
    private var fundName2: String? = null
    private var fundName3: String? = null

    /**
     * Axis bounds are written by buildChartData from the extreme point values after ChartHelper
     * rounding; they read 0 until the first build finishes.
     */
    val minX = ObservableField<Float>(0F)
    val maxX = ObservableField<Float>(0F)

    /**
     * Same as the x bounds, taken from nhsyl values and the y values of the markers.
     */
    val minY = ObservableField<Float>(0F)
    val maxY = ObservableField<Float>(0F)
    
    // 标题字段
    val title = ObservableField<String>()
    
    // 基金数量字段
    val fundCount = ObservableField<Int>(1)
    
    // 是否有第二个基金
    val hasSecondFund = ObservableField<Boolean>(false)
    
    // 基金名称字段 - 用于多行显示
    val label1 = ObservableField<String>()
    val label2 = ObservableField<String>()
    val label3 = ObservableField<String>()
    val label4 = ObservableField<String>()
    
    // 动态绑定的图表数据
    val chartData = ObservableField<ScatterData?>()

    /**
     * Passes the clicked view to openFullScreenChart, which does not otherwise use it.
     */
    val onClickListener = View.OnClickListener { view ->
        openFullScreenChart(view)
    }

    /**
     * 打开横屏图表页面
     */
    private fun openFullScreenChart(view: View) {
        // The raw entity and the three stored names are passed rather than the built ScatterData,
        // so the landscape page starts from the same input; the event is recorded after navigation
        // is requested.
        RouterHost.navigate(
            viewModel,
            "/sm/FragManagerPkFxsyLand".toFragmentTarget("/base/AtyLandFullScreen"),
            argsBuilder()
                .setTitle("")
                .putObject("IT_ENTITY", fxsyChartData)
                .putString("IT_VALUE_1", fundName1)
                .putString("IT_VALUE_2", fundName2)
                .putString("IT_VALUE_3", fundName3)
                .build()
        )
        // 埋点跟踪
        EventTracker.onEvent(
            GlobalApp.getApp(),
            "79330"
        )
    }

    /**
     * 更新图表数据
     */
    private fun updateChart(body: SmPkManagerFxsy) {
        // A null or empty compareList leaves chartData untouched, so whatever was published before
        // stays, while bindData has already set chartVisible to true.
        val compareList = body.compareList
        // 空数据防护
        if (compareList.isNullOrEmpty()) {
            // 不设置数据，让 chart 保持空状态
            return
        }

        // buildChartData fills these as a side effect with every fund point's y and x across all
        // groups, so the axis extremes cover the union.
        val yVals = ArrayList<Float>()
        val xVals = ArrayList<Float>()

        // Copies let buildChartData sort in place without reordering the entity's own fundArray
        // lists; a null fundArray leaves the copy empty.
        val item1List = ArrayList<SmPkManagerFxsy.PkItem.FundItem>()
        body.compareList?.get(0)?.apply {
            val array = this@apply.fundArray
            array?.let { item1List.addAll(it) }
        }

        // Groups two and three stay empty when compareList is shorter, and buildChartData turns an
        // empty list into no data set.
        val item2List = ArrayList<SmPkManagerFxsy.PkItem.FundItem>()
        if (compareList.size > 1) {
            body.compareList?.get(1)?.apply {
                val array = this@apply.fundArray
                array?.let { item2List.addAll(it) }
            }
        }

        val item3List = ArrayList<SmPkManagerFxsy.PkItem.FundItem>()
        if (compareList.size > 2) {
            body.compareList?.get(2)?.apply {
                val array = this@apply.fundArray
                array?.let { item3List.addAll(it) }
            }
        }

        // size tells buildChartData which groups exist when it reads marker fields by index.
        val size = compareList.size

        // buildChartData runs inside Single.fromCallable and writes the axis ObservableFields
        // there, before onSuccess publishes the data; any exception it throws goes to onError,
        // which only prints the stack trace and leaves chartData unchanged.
        Single.fromCallable {
            buildChartData(item1List, item2List, item3List, yVals, xVals, this@FxsyChartItem, body, size)
        }.l(RxFactory.newSubject())
            .subscribe(object : SingleObserver<Any> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {
                }

                // The cast holds because the callable only returns a ScatterData.
                override fun onSuccess(t: Any) {
                    chartData.set(t as ScatterData)
                }
            })
    }

    /**
     * 构建图表数据
     */
    private fun buildChartData(
        item1List: ArrayList<SmPkManagerFxsy.PkItem.FundItem>,
        item2List: ArrayList<SmPkManagerFxsy.PkItem.FundItem>,
        item3List: ArrayList<SmPkManagerFxsy.PkItem.FundItem>,
        yVals: ArrayList<Float>,
        xVals: ArrayList<Float>,
        chartItem: FxsyChartItem,
        body: SmPkManagerFxsy,
        size: Int
    ): ScatterData {
        // 列表项排序
        Collections.sort(item1List, object : Comparator<SmPkManagerFxsy.PkItem.FundItem> {
            // Orders points by ascending nhbdl, the x value; a missing or unparsable string counts
            // as 0.0, so "3.2", "abc", "-1" sort to "-1", "abc", "3.2". MPAndroidChart looks
            // entries up by x with a binary search, so x order matters for highlighting.
            override fun compare(p0: SmPkManagerFxsy.PkItem.FundItem, p1: SmPkManagerFxsy.PkItem.FundItem): Int {
                val x1 = NumberUtils2.parseDoubleOrDefault(p0.nhbdl, 0.0)
                val x2 = NumberUtils2.parseDoubleOrDefault(p1.nhbdl, 0.0)
                if (x1 > x2) {
                    return 1
                } else if (x1 < x2) {
                    return -1
                }
                return 0
            }
        })
        // The second and third groups use the same ascending-nhbdl ordering.
        Collections.sort(item2List, object : java.util.Comparator<SmPkManagerFxsy.PkItem.FundItem> {
            override fun compare(p0: SmPkManagerFxsy.PkItem.FundItem, p1: SmPkManagerFxsy.PkItem.FundItem): Int {
                val x1 = NumberUtils2.parseDoubleOrDefault(p0.nhbdl, 0.0)
                val x2 = NumberUtils2.parseDoubleOrDefault(p1.nhbdl, 0.0)
                if (x1 > x2) {
                    return 1
                } else if (x1 < x2) {
                    return -1
                }
                return 0
            }
        })
        Collections.sort(item3List, object : java.util.Comparator<SmPkManagerFxsy.PkItem.FundItem> {
            override fun compare(p0: SmPkManagerFxsy.PkItem.FundItem, p1: SmPkManagerFxsy.PkItem.FundItem): Int {
                val x1 = NumberUtils2.parseDoubleOrDefault(p0.nhbdl, 0.0)
                val x2 = NumberUtils2.parseDoubleOrDefault(p1.nhbdl, 0.0)
                if (x1 > x2) {
                    return 1
                } else if (x1 < x2) {
                    return -1
                }
                return 0
            }
        })

        // Each non-empty group gets one circle data set, red for the first group; an empty group
        // yields null and is skipped when the list is assembled.
        val redScatterDataSet: ScatterDataSet? = if (item1List.size > 0) {
            val item1Values = ArrayList<Entry>()
            for (i in item1List.indices) {
                val fundItem = item1List.get(i)
                // nhsyl becomes y and nhbdl becomes x, each 0 when absent or unparsable.
                val item1GpSize = NumberUtils2.parseFloatOrDefault(fundItem.nhsyl, 0F)
                val item1NhbdlValue = NumberUtils2.parseFloatOrDefault(fundItem.nhbdl, 0F)
                // The FundItem travels as the entry's data object, so code handling a highlight
                // can read the whole fund from the selected entry.
                item1Values.add(Entry(item1NhbdlValue, item1GpSize, fundItem))
                // Every point is also added to the shared lists used for the axis range.
                yVals.add(item1GpSize)
                xVals.add(item1NhbdlValue)
            }
            ScatterDataSet(item1Values, "DataSet1").apply {
                color = ContextCompat.getColor(chartItem.viewModel.application, R.color.cl_sm_eb4547)
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                // Fund dots are 6dp, while the bitmap markers below are 8dp and so are drawn
                // larger.
                scatterShapeSize = ScreenUtils.dpToPxSystem(6f).toFloat()
                setDrawValues(false)
                isHighlightEnabled = true
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
            }
        } else {
            null
        }

        val blueScatterDataSet: ScatterDataSet? = if (item2List.size > 0) {
            val item2Values = ArrayList<Entry>()
            for (i in item2List.indices) {
                val fundItem = item2List.get(i)
                val item2GpSize = NumberUtils2.parseFloatOrDefault(fundItem.nhsyl, 0F)
                val item2NhbdlValue = NumberUtils2.parseFloatOrDefault(fundItem.nhbdl, 0F)
                item2Values.add(Entry(item2NhbdlValue, item2GpSize, fundItem))
                yVals.add(item2GpSize)
                xVals.add(item2NhbdlValue)
            }
            ScatterDataSet(item2Values, "DataSet2").apply {
                color = ContextCompat.getColor(chartItem.viewModel.application, R.color.cl_0045d6)
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeSize = ScreenUtils.dpToPxSystem(6f).toFloat()
                setDrawValues(false)
                isHighlightEnabled = true
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
            }
        } else {
            null
        }

        val yellowScatterDataSet: ScatterDataSet? = if (item3List.size > 0) {
            val item3Values = ArrayList<Entry>()
            for (i in item3List.indices) {
                val fundItem = item3List.get(i)
                val item3GpSize = NumberUtils2.parseFloatOrDefault(fundItem.nhsyl, 0F)
                val item3NhbdlValue = NumberUtils2.parseFloatOrDefault(fundItem.nhbdl, 0F)
                item3Values.add(Entry(item3NhbdlValue, item3GpSize, fundItem))
                yVals.add(item3GpSize)
                xVals.add(item3NhbdlValue)
            }
            ScatterDataSet(item3Values, "DataSet2").apply {
                color = ContextCompat.getColor(chartItem.viewModel.application, R.color.cl_ec7f2e)
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeSize = ScreenUtils.dpToPxSystem(6f).toFloat()
                setDrawValues(false)
                isHighlightEnabled = true
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
            }
        } else {
            null
        }

        // item0 的花点添加
        val nhbdItem1 = NumberUtils2.parseFloatOrDefault(
            body.compareList?.get(0)?.nhbdltzpj,
            0F
        )
        // The first group's marker from its nhbdltzpj and nhsyltzpj pair is parsed before the
        // emptiness check, so an empty pair still leaves 0 and 0 in these variables.
        val nhsylItem1 = NumberUtils2.parseFloatOrDefault(
            body.compareList?.get(0)?.nhsyltzpj,
            0F
        )
        // The data set is created only when both strings of the pair are non-empty.
        var item1ScatterDataSet: ScatterDataSet? = null
        if (!StringUtils2.isEmpty(body.compareList?.get(0)?.nhbdltzpj) &&
            !StringUtils2.isEmpty(body.compareList?.get(0)?.nhsyltzpj)
        ) {
            val item1Values = ArrayList<Entry>()
            item1Values.add(Entry(nhbdItem1, nhsylItem1))
            item1ScatterDataSet = ScatterDataSet(item1Values, "DataSet3").apply {
                // CenteredBitmapShapeRenderer draws the decoded gray bitmap in place of a shape,
                // which is why no color is set; the application is cast to GlobalApp to reach its
                // resources.
                shapeRenderer = CenteredBitmapShapeRenderer(BitmapFactory.decodeResource((chartItem.viewModel.application as GlobalApp).getResources(), R.drawable.sm_legend_gray))
                scatterShapeSize = ScreenUtils.dpToPxSystem(8f).toFloat()
                setDrawValues(false)
                isHighlightEnabled = true
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
            }
        }

        // item1 的花点添加
        val nhbdItem2 = NumberUtils2.parseFloatOrDefault(
            body.compareList?.get(0)?.nhbdlqxpj,
            0F
        )
        val nhsylItem2 = NumberUtils2.parseFloatOrDefault(
            body.compareList?.get(0)?.nhsylqxpj,
            0F
        )
        // The first group also gets a red-bitmap marker from its nhbdlqxpj and nhsylqxpj pair,
        // under the same both-non-empty rule.
        var item2ScatterDataSet: ScatterDataSet? = null
        if (!StringUtils2.isEmpty(body.compareList?.get(0)?.nhbdlqxpj) &&
            !StringUtils2.isEmpty(body.compareList?.get(0)?.nhsylqxpj)
        ) {
            val item2Values = ArrayList<Entry>()
            item2Values.add(Entry(nhbdItem2, nhsylItem2))
            item2ScatterDataSet = ScatterDataSet(item2Values, "DataSet4").apply {
                shapeRenderer = CenteredBitmapShapeRenderer(BitmapFactory.decodeResource((chartItem.viewModel.application as GlobalApp)
                    .getResources(), R.drawable.sm_legend_red))
                scatterShapeSize = ScreenUtils.dpToPxSystem(8f).toFloat()
                setDrawValues(false)
                isHighlightEnabled = true
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
            }
        }

        // item2 的花点添加
        var nhbdItem3 = 0F
        // Groups two and three contribute only their qxpj marker, blue and yellow, and only when
        // size shows the group exists; otherwise the coordinates stay 0 and the data set stays
        // null.
        var nhsylItem3 = 0F
        var item3ScatterDataSet: ScatterDataSet? = null
        if (size > 1) {
            nhbdItem3 = NumberUtils2.parseFloatOrDefault(
                body.compareList?.get(1)?.nhbdlqxpj,
                0F
            )
            nhsylItem3 = NumberUtils2.parseFloatOrDefault(
                body.compareList?.get(1)?.nhsylqxpj,
                0F
            )
            if (!StringUtils2.isEmpty(body.compareList?.get(1)?.nhbdlqxpj) &&
                !StringUtils2.isEmpty(body.compareList?.get(1)?.nhsylqxpj)
            ) {
                val item3Values = ArrayList<Entry>()
                item3Values.add(Entry(nhbdItem3, nhsylItem3))
                item3ScatterDataSet = ScatterDataSet(item3Values, "DataSet5").apply {
                    shapeRenderer = CenteredBitmapShapeRenderer(BitmapFactory.decodeResource((chartItem.viewModel.application as GlobalApp)
                        .getResources(), R.drawable.sm_legend_blue))
                    scatterShapeSize = ScreenUtils.dpToPxSystem(8f).toFloat()
                    setDrawValues(false)
                    isHighlightEnabled = true
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(false)
                }
            }
        }

        // item3 的花点添加
        var nhbdItem4 = 0F
        var nhsylItem4 = 0F
        var item4ScatterDataSet: ScatterDataSet? = null
        if (size > 2) {
            nhbdItem4 = NumberUtils2.parseFloatOrDefault(
                body.compareList?.get(2)?.nhbdlqxpj,
                0F
            )
            nhsylItem4 = NumberUtils2.parseFloatOrDefault(
                body.compareList?.get(2)?.nhsylqxpj,
                0F
            )
            if (!StringUtils2.isEmpty(body.compareList?.get(2)?.nhbdlqxpj) &&
                !StringUtils2.isEmpty(body.compareList?.get(2)?.nhsylqxpj)
            ) {
                val item4Values = ArrayList<Entry>()
                item4Values.add(Entry(nhbdItem4, nhsylItem4))
                item4ScatterDataSet = ScatterDataSet(item4Values, "DataSet6").apply {
                    shapeRenderer = CenteredBitmapShapeRenderer(BitmapFactory.decodeResource((chartItem.viewModel.application as GlobalApp)
                        .getResources(), R.drawable.sm_legend_yellow))
                    scatterShapeSize = ScreenUtils.dpToPxSystem(8f).toFloat()
                    setDrawValues(false)
                    isHighlightEnabled = true
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(false)
                }
            }
        }

        // 添加所有数据集
        val dataSets = ArrayList<IScatterDataSet>()
        // 填充
        yellowScatterDataSet?.let { dataSets.add(it) }
        // Data sets go in from the third group's dots back to the first, then the markers.
        // MPAndroidChart draws them in list order, so red dots sit above blue and yellow, and
        // every marker sits above all dots.
        blueScatterDataSet?.let { dataSets.add(it) }
        redScatterDataSet?.let { dataSets.add(it) }
        item1ScatterDataSet?.let { dataSets.add(it) }
        item4ScatterDataSet?.let { dataSets.add(it) }
        item3ScatterDataSet?.let { dataSets.add(it) }
        item2ScatterDataSet?.let { dataSets.add(it) }
        // Highlighting is enabled on every data set and on the whole data, so a tap can select any
        // point, markers included.
        val scatterData = ScatterData(dataSets)
        scatterData.isHighlightEnabled = true

        // 计算 X 轴范围
        // 计算边界
        if (xVals.isEmpty()) return scatterData
        var maxValX = Collections.max(xVals)
        // X bounds start from all fund dots and take in the gray marker's x only when its data
        // set exists; for nhbdl values 2.5 and 8.0 with that marker at
        // 1.0, the range is 1.0 to 8.0.
        var minValX = Collections.min(xVals)

        // 计算 Y 轴范围
        var maxValY = Collections.max(yVals)
        var minValY = Collections.min(yVals)
        // Y bounds follow the same rule, using nhsyl values and the gray marker's y.
        if (item1ScatterDataSet != null) {
            maxValX = maxOf(maxValX, nhbdItem1)
            minValX = minOf(minValX, nhbdItem1)
            maxValY = maxOf(maxValY, nhsylItem1)
            minValY = minOf(minValY, nhsylItem1)
        }

        // The other markers widen the range only when their data set exists, so the 0 defaults of
        // a missing pair never pull the axis toward 0.
        if (item2ScatterDataSet != null) {
            maxValX = maxOf(maxValX, nhbdItem2)
            minValX = minOf(minValX, nhbdItem2)
            maxValY = maxOf(maxValY, nhsylItem2)
            minValY = minOf(minValY, nhsylItem2)
        }

        if (item3ScatterDataSet != null) {
            maxValX = maxOf(maxValX, nhbdItem3)
            minValX = minOf(minValX, nhbdItem3)
            maxValY = maxOf(maxValY, nhsylItem3)
            minValY = minOf(minValY, nhsylItem3)
        }

        if (item4ScatterDataSet != null) {
            maxValX = maxOf(maxValX, nhbdItem4)
            minValX = minOf(minValX, nhbdItem4)
            maxValY = maxOf(maxValY, nhsylItem4)
            minValY = minOf(minValY, nhsylItem4)
        }

        // 更新数据范围
        chartItem.maxX.set(ChartHelper.roundToStepTruncated(maxValX, true, 10))
        // ChartHelper.roundToStepTruncated gets true for maxima and false for minima, with a step
        // of 10, on both axes.
        chartItem.minX.set(ChartHelper.roundToStepTruncated(minValX, false, 10))

        // 如果 minValX 的值小于 0 则直接取 0
        if (chartItem.minX.get()!! < 0f) {
            // A negative x minimum from the helper becomes 0, so the x axis never starts below 0;
            // the y bounds get no such floor.
            chartItem.minX.set(0f)
        }

        chartItem.maxY.set(ChartHelper.roundToStepTruncated(maxValY, true, 10))
        chartItem.minY.set(ChartHelper.roundToStepTruncated(minValY, false, 10))

        return scatterData
    }

    /**
     * 绑定图表数据
     */
    fun bindData(fxsyChartData: SmPkManagerFxsy) {
        // This must run before any click, since openFullScreenChart reads the stored entity.
        this.fxsyChartData = fxsyChartData
        // Visibility turns on before updateChart checks the data, so it is set even for an entity
        // without compareList.
        chartVisible.set(true)
        // The title is the first group's text prefixed with "* ", or empty when that text is empty
        // or missing.
        title.set(
            if (!StringUtils2.isEmpty(fxsyChartData.compareList?.getOrNull(0)?.text))
                "* ${fxsyChartData.compareList?.getOrNull(0)?.text}"
            else ""
        )
        // 更新图表数据
        fxsyChartData?.apply {
            // 更新图表显示
            updateChart(this)
        }
    }

    /**
     * 设置支持多行显示的基金名称
     */
    fun setFundNamesMultiLine(name1: String?, name2: String?, name3: String?) {
        // The names are stored for the landscape route whichever label layout is chosen.
        fundName1 = name1
        fundName2 = name2
        fundName3 = name3
        
        // A non-empty third name gives three plain labels and leaves label4 and hasSecondFund as
        // earlier calls left them. Otherwise name1 and name2 each get a pair of labels, one with
        // the "\n旗下基金" suffix and one with "\n旗下基金平均".
        if (!TextUtils.isEmpty(name3)) {
            fundCount.set(3)
            label1.set(name1)
            label2.set(name2)
            label3.set(name3)
        } else {
            // fundCount is 2 when name2 is non-empty, else 1. label3 and label4 are written even
            // when name2 is empty, and hasSecondFund records whether it was given.
            val count = if (!TextUtils.isEmpty(name2)) 2 else 1
            fundCount.set(count)
            hasSecondFund.set(!TextUtils.isEmpty(name2))
            // The "\n" puts the suffix on a second line under the name.
            label1.set("$name1\n旗下基金")
            label2.set("$name1\n旗下基金平均")
            label3.set("$name2\n旗下基金")
            label4.set("$name2\n旗下基金平均")
        }
    }

    /**
     * 设置基金名称（单行显示）
     */
    fun setFundNames(name1: String?, name2: String?, name3: String?) {
        fundName1 = name1
        fundName2 = name2
        fundName3 = name3

        // Same name storage and fundCount rule as the multi-line variant, but the labels stay on
        // one line, and only a single name gets suffixed labels, separated by a space.
        if (!TextUtils.isEmpty(name3)) {
            fundCount.set(3)
            this.label1.set(name1)
            this.label2.set(name2)
            this.label3.set(name3)
        } else if (!TextUtils.isEmpty(name2)) {
            // With two names only label1 and label2 change; label3 keeps any value set by an
            // earlier call.
            fundCount.set(2)
            this.label1.set(name1)
            this.label2.set(name2)
        } else {
            // With one name, label1 and label2 carry the two suffixed variants of name1, and
            // hasSecondFund is never touched by this method.
            fundCount.set(1)
            this.label1.set("$name1 旗下基金")
            this.label2.set("$name1 旗下基金平均")
        }
    }
}
