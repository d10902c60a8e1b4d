/*
 * Runs a page that compares up to three funds: it keeps the selected funds, fires a batch of
 * comparison requests through SimuRequests and turns each response into table adapters, chart data
 * or text. Every response enters onReqNetFinished, which routes by handleType to builders that
 * share the per-column state itemData, mPkTitles, fundCount and netWorthList2, so updateFunds must
 * run first. Basic info feeds the tables and a manager bubble chart; risk income feeds an
 * asynchronously built scatter chart and a colored comparison sentence. View callbacks come back
 * here for tips, detail pages, bubble selection, a start-date picker and a stitched, cached
 * screenshot.
 */
package com.evlavo.fund.simu.pk

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet
import com.evlavo.fund.base.entity.NetWorthBean
import com.evlavo.fund.base.mvp.BasePresenterImpl
import com.evlavo.fund.base.utils.CacheStore
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.chart.ChartConfig2
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmPkBasicInfoBody
import com.evlavo.fund.simu.entity.SmPkDthcBody
import com.evlavo.fund.simu.entity.SmPkEntity
import com.evlavo.fund.simu.entity.SmPkIncomeAreaBody
import com.evlavo.fund.simu.entity.SmPkReplaceBody
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody
import com.evlavo.fund.simu.entity.SmPkTabState
import com.evlavo.fund.simu.widget.wheel.view.TimePickerView
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.NumberUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.BubbleDataSet
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.view.ChartStyler
import java.util.Collections
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.google.android.material.appbar.AppBarLayout
import com.evlavo.component.widgets.VerticalNestScrollView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.rx.IoMainTransformer
import com.evlavo.fund.base.rx.TransformerFactory2
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.view.AxisCalc
import com.evlavo.lib.utils.ColorParser
import com.evlavo.lib.utils.SysUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.github.mikephil.charting.highlight.Highlight
import com.evlavo.component.widgets.ContentPopupWindow
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout
import com.evlavo.fund.simu.entity.SmChartHintShowBody
import com.evlavo.fund.simu.pk.chart.FragSmPKChartPortNew
import com.evlavo.fund.simu.widget.wheel.builder.DatePickerBuilder
import com.evlavo.fund.simu.widget.wheel.listener.OnCustomLayoutListener
import com.evlavo.fund.simu.widget.wheel.listener.OnTimeSelectListener
import com.evlavo.lib.utils.AppLog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.sqrt
import com.evlavo.lib.utils.SpanBuilder
import android.graphics.Canvas
import android.graphics.Color
import com.evlavo.fund.simu.entity.ConsInfo
import com.evlavo.fund.simu.view.ScreenShotHelper
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.BitmapUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

// Presenter of the PK result page: it keeps the page's state, requests the PK
// comparison data and reacts to the network results.
class PKResultPresenter : BasePresenterImpl<PkChartContract.PkChartView>(), IReqNetFinished,
    OnPkItemActionListener, PkChartContract.ChartEventListener {

    /**
     * Handle types passed with each SimuRequests call; onReqNetFinished matches
     * result.mReqOpt.handleType against them to pick the branch for a response, so each value must
     * stay unique.
     */
    companion object {
        private const val REQ_BASIC_INFO = 1
        private const val REQ_DTHC = 2
        private const val REQ_INCOME_AREA = 3
        private const val REQ_RISK_INCOME = 4
        private const val REQ_REPLACE = 5
        private const val REQ_TAB_STATE = 6

        /**
         * Bubble diameters in pixels at the three reference counts used by calcBubbleRadius: small
         * at 1, medium at 10 and large at 100. They are converted from dp once, when the companion
         * is first used.
         */
        private val BUBBLE_SIZE_SMALL = DensityUtils.dip2px(20.0f)
        private val BUBBLE_SIZE_MEDIUM = DensityUtils.dip2px(25.0f)
        private val BUBBLE_SIZE_LARGE = DensityUtils.dip2px(30.0f)
    }

    /**
     * Set in updateFunds when the fund count or the set of codes changes, which makes that call
     * ask the view to reload its chart; the same call resets it at its end.
     */
    private var dataChanged = false
    /**
     * True only between reloadByType and the income-area response that follows it, so that
     * response hides the loading indicator; after requestPkData the basic-info response hides it
     * instead.
     */
    private var incomeAreaPending = false
    /**
     * Decides what deleting the last fund does: true returns a result to the calling activity,
     * false opens the fund search page; both then finish the host activity.
     */
    private var visible = false
    private lateinit var mScreenFootView: View

    /**
     * Fund names in column order, sized to fundCount and rebuilt on every updateFunds call.
     */
    private lateinit var fundNames: Array<String>
    /**
     * Always three slots for the header row that addTitleEntity builds; slots past fundCount stay
     * null.
     */
    private lateinit var mPkTitles: Array<String>

    private var timePickerView: TimePickerView? = null
    /**
     * Start date, in yyyy-MM-dd, that the picker was last opened with; a picked date equal to it
     * closes the picker without a request.
     */
    private var selectedDate: String? = null

    /**
     * Last successful risk-income response, kept for openRiskIncomeLand; stays null until one
     * arrives.
     */
    private var riskIncomeBody: SmPkRiskIncomeBody? = null
    /**
     * Page index that the cached screenshot in bitmap was taken for.
     */
    private var currentIndex = 0

    private var titleBitmap: Bitmap? = null
    /**
     * Cached stitched screenshot; while it is non-null shareScreenshot shows it again instead of
     * capturing the views.
     */
    private var bitmap: Bitmap? = null
    private var footerBitmap: Bitmap? = null
    private var contentBitmap: Bitmap? = null
    private var fullBitmap: Bitmap? = null

    /**
     * Basic-info items by column: slot j belongs to the j-th code in fundCodes and is null when
     * the response has no item for that code.
     */
    private var itemData: Array<SmPkBasicInfoBody.Item?> = arrayOfNulls(3)

    /**
     * Number of funds in netWorthList2, from 0 to 3 once updateFunds has run.
     */
    private var fundCount = 1
    /**
     * Ranking type sent with every income-area request.
     */
    private var rankType = "1"
    /**
     * Comma-joined codes of the compared funds in column order, such as "A,B,C"; requestPkData
     * sends nothing while it is empty.
     */
    private var fundCodes = ""

    private val pkEntities = mutableListOf<SmPkEntity>()
    /**
     * Funds currently compared, in column order and capped at three; the delete action in
     * showNetWorthList removes from it directly.
     */
    private var netWorthList2: MutableList<NetWorthBean> = mutableListOf()
    private val bubbleEntries = mutableListOf<BubbleEntry>()
    private val entityList: MutableList<SmPkEntity> = mutableListOf()
    /**
     * Manager label per column for the bubble chart titles; only columns that produce a bubble get
     * an entry.
     */
    private val indexNameMap: MutableMap<Int, String> = linkedMapOf()
    /**
     * glsl value per column from the latest basic-info response, shown in the bubble chart labels.
     */
    private val countMap: MutableMap<Int, String?> = linkedMapOf()
    private val bubbleDataSets: MutableList<IBubbleDataSet> = mutableListOf()
    /**
     * rznxNum of each column that gets a bubble; its maximum sets the bubble chart's y top.
     */
    private val percents: MutableList<Float> = mutableListOf()
    /**
     * cynjhb of each column that gets a bubble; its minimum and maximum set the bubble chart's x
     * range.
     */
    private val pjhbList: MutableList<Float> = mutableListOf()

    /**
     * Chart configuration shared with the view and, through CacheStore in openChartLand, with the
     * landscape chart page; updateFunds writes the codes and names into it.
     */
    val chart = ChartConfig2()
    private var netWorthList: MutableList<NetWorthBean> = mutableListOf()
    /**
     * Fund list built by handleReplaceData with one entry per replace item; loadFundsByType
     * switches the comparison to these funds.
     */
    private var netWorthSource: MutableList<NetWorthBean> = mutableListOf()

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * Replaces the cache content; a null list only empties it.
     */
    fun setNetWorthCache(list: List<NetWorthBean>?) {
        netWorthList.clear()
        list?.let { netWorthList.addAll(it) }
    }

    /**
     * Exposes the cache list itself, so callers see later changes; netWorthList1 below returns a
     * copy instead.
     */
    val netWorthCache: List<NetWorthBean>
        get() = netWorthList

    /**
     * A new ArrayList copy of netWorthList2, which the delete action puts into its result bundle.
     */
    val netWorthList1: ArrayList<NetWorthBean>
        get() = ArrayList(netWorthList2)

    /**
     * Sets the compared funds and restarts every request. A null list keeps the current funds,
     * which is how a deletion re-requests with the remainder. isEmpty chooses between handing
     * chart to the title bar and enabling the submit button; updateNames lets a code missing from
     * the previous fundCodes count as a change. Example: going from funds A,B to A,B,C changes
     * fundCount from 2 to 3, so dataChanged is set and the view reloads its chart before the new
     * requests go out.
     */
    fun updateFunds(list: List<NetWorthBean>?, type: String, isEmpty: Boolean, updateNames: Boolean) {
        if (list != null) {
            netWorthList2.clear()
            netWorthList2.addAll(list)

            // at most three funds are compared
            if (netWorthList2.size > 3) {
                // subList keeps the first three entries as a view, and later removals through the
                // delete action act on that view.
                netWorthList2 = netWorthList2.subList(0, 3)
            }
        }

        // Compares against the count from the previous call, before fundCount is overwritten
        // below.
        if (fundCount != netWorthList2.size) {
            dataChanged = true
        }
        fundCount = netWorthList2.size

        val codes = StringBuilder()
        // Both arrays are recreated here, so names from an earlier, larger selection do not
        // linger; mPkTitles keeps three slots even when fewer funds are compared.
        fundNames = arrayOfNulls<String>(fundCount) as Array<String>
        mPkTitles = arrayOfNulls<String>(3) as Array<String>

        for (i in 0 until fundCount) {
            if (codes.isNotEmpty()) {
                codes.append(",")
            }
            val fund = netWorthList2[i]
            fundNames[i] = fund.jjmc
            mPkTitles[i] = fund.jjmc
            codes.append(fund.jjdm)

            // With updateNames, a code that does not appear in the previous comma-joined fundCodes
            // marks the selection as changed; the test is skipped while fundCodes is still empty
            // on the first call.
            if (updateNames && !TextUtils.isEmpty(fundCodes) && !fundCodes.contains(fund.jjdm)) {
                dataChanged = true
            }
        }

        // The view reloads only when the count or the codes changed; otherwise the current chart
        // stays while the data below is requested again.
        if (dataChanged) {
            view.reloadChart(false)
        }

        // chart receives the new codes and names and is flagged for refresh before any request
        // starts.
        chart.setFundCodes(codes.toString())
        chart.setFundNames(fundNames.joinToString(","))
        chart.setNeedRefresh(true)

        if (isEmpty) {
            view.setTitleBarParam(chart)
        } else {
            view.setSubmitEnabled3(true)
        }

        // fundCodes must be set before requestPkData, which reads it for every request;
        // dataChanged is cleared only after the reload decision above has been made.
        fundCodes = codes.toString()
        rankType = type
        requestPkData()
        dataChanged = false
    }

    /**
     * Switches the comparison to the funds collected by handleReplaceData; updateNames is false,
     * so the code-change test is not run.
     */
    fun loadFundsByType(type: String) {
        updateFunds(netWorthSource, type, false, false)
    }

    /**
     * Starts six comparison requests at once with this presenter as the shared callback; responses
     * can arrive in any order and are told apart by handleType. Share is disabled here and enabled
     * again only by a tab-state response. The last call records the comparison for the current
     * user and ignores its result.
     */
    private fun requestPkData() {
        if (!StringUtils.isEmpty(fundCodes)) {
            view.showLoading()
            view.resetChart()
            SimuRequests.getCompareBasicInfo(fundCodes, REQ_BASIC_INFO, this)
            SimuRequests.getPkDthcChart(fundCodes, "1", REQ_DTHC, this)
            SimuRequests.getPkIncomeArea(fundCodes, rankType, "1", REQ_INCOME_AREA, this)
            view.setShareEnabled(false)
            SimuRequests.getCompareTabShow(fundCodes, REQ_TAB_STATE, this)
            SimuRequests.getPkRiskIncome(fundCodes, REQ_RISK_INCOME, this)
            SimuRequests.getPkReplace(fundCodes, REQ_REPLACE, this)
            val user = UserCache.getCurrentUser()
            SimuRequests.compareRecordOperate(user.hboneNo, fundCodes, "1", 0, IReqNetFinished { })
        }
    }

    /**
     * Re-requests only the income area for a new ranking type; incomeAreaPending lets that
     * response hide the loading indicator shown here.
     */
    fun reloadByType(type: String) {
        incomeAreaPending = true
        view.showLoading()
        rankType = type
        SimuRequests.getPkIncomeArea(fundCodes, rankType, "1", REQ_INCOME_AREA, this)
    }

    /**
     * Single callback for every request from requestPkData and reloadByType. Responses are dropped
     * when the view is gone or its chart is hidden, so a response arriving after the page is left
     * changes nothing.
     */
    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        if (view == null || !view.isChartVisible) return

        when ((result.mReqOpt as ReqNetOpt).handleType) {
            // The loading shown by requestPkData ends with this response, whether it succeeded or
            // not.
            REQ_BASIC_INFO -> {
                if (result.isSuccess && result.mData != null) {
                    bindResultData(result.mData as SmPkBasicInfoBody)
                }
                view.hideLoading()
            }

            REQ_DTHC -> {
                if (result.isSuccess && result.mData != null) {
                    val dthc = result.mData as SmPkDthcBody
                    // The raw response goes into CacheStore under a fixed key before the view
                    // learns whether its dataList has any entries.
                    CacheStore.put("KEY_SM_PK_DTHC_TQJ_DATA", dthc)
                    val hasData = !FormatUtils.isEmpty(dthc.dataList)
                    view.showSelectionDialog(hasData, fundCodes, fundNames)
                }
            }

            REQ_INCOME_AREA -> {
                if (result.isSuccess && result.mData != null) {
                    showIncomeArea(result.mData as SmPkIncomeAreaBody)
                }
                // Only a request from reloadByType hides loading here; during requestPkData the
                // basic-info branch does it.
                if (incomeAreaPending) {
                    view.hideLoading()
                    incomeAreaPending = false
                }
            }

            REQ_TAB_STATE -> {
                if (result.isSuccess && result.mData != null) {
                    val state = result.mData as SmPkTabState
                    // Share stays disabled unless fxsyIsShow is "1"; a failed response disables it
                    // again.
                    if (StringUtils.isEqual(state.fxsyIsShow, "1")) {
                        view.setCycleType(2)
                        view.setShareEnabled(true)
                    }
                } else {
                    view.setShareEnabled(false)
                }
            }

            REQ_RISK_INCOME -> {
                if (result.isSuccess && result.mData != null) {
                    // Kept in riskIncomeBody for openRiskIncomeLand before the table, chart and
                    // sentence are built from it.
                    riskIncomeBody = result.mData as SmPkRiskIncomeBody
                    handleRiskIncome(riskIncomeBody!!)
                } else {
                    view.setShareEnabled(false)
                }
            }

            // A failed response is treated like an empty one, so the view clears its replacement
            // list.
            REQ_REPLACE -> if (result.isSuccess && result.mData != null) {
                handleReplaceData(result.mData as SmPkReplaceBody)
            } else {
                handleReplaceData(null)
            }
        }
    }

    private lateinit var pkTitles: Array<String>

    /**
     * Turns the basic-info response into the page's tables. It first aligns the response items
     * with the column order of fundCodes, so itemData[j] and countMap[j] belong to the j-th
     * selected fund even when the server returns items in another order. It then builds the NAV
     * table, a small table of profit indicators, a medium table about managers, which also
     * rebuilds the bubble chart, and a large table of terms whose rows appear only when at least
     * one fund has a value.
     */
    private fun bindResultData(body: SmPkBasicInfoBody) {
        // A fresh array is assigned to both itemData and mArrItemData, so both names point at the
        // same items for bubble selection and detail links.
        itemData = arrayOfNulls(3)
        mArrItemData = itemData
        countMap.clear()
        val list = mutableListOf<NetWorthBean>()


        val allSize = body.dataArray?.size ?: 0
        // dropLastWhile removes empty trailing pieces, so a trailing comma does not add a column.
        val selectCodes = fundCodes.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Outer loop over the selected codes, inner loop over the response items: a code absent
        // from the response leaves its slot null, and a code that occurs twice fills the slot with
        // the later item while both are added to list.
        for (j in selectCodes.indices) {
            for (index in 0 until allSize) {
                val item = body.dataArray?.get(index)

                val netWorth = NetWorthBean()
                if (StringUtils.isEqual(item?.jjdm, selectCodes[j])) {
                    itemData[j] = item
                    countMap[j] = item?.glsl

                    netWorth.jjdm = item?.jjdm
                    netWorth.jjfl = item?.ejfl
                    netWorth.jjmc = item?.jjjc
                    netWorth.jjfl2 = item?.hmpj
                    list.add(netWorth)
                }
            }
        }



        // The fund cards are built from list, which only holds funds that matched a selected code.
        showNetWorthList(list)

        // 表1 净值
        pkEntities.clear()
        // Row 0 is the NAV date and rows 1 to 3 are the three NAV kinds that setupTitles lets the
        // user switch between; jjrq arrives as yyyyMMdd and is shown as yyyy-MM-dd.
        pkEntities.add(SmPkEntity("净值日期",
            DateUtils.convertDate(itemData[0]?.jjrq, "yyyyMMdd", "yyyy-MM-dd"),
            DateUtils.convertDate(itemData[1]?.jjrq, "yyyyMMdd", "yyyy-MM-dd"),
            DateUtils.convertDate(itemData[2]?.jjrq, "yyyyMMdd", "yyyy-MM-dd")))
        pkEntities.add(SmPkEntity("单位净值",
            itemData[0]?.jjjz, itemData[1]?.jjjz, itemData[2]?.jjjz))
        pkEntities.add(SmPkEntity("累计净值",
            itemData[0]?.ljjz, itemData[1]?.ljjz, itemData[2]?.ljjz))
        pkEntities.add(SmPkEntity("复权净值",
            itemData[0]?.fqdwjz, itemData[1]?.fqdwjz, itemData[2]?.fqdwjz))


        val listSmall = ArrayList<SmPkEntity>()
        val rateProfit = ArrayList<String>()
        // rateProfit is shared by the three rows below and is passed as the extra text of each
        // type-4 row: a short 暂未计算 label and a longer sentence saying the fund has too little
        // return data.
        rateProfit.add("暂未计算")
        rateProfit.add("该基金收益数据较少，暂未计算各类指标。")
        listSmall.add(SmPkEntity(4, "盈利期数",
            itemData[0]?.ylqs, itemData[1]?.ylqs, itemData[2]?.ylqs, rateProfit))

        listSmall.add(SmPkEntity(4, "投资胜率",
            itemData[0]?.tzsl, itemData[1]?.tzsl, itemData[2]?.tzsl, rateProfit))

        listSmall.add(SmPkEntity(4, "平均损益比",
            itemData[0]?.pjsyb, itemData[1]?.pjsyb, itemData[2]?.pjsyb, rateProfit))


        view.setCycleType(0)
        view.setCycleType(3)

        val listMedium = ArrayList<SmPkEntity>()
        listMedium.add(SmPkEntity(2, "基金经理",
            itemData[0]?.ryxm, itemData[1]?.ryxm, itemData[2]?.ryxm))
        listMedium.add(SmPkEntity(3, "所在公司",
            itemData[0]?.jgjc, itemData[1]?.jgjc, itemData[2]?.jgjc))
        listMedium.add(SmPkEntity("履历背景",
            itemData[0]?.rzbj, itemData[1]?.rzbj, itemData[2]?.rzbj))
        listMedium.add(SmPkEntity("任私募经理年限",
            itemData[0]?.rznx, itemData[1]?.rznx, itemData[2]?.rznx))
        // 管理产品数量
        val glsl: (String?) -> String = { num ->
            if (TextUtils.isEmpty(num)) {
                ""
            } else {
                "${num}支"
            }
        }
        // The glsl helper above adds the 支 unit only when a count exists, so a null or empty glsl
        // shows an empty cell instead of a bare unit.
        listMedium.add(SmPkEntity("存续基金",
            glsl(itemData[0]?.glsl), glsl(itemData[1]?.glsl), glsl(itemData[2]?.glsl)))
        // Less than one year as manager: the annual return is not calculated
        val nsyhbStr: (Float, Int) -> String? = { parseNumber, index ->
            if (parseNumber < 1) {
                "暂未计算"
            } else {
                itemData[index]?.cynjhb
            }
        }
        // Each column passes its parsed rznxNum, which becomes 0 when missing or unparsable, so a
        // fund without tenure shows 暂未计算; for example "0.8" shows 暂未计算 while "3.2" shows that
        // fund's cynjhb.
        listMedium.add(SmPkEntity(1,
            "任私募年均回报",
            nsyhbStr(NumberUtils.parseGroupedFloat(itemData[0]?.rznxNum, 0f), 0),
            nsyhbStr(NumberUtils.parseGroupedFloat(itemData[1]?.rznxNum, 0f), 1),
            nsyhbStr(NumberUtils.parseGroupedFloat(itemData[2]?.rznxNum, 0f), 2)))
        // The 分 suffix is added only to non-empty scores.
        listMedium.add(SmPkEntity("示例评分",
            if (TextUtils.isEmpty(itemData[0]?.hmzhpf)) "" else itemData[0]?.hmzhpf + "分",
            if (TextUtils.isEmpty(itemData[1]?.hmzhpf)) "" else itemData[1]?.hmzhpf + "分",
            if (TextUtils.isEmpty(itemData[2]?.hmzhpf)) "" else itemData[2]?.hmzhpf + "分"))


        view.setCycleType(4)

        val listLarge = ArrayList<SmPkEntity>()

        // Each row below is added only if at least one of the three slots has a non-empty value,
        // so a term that no fund reports is left out; slots of absent funds are null and count as
        // empty.
        if (!StringUtils.isEmpty(itemData[0]?.clrq)
            || !StringUtils.isEmpty(itemData[1]?.clrq)
            || !StringUtils.isEmpty(itemData[2]?.clrq)
        ) {

            listLarge.add(SmPkEntity("成立时间",
                DateUtils.convertDate(itemData[0]?.clrq, "yyyyMMdd", "yyyy-MM-dd"),
                DateUtils.convertDate(itemData[1]?.clrq, "yyyyMMdd", "yyyy-MM-dd"),
                DateUtils.convertDate(itemData[2]?.clrq, "yyyyMMdd", "yyyy-MM-dd")))
        }

        if (!StringUtils.isEmpty(itemData[0]?.zzxs)
            || !StringUtils.isEmpty(itemData[1]?.zzxs)
            || !StringUtils.isEmpty(itemData[2]?.zzxs)
        ) {
            listLarge.add(SmPkEntity("组织形式",
                itemData[0]?.zzxs, itemData[1]?.zzxs, itemData[2]?.zzxs))
        }

        if (!StringUtils.isEmpty(itemData[0]?.tgyh)
            || !StringUtils.isEmpty(itemData[1]?.tgyh)
            || !StringUtils.isEmpty(itemData[2]?.tgyh)
        ) {
            listLarge.add(SmPkEntity("托管银行",
                itemData[0]?.tgyh, itemData[1]?.tgyh, itemData[2]?.tgyh))
        }

        if (!StringUtils.isEmpty(itemData[0]?.kfrq)
            || !StringUtils.isEmpty(itemData[1]?.kfrq)
            || !StringUtils.isEmpty(itemData[2]?.kfrq)
        ) {
            listLarge.add(SmPkEntity("开放日期",
                itemData[0]?.kfrq, itemData[1]?.kfrq, itemData[2]?.kfrq))
        }


        if (!StringUtils.isEmpty(itemData[0]?.fbqx)
            || !StringUtils.isEmpty(itemData[1]?.fbqx)
            || !StringUtils.isEmpty(itemData[2]?.fbqx)
        ) {
            listLarge.add(SmPkEntity("封闭期",
                itemData[0]?.fbqx, itemData[1]?.fbqx, itemData[2]?.fbqx))
        }

        if (!StringUtils.isEmpty(itemData[0]?.zfbq)
            || !StringUtils.isEmpty(itemData[1]?.zfbq)
            || !StringUtils.isEmpty(itemData[2]?.zfbq)
        ) {
            listLarge.add(SmPkEntity("准封闭期",
                itemData[0]?.zfbq, itemData[1]?.zfbq, itemData[2]?.zfbq))
        }

        if (!StringUtils.isEmpty(itemData[0]?.scrg)
            || !StringUtils.isEmpty(itemData[1]?.scrg)
            || !StringUtils.isEmpty(itemData[2]?.scrg)
        ) {
            listLarge.add(SmPkEntity("起购金额",
                itemData[0]?.scrg, itemData[1]?.scrg, itemData[2]?.scrg))
        }

        if (!StringUtils.isEmpty(itemData[0]?.zjrg)
            || !StringUtils.isEmpty(itemData[1]?.zjrg)
            || !StringUtils.isEmpty(itemData[2]?.zjrg)
        ) {
            listLarge.add(SmPkEntity("追加最低金额",
                itemData[0]?.zjrg, itemData[1]?.zjrg, itemData[2]?.zjrg))
        }

        if (!StringUtils.isEmpty(itemData[0]?.rgfl)
            || !StringUtils.isEmpty(itemData[1]?.rgfl)
            || !StringUtils.isEmpty(itemData[2]?.rgfl)
        ) {
            // Fee rows also carry each fund's explanation through setDesc, taken from the matching
            // field ending in sm.
            val pkEntity = SmPkEntity("认购费率",
                itemData[0]?.rgfl, itemData[1]?.rgfl, itemData[2]?.rgfl)
            pkEntity.setDesc(itemData[0]?.rgfsm, itemData[1]?.rgfsm, itemData[2]?.rgfsm)
            listLarge.add(pkEntity)
        }


        if (!StringUtils.isEmpty(itemData[0]?.glfl)
            || !StringUtils.isEmpty(itemData[1]?.glfl)
            || !StringUtils.isEmpty(itemData[2]?.glfl)
        ) {
            val pkEntity = SmPkEntity("管理费率",
                itemData[0]?.glfl, itemData[1]?.glfl, itemData[2]?.glfl)
            pkEntity.setDesc(itemData[0]?.glfsm, itemData[1]?.glfsm, itemData[2]?.glfsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.tgfl)
            || !StringUtils.isEmpty(itemData[1]?.tgfl)
            || !StringUtils.isEmpty(itemData[2]?.tgfl)
        ) {
            val pkEntity = SmPkEntity("托管费率",
                itemData[0]?.tgfl, itemData[1]?.tgfl, itemData[2]?.tgfl)
            pkEntity.setDesc(itemData[0]?.tgflsm, itemData[1]?.tgflsm, itemData[2]?.tgflsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.xsfwfl)
            || !StringUtils.isEmpty(itemData[1]?.xsfwfl)
            || !StringUtils.isEmpty(itemData[2]?.xsfwfl)
        ) {
            val pkEntity = SmPkEntity("销售服务费率",
                itemData[0]?.xsfwfl, itemData[1]?.xsfwfl, itemData[2]?.xsfwfl)
            pkEntity.setDesc(itemData[0]?.xsfwflsm, itemData[1]?.xsfwflsm, itemData[2]?.xsfwflsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.tgglfl)
            || !StringUtils.isEmpty(itemData[1]?.tgglfl)
            || !StringUtils.isEmpty(itemData[2]?.tgglfl)
        ) {
            val pkEntity = SmPkEntity("投顾管理费率",
                itemData[0]?.tgglfl, itemData[1]?.tgglfl, itemData[2]?.tgglfl)
            pkEntity.setDesc(itemData[0]?.tgglflsm, itemData[1]?.tgglflsm, itemData[2]?.tgglflsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.yywbfwfl)
            || !StringUtils.isEmpty(itemData[1]?.yywbfwfl)
            || !StringUtils.isEmpty(itemData[2]?.yywbfwfl)
        ) {
            val pkEntity = SmPkEntity("运营外包服务费率",
                itemData[0]?.yywbfwfl, itemData[1]?.yywbfwfl, itemData[2]?.yywbfwfl)
            pkEntity.setDesc(itemData[0]?.yywbfwflsm, itemData[1]?.yywbfwflsm, itemData[2]?.yywbfwflsm)
            listLarge.add(pkEntity)
        }


        if (!StringUtils.isEmpty(itemData[0]?.strglfl)
            || !StringUtils.isEmpty(itemData[1]?.strglfl)
            || !StringUtils.isEmpty(itemData[2]?.strglfl)
        ) {
            listLarge.add(SmPkEntity("受托人管理费率",
                itemData[0]?.strglfl, itemData[1]?.strglfl, itemData[2]?.strglfl))
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjtbl)
            || !StringUtils.isEmpty(itemData[1]?.yjjtbl)
            || !StringUtils.isEmpty(itemData[2]?.yjjtbl)
        ) {
            val pkEntity = SmPkEntity("业绩报酬计提率",
                itemData[0]?.yjjtbl, itemData[1]?.yjjtbl, itemData[2]?.yjjtbl)
            // The performance fee rate row uses fdff as its explanation.
            pkEntity.setDesc(itemData[0]?.fdff, itemData[1]?.fdff, itemData[2]?.fdff)

            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjtr)
            || !StringUtils.isEmpty(itemData[1]?.yjjtr)
            || !StringUtils.isEmpty(itemData[2]?.yjjtr)
        ) {
            listLarge.add(SmPkEntity("业绩报酬计提日",
                itemData[0]?.yjjtr, itemData[1]?.yjjtr, itemData[2]?.yjjtr))
        }


        if (!StringUtils.isEmpty(itemData[0]?.yjjtxs)
            || !StringUtils.isEmpty(itemData[1]?.yjjtxs)
            || !StringUtils.isEmpty(itemData[2]?.yjjtxs)
        ) {
            listLarge.add(SmPkEntity("业绩报酬计提形式",
                itemData[0]?.yjjtxs, itemData[1]?.yjjtxs, itemData[2]?.yjjtxs))
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjttj)
            || !StringUtils.isEmpty(itemData[1]?.yjjttj)
            || !StringUtils.isEmpty(itemData[2]?.yjjttj)
        ) {
            listLarge.add(SmPkEntity("业绩报酬计提条件",
                itemData[0]?.yjjttj, itemData[1]?.yjjttj, itemData[2]?.yjjttj))
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjtfjtj)
            || !StringUtils.isEmpty(itemData[1]?.yjjtfjtj)
            || !StringUtils.isEmpty(itemData[2]?.yjjtfjtj)
        ) {
            listLarge.add(SmPkEntity("业绩报酬附加条件",
                itemData[0]?.yjjtfjtj, itemData[1]?.yjjtfjtj, itemData[2]?.yjjtfjtj))
        }

        if (!StringUtils.isEmpty(itemData[0]?.yjjt1)
            || !StringUtils.isEmpty(itemData[1]?.yjjt1)
            || !StringUtils.isEmpty(itemData[2]?.yjjt1)
        ) {
            listLarge.add(SmPkEntity("业绩报酬计提频率",
                itemData[0]?.yjjt1, itemData[1]?.yjjt1, itemData[2]?.yjjt1))
        }

        if (!StringUtils.isEmpty(itemData[0]?.shfl)
            || !StringUtils.isEmpty(itemData[1]?.shfl)
            || !StringUtils.isEmpty(itemData[2]?.shfl)
        ) {
            val pkEntity = SmPkEntity("赎回费率",
                itemData[0]?.shfl, itemData[1]?.shfl, itemData[2]?.shfl)
            pkEntity.setDesc(itemData[0]?.shflsm, itemData[1]?.shflsm, itemData[2]?.shflsm)
            listLarge.add(pkEntity)
        }

        if (!StringUtils.isEmpty(itemData[0]?.shxz)
            || !StringUtils.isEmpty(itemData[1]?.shxz)
            || !StringUtils.isEmpty(itemData[2]?.shxz)
        ) {
            listLarge.add(SmPkEntity("赎回限制",
                itemData[0]?.shxz, itemData[1]?.shxz, itemData[2]?.shxz))
        }

        if (!StringUtils.isEmpty(itemData[0]?.shrqsm)
            || !StringUtils.isEmpty(itemData[1]?.shrqsm)
            || !StringUtils.isEmpty(itemData[2]?.shrqsm)
        ) {
            listLarge.add(SmPkEntity("赎回申请日说明",
                itemData[0]?.shrqsm, itemData[1]?.shrqsm, itemData[2]?.shrqsm))
        }

        if (!StringUtils.isEmpty(itemData[0]?.shzjdzr)
            || !StringUtils.isEmpty(itemData[1]?.shzjdzr)
            || !StringUtils.isEmpty(itemData[2]?.shzjdzr)
        ) {
            listLarge.add(SmPkEntity("赎回资金到账说明",
                itemData[0]?.shzjdzr, itemData[1]?.shzjdzr, itemData[2]?.shzjdzr))
        }


        // Order matters here: setupTitles inserts the PK header into pkEntities, and
        // refreshChartListViews rebuilds the bubble chart from the itemData and countMap filled
        // above. Each list receives its header row inside its refresh call.
        setupTitles()
        refreshListViews(listSmall)
        refreshChartListViews(listMedium)
        refreshEnabledTabListViews(listLarge)
    }

    private var labelArray: Array<String>? = null

    private var cachedBitmap: Bitmap? = null

    /**
     * Builds the fund card adapter. Its delete action removes the fund at that position from
     * netWorthList2: the last deletion either returns a result to the caller (when visible) or
     * opens the search page, and then finishes the host activity; any other deletion runs
     * updateFunds again with the remaining funds. Exceptions from the removal are printed, not
     * rethrown.
     */
    private fun showNetWorthList(list: List<NetWorthBean>) {
        val context: Context = mView.getHostActivity()
        val tipListener = OnPkItemActionListener { view, position, role, fundCode ->
            onTipRequested(view, fundCode)
        }
        val deleteListener = DeleteClickListener {
            try {
                netWorthList2.removeAt(it)
                if (netWorthList2.isEmpty()) {
                    if (visible) {
                        val result = Intent()
                        val bundle = Bundle()
                        // netWorthList1 copies netWorthList2, which is empty at this point.
                        bundle.putParcelableArrayList("IT_ENTITY", netWorthList1)
                        result.putExtra("pk_data_bundle", bundle)
                        mView.getHostActivity()?.setResult(Activity.RESULT_OK, result)
                    } else {
                        RouterHelper.launchFrag(mView.getHostActivity(), "/sm/FragSmFundPkSearch", BundleBuilder.build("添加对比基金", "IT_TYPE", false))
                    }
                    mView.getHostActivity()?.finish()
                } else {
                    updateFunds(null, rankType, false, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val adapter = FundBasicInfoAdapter(context, list, tipListener, deleteListener)
        mView.showPkPage(list.size, adapter)
    }

    /**
     * Builds two lists from the replace response: the list shown to the user holds only items that
     * have a replacement code thjjdm, while netWorthSource gets one fund per item, the replacement
     * where one exists and the original otherwise. Example: items A (replaced by X) and B (no
     * replacement) give a shown list of A and a source of X, B. A null or empty response clears
     * the shown list but leaves netWorthSource unchanged.
     */
    private fun handleReplaceData(body: SmPkReplaceBody?) {
        if (body == null || FormatUtils.isEmpty(body.dataArray)) {
            mView.showReplaceList(null)
        } else {
            netWorthSource.clear()
            val list: MutableList<SmPkReplaceBody.Item?> = ArrayList<SmPkReplaceBody.Item?>()
            if (body.dataArray != null) {
                for (item in body.dataArray!!) {
                    if (!TextUtils.isEmpty(item.thjjdm)) {
                        list.add(item)
                        netWorthSource.add(
                                NetWorthBean(item.thjjjc, item.thjjdm)
                        )
                    } else {
                        netWorthSource.add(NetWorthBean(item.jjjc, item.jjdm))
                    }
                }
            }
            mView.showReplaceList(list)
        }
    }

    private fun showIncomeArea(body: SmPkIncomeAreaBody) {
        mView.showIncomeArea(netWorthList2, body)
    }

    /**
     * Builds the risk-income table, starts the scatter chart and builds the comparison sentence
     * from the same body. Volatility cells get a % suffix, with -- for empty values; the other two
     * rows pass the received text through unchanged.
     */
    private fun handleRiskIncome(body: SmPkRiskIncomeBody) {
        val list = ArrayList<SmPkEntity>().apply {
            add(SmPkEntity(1, "年化收益率", body.nhsyl1, body.nhsyl2, body.nhsyl3))
            val volatility1 = if (TextUtils.isEmpty(body.nhbdl1)) "--" else body.nhbdl1 + "%"
            val volatility2 = if (TextUtils.isEmpty(body.nhbdl2)) "--" else body.nhbdl2 + "%"
            val volatility3 = if (TextUtils.isEmpty(body.nhbdl3)) "--" else body.nhbdl3 + "%"
            add(SmPkEntity("年化波动率", volatility1, volatility2, volatility3))
            add(SmPkEntity("夏普比率", body.xpbl1, body.xpbl2, body.xpbl3))
        }
        refreshListViews(list)
        showRiskIncomeChart(body)
        val compareText = buildCompareText(fundCount, netWorthList2, body)
        mView.showRiskIncome(compareText, body)
    }

    /**
     * Opens the search page with the current funds so more can be added; the result comes back
     * under FragSmFundPkResult.requestCodeShare.
     */
    fun goToSearchFund() {
        RouterHelper.launchFrag(mView, "/sm/FragSmFundPkSearch", BundleBuilder.build("添加对比基金", "IT_TYPE", true, "IT_ENTITY", netWorthList2), FragSmFundPkResult.requestCodeShare)
    }

    /**
     * Gives rows 1 to 3 of pkEntities a spinner holding the titles of every row except row 0, then
     * inserts the PK header at index 0 and shows the first choice. Example: after the insert the
     * list is header, NAV date, unit NAV, cumulative NAV, adjusted NAV, so spinner choice 0, 1 or
     * 2 maps to index 2, 3 or 4 in showSelectedEntries.
     */
    private fun setupTitles() {
        val list = mutableListOf<String>()
        if (!pkEntities.isEmpty()) {
            for (pkEntity in pkEntities) {
                // indexOf returns the first equal entity, so this skips row 0, the NAV date row.
                if (pkEntities.indexOf(pkEntity) == 0) {
                    continue
                }
                val title = pkEntity.tabletitle
                list.add(title)
            }
            if (pkEntities.size > 1) {
                pkEntities[1].titleSpinner = list
            }
            if (pkEntities.size > 2) {
                pkEntities[2].titleSpinner = list
            }
            if (pkEntities.size > 3) {
                pkEntities[3].titleSpinner = list
            }
        }
        addTitleEntity(pkEntities)
        showSelectedEntries(0)
    }

    /**
     * Shows a three-row table made of the header, the date row and the row at column + 2, which is
     * the NAV kind chosen in the spinner. A column outside the spinner range fails the size check
     * and shows nothing new. Choosing another column rebuilds the adapter through this same
     * method.
     */
    private fun showSelectedEntries(column: Int) {
        if (!pkEntities.isEmpty()) {
            val ti = column + 2
            if (ti < pkEntities.size) {
                val selected = ArrayList<SmPkEntity>()
                selected.add(pkEntities[0])
                selected.add(pkEntities[1])
                selected.add(pkEntities[ti])
                val adapter = SmPkTableAdapter(mView.getHostActivity(), selected, fundCount, 125, this@PKResultPresenter)
                adapter.setSelectedColumn(column, object : SmPkTableAdapter.OnColumnSelectListener {
                    override fun onColumnSelected(position: Int) {
                        showSelectedEntries(position)
                    }

                })
                mView.disableTab(selected.size, adapter)
            }
        }
    }

    /**
     * Adds the header row to list and hands the adapter to the view's selectTab.
     */
    private fun showTableData(list: ArrayList<SmPkEntity>) {
        addTitleEntity(list)
        val adapter = SmPkTableAdapter(mView.getHostActivity(), list, fundCount, 135, this@PKResultPresenter)
        mView.selectTab(list.size, adapter)
    }

    /**
     * Builds the manager bubble chart from itemData: x is cynjhb, y the parsed rznxNum, and the
     * bubble size follows glsl. A column gets a bubble and a label only if rydm is set, glsl
     * parses as an integer, cynjhb is present and its rydm differs from every earlier column, so
     * two funds run by the same manager give one bubble. The x range comes from the smallest and
     * largest cynjhb, the y top from the largest rznxNum, both over the columns that pass.
     */
    private fun buildBubbleChart() {
        percents.clear()
        pjhbList.clear()
        bubbleEntries.clear()
        entityList.clear()
        indexNameMap.clear()
        var index = 0
        while (index < fundCount) {
            val entity = SmPkEntity()
            // The parsed float is turned back into text, so clomnu1str is never empty; a missing
            // rznxNum becomes "0.0".
            entity.clomnu1str = NumberUtils.parseGroupedFloat(itemData[index]?.rznxNum, 0f).toString()
            entity.clomnu2str = itemData[index]?.cynjhb
            // -1 marks a glsl that is missing or not an integer, and excludes the column in both
            // passes below.
            entity.type = NumberUtils.parseIntOrDefault(itemData[index]?.glsl, -1)
            entity.tabletitle = itemData[index]?.rydm
            entity.clomnu3str = itemData[index]?.ryxm
            entityList.add(entity)
            when (index) {
                0 -> if (!TextUtils.isEmpty(entityList[0].tabletitle) && entityList[0].type != -1 && !TextUtils.isEmpty(entityList[0].clomnu2str) && !TextUtils.isEmpty(entityList[0].clomnu1str)) {
                    // Label example: ryxm "X" with glsl "12" gives "X(12只)"; a missing name falls
                    // back to --.
                    indexNameMap[0] = (FormatUtils.formatOrDefault(entityList[0].clomnu3str, 0, "--") + "(" + countMap[0] + "只)")
                    percents.add(NumberUtils.parseGroupedFloat(itemData[index]?.rznxNum, 0f))
                    pjhbList.add(NumberUtils.parseGroupedFloat(itemData[index]?.cynjhb, 0f))
                }

                1 -> if (!TextUtils.isEmpty(entityList[1].tabletitle) && entityList[1].type != -1 && !TextUtils.isEmpty(entityList[1].clomnu1str) && !TextUtils.isEmpty(entityList[1].clomnu2str) && !TextUtils.equals(entityList[1].tabletitle, entityList[0].tabletitle)) {
                    indexNameMap[1] = (FormatUtils.formatOrDefault(entityList[1].clomnu3str, 0, "--") + "(" + countMap[1] + "只)")
                    percents.add(NumberUtils.parseGroupedFloat(itemData[index]?.rznxNum, 0f))
                    pjhbList.add(NumberUtils.parseGroupedFloat(itemData[index]?.cynjhb, 0f))
                }

                2 -> if (!TextUtils.isEmpty(entityList[2].tabletitle) && entityList[2].type != -1 && !TextUtils.isEmpty(entityList[2].clomnu1str) && !TextUtils.isEmpty(entityList[2].clomnu2str) && !TextUtils.equals(entityList[2].tabletitle, entityList[0].tabletitle) && !TextUtils.equals(entityList[2].tabletitle, entityList[1].tabletitle)) {
                    indexNameMap[2] = (FormatUtils.formatOrDefault(entityList[2].clomnu3str, 0, "--") + "(" + countMap[2] + "只)")
                    percents.add(NumberUtils.parseGroupedFloat(itemData[index]?.rznxNum, 0f))
                    pjhbList.add(NumberUtils.parseGroupedFloat(itemData[index]?.cynjhb, 0f))
                }
            }
            index++
        }
        mView.showTitles(indexNameMap)
        // With no qualifying column both axes start from 0 before rounding.
        val maxRznxNum = if (percents.size > 0) Collections.max(percents) else 0f
        val minCynjhbIndex: Float
        val maxCynjhbIndex: Float
        if (pjhbList.size > 0) {
            minCynjhbIndex = Collections.min(pjhbList)
            maxCynjhbIndex = Collections.max(pjhbList)
        } else {
            maxCynjhbIndex = 0f
            minCynjhbIndex = 0f
        }
        // The second pass repeats the first pass's conditions, so bubbles appear for exactly the
        // columns that got a label; each column uses its own manager icon scaled by
        // calcBubbleRadius of its glsl.
        for (index in 0 until fundCount) {
            when (index) {
                0 -> if (!TextUtils.isEmpty(entityList[0].tabletitle) && entityList[0].type != -1 && !TextUtils.isEmpty(entityList[0].clomnu2str) && !TextUtils.isEmpty(entityList[0].clomnu1str)) {
                    val size = calcBubbleRadius(entityList[0].type.toFloat())
                    bubbleEntries.add(BubbleEntry(NumberUtils.parseGroupedFloat(entityList[0].clomnu2str, 0.0f), NumberUtils.parseGroupedFloat(entityList[0].clomnu1str, 0.0f), entityList[0].type.toFloat(), getScaledDrawable(R.drawable.sm_jjdb_manager1, size)))
                }

                1 -> if (!TextUtils.isEmpty(entityList[1].tabletitle) && entityList[1].type != -1 && !TextUtils.isEmpty(entityList[1].clomnu1str) && !TextUtils.isEmpty(entityList[1].clomnu2str) && !TextUtils.equals(entityList[1].tabletitle, entityList[0].tabletitle)) {
                    val size = calcBubbleRadius(entityList[1].type.toFloat())
                    bubbleEntries.add(BubbleEntry(NumberUtils.parseGroupedFloat(entityList[1].clomnu2str, 0f), NumberUtils.parseGroupedFloat(entityList[1].clomnu1str, 0f), entityList[1].type.toFloat(), getScaledDrawable(R.drawable.sm_jjdb_manager2, size)))
                }

                2 -> if (!TextUtils.isEmpty(entityList[2].tabletitle) && entityList[2].type != -1 && !TextUtils.isEmpty(entityList[2].clomnu1str) && !TextUtils.isEmpty(entityList[2].clomnu2str) && !TextUtils.equals(entityList[2].tabletitle, entityList[0].tabletitle) && !TextUtils.equals(entityList[2].tabletitle, entityList[1].tabletitle)) {
                    val size = calcBubbleRadius(entityList[2].type.toFloat())
                    bubbleEntries.add(BubbleEntry(NumberUtils.parseGroupedFloat(entityList[2].clomnu2str, 0.0f), NumberUtils.parseGroupedFloat(entityList[2].clomnu1str, 0.0f), entityList[2].type.toFloat(), getScaledDrawable(R.drawable.sm_jjdb_manager3, size)))
                }
            }

        }
        // MPAndroidChart looks entries up by x, so they are kept in ascending x.
        if (!bubbleEntries.isEmpty()) {
            // order the bubbles along the x axis
            bubbleEntries.sortWith(Comparator { o1, o2 -> o1.x.compareTo(o2.x) })
        }
        bubbleDataSets.clear()
        // With no bubble, BubbleData receives an empty set list, and the view still gets axis
        // bounds.
        if (bubbleEntries.size > 0) {
            val dataSet = BubbleDataSet(bubbleEntries, "")
            dataSet.setColor(ContextCompat.getColor(mView.getHostActivity(), R.color.white), 0)
            bubbleDataSets.add(dataSet)
        }
        val data = BubbleData(bubbleDataSets).apply {
            setDrawValues(false)
        }
        data.setHighlightEnabled(true)
        // x bounds come from ChartStyler.roundToStep with step 10, called with true for the
        // maximum and false for the minimum; the y top comes from roundUpToFive.
        val xMax = ChartStyler.roundToStep(maxCynjhbIndex, true, 10)
        val xMin = ChartStyler.roundToStep(minCynjhbIndex, false, 10)
        val yMax = roundUpToFive(maxRznxNum)
        mView.setBubbleData(xMin, xMax, yMax, data)
    }

    /**
     * Same array as itemData once bindResultData has run; reading it earlier throws, because it is
     * lateinit.
     */
    private lateinit var mArrItemData: Array<SmPkBasicInfoBody.Item?>

    /* 收益风险*/
    private fun showRiskIncomeChart(b: SmPkRiskIncomeBody) {
        // Draws gray points for every item in dataArray, one colored point per compared fund, and
        // a line from (0, rf) to x = xCenter with the slope parsed from b.SR, with the area above
        // the line filled. Without dataArray nothing is drawn.
        if (b.dataArray == null)
            return
        // These four are written inside the callable and read in onSuccess, which runs only after
        // the callable has returned.
        var yCounter = 0f //从最小到最大的y轴坐标
        var yTop = 0f
        var xCenter = 0f //从最小到最大的x轴坐标
        var rf = 0f
        val single = Single.fromCallable<CombinedData> {
            val entries1 = ArrayList<Entry>()
            val entries2 = ArrayList<Entry>()
            val entries3 = ArrayList<Entry>()
            val entries4 = ArrayList<Entry>()
            var set2: ScatterDataSet? = null
            var set3: ScatterDataSet? = null
            var set4: ScatterDataSet? = null
            val sciJsonList = ArrayList<Entry>() // 0点 和 斜率的 点
            val listX = ArrayList<Float>()
            val listY = ArrayList<Float>()
            val rio = NumberUtils.parseGroupedFloat(b.SR, 0f)// 斜率
            rf = NumberUtils.parseGroupedFloat(b.rf, 0f)
            // Each item contributes x = nhbdl and y = nhsyl; unparsable values become 0.
            for (entity in b.dataArray!!) {
                val a1 = NumberUtils.parseGroupedFloat(entity.nhbdl, 0f)
                val a2 = NumberUtils.parseGroupedFloat(entity.nhsyl, 0f)
                entries1.add(Entry(a1, a2))
                listX.add(a1)
                listY.add(a2)
            }
            // 设置比较基金的值
            if (fundCount >= 2) {
                // The first two funds get their own points only when two or more funds are
                // compared, and the third only with three; a fund with an empty volatility or
                // return gets no point and its set stays null.
                if (!TextUtils.isEmpty(b.nhbdl1) && !TextUtils.isEmpty(b.nhsyl1)) {
                    entries2.add(
                        Entry(
                            NumberUtils.parseGroupedFloat(b.nhbdl1, 0f), NumberUtils.parseGroupedFloat(b.nhsyl1, 0f)
                        )
                    )
                    set2 = ScatterDataSet(entries2, "")
                    set2.color = ContextCompat.getColor(mView.hostActivity, R.color.cl_e36969)
                    set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    set2.scatterShapeSize = 17f
                    set2.setDrawValues(false)
                    // Fund points also widen the axis ranges collected in listX and listY.
                    listX.add(NumberUtils.parseGroupedFloat(b.nhbdl1, 0f))
                    listY.add(NumberUtils.parseGroupedFloat(b.nhsyl1, 0f))
                }
                if (!TextUtils.isEmpty(b.nhbdl2) && !TextUtils.isEmpty(b.nhsyl2)) {
                    entries3.add(
                        Entry(
                            NumberUtils.parseGroupedFloat(b.nhbdl2, 0f), NumberUtils.parseGroupedFloat(b.nhsyl2, 0f)
                        )
                    )
                    set3 = ScatterDataSet(entries3, "")
                    set3.color = ContextCompat.getColor(mView.hostActivity, R.color.cl_5878a7)
                    set3.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    set3.scatterShapeSize = 17f
                    set3.setDrawValues(false)
                    listX.add(NumberUtils.parseGroupedFloat(b.nhbdl2, 0f))
                    listY.add(NumberUtils.parseGroupedFloat(b.nhsyl2, 0f))
                }
            }
            if (fundCount >= 3) {
                if (!TextUtils.isEmpty(b.nhbdl3) && !TextUtils.isEmpty(b.nhsyl3)) {
                    entries4.add(
                        Entry(
                            NumberUtils.parseGroupedFloat(b.nhbdl3, 0f), NumberUtils.parseGroupedFloat(b.nhsyl3, 0f)
                        )
                    )
                    set4 = ScatterDataSet(entries4, "")
                    set4.color = ContextCompat.getColor(mView.hostActivity, R.color.cl_ff8f22)
                    set4.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    set4.scatterShapeSize = 17f
                    set4.setDrawValues(false)
                    listX.add(NumberUtils.parseGroupedFloat(b.nhbdl3, 0f))
                    listY.add(NumberUtils.parseGroupedFloat(b.nhsyl3, 0f))
                }
            }
            // Sorted by x, the order MPAndroidChart expects for its entry lookups.
            entries1.sortWith(Comparator { o1, o2 -> o1.x.compareTo(o2.x) })
            val xMin = listX.minOrNull() ?: 0f
            val xMax = listX.maxOrNull() ?: 0f
            val yMin = listY.minOrNull() ?: 0f
            val yMax = listY.maxOrNull() ?: 0f
            // If every x is 0, or there are none, the line ends at x = 10; otherwise at xMax
            // rounded by AxisCalc.roundToStep with step 10. Example: rf 1.5, slope 0.4 and xCenter
            // 30 give a line from (0, 1.5) to (30, 13.5).
            xCenter = if (xMin == 0f && xMax == 0f) {
                10f
            } else {
                AxisCalc.roundToStep(xMax, true, 10)
            }
            sciJsonList.add(0, Entry(0f, rf))
            val yCen = xCenter * rio + rf
            sciJsonList.add(Entry(xCenter, yCen))
            // y bounds are 0 to 10 when every y is 0; otherwise the minimum is rounded with false
            // and the maximum with true, step 10.
            if (yMin == 0f && yMax == 0f) {
                yTop = 10f
                yCounter = 0f
            } else {
                yCounter = AxisCalc.roundToStep(yMin, false, 10)
                yTop = AxisCalc.roundToStep(yMax, true, 10)
            }
            val lineData = LineData()
            val lineDataSet = LineDataSet(sciJsonList, "")
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            lineDataSet.lineWidth = 1.0f
            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawValues(false)
            lineDataSet.fillColor = ColorParser.parseColor("#ea3323")
            lineDataSet.fillAlpha = 30
            lineDataSet.color = ColorParser.parseColor("#d9524e")
            lineDataSet.setDrawValues(false)
            // The fill runs from the line up to the chart's current y maximum, shading the region
            // above the line.
            lineDataSet.fillFormatter = IFillFormatter { _, dataProvider -> dataProvider.yChartMax }
            lineData.addDataSet(lineDataSet)

            val scatterData = ScatterData()
            //填充散点图
            val set1 = ScatterDataSet(entries1, "")
            set1.color = ColorParser.parseColor("#eaeaea")
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            set1.scatterShapeSize = 13F
            set1.setDrawValues(false)
            scatterData.addDataSet(set1)
            // The fund sets are added after set1, so their points are drawn over the gray ones,
            // with the first fund added last.
            scatterData.addDataSet(set4)
            scatterData.addDataSet(set3)
            scatterData.addDataSet(set2)
            val combinedData = CombinedData()
            combinedData.setData(scatterData)
            combinedData.setData(lineData)
            combinedData.setHighlightEnabled(false)
            combinedData
        }
        // The callable runs through TransformerFactory2.ioMainTransformer; on success the bounds
        // captured above go to the view with the data, and an error is only printed, leaving the
        // chart as it was.
        single.compose(TransformerFactory2.ioMainTransformer() as IoMainTransformer<CombinedData>).subscribe(object : SingleObserver<CombinedData> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(combinedData: CombinedData) {
                mView.showCombinedChart(
                    netWorthList2, xCenter, yCounter, yTop, combinedData, rf
                )
            }

            override fun onError(e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
            }
        })
    }

    /**
     * All three refresh helpers add the PK header row to the list they receive, so each list must
     * be passed only once; they differ in the view method that takes the adapter and the number
     * given to SmPkTableAdapter.
     */
    private fun refreshListViews(entities: MutableList<SmPkEntity>) {
        addTitleEntity(entities)
        val adapter = SmPkTableAdapter(mView.hostActivity, entities, fundCount, 140, this)
        mView.showTabPage(entities.size, adapter)
    }

    /**
     * Rebuilds the bubble chart first, which needs itemData and countMap from the current
     * basic-info response.
     */
    private fun refreshChartListViews(entities: MutableList<SmPkEntity>) {
        buildBubbleChart()
        addTitleEntity(entities)
        val adapter = SmPkTableAdapter(mView.hostActivity, entities, fundCount, 135, this)
        mView.hideTab(entities.size, adapter)
    }

    private fun refreshEnabledTabListViews(entities: MutableList<SmPkEntity>) {
        addTitleEntity(entities)
        val adapter = SmPkTableAdapter(mView.hostActivity, entities, fundCount, 140, this)
        mView.enableTab(entities.size, adapter)
    }

    /**
     * Inserts the header row at index 0 from mPkTitles, so it must run after updateFunds has
     * filled those titles; slots of absent funds are null.
     */
    private fun addTitleEntity(entities: MutableList<SmPkEntity>) {
        entities.add(
            0, SmPkEntity(
                -1, "PK", mPkTitles[0], mPkTitles[1], mPkTitles[2]
            )
        )
    }

    override fun onScrollChanged(currentIndex: Int, scrollView: VerticalNestScrollView, appBar: AppBarLayout) {
        // A different page index makes the cached screenshots stale, so they are released before
        // a new one is taken.
        if (this.currentIndex != currentIndex) {
            fullBitmap?.recycle()
            fullBitmap = null
            bitmap = null
        }
        // Every call records the analytics event, whether the screenshot comes from the cache or
        // from a new capture.
        shareScreenshot(currentIndex, scrollView, appBar)
        AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010")

    }

    /**
     * Releases the full-size bitmap; recycle frees its pixels, so it must not be drawn afterwards.
     */
    override fun prepareSubmitData() {

        fullBitmap?.recycle()
        fullBitmap = null
    }

    /**
     * Sets the view height that keeps the bitmap's aspect ratio at the screen width minus 30 dp.
     * Multiplying before dividing keeps integer truncation small: a 990 px width and a 750x300
     * bitmap give 990 * 300 / 750 = 396 px, where dividing first would give 0.
     */
    private fun fitImageHeight(bm: Bitmap, iv: ImageView?) {
        val widthImg = bm.width
        val heightImg = bm.height
        val scaleHeight = (SysUtils.getWidth(mView.hostActivity) - DensityUtils.dp2px(30f)) * heightImg / widthImg
        val lay = iv?.layoutParams
        lay?.height = scaleHeight
        iv?.requestLayout()
    }

    /**
     * Dispatches table cell actions: type 3 shows content as a tip, 1 opens the manager page with
     * the column's rydm, and 2 the company page with its glrm. An index beyond mArrItemData
     * returns without opening anything, and other types are ignored.
     */
    override fun onItemAction(v: View, index: Int, type: Int, content: String) {
        if (type == 3) {
            onTipRequested(v, content)
        } else if (type == 1) {
            (if (index < mArrItemData.size) {
                BundleBuilder.create("基金经理", "IT_ID", mArrItemData[index]?.rydm)
            } else {
                return
            }).let {
                RouterHelper.launchFrag(
                    mView.hostActivity, "/sm/FragSmManagerDetails", it, 0
                )
            }
        } else if (type == 2) {
            (if (index < mArrItemData.size) {
                BundleBuilder.create("公司详情", "IT_ID", mArrItemData[index]?.glrm)
            } else {
                return
            }).let {
                RouterHelper.launchFrag(
                    mView.hostActivity, "/sm/FragSmCompanyDetails", it, 0
                )
            }
        }
    }

    /**
     * chart is stored in CacheStore for the landscape page even when index is -1, in which case no
     * page opens.
     */
    fun openChartLand(index: Int) {
        CacheStore.put("KEY_CHART_PROVIDERDATA", chart)
        if (index != -1) {
            val bd = BundleBuilder.create(
                null,
                "IT_ID", index,
                "IT_ENTITY", fundNames
            )
            RouterHelper.launchFragInActivity(
                mView,
                "/base/AtyLand",
                "/sm/FragSmPKChartLandDetails",
                bd,
                0,
                FragSmFundPkResult.requestCodeDetail
            )
        }
    }

    /**
     * riskIncomeBody goes through CacheStore and may be null if no risk-income response has
     * succeeded yet.
     */
    fun openRiskIncomeLand() {
        CacheStore.put("KEY_SM_PK_RISK_LAND_DATA", riskIncomeBody)
        val bd = BundleBuilder.create(
            null,
            "IT_ID", fundCodes,
            "IT_NAME", fundNames,
            "IT_TYPE", fundCount
        )
        RouterHelper.launchFragInActivity(
            mView,
            "/base/AtyLand",
            "/sm/FragPkRiskIncomeLand",
            bd,
            0,
            0
        )
    }

    /**
     * Decodes the resource and scales it to a width-by-width square; width is truncated to whole
     * pixels.
     */
    private fun getScaledDrawable(imageId: Int, width: Float): Drawable {
        val bitmap = BitmapFactory.decodeResource(mView.hostActivity.resources, imageId)
        val scaled = Bitmap.createScaledBitmap(bitmap, width.toInt(), width.toInt(), true)
        return BitmapDrawable(mView.hostActivity.resources, scaled)
    }

    private var textArray: Array<String>? = null

    private val pkEntityList: MutableList<SmPkEntity> = ArrayList()

    private val floatValues: MutableList<Float> = ArrayList()

    private var pkNetWorthList: List<NetWorthBean> = ArrayList()

    /**
     * Shows the start-date picker, building it on the first call; later calls reuse it and only
     * move its selection, while every call updates selectedDate. Picking the same date just closes
     * it. Picking another asks the server whether that start leaves too few points, and only a
     * negative answer closes the picker, stores the date as yyyyMMdd in
     * FragSmFundPkResult.startDate and reloads the chart.
     */
    private fun showTimePicker(selectedCalendar: Calendar, startCalendar: Calendar, endCalendar: Calendar, dateText: String) {
        selectedDate = dateText
        if (timePickerView != null) {
            timePickerView!!.setDate(selectedCalendar)
            timePickerView!!.show()
            return
        }

        val context = mView.hostActivity
        val timeSelectListener = OnTimeSelectListener { date, _ ->
            if (!TextUtils.equals(DateUtils.format(date, SimpleDateFormat("yyyy-MM-dd")), selectedDate)) {
                // The hint request uses yyyyMMdd, while the comparison above uses yyyy-MM-dd to
                // match selectedDate.
                SimuRequests.getChartHintShowDefault(fundCodes, DateUtils.format(date, SimpleDateFormat("yyyyMMdd")), 1, IReqNetFinished { res ->
                    if (mView.isChartVisible) {
                        if (res.isSuccess && res.mData != null) {
                            // show() true keeps the picker open with a toast asking for another
                            // start date; a failed request goes to HandleErrorMgr.
                            if ((res.mData as SmChartHintShowBody).show()) {
                                AppLog.showToast("净值点个数太少啦，重新选择开始时间吧~")
                            } else {
                                timePickerView!!.dismiss()
                                FragSmFundPkResult.startDate = DateUtils.format(date, SimpleDateFormat("yyyyMMdd"))
                                mView.reloadChart(false)
                            }
                        } else {
                            HandleErrorMgr.handTradeErr(res.mErr, true)
                        }
                    }
                })
            } else {
                timePickerView?.dismiss()
            }
        }

        timePickerView = DatePickerBuilder(context, timeSelectListener)
            .setLayoutRes(R.layout.dlg_pk_pickerview_time_layout, OnCustomLayoutListener { v ->
                v.findViewById<View>(R.id.iv_close).setOnClickListener { timePickerView!!.dismiss() }
                // The custom layout supplies its own close and submit buttons; submit goes through
                // returnData on the picker.
                v.findViewById<View>(R.id.tv_submit).setOnClickListener { timePickerView!!.returnData() }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setContentTextSize(15)
            .setDate(selectedCalendar)
            .setRangeDate(startCalendar, endCalendar)
            .setLineSpacing(35f)
            .isDialog(true)
            .build()

        // Stretches the dialog to the full screen width and docks it at the bottom with a slide
        // animation and a light dim.
        val dialog = timePickerView?.dialog
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            val dialogContainerLayout = timePickerView!!.dialogContainerLayout
            dialogContainerLayout.layoutParams = params
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                val lp = dialogWindow.attributes
                lp.width = SysUtils.getWidth(mView.hostActivity)
                dialogWindow.attributes = lp
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setDimAmount(0.1f)
            }
        }

        timePickerView?.show()
    }

    /**
     * Text over 100 characters opens a full-screen popup below the host activity's toolbar, which
     * needs the host to be an AtyEmpty; shorter text opens a small popup centered over the anchor
     * and placed above it. Example: a 200 px anchor and a 300 px popup give an x offset of -50,
     * and the y offset lifts the popup by its own height plus the anchor's.
     */
    override fun onTipRequested(anchor: View, content: String) {
        if (content.length > 100) {
            val contentView = LayoutInflater.from(mView.hostActivity).inflate(R.layout.popup_sm_tip_new, null)
            contentView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tv_content).text = content
            val popupWindow = PopupWindow(contentView, -1, -1, true)
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            popupWindow.setBackgroundDrawable(BitmapDrawable(mView.hostActivity!!.resources, null as Bitmap?))
            val target = (mView.hostActivity as AtyEmpty).toolbar as View?
            if (target != null) {
                popupWindow.showAsDropDown(target)
            }
            contentView.findViewById<View>(R.id.iv_dismiss_popup).setOnClickListener {
                if (mView.hostActivity != null && popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
        } else {
            val contentView = LayoutInflater.from(mView.hostActivity).inflate(R.layout.popupwindow_pk1, null)
            contentView.findViewById<TextView>(R.id.tv_content).text = content
            val popupWindow = ContentPopupWindow(mView.hostActivity, contentView)
            popupWindow.setBackgroundDrawable(BitmapDrawable(mView.hostActivity!!.resources, null as Bitmap?))
            val width = popupWindow.width
            popupWindow.showAsDropDown(anchor, (anchor.width - width) / 2, -(popupWindow.height + anchor.height))
        }
    }

    /**
     * Opens the date picker for the chart page shown now: the selection is the fragment's settings
     * date, the earliest date its NAV date and the latest now. Either date falls back to today
     * when the fragment is missing or returns an empty string. Both are yyyy-MM-dd strings parsed
     * with Joda-Time.
     */
    override fun onDetailsShown(fragmentManager: FragmentManager, chartLayout: SmDetailsChartLayout) {
        val adapter = chartLayout.getmAdapter()
        // The fragment is found by the tag the adapter's provider gives for the current page.
        val tag = adapter.getFragProvider().getFragmentTag(chartLayout.getCurrentPage())
        val fragment = fragmentManager.findFragmentByTag(tag) as FragSmPKChartPortNew?
        var settingsDate = ""
        var netValueDate = ""
        if (fragment != null) {
            settingsDate = fragment.getSettingsDate()
            netValueDate = fragment.getNetValueDate()
        }
        if (TextUtils.isEmpty(settingsDate)) {
            settingsDate = DateUtils.format(org.joda.time.LocalDate().toDate(), SimpleDateFormat("yyyy-MM-dd"))
        }
        val settingsCalendar = Calendar.getInstance()
        settingsCalendar.time = org.joda.time.LocalDate(settingsDate).toDate()

        if (TextUtils.isEmpty(netValueDate)) {
            netValueDate = DateUtils.format(org.joda.time.LocalDate().toDate(), SimpleDateFormat("yyyy-MM-dd"))
        } else {
            netValueDate = DateUtils.convertDateStr(netValueDate, "yyyy-MM-dd", "yyyy-MM-dd")
        }
        val netValueCalendar = Calendar.getInstance()
        netValueCalendar.time = org.joda.time.LocalDate(netValueDate).toDate()
        val endCalendar = Calendar.getInstance()
        showTimePicker(settingsCalendar, netValueCalendar, endCalendar, settingsDate)
    }

    /**
     * Handles a bubble selection. The selected column is the last one whose parsed cynjhb equals
     * the entry's x, or column 0 if none does. A touch restores every icon to full opacity; a
     * selection from code shows only the bubble at that x fully, dims the rest to 77 of 255 and
     * works out where the info box goes. Example: with a usable width of 1000 px and the bubble at
     * x = 700 px, left is true and the box goes left of the bubble.
     */
    override fun onChartValueSelected(entry: Entry?, bubbleData: BubbleData?, h: Highlight?, fromTouch: Boolean) {
        var selectedWidth = 0
        var selectedIndex = 0
        var left = false
        if (bubbleData != null) {
            val bubbleDataSet = bubbleData.getDataSetByIndex(0) as BubbleDataSet
            val entries = bubbleDataSet.values
            for (index in mArrItemData.indices) {
                if (entry != null) {
                    val point = mArrItemData[index]
                    if (entry.x == NumberUtils.parseGroupedFloat(point?.cynjhb, 0f)) {
                        selectedIndex = index
                    }
                }
            }
            // selectedWidth ends as the icon width of the last entry for a touch, or of the
            // matching entry otherwise; it shifts the box by half a bubble.
            for (e in entries) {
                if (fromTouch) {
                    e.icon?.alpha = 255
                    val drawable = e.icon
                    if (drawable != null && drawable is BitmapDrawable) {
                        val bitmap = drawable.bitmap
                        if (bitmap != null) {
                            selectedWidth = bitmap.width
                        } else {
                            selectedWidth = 0
                        }
                    }
                } else {
                    if (entry != null && entry.x == e.x) {
                        e.icon?.alpha = 255
                        val drawable = e.icon
                        if (drawable != null && drawable is BitmapDrawable) {
                            selectedWidth = drawable.bitmap?.width ?: 0
                        }
                    } else {
                        e.icon?.alpha = 77
                    }
                }
            }
        }

        // offsets stays empty for a touch; otherwise it holds the box position in chart pixels, x
        // first and then y.
        val offsets = ArrayList<Int>()
        if (!fromTouch) {
            val x = h?.xPx ?: 0f
            val y = h?.yPx ?: 0f
            val screenWidth = SysUtils.getWidth(mView.hostActivity) - DensityUtils.dip2px(10f)
            val infoHeight = DensityUtils.dip2px(182f)
            val infoWidth = DensityUtils.dip2px(0f)
            left = x > (screenWidth / 2)
            val finalX = if (left) x - infoHeight - infoWidth - selectedWidth / 2 else x + infoWidth + selectedWidth / 2
            offsets.add(finalX.toInt())
            offsets.add(y.toInt())
        }

        // mArrItemData[selectedIndex] can be null for a column that has no matching basic-info
        // item.
        mView.showBasicInfo(mArrItemData[selectedIndex], offsets, left, fromTouch)
    }

    /**
     * Maps a count to a bubble diameter by interpolating circle areas: 1 to 10 runs linearly from
     * the small area to the medium one, 10 to 100 from medium to large, and from 100 up the large
     * area scales by count / 100. Values below 1 give 0. Example with sizes 40, 50 and 60 px:
     * count 5 gives area 1256.6 + 4 * 78.5 = 1570.8, radius sqrt(1570.8 / 3.14) = 22.4, ceil 23,
     * so 0.9 * 2 * 23 = 41.4.
     */
    private fun calcBubbleRadius(dataValue: Float): Float {
        if (dataValue < 0) {
            return 0f
        }
        // 计算各标准尺寸对应的圆面积
        val smallArea = (BUBBLE_SIZE_SMALL / 2).toDouble() * Math.PI * (BUBBLE_SIZE_SMALL / 2)
        val mediumArea = (BUBBLE_SIZE_MEDIUM / 2).toDouble() * Math.PI * (BUBBLE_SIZE_MEDIUM / 2)
        val largeArea = (BUBBLE_SIZE_LARGE / 2).toDouble() * Math.PI * (BUBBLE_SIZE_LARGE / 2)
        var scaledArea = 0.0
        if (dataValue >= 1 && dataValue < 10) {
            val ratio = (mediumArea - smallArea) / 9
            scaledArea = ratio * (dataValue - 1) + smallArea
        } else if (dataValue >= 10 && dataValue < 100) {
            val ratio = (largeArea - mediumArea) / 90
            scaledArea = mediumArea + ratio * (dataValue - 10)
        } else if (dataValue >= 100) {
            val sizeFactor = dataValue / 100
            scaledArea = largeArea * sizeFactor
        }
        var radius = 0f
        if (scaledArea > 0) {
            radius = sqrt(scaledArea / 3.14).toFloat()
        }
        // The result is a diameter: twice the rounded-up radius, shrunk to 90 percent.
        val v = 0.9f * 2 * ceil(radius.toDouble())
        return v.toFloat()
    }

    /**
     * Returns the next multiple of 5 strictly above the integer part: 12.7 gives 15 and 15 gives
     * 20. Integer division truncates toward zero, so -3.2 gives 5.
     */
    private fun roundUpToFive(value: Float): Float {
        val temp = value.toInt()
        return ((temp / 5 + 1) * 5).toFloat()
    }

    // Builds the comparison sentence and the colored fund-name spans for a two-fund or
    // three-fund risk-income comparison. A negative difference between the benchmark line
    // value and the annual return means the fund lies above the line.
    private fun buildCompareText(fundCount:Int, list: MutableList<NetWorthBean>, chartData: SmPkRiskIncomeBody?): SpanBuilder {
        // list must hold at least fundCount funds, because names are read by position.
        val nhyq1:Float
        val nhyq2:Float

        // The value parsed from SR is the line's slope and rf its value at 0: each fund's line
        // value is nhbdl * slope + rf, and l is that value minus nhsyl. Example: slope 0.5, rf 2,
        // nhbdl 10 and nhsyl 9 give 7 - 9 = -2, above the line. Missing numbers count as 0.
        val rfMonth = NumberUtils.parseGroupedFloat(chartData?.SR, 0F)
        val rf = NumberUtils.parseGroupedFloat(chartData?.rf, 0F)

        // Fewer than two funds give an empty sentence.
        if (fundCount < 2) {
            return SpanBuilder("")
        }

        if(fundCount == 2) {
            val nhyql1 = NumberUtils.parseGroupedFloat(chartData?.nhbdl1, 0F)
            val nhyql2 = NumberUtils.parseGroupedFloat(chartData?.nhbdl2, 0F)
            nhyq1 = nhyql1 * rfMonth + rf
            nhyq2 = nhyql2 * rfMonth + rf

            val l1 = nhyq1 - NumberUtils.parseGroupedFloat(chartData?.nhsyl1, 0F)
            val l2 = nhyq2 - NumberUtils.parseGroupedFloat(chartData?.nhsyl2, 0F)

            val fundName1 = list[0].jjmc
            val fundName2 = list[1].jjmc
            var fundColor1:Int
            var fundColor2:Int
            val sb = StringBuilder()
            // Two funds on the same side share one clause and one color; otherwise each fund gets
            // its own clause and color.
            if (l1 < 0 && l2 < 0) {
                sb.append(fundName1).append("与").append(fundName2)
                    .append("位于基准线的上方，表现优于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#eb4547")
                fundColor2 = ColorParser.parseColor("#eb4547")
            } else if (l1 > 0 && l2 > 0) {
                sb.append(fundName1).append("与").append(fundName2)
                    .append("位于基准线的下方，表现劣于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#46a35e")
                fundColor2 = ColorParser.parseColor("#46a35e")
            } else if (l1 == 0F && l2 == 0F) {
                sb.append(fundName1).append("与").append(fundName2)
                    .append("位于基准线上，表现趋于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#5f5f5f")
                fundColor2 = ColorParser.parseColor("#5f5f5f")

            } else {
                if (l1 < 0) {
                    sb.append(fundName1)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#eb4547")
                } else if (l1 > 0) {
                    sb.append(fundName1)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#46a35e")
                } else {
                    sb.append(fundName1)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#5f5f5f")
                }

                if (l2 < 0) {
                    sb.append(fundName2)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#eb4547")
                } else if (l2 > 0) {
                    sb.append(fundName2)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#46a35e")
                } else {
                    sb.append(fundName2)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#5f5f5f")
                }
            }
            // Each span starts at the first occurrence of its name in the final text, so the name
            // is colored where it first appears.
            val finalText = "对比基金中，" + sb
            val fundName1Start = finalText.indexOf(fundName1)
            val fundName2Start = finalText.indexOf(fundName2)
            val spanBuilder = SpanBuilder(finalText)
            spanBuilder.setTextColor(fundName1Start,fundName1Start + fundName1.length,fundColor1,false)
                .setTextColor(fundName2Start,fundName2Start + fundName2.length,fundColor2,false)

            return spanBuilder
        } else {
            val nhyql1 = NumberUtils.parseGroupedFloat(chartData?.nhbdl1, 0F)
            val nhyql2 = NumberUtils.parseGroupedFloat(chartData?.nhbdl2, 0F)
            val nhyql3 = NumberUtils.parseGroupedFloat(chartData?.nhbdl3, 0F)
            nhyq1 = nhyql1 * rfMonth + rf
            nhyq2 = nhyql2 * rfMonth + rf
            val nhyq3 = nhyql3 * rfMonth + rf

            val l1 = nhyq1 - NumberUtils.parseGroupedFloat(chartData?.nhsyl1, 0F)
            val l2 = nhyq2 - NumberUtils.parseGroupedFloat(chartData?.nhsyl2, 0F)
            val l3 = nhyq3 - NumberUtils.parseGroupedFloat(chartData?.nhsyl3, 0F)

            val fundName1 = list[0].jjmc
            val fundName2 = list[1].jjmc
            val fundName3 = list[2].jjmc
            val sb = StringBuilder()
            var fundColor1: Int
            var fundColor2: Int
            var fundColor3: Int
            // With three funds the cases run from all three on one side, through pairs that share
            // a side with the third fund described alone, to a last branch that describes each
            // fund separately.
            if (l1 < 0 && l2 < 0 && l3 < 0) {
                sb.append(fundName1).append("，").append(fundName2).append("与").append(fundName3)
                    .append("位于基准线的上方，表现优于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#eb4547")
                fundColor2 = ColorParser.parseColor("#eb4547")
                fundColor3 = ColorParser.parseColor("#eb4547")
            } else if (l1 > 0 && l2 > 0 && l3 > 0) {
                sb.append(fundName1).append("，").append(fundName2).append("与").append(fundName3)
                    .append("位于基准线的下方，表现劣于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#46a35e")
                fundColor2 = ColorParser.parseColor("#46a35e")
                fundColor3 = ColorParser.parseColor("#46a35e")
            } else if (l1 == 0F && l2 == 0F && l3 == 0F) {
                sb.append(fundName1).append("，").append(fundName2).append("与").append(fundName3)
                    .append("位于基准线上，表现趋于市场平均水平。")
                fundColor1 = ColorParser.parseColor("#5f5f5f")
                fundColor2 = ColorParser.parseColor("#5f5f5f")
                fundColor3 = ColorParser.parseColor("#5f5f5f")
            } else {
                // Reached only when not all three are negative, so l3 here is 0 or positive and
                // the third fund is on or below the line.
                if(l1 < 0 && l2 < 0) {
                    sb.append(fundName1).append("与").append(fundName2)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#eb4547")
                    fundColor2 = ColorParser.parseColor("#eb4547")

                    if(l3 == 0F) {
                        sb.append(fundName3)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName3)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#46a35e")
                    }
                } else if(l1 < 0 && l3 < 0) {
                    sb.append(fundName1).append("与").append(fundName3)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#eb4547")
                    fundColor3 = ColorParser.parseColor("#eb4547")

                    if(l2 == 0F) {
                        sb.append(fundName2)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName2)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#46a35e")
                    }
                } else if(l2 < 0 && l3 < 0) {
                    sb.append(fundName2).append("与").append(fundName3)
                        .append("位于基准线的上方，表现优于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#eb4547")
                    fundColor3 = ColorParser.parseColor("#eb4547")

                    if(l1 == 0F) {
                        sb.append(fundName1)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName1)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#46a35e")
                    }
                } else if(l1 > 0 && l2 > 0) {
                    sb.append(fundName1).append("与").append(fundName2)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#46a35e")
                    fundColor2 = ColorParser.parseColor("#46a35e")

                    if(l3 == 0F) {
                        sb.append(fundName3)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName3)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l1 > 0 && l3 > 0) {
                    sb.append(fundName1).append("与").append(fundName3)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#46a35e")
                    fundColor3 = ColorParser.parseColor("#46a35e")

                    if(l2 == 0F) {
                        sb.append(fundName2)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName2)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l2 > 0 && l3 > 0) {
                    sb.append(fundName2).append("与").append(fundName3)
                        .append("位于基准线的下方，表现劣于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#46a35e")
                    fundColor3 = ColorParser.parseColor("#46a35e")

                    if(l1 == 0F) {
                        sb.append(fundName1)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#5f5f5f")
                    } else {
                        sb.append(fundName1)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l1 == 0F && l2 == 0F) {
                    sb.append(fundName1).append("与").append(fundName2)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#5f5f5f")
                    fundColor2 = ColorParser.parseColor("#5f5f5f")

                    if(l3 > 0) {
                        sb.append(fundName3)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName3)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l1 == 0F && l3 == 0F) {
                    sb.append(fundName1).append("与").append(fundName3)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor1 = ColorParser.parseColor("#5f5f5f")
                    fundColor3 = ColorParser.parseColor("#5f5f5f")

                    if(l2 > 0) {
                        sb.append(fundName2)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName2)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#eb4547")
                    }
                } else if(l2 == 0F && l3 == 0F) {
                    sb.append(fundName2).append("与").append(fundName3)
                        .append("位于基准线上，表现趋于市场平均水平。")
                    fundColor2 = ColorParser.parseColor("#5f5f5f")
                    fundColor3 = ColorParser.parseColor("#5f5f5f")

                    if(l1 > 0) {
                        sb.append(fundName1)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName1)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#eb4547")
                    }
                } else {
                    if (l1 < 0) {
                        sb.append(fundName1)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#eb4547")
                    } else if (l1 > 0) {
                        sb.append(fundName1)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName1)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor1 = ColorParser.parseColor("#5f5f5f")
                    }

                    if (l2 < 0) {
                        sb.append(fundName2)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#eb4547")
                    } else if (l2 > 0) {
                        sb.append(fundName2)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName2)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor2 = ColorParser.parseColor("#5f5f5f")
                    }

                    if (l3 < 0) {
                        sb.append(fundName3)
                            .append("位于基准线的上方，表现优于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#eb4547")
                    } else if (l3 > 0) {
                        sb.append(fundName3)
                            .append("位于基准线的下方，表现劣于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#46a35e")
                    } else {
                        sb.append(fundName3)
                            .append("位于基准线上，表现趋于市场平均水平。")
                        fundColor3 = ColorParser.parseColor("#5f5f5f")
                    }
                }
            }

            val finalText = "对比基金中，" + sb
            val fundName1Start = finalText.indexOf(fundName1)
            val fundName2Start = finalText.indexOf(fundName2)
            val fundName3Start = finalText.indexOf(fundName3)
            val spanBuilder = SpanBuilder(finalText)
            spanBuilder.setTextColor(fundName1Start,fundName1Start + fundName1.length,fundColor1,false)
                .setTextColor(fundName2Start,fundName2Start + fundName2.length,fundColor2,false)
                .setTextColor(fundName3Start,fundName3Start + fundName3.length,fundColor3,false)

            return spanBuilder
        }
    }

    private var appBarBitmap: Bitmap? = null

    /**
     * Prepares the footer with the user line and a QR code, then shows the share dialog. The QR
     * code comes from getConsInfo, whose callback lays out the footer and, without a cached
     * bitmap, captures the header, app bar, scroll content and footer and stitches them in that
     * order. The stitched image stays cached in bitmap with its page index until onScrollChanged
     * sees another index.
     */
    fun shareScreenshot(index: Int, nestView: VerticalNestScrollView, appBar: AppBarLayout) {
        if (mView != null) {
            mScreenFootView = mView.hostActivity.layoutInflater.inflate(R.layout.item_sm_details_screen_foot_layout, null)
            val qrcodeView = mScreenFootView.findViewById<View>(R.id.iv_qrcode) as ImageView
            val tipsView = mScreenFootView.findViewById<View>(R.id.tv_tips) as TextView
            val pkUserInfo = mScreenFootView.findViewById<View>(R.id.tv_pk_user_info) as TextView
            val userInfo = UserCache.getUserInf()
            // The footer names the maker by the mobile number passed through FormatUtils.mobileNo,
            // followed by today's date.
            val user = "制作: ${com.evlavo.lib.utils.FormatUtils.mobileNo(userInfo?.mobile)} 日期:${DateUtils.formatDate(System.currentTimeMillis(),
                    "yyyy-MM-dd")}"
            pkUserInfo.text = user


            //获取二维码信息
            SimuRequests.getConsInfo(UserCache.getUserInf()?.mobile, 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    mView ?: return
                    if (result.isSuccess && result.mData != null) {
                        val consInfo = result.mData as ConsInfo
                        if (consInfo.data != null) {
                            // The QR image and tip text change only when bitimg is non-empty;
                            // otherwise the footer keeps what its layout was inflated with.
                            if (!TextUtils.isEmpty(consInfo.data.bitimg)) {
                                //设置二维码
                                qrcodeView.setImageBitmap(ScreenShotHelper.decodeBase64Bitmap(consInfo.data.bitimg))
                                tipsView.text = "示例财富.百万起"
                            }
                        }
                    }
                    // The footer is laid out again after the QR code may have changed, so its size
                    // is measured before capture.
                    BitmapUtils.layoutView(mView.hostActivity, mScreenFootView)
                    if (bitmap == null) {
                        //1.将view逐个抽成bitmap
                        //2.最后拼合
                        Single.fromCallable(object : Callable<Array<Bitmap>> {
                            override fun call(): Array<Bitmap>? {
                                // A missing piece makes call return null, which RxJava 2 reports
                                // through onError, so the user sees the 截图失败 toast.
                                if (titleBitmap != null && appBarBitmap != null && contentBitmap != null && footerBitmap != null) {
                                    val headBitmap = BitmapUtils.combineBitmap(BitmapUtils.decorateBitmap(titleBitmap!!), appBarBitmap)
                                    val bodyBitmap = BitmapUtils.combineBitmap(headBitmap, contentBitmap!!)
                                    val result = BitmapUtils.combineBitmap(bodyBitmap, BitmapUtils.decorateBitmap(footerBitmap!!))
                                    // Index 0 holds title plus app bar; index 1 is the full image
                                    // used for sharing.
                                    return arrayOf(headBitmap, result)
                                } else {
                                    return null
                                }
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(object : Consumer<Disposable> {
                                    // doOnSubscribe sits downstream of subscribeOn, so this
                                    // capture runs on the thread that calls subscribe, before the
                                    // callable runs on the io scheduler; it fills the four bitmaps
                                    // that call reads.
                                    override fun accept(t: Disposable?) {

                                        mView?.let {
                                            mView.showLoading()
                                            val head = it.hostActivity.layoutInflater.inflate(R.layout.item_pk_result_screen_head_layout, null)
                                            val ivHeader = head.findViewById<View>(R.id.iv_pk_head) as ImageView
                                            val headBitmap = BitmapFactory.decodeResource(it.hostActivity.resources, R.drawable.sm_jjdb_image_top)
                                            ivHeader.run {
                                                setImageBitmap(headBitmap)
                                                fitImageHeight(headBitmap, ivHeader)
                                            }
                                            BitmapUtils.layoutView(it.hostActivity, head)
                                            BitmapUtils.layoutView(it.hostActivity, mScreenFootView)
                                            titleBitmap = BitmapUtils.viewToBitmap(head, "#ffffff")
                                            appBarBitmap = BitmapUtils.viewToBitmap(appBar, null)
                                            // Returns null if the scroll content cannot be drawn,
                                            // which then fails the stitch.
                                            contentBitmap = captureScrollView(nestView)
                                            footerBitmap = BitmapUtils.viewToBitmap(mScreenFootView, null)
                                        }
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SingleObserver<Array<Bitmap>> {
                                    override fun onSuccess(t: Array<Bitmap>) {
                                        // currentIndex changes only after a successful capture, so
                                        // a failure leaves the previous cache marker in place.
                                        currentIndex = index
                                        bitmap = t[1]
                                        ScreenShotHelper().showShareDialog(nestView, mView.hostActivity, bitmap)
                                        mView.hideLoading()
                                    }

                                    override fun onSubscribe(d: Disposable) {

                                    }

                                    override fun onError(e: Throwable) {
                                        mView.hideLoading()
                                        AppLog.showToast("截图失败")
                                    }
                                })
                    } else {
                        // Shows the cached image without capturing the views again.
                        ScreenShotHelper().showShareDialog(nestView, mView.hostActivity, bitmap)
                    }
                }
            })
        }
    }

    // 按所有子 View 的总高度把滚动内容绘制成一张图
    private fun captureScrollView(scrollView: VerticalNestScrollView): Bitmap? {
        // Children are painted with the page background before drawing, and the RGB_565 bitmap has
        // no alpha channel. A total height or width of zero makes createBitmap throw, which the
        // catch turns into null.
        try {
            var height = 0
            for (i in 0 until scrollView.childCount) {
                height += scrollView.getChildAt(i).height
                scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#f2f5f9"))
            }
            val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.RGB_565)
            scrollView.draw(Canvas(bitmap))
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
