/*
 * Restores a saved fund comparison from a cached body and the saved-state bundle, then turns it
 * into lists the page binds and into a chart payload. restoreState reads the cached body and the
 * codes, names and risk level, then hands them to applyData. applyData fills riskItems (up to
 * three compared funds) and topFunds (tagged copies of list entries matching the body's top
 * codes), keeps dataArray for findItemByCode, and finally calls buildChart. buildChart builds
 * scatter points, a line from (0, rf) and axis bounds inside a Single, then posts a five-element
 * list to resultHolder.liveData. tabIndex holds the selected tab (0 or 1); radio changes and
 * riskClickCommand set it.
 */
package com.evlavo.fund.simu.pk

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.rx.IoMainTransformer
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.base.utils.CacheStore
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.lib.utils.ColorParser
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class PkRiskIncomeVM(app: Application) : BaseViewModel<BaseModel>(app) {

    /**
     * Set only in restoreState from "IT_ID" as comma-joined codes; reading it before restoreState
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var fundCode: String

    /**
     * Rebuilt only when code and name counts match in applyData; on a mismatch the previous
     * contents are kept, not cleared.
     */
    var riskItems: ArrayList<SmPkRiskIncomeBody.Item> = ArrayList()
    /**
     * Holds at most four entries, always in the order nhsylzgjjdm, nhbdlzgjjdm, xpblzgjjdm,
     * hbjnzgjjdm matches, each present only if some dataArray entry matched.
     */
    var topFunds: ArrayList<SmPkRiskIncomeBody.Item> = ArrayList()

    /**
     * Defaults to 1; buildChart adds the first two compared-fund points only when this is at least
     * 2, and the third only when it is at least 3.
     */
    private var riskLevel = 1
    /**
     * Same list as the last applied data.dataArray; stays null until applyData runs or when
     * dataArray is null, which makes findItemByCode return null.
     */
    private var itemList: List<SmPkRiskIncomeBody.Item>? = null

    val tabIndex = ObservableField<Int>(0)

    val resultHolder: ResultHolder by lazy { ResultHolder() }

    /**
     * Any checked id other than rb_tab_pk_left maps to tab 1; the value is written only when it
     * differs, and a null current value counts as different.
     */
    val tabCheckListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        if (checkedId == R.id.rb_tab_pk_left) {
            val index = tabIndex.get()
            if (index == null || index != 0) {
                tabIndex.set(0)
            }
        } else {
            val index = tabIndex.get()
            if (index == null || index != 1) {
                tabIndex.set(1)
            }
        }
    }

    /**
     * Posts null on the bus key first, then switches to the given tab; the int is not
     * range-checked, so any value lands in tabIndex.
     */
    val riskClickCommand = ConditionalCallback<Int>(Consumer2 {
        EventBus.getInstance()
            .with("BUS_KEY_SM_PK_RISK_CLICK")
            .postValue(null)
        tabIndex.set(it)
    })

    /**
     * Posts the same bus event as riskClickCommand but leaves tabIndex unchanged.
     */
    val refreshCommand = ConditionalCallback<Nothing>(RiskClickCallback())

    /**
     * The top icon of the chart page (its binding's click): clears the picked fund, as
     * refreshCommand does.
     */
    fun onRefresh() {
        refreshCommand.run()
    }

    /**
     * A null bundle returns without touching any state, and a missing cached body calls
     * navigateBack instead. If "IT_ID" is absent, "" splits into [""], one element, so applyData
     * builds riskItems only when "IT_NAME" also has exactly one name.
     */
    override fun restoreState(savedState: Bundle?) {
        savedState ?: return
        val data = CacheStore.get("KEY_SM_PK_RISK_LAND_DATA") as? SmPkRiskIncomeBody
        if (data != null) {
            fundCode = savedState.getString("IT_ID", "")
            val fundNames: Array<String>? = savedState.getStringArray("IT_NAME")
            riskLevel = savedState.getInt("IT_TYPE", 1)
            applyData(data, fundCode.split(","), fundNames)
        } else {
            navigateBack("")
        }
    }

    /**
     * Index i picks the matching numbered fields: 0 uses nhsyl1/nhbdl1, 1 uses the 2 fields, 2
     * uses the 3 fields. With four codes and four names, only three items are added, because i = 3
     * yields null.
     */
    private fun applyData(data: SmPkRiskIncomeBody, fundCodes: List<String>, fundNames: Array<String>?) {
        if (fundCodes.isNotEmpty() && fundNames != null && fundNames.isNotEmpty() && fundCodes.size == fundNames.size) {
            riskItems.clear()
            for (i in 0 until fundCodes.size) {
                val item = when (i) {
                    0 -> SmPkRiskIncomeBody.Item(
                        data.nhsyl1,
                        data.nhbdl1,
                        fundCodes[0],
                        fundNames[0],
                        type = 0
                    )
                    1 -> SmPkRiskIncomeBody.Item(
                        data.nhsyl2,
                        data.nhbdl2,
                        fundCodes[1],
                        fundNames[1],
                        type = 1
                    )
                    2 -> SmPkRiskIncomeBody.Item(
                        data.nhsyl3,
                        data.nhbdl3,
                        fundCodes[2],
                        fundNames[2],
                        type = 2
                    )
                    else -> null
                }
                item?.let { riskItems.add(it) }
            }
        }

        // Cleared even when dataArray is null, in which case topFunds stays empty.
        topFunds.clear()
        itemList = data.dataArray

        var topNhsylFund: SmPkRiskIncomeBody.Item? = null
        var topNhbdlFund: SmPkRiskIncomeBody.Item? = null
        var topXpblFund: SmPkRiskIncomeBody.Item? = null
        var topHbjnFund: SmPkRiskIncomeBody.Item? = null
        // The four checks are independent, so one fund can receive several tags as separate
        // copies. If several entries share a code, the last one overwrites the earlier copy. The
        // tag is set on the copy, not on the entry kept in itemList.
        data.dataArray?.forEach {
            if (StringUtils.isEqual(it.jjdm, data.nhsylzgjjdm)) {
                topNhsylFund = it.copy()
                topNhsylFund?.tag = "年化收益最高的基金"
            }
            if (StringUtils.isEqual(it.jjdm, data.nhbdlzgjjdm)) {
                topNhbdlFund = it.copy()
                topNhbdlFund?.tag = "年化波动最高的基金"
            }
            if (StringUtils.isEqual(it.jjdm, data.xpblzgjjdm)) {
                topXpblFund = it.copy()
                topXpblFund?.tag = "夏普比率最高的基金"
            }
            if (StringUtils.isEqual(it.jjdm, data.hbjnzgjjdm)) {
                topHbjnFund = it.copy()
                topHbjnFund?.tag = "今年以来收益最高的基金"
            }
        }
        topNhsylFund?.run { topFunds.add(this) }
        topNhbdlFund?.run { topFunds.add(this) }
        topXpblFund?.run { topFunds.add(this) }
        topHbjnFund?.run { topFunds.add(this) }

        // Runs last, so riskItems and topFunds are already filled when the chart work starts.
        buildChart(data)
    }

    /**
     * Returns with no liveData event when dataArray is null. The four locals are written inside
     * the callable and read in onSuccess, which runs only after the callable has returned, so they
     * carry its results.
     */
    private fun buildChart(data: SmPkRiskIncomeBody) {
        data.dataArray ?: return
        var xLineMax = 0f
        var rf = 0f
        var yMin = 0f
        var yMax = 0f
        Single.fromCallable(Callable<CombinedData> {
            val list0 = ArrayList<Entry>()
            val list1 = ArrayList<Entry>()
            val list2 = ArrayList<Entry>()
            val list3 = ArrayList<Entry>()
            var beta1: ScatterDataSet? = null
            var beta2: ScatterDataSet? = null
            var beta3: ScatterDataSet? = null
            val list4 = ArrayList<Entry>()
            val xAxisData = ArrayList<Float>()
            val yAxisData = ArrayList<Float>()
            var sR = NumberUtils.parseGroupedFloat(data.SR, 0f)
            rf = NumberUtils.parseGroupedFloat(data.rf, 0f)

            // Each entry becomes one grey point at x = nhbdl, y = nhsyl, and it also feeds the
            // axis ranges.
            data.dataArray.forEach {
                val beita = NumberUtils.parseGroupedFloat(it.nhbdl, 0f)
                val yValue = NumberUtils.parseGroupedFloat(it.nhsyl, 0f)
                list0.add(Entry(beita, yValue))

                xAxisData.add(beita)
                yAxisData.add(yValue)
            }

            // Each compared-fund point needs both strings non-empty. Its values also widen the
            // axis ranges, so a highlighted fund is never cut off.
            if (riskLevel >= 2) {
                if (!TextUtils.isEmpty(data.nhbdl1) && !TextUtils.isEmpty(data.nhsyl1)) {
                    list1.add(
                        Entry(
                            NumberUtils.parseGroupedFloat(data.nhbdl1, 0f),
                            NumberUtils.parseGroupedFloat(data.nhsyl1, 0f)
                        )
                    )
                    beta1 = ScatterDataSet(list1, "")
                    beta1.setColor(ContextCompat.getColor(getApplication(), R.color.cl_e36969))
                    beta1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    beta1.setScatterShapeSize(17f)
                    beta1.setDrawValues(false)

                    xAxisData.add(NumberUtils.parseGroupedFloat(data.nhbdl1, 0f))
                    yAxisData.add(NumberUtils.parseGroupedFloat(data.nhsyl1, 0f))
                }

                if (!TextUtils.isEmpty(data.nhbdl2) && !TextUtils.isEmpty(data.nhsyl2)) {
                    list2.add(
                        Entry(
                            NumberUtils.parseGroupedFloat(data.nhbdl2, 0f),
                            NumberUtils.parseGroupedFloat(data.nhsyl2, 0f)
                        )
                    )
                    beta2 = ScatterDataSet(list2, "")
                    beta2.setColor(ContextCompat.getColor(getApplication(), R.color.cl_5878a7))
                    beta2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    beta2.setScatterShapeSize(17f)
                    beta2.setDrawValues(false)

                    xAxisData.add(NumberUtils.parseGroupedFloat(data.nhbdl2, 0f))
                    yAxisData.add(NumberUtils.parseGroupedFloat(data.nhsyl2, 0f))
                }
            }

            if (riskLevel >= 3 && !TextUtils.isEmpty(data.nhbdl3) && !TextUtils.isEmpty(data.nhsyl3)) {
                list3.add(
                    Entry(
                        NumberUtils.parseGroupedFloat(data.nhbdl3, 0f),
                        NumberUtils.parseGroupedFloat(data.nhsyl3, 0f)
                    )
                )
                beta3 = ScatterDataSet(list3, "")
                beta3.setColor(ContextCompat.getColor(getApplication(), R.color.cl_ff8f22))
                beta3.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                beta3.setScatterShapeSize(17f)
                beta3.setDrawValues(false)

                xAxisData.add(NumberUtils.parseGroupedFloat(data.nhbdl3, 0f))
                yAxisData.add(NumberUtils.parseGroupedFloat(data.nhsyl3, 0f))
            }

            // Sorts only the grey points by x; the chart's entry lookups expect ascending x order.
            list0.sortWith(EntryXComparator)

            // Empty lists fall back to 0, which the checks below treat as the all-zero case.
            val xDataMin = xAxisData.minOrNull() ?: 0f
            val xDataMax = xAxisData.maxOrNull() ?: 0f
            val minY = yAxisData.minOrNull() ?: 0f
            val maxY = yAxisData.maxOrNull() ?: 0f

            val maxStep = 10
            // If both x bounds are 0, the line ends at x = 10. Otherwise its end comes from
            // AxisCalc.roundToStep(xDataMax, true, 10), and xDataMin matters only for the zero
            // test.
            xLineMax = if (xDataMin == 0f && xDataMax == 0f) {
                10f
            } else {
                AxisCalc.roundToStep(xDataMax, true, 10)
            }

            // Line starting at the risk-free rate with slope sR
            list4.add(0, Entry(0f, rf))
            // End point y is sR * xLineMax + rf; for example sR 0.5, rf 2, xLineMax 20 gives (20,
            // 12).
            list4.add(Entry(xLineMax, sR * xLineMax + rf))

            // All-zero y data gets a fixed 0..10 range; otherwise the bounds come from roundToStep
            // with false for the minimum and true for the maximum, step 10.
            when {
                minY == 0f && maxY == 0f -> {
                    yMin = 0f
                    yMax = 10f
                }
                else -> {
                    yMin = AxisCalc.roundToStep(minY, false, maxStep)
                    yMax = AxisCalc.roundToStep(maxY, true, maxStep)
                }
            }

            val lineData = LineData()
            val lineSet = LineDataSet(list4, "")
            lineSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            lineSet.setLineWidth(1f)
            lineSet.setDrawCircles(false)
            lineSet.setDrawFilled(true)
            lineSet.setDrawValues(false)
            lineSet.setFillColor(ColorParser.parseColor("#ea3323"))
            lineSet.setFillAlpha(30)
            lineSet.setColor(ColorParser.parseColor("#d9524e"))
            lineSet.setDrawValues(false)
            // Returning the chart's top y makes the fill span from the line up to the top of the
            // chart, shading the area above the line.
            lineSet.fillFormatter = IFillFormatter { _, dataProvider ->
                dataProvider.yChartMax
            }
            lineData.addDataSet(lineSet)

            val scatterData = ScatterData()
            val aData = ScatterDataSet(list0, "")
            aData.setColor(ColorParser.parseColor("#eaeaea"))
            aData.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            aData.setScatterShapeSize(13f)
            aData.setDrawValues(false)

            // Sets are drawn in the order added, so the grey cloud goes below and beta1 ends up on
            // top.
            scatterData.addDataSet(aData)
            scatterData.addDataSet(beta3)
            scatterData.addDataSet(beta2)
            scatterData.addDataSet(beta1)

            // CombinedData keeps scatter and line data in separate slots, so both calls are kept
            // rather than the second replacing the first.
            val combinedData = CombinedData()
            combinedData.setData(scatterData)
            combinedData.setData(lineData)
            combinedData.setHighlightEnabled(false)

            combinedData

        }).compose(TransformerFactory2.ioMainTransformer() as IoMainTransformer<CombinedData>).subscribe(object : SingleObserver<CombinedData> {
            // A failure only prints the stack trace; no value is posted, so observers get nothing.
            override fun onError(e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(data: CombinedData) {
                // Observers read the list by position: [0] xLineMax, [1] yMin, [2] yMax, [3]
                // CombinedData, [4] rf. Changing the order breaks them.
                resultHolder.liveData.setValue(arrayListOf(xLineMax, yMin, yMax, data, rf))
            }

        })
    }

    /**
     * Used by refreshCommand; it posts without any tab change.
     */
    class RiskClickCallback : Action {
        override fun invoke() {
            EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(null)
        }
    }

    /**
     * Created lazily on first access of resultHolder; the same instance is then reused for every
     * buildChart result.
     */
    class ResultHolder {
        var liveData = SingleLiveEvent<ArrayList<Any>>()
    }

    /**
     * Linear scan that returns the first entry whose jjdm matches. It returns the untagged
     * original, not a topFunds copy.
     */
    fun findItemByCode(fund: PkRiskSearch.Item): SmPkRiskIncomeBody.Item? {
        itemList?.forEach {
            if (StringUtils.isEqual(fund.jjdm, it.jjdm)) {
                return it
            }
        }
        return null
    }

    /**
     * Orders entries by ascending x; equal x values, and any comparison involving NaN, give 0.
     */
    private object EntryXComparator : Comparator<Entry> {
        override fun compare(e1: Entry, e2: Entry) = when {
            e1.x > e2.x -> 1
            e1.x < e2.x -> -1
            else -> 0
        }
    }
}
