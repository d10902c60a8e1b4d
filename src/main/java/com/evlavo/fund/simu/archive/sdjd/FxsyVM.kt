/*
 * Builds the screen state for comparing one fund's annualised return and volatility against its
 * peers. restoreState reads a cached SmSdjdTljjBody and the fund id from the saved bundle. It then
 * calls loadFundItems, which fills the fund and benchmark pair, picks up to four tagged standout
 * peers as list rows, and passes the peer data to buildChart. buildChart places the fund in a
 * quadrant against the peer averages, builds the scatter data sets and axis bounds inside a
 * Single, and posts them as one positional list through eventHolder. Row toggling, lookup by fund
 * code and the tap handlers all use state that restoreState sets up, so it has to run first.
 */
package com.evlavo.fund.simu.archive.sdjd

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.rx.IoMainTransformer
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.base.utils.CacheStore
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseModel
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.Action
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.fund.simu.entity.SmSdjdTljjBody
import com.evlavo.fund.simu.pk.PkRiskItemViewModel
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.Collections

class FxsyVM(app: Application) : BaseViewModel<BaseModel>(app) {
    private lateinit var fundCode: String
    /**
     * Number of fixed entries loadFundItems builds in fundItems: index 0 is the fund itself and
     * index 1 is its benchmark.
     */
    private val itemCount = 2
    /**
     * Peer list taken from the cached body's dataArray; findFundItem searches it, and it stays
     * null when dataArray is null.
     */
    var items: ArrayList<SmPkRiskIncomeBody.Item>? = null
    var fundItems = ArrayList<SmPkRiskIncomeBody.Item>()
    /**
     * Formatted period from the cached body, set only when restoreState finds cached data; it is
     * also pushed into sdjdRateText.
     */
    lateinit var time : String
    val title = ObservableField("")
    /**
     * Lazy, so the SingleLiveEvent is created on first access by either an observer or
     * buildChart's success callback.
     */
    val eventHolder: EventHolder by lazy {
        EventHolder()
    }


    /**
     * Does nothing without a saved bundle, and calls showError when the cache holds no
     * SmSdjdTljjBody under the key.
     */
    override fun restoreState(savedState: Bundle?) {
        if (savedState == null) return
        val bundle = CacheStore.get("KEY_SM_FXSY_LAND_DATA") as SmSdjdTljjBody?
        if (bundle != null) {
            // Defaults to an empty string when IT_ID is absent; loadFundItems then leaves
            // fundItems untouched.
            fundCode = savedState.getString("IT_ID", "")
            loadFundItems(bundle, fundCode, savedState.getString("IT_NAME"))
            this.time = FormatUtils.formatString(bundle!!.htqj, 0, "--")
            sdjdRateText.set(time)
        } else {
            showError()
        }
    }

    /**
     * Rebuilds fundItems, the tagged standout rows in adapterItems and, when peers exist, the
     * chart, all from one cached body.
     */
    private fun loadFundItems(bundle: SmSdjdTljjBody, fundCode: String, fundName: String?) {
        //初始化所列基金
        if (!StringUtils.isEmpty(fundCode)) {
            fundItems.clear()
            // The when maps each index to one fixed entry; the else branch cannot be reached while
            // itemCount is 2.
            for (i in 0 until itemCount) {
                val fundItem = when (i) {
                    0 -> SmPkRiskIncomeBody.Item(bundle.nhsyl, bundle.nhbdl,
                            fundCode, fundName, null, null, 0)
                    1 -> SmPkRiskIncomeBody.Item(bundle.bjjznhsyl, bundle.bjjznhbdl,
                            bundle.bjjzCode, bundle.bjjzName, null, null, 1)
                    else -> null
                }
                if (fundItem != null) fundItems.add(fundItem)
            }
        }
        // When dataArray is already an ArrayList, items is that same list, so the in-place sort in
        // buildChart also reorders items.
        items = bundle.dataArray as? ArrayList ?: bundle.dataArray?.let { ArrayList(it) }
        val filteredItems: MutableList<SmPkRiskIncomeBody.Item> = ArrayList()

        var maxNhSyl: SmPkRiskIncomeBody.Item? = null
        var maxNhBdl: SmPkRiskIncomeBody.Item? = null
        var maxXpBl: SmPkRiskIncomeBody.Item? = null
        var maxTyTs: SmPkRiskIncomeBody.Item? = null
        // Each of the four codes is matched against every peer, so when several peers share a code
        // the last one wins. A peer that leads in several measures is copied once per measure,
        // each copy with its own tag.
        bundle.dataArray?.let {
            for (item in it) {
                if (StringUtils.isEqual(item.jjdm, bundle.nhsylzgjjdm)) {
                    maxNhSyl = item.copy()
                    maxNhSyl!!.tag = "年化收益最高的基金"
                }
                if (StringUtils.isEqual(item.jjdm, bundle.nhbdlzgjjdm)) {
                    maxNhBdl = item.copy()
                    maxNhBdl!!.tag = "年化波动最高的基金"
                }
                if (StringUtils.isEqual(item.jjdm, bundle.xpblzgjjdm)) {
                    maxXpBl = item.copy()
                    maxXpBl!!.tag = "夏普比率最高的基金"
                }
                if (StringUtils.isEqual(item.jjdm, bundle.hbjnzgjjdm)) {
                    maxTyTs = item.copy()
                    maxTyTs!!.tag = "今年以来收益最高的基金"
                }
            }
        }

        // Rows are added in a fixed order: highest return, highest volatility, highest Sharpe
        // ratio, highest year-to-date return. A measure with no matching peer is left out, so
        // there are between zero and four rows.
        maxNhSyl?.let {
            filteredItems.add(it)
        }
        maxNhBdl?.let {
            filteredItems.add(it)
        }
        maxXpBl?.let {
            filteredItems.add(it)
        }
        maxTyTs?.let {
            filteredItems.add(it)
        }

        // Cleared first so that a second restore does not stack rows. The index passed to each row
        // view model comes from indexOf on the filtered list.
        adapterItems.clear()
        for (pkItem in filteredItems) {
            adapterItems.add(PkRiskItemViewModel(this, pkItem, filteredItems.indexOf(pkItem)))
        }

        if(bundle.dataArray!=null){
            buildChart(bundle)
        }
    }

    /**
     * Expects dataArray to be non-null; loadFundItems only calls it after checking that.
     */
    private fun buildChart(bundle: SmSdjdTljjBody) {
        var riskType: Int
        val xValList = ArrayList<Float>()
        val yValList = ArrayList<Float>()
        val items = bundle.dataArray!!

        // Unparsable or missing averages and fund values fall back to 0, which feeds straight into
        // the quadrant test below.
        val nhsylMean = NumberUtils.parseGroupedFloat(bundle.pjnhsyl, 0.0f)
        val nhblMean = NumberUtils.parseGroupedFloat(bundle.pjnhbdl, 0.0f)
        val nhsylCast = NumberUtils.parseGroupedFloat(bundle.nhsyl, 0.0f)
        val nhblCast = NumberUtils.parseGroupedFloat(bundle.nhbdl, 0.0f)


        val diffNhSyl = nhsylCast - nhsylMean
        val diffNhBl = nhblCast - nhblMean

        riskType = -1

        // Quadrants relative to the peer averages: higher return and higher volatility gives 4,
        // both lower gives 2, higher return with lower volatility gives 3, and lower return with
        // higher volatility gives 1. For example, an average return of 5 against the fund's 8 and
        // an average volatility of 10 against its 12 gives diffs of 3 and 2, so 4. A diff of
        // exactly 0 on either axis leaves -1.
        if (diffNhSyl > 0 && diffNhBl > 0) {
            riskType = 4
        } else if (diffNhSyl < 0 && diffNhBl < 0) {
            riskType = 2
        } else if (diffNhSyl > 0 && diffNhBl < 0) {
            riskType = 3
        } else if (diffNhSyl < 0 && diffNhBl > 0) {
            riskType = 1
        }

        val riskTypeF = riskType

        // Written inside the callable before it returns scatterData, so onSuccess reads the final
        // bounds.
        var minY = 0f; var maxY = 0f; var maxX= 0f; var minX= 0f
        Single.fromCallable {
            val orderedEntities = ArrayList<Entry>()

            // Orders peers by volatility ascending, parsed as a double with 0 for unparsable
            // values.
            val nhbdlComparator = java.util.Comparator<SmPkRiskIncomeBody.Item> { p1, p2 ->
                val p1BaseLev = NumberUtils.parseGroupedDouble(p1.nhbdl, 0.0)
                val p2BaseLev = NumberUtils.parseGroupedDouble(p2.nhbdl, 0.0)
                when {
                    p1BaseLev > p2BaseLev -> 1
                    p1BaseLev < p2BaseLev -> -1
                    else -> 0
                }
            }
            Collections.sort(items, nhbdlComparator)

            items.run {
                for (item in items) {
                    val nhsyl = NumberUtils.parseGroupedFloat(item.nhsyl, 0.0f)
                    val nhbl = NumberUtils.parseGroupedFloat(item.nhbdl, 0.0f)
                    // Each peer point uses volatility as x and return as y, and carries the peer
                    // item as entry data.
                    orderedEntities.add(Entry(nhbl, nhsyl, item))
                    yValList.add(nhsyl)
                    xValList.add(nhbl)
                }
            }

            val scatterDataSet = ScatterDataSet(orderedEntities, "DataSet1")
            scatterDataSet.color = -2039584
            scatterDataSet.scatterShape =  ScatterChart.ScatterShape.CIRCLE
            scatterDataSet.scatterShapeSize = 13F
            scatterDataSet.setDrawValues(false)
            scatterDataSet.isHighlightEnabled = true
            scatterDataSet.setDrawHorizontalHighlightIndicator(false)
            scatterDataSet.setDrawVerticalHighlightIndicator(false)

            val centralEntites = ArrayList<Entry>()
            // The fund's own point, drawn larger in its own colour as a second data set.
            centralEntites.add(Entry(nhblCast, nhsylCast))
            val scatterDataSet2 = ScatterDataSet(centralEntites, "DataSet2")
            scatterDataSet2.color = ContextCompat.getColor(getApplication<Application>(), R.color.cl_sm_eb4547)
            scatterDataSet2.scatterShape = ScatterChart.ScatterShape.CIRCLE
            scatterDataSet2.scatterShapeSize = 17F
            scatterDataSet2.setDrawValues(false)
            scatterDataSet2.isHighlightEnabled = true
            scatterDataSet2.setDrawHorizontalHighlightIndicator(false)
            scatterDataSet2.setDrawVerticalHighlightIndicator(false)

            var scatterDataSet3: ScatterDataSet? = null
            // The benchmark point is added only when both of its strings are non-empty, so the
            // chart has either two or three data sets.
            if (!StringUtils.isEmpty(bundle.bjjznhbdl) && !StringUtils.isEmpty(bundle.bjjznhsyl)) {
                val centralEntites2 = ArrayList<Entry>()
                centralEntites2.add(Entry(NumberUtils.parseGroupedFloat(bundle.bjjznhbdl, 0.0f), NumberUtils.parseGroupedFloat(bundle.bjjznhsyl, 0.0f)))

                scatterDataSet3 = ScatterDataSet(centralEntites2, "DataSet3")
                scatterDataSet3.color = ContextCompat.getColor(getApplication<Application>(), R.color.cl_sm_link)
                scatterDataSet3.scatterShape = ScatterChart.ScatterShape.CIRCLE
                scatterDataSet3.scatterShapeSize = 17F
                scatterDataSet3.setDrawValues(false)
                scatterDataSet3.isHighlightEnabled = true
                scatterDataSet3.setDrawHorizontalHighlightIndicator(false)
                scatterDataSet3.setDrawVerticalHighlightIndicator(false)
            }

            // The order is peers, then fund, then the optional benchmark, so data set indices 0, 1
            // and 2 keep these meanings.
            val dataSets: MutableList<IScatterDataSet> = mutableListOf()
            dataSets.add(scatterDataSet)
            dataSets.add(scatterDataSet2)
            scatterDataSet3?.let {
                dataSets.add(it)
            }

            val scatterData = ScatterData(dataSets)
            scatterData.setHighlightEnabled(true)

            //计算图表范围
            val allUpperItemSyl = Math.max(if (yValList.isEmpty()) nhsylCast else Collections.max(yValList), nhsylCast)
            val allLowerItemSyl = Math.min(if (yValList.isEmpty()) nhsylCast else Collections.min(yValList), nhsylCast)
            val allUpperItemBl = Math.max(if (xValList.isEmpty()) nhblCast else Collections.max(xValList), nhblCast)
            val allLowerItemBl = Math.min(if (xValList.isEmpty()) nhblCast else Collections.min(xValList), nhblCast)

            // Each extreme includes the fund's own values, and an empty peer list falls back to
            // the fund alone; the benchmark point does not widen the range. maxY and minY come
            // from the volatility extremes and maxX and minX from the return extremes. Each is
            // passed to roundToStep with 10, with true for upper bounds and false for lower, and
            // minY is then raised to 0 if negative.
            maxY = ChartStyler.roundToStep(allUpperItemBl, true, 10)
            minY = ChartStyler.roundToStep(allLowerItemBl, false, 10)
            if (minY < 0) minY = 0f
            maxX = ChartStyler.roundToStep(allUpperItemSyl, true, 10)
            minX = ChartStyler.roundToStep(allLowerItemSyl, false, 10)
            scatterData
        }
                .compose(TransformerFactory2.ioMainTransformer() as IoMainTransformer<ScatterData>)
                .subscribe(object : SingleObserver<ScatterData> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(data: ScatterData) {
                        // Consumers read this list by position: minX, maxX, minY, maxY, risk
                        // quadrant, average volatility string, average return string, then the
                        // ScatterData. Missing averages are sent as empty strings.
                        eventHolder.event.value = arrayListOf(
                                minX, maxX,
                                minY, maxY,
                                riskTypeF,
                                bundle.pjnhbdl?: "",
                                bundle.pjnhsyl?: "",
                                data)
                    }

                    // A failure only prints the stack trace, so no event is posted and the chart
                    // keeps its previous state.
                    override fun onError(e: Throwable) {
                        (e as java.lang.Throwable).printStackTrace()
                    }
                })
    }

    /**
     * Flips the row whose item equals checkItem and unchecks every other checked row, so with
     * distinct items at most one row stays checked. If nothing matches, every row ends up
     * unchecked.
     */
    fun toggleCheck(checkItem: SmPkRiskIncomeBody.Item?) {
        for (itemObj in adapterItems) {
            (itemObj as? PkRiskItemViewModel)?.let { vm ->
                    if (checkItem == vm.item) {
                        vm.checkedState.set(!(vm.checkedState.get() ?: false))
                    } else if (vm.checkedState.get() == true)
                        vm.checkedState.set(false)
            }
        }
    }

    /**
     * Returns the first peer whose code equals bf.jjdm, or null when items is null or no peer
     * matches.
     */
    fun findFundItem(bf: PkRiskSearch.Item): SmPkRiskIncomeBody.Item? {
        return items?.find {
            StringUtils.isEqual(bf.jjdm, it.jjdm)
        }
    }

    class EventHolder {
        var event = SingleLiveEvent<ArrayList<Any?>>()
    }

    val adapterItems = ObservableArrayList<Any>()
    /**
     * Binds each PkRiskItemViewModel row to the best-fund item layout through the ITEM_VIEW_MODEL
     * variable.
     */
    var itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().map(PkRiskItemViewModel::class.java, BindingIds.ITEM_VIEW_MODEL, R.layout.adp_pk_risk_best_fund_item)
    val clickCommand = ConditionalCallback<Void>(Action { EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(null) })
    /**
     * Posts the same bus signal as clickCommand, then opens the fund search list for fundCode with
     * IT_STATUS false. fundCode is lateinit, so this throws if restoreState never found cached
     * data.
     */
    val riskClickListener: View.OnClickListener = View.OnClickListener {
        EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(null)
        startFragmentInActivity("/base/AtyLand", "/sm/FragPkRiskFundSearchList",
                BundleBuilder.build("", "IT_ID", fundCode, "IT_STATUS", false),
                0, 0)
    }

    // The names the page's binding reads: the period before the axis titles, the close icon beside
    // the searched fund's name (it clears the selection as a tap on the chart does), and the page
    // list, empty here since the peer funds show in FragPkRiskFunds under lay_fund_container.
    val sdjdRateText = ObservableField<String>()
    val closeClickCommand: View.OnClickListener = View.OnClickListener {
        EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(null)
    }
    val pageList = ObservableArrayList<Any>()
    /**
     * Takes the itemBinding reference at construction, so assigning a new value to itemBinding
     * later does not change this binding.
     */
    val pageListItemBinding: OnItemBindClass<Any> = itemBinding
}
