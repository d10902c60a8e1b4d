/*
 * Turns an FxsyChartData into scatter chart state. showChart, or loadQxjjfx after adapting a
 * CompanyDetail.Qxjjfx, stores the data, title and summary and then starts buildScatterData. That
 * build sets the observable axis bounds inside its callable and hands the finished ScatterData to
 * onSuccess, which stores it in scatterData. The click listener passes the stored data to a
 * full-screen landscape page, so showChart must run before any click.
 */
package com.evlavo.fund.simu.archive.company

import android.app.Application
import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.manager.BitmapShapeRenderer
import com.evlavo.fund.simu.entity.CompanyDetail
import com.evlavo.fund.simu.entity.FxsyChartData
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Callable
import kotlin.math.max
import kotlin.math.min

class FxsyChartVM constructor(val viewModel: BaseViewModel<SimuRequests>, val isManager: Boolean) {

    val loaded = ObservableField<Boolean>(false)
    /**
     * Because this is lateinit, a click before showChart assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fxsyChartData: FxsyChartData
    /**
     * Keeps the last non-empty title given to updateTitle, and stays null if none was given.
     */
    private var title: String? = null
    val scatterData = ObservableField<ScatterData>()
    val minY = ObservableField<Float>(0f)
    val maxY = ObservableField<Float>(0f)
    val minX = ObservableField<Float>(0f)
    val maxX = ObservableField<Float>(0f)
    val summary = ObservableField<String>()
    /**
     * Passes title, isManager and the stored chart data to "/sm/FragCMFxsyLand" inside
     * "/base/AtyLandFullScreen", then records a tracking event whose id depends on isManager.
     */
    val clickListener: View.OnClickListener = object : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.startFragmentInActivity(
                "/base/AtyLandFullScreen",
                "/sm/FragCMFxsyLand",
                BundleBuilder.buildArgs(
                    "",
                    "IT_NAME",
                    title,
                    "IT_STATUS",
                    isManager,
                    "IT_ENTITY",
                    fxsyChartData
                ), 0, 0
            )
            if (isManager) {
                AnalyticsHelper.trackEventVarargs(v.context, "86550")
            } else {
                AnalyticsHelper.trackEventVarargs(v.context, "86600")
            }
        }
    }

    /**
     * fxsyChartData and the title are set before the chart build starts, so they are already in
     * place for any later click.
     */
    fun showChart(fxsyChartData: FxsyChartData, itemName: String?) {
        this.fxsyChartData = fxsyChartData
        updateTitle(itemName)
        loaded.set(true)
        summary.set(TextHelper.defaultText(fxsyChartData.text, 1))
        buildScatterData(fxsyChartData)
    }

    fun loadQxjjfx(qxjjfx: CompanyDetail.Qxjjfx, itemName: String?) {
        val data =
            FxsyChartData(
                qxjjfx.nhsylAvg, qxjjfx.nhbdlAvg,
                null, null, qxjjfx.fxsyList, qxjjfx.text
            )
        showChart(data, itemName);
    }

    /**
     * A null or empty title is ignored rather than clearing the previous one.
     */
    fun updateTitle(newTitle: String?) {
        if (!StringUtils.isEmpty(newTitle)) {
            this.title = newTitle
        }
    }

    private fun buildScatterData(chartData: FxsyChartData) {
        val nhsylList: ArrayList<Float> = arrayListOf()
        val nhbdlList: ArrayList<Float> = arrayListOf()
        val items: ArrayList<FxsyChartData.Item> = arrayListOf()
        // Copied into a local list so the sort below does not reorder chartData.fundArray itself;
        // a null array gives an empty list.
        chartData.fundArray?.let { items.addAll(it) }
        val qxpjNhsyl = NumberUtils.parseGroupedFloat(chartData.nhsylqxpj, 0f)
        val qxpjNhbdl = NumberUtils.parseGroupedFloat(chartData.nhbdlqxpj, 0f)
        // The work runs through TransformerFactory2.ioMainTransformer(). The result is stored in
        // scatterData only in onSuccess, while the axis fields are set from inside the callable.
        Single.fromCallable(Callable<ScatterData>(fun(): ScatterData {
            // Sorts the points by nhbdl in ascending order, so "12.5", "3" and "7" come out as 3,
            // 7, 12.5. Collections.sort is stable, so equal values keep their input order.
            Collections.sort(items, object : Comparator<FxsyChartData.Item> {
                override fun compare(o1: FxsyChartData.Item, o2: FxsyChartData.Item): Int {
                    val arg1 = NumberUtils.parseGroupedDouble(o1.nhbdl, 0.0)
                    val arg2 = NumberUtils.parseGroupedDouble(o2.nhbdl, 0.0)
                    return if (arg1 > arg2) {
                        1
                    } else if (arg1 < arg2) {
                        -1
                    } else {
                        0
                    }
                }
            })
            val entryList: ArrayList<Entry> = arrayListOf()
            for (item in items) {
                val nhsyl = NumberUtils.parseGroupedFloat(item.nhsyl, 0f)
                val nhbdl = NumberUtils.parseGroupedFloat(item.nhbdl, 0f)
                // x is nhbdl and y is nhsyl. The item is attached as entry data so that a
                // highlighted point can be traced back to its fund item.
                entryList.add(Entry(nhbdl, nhsyl, item))
                nhsylList.add(nhsyl)
                nhbdlList.add(nhbdl)
            }

            // The fund points are drawn as 6dp circles in a single color, highlightable but with
            // no value labels or highlight lines.
            val scatterDataSet = ScatterDataSet(entryList, "DataSet1").apply {
                color = ContextCompat.getColor(
                    viewModel.getApplication<Application>(),
                    R.color.cl_sm_eb4547
                )
                setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                scatterShapeSize = DensityUtils.dp2px(6f).toFloat()
                setDrawValues(false)
                isHighlightEnabled = true
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
            }

            // Holds exactly one point at (qxpjNhbdl, qxpjNhsyl), drawn with the gray legend bitmap
            // at 8dp.
            val entryList2 = arrayListOf<Entry>().apply { add(Entry(qxpjNhbdl, qxpjNhsyl)) }
            val set2 = ScatterDataSet(entryList2, "DataSet2").apply {
                shapeRenderer = BitmapShapeRenderer(
                    BitmapFactory.decodeResource(
                        viewModel.getApplication<GlobalApp>().resources,
                        R.drawable.sm_legend_gray
                    )
                )
                scatterShapeSize = DensityUtils.dp2px(8f).toFloat()
                setDrawValues(false)
                isHighlightEnabled = true
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
            }
            var set3: ScatterDataSet? = null
            val tzpjNhbdl = NumberUtils.parseGroupedFloat(chartData.nhbdltzpj, 0f)
            val tzpjNhsyl = NumberUtils.parseGroupedFloat(chartData.nhsyltzpj, 0f)
            // The third point is built only when both source strings are non-empty. Otherwise set3
            // stays null and is left out of both dataSets and the bounds.
            if (!StringUtils.isEmpty(chartData.nhbdltzpj) && !StringUtils.isEmpty(chartData.nhsyltzpj)) {
                val entryList3 = arrayListOf<Entry>().apply { add(Entry(tzpjNhbdl, tzpjNhsyl)) }
                set3 = ScatterDataSet(entryList3, "DataSet3").apply {
                    shapeRenderer = BitmapShapeRenderer(
                        BitmapFactory.decodeResource(
                            viewModel.getApplication<GlobalApp>().resources,
                            R.drawable.sm_legend_blue
                        )
                    )
                    scatterShapeSize = DensityUtils.dp2px(8f).toFloat()
                    setDrawValues(false)
                    isHighlightEnabled = true
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(false)
                }
            }
            // The order of the data sets is fixed: fund points first, then the gray point, then
            // the optional blue point.
            val dataSets = ArrayList<IScatterDataSet>()
            dataSets.add(scatterDataSet)
            dataSets.add(set2)
            set3?.let { dataSets.add(it) }
            val data = ScatterData(dataSets)
            data.isHighlightEnabled = true

            // The X bounds come from the nhsyl values and the Y bounds from the nhbdl values of
            // every fund, plus the extra points.
            var maxXv = Collections.max(nhsylList)
            var minXv = Collections.min(nhsylList)
            maxXv = max(maxXv, qxpjNhsyl)
            minXv = min(minXv, qxpjNhsyl)

            var maxYv = Collections.max(nhbdlList)
            var minYv = Collections.min(nhbdlList)
            maxYv = max(maxYv, qxpjNhbdl)
            minYv = min(minYv, qxpjNhbdl)
            if (set3 != null) {
                maxYv = max(maxYv, tzpjNhbdl);
                minYv = min(minYv, tzpjNhbdl);

                maxXv = max(maxXv, tzpjNhsyl);
                minXv = min(minXv, tzpjNhsyl);
            }

//            这里判断一下最小值是否需要最小边界，如果最小值是负数则需要最小边界，否则不需要
//            目前需要最小边界，
            maxY.set(AxisCalc.roundToStep(maxYv, true, 10));
            // Each bound is passed through AxisCalc.roundToStep with 10, using the flag true for
            // maxima and false for minima.
            minY.set(AxisCalc.roundToStep(minYv, false, 10));
            // A negative rounded lower Y bound, for example -10, is replaced by 0.
            if (minY.get()!! < 0) {
                minY.set(0f)
            }
            maxX.set(AxisCalc.roundToStep(maxXv, true, 10))
            minX.set(AxisCalc.roundToStep(minXv, false, 10))

            return data
        })).compose(TransformerFactory2.ioMainTransformer()).subscribe(object : SingleObserver<Any> {

            override fun onSuccess(t: Any) {
                scatterData.set(t as ScatterData?)
            }

            // Errors are only printed, and scatterData keeps its previous value.
            override fun onError(e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
            }

            override fun onSubscribe(d: Disposable) {
            }
        })

    }
}
