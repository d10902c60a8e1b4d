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
import com.evlavo.fund.user.TradeInfMgr
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.StringUtils

// Presenter of the PK result page: it keeps the page's state, requests the PK
// comparison data and reacts to the network results.
class PKResultPresenter : BasePresenterImpl<PkChartContract.PkChartView>(), IReqNetFinished,
    OnPkItemActionListener, PkChartContract.ChartEventListener {

    companion object {
        private const val REQ_BASIC_INFO = 1
        private const val REQ_DTHC = 2
        private const val REQ_INCOME_AREA = 3
        private const val REQ_RISK_INCOME = 4
        private const val REQ_REPLACE = 5
        private const val REQ_TAB_STATE = 6

        /**
         * Bubble diameters in pixels, converted from dp.
         */
        private val BUBBLE_SIZE_SMALL = DensityUtils.dip2px(20.0f)
        private val BUBBLE_SIZE_MEDIUM = DensityUtils.dip2px(25.0f)
        private val BUBBLE_SIZE_LARGE = DensityUtils.dip2px(30.0f)
    }

    private var dataChanged = false
    private var incomeAreaPending = false
    private var visible = false
    private lateinit var mScreenFootView: View

    private lateinit var fundNames: Array<String>
    private lateinit var mPkTitles: Array<String>

    private var timePickerView: TimePickerView? = null
    private var selectedDate: String? = null

    private var riskIncomeBody: SmPkRiskIncomeBody? = null
    private var currentIndex = 0

    private var titleBitmap: Bitmap? = null
    private var bitmap: Bitmap? = null
    private var footerBitmap: Bitmap? = null
    private var contentBitmap: Bitmap? = null
    private var fullBitmap: Bitmap? = null

    private var itemData: Array<SmPkBasicInfoBody.Item>? = null

    private var fundCount = 1
    private var rankType = "1"
    private var fundCodes = ""

    private val pkEntities = mutableListOf<SmPkEntity>()
    private var netWorthList2: MutableList<NetWorthBean> = mutableListOf()
    private val bubbleEntries = mutableListOf<BubbleEntry>()
    private val entityList: MutableList<SmPkEntity> = mutableListOf()
    private val indexNameMap: MutableMap<Int, String> = linkedMapOf()
    private val countMap: MutableMap<Int, String> = linkedMapOf()
    private val bubbleDataSets: MutableList<IBubbleDataSet> = mutableListOf()
    private val percents: MutableList<Float> = mutableListOf()
    private val pjhbList: MutableList<Float> = mutableListOf()

    val chart = ChartConfig2()
    private var netWorthList: MutableList<NetWorthBean> = mutableListOf()
    private var netWorthSource: MutableList<NetWorthBean> = mutableListOf()

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun setNetWorthCache(list: List<NetWorthBean>?) {
        netWorthList.clear()
        list?.let { netWorthList.addAll(it) }
    }

    val netWorthCache: List<NetWorthBean>
        get() = netWorthList

    val netWorthList1: ArrayList<NetWorthBean>
        get() = netWorthList2 as ArrayList<NetWorthBean>

    fun updateFunds(list: List<NetWorthBean>?, type: String, isEmpty: Boolean, updateNames: Boolean) {
        if (list != null) {
            netWorthList2.clear()
            netWorthList2.addAll(list)

            // at most three funds are compared
            if (netWorthList2.size > 3) {
                // subList returns a view backed by the previous list, so netWorthList2 now holds
                // only the first three entries and is no longer the list that was just filled.
                netWorthList2 = netWorthList2.subList(0, 3)
            }
        }

        // A change in the number of funds forces a chart refresh even if every code is still
        // present.
        if (fundCount != netWorthList2.size) {
            dataChanged = true
        }
        fundCount = netWorthList2.size

        val codes = StringBuilder()
        // The array is created with null slots and each one is filled in the loop below, so it
        // holds fundCount names once the loop ends.
        fundNames = arrayOfNulls<String>(fundCount) as Array<String>
        // Always three slots whatever the fund count, so with fewer than three funds the trailing
        // titles stay null.
        mPkTitles = arrayOfNulls<String>(3) as Array<String>

        for (i in 0 until fundCount) {
            if (codes.isNotEmpty()) {
                codes.append(",")
            }
            val fund = netWorthList2[i]
            fundNames[i] = fund.jjmc
            mPkTitles[i] = fund.jjmc
            codes.append(fund.jjdm)

            // When names are being updated and a previous code string exists, any fund code not
            // found in it marks the data as changed. The check is a substring match on the
            // comma-joined codes.
            if (updateNames && !TextUtils.isEmpty(fundCodes) && !fundCodes.contains(fund.jjdm)) {
                dataChanged = true
            }
        }

        if (dataChanged) {
            view.refreshChart()
        }

        chart.setFundCodes(codes.toString())
        chart.setFundNames(fundNames)
        chart.setNeedRefresh(true)

        if (isEmpty) {
            view.setTitleBarParam(chart)
        } else {
            view.setSubmitEnabled3(true)
        }

        // Stored only after the comparison loop, which compares the new codes against the previous
        // call's codes.
        fundCodes = codes.toString()
        rankType = type
        requestPkData()
        // Cleared after the refresh and the requests, so the next call starts from a clean flag
        // unless it detects a change of its own.
        dataChanged = false
    }

    fun loadFundsByType(type: String) {
        updateFunds(netWorthSource, type, false, false)
    }

    private fun requestPkData() {
        // An empty code string (no funds) sends no requests and leaves the loading state
        // untouched.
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
            val user = TradeInfMgr.getUser()
            // The reply is ignored, so this record call never affects the page.
            SimuRequests.compareRecordOperate(user.hboneNo, fundCodes, "1", 0, IReqNetFinished { })
        }
    }

    fun reloadByType(type: String) {
        // Marks that this loading indicator belongs to the income-area reload, so only that reply
        // hides it.
        incomeAreaPending = true
        view.showLoading()
        rankType = type
        SimuRequests.getPkIncomeArea(fundCodes, rankType, "1", REQ_INCOME_AREA, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        // Replies that arrive after the view is gone or the chart is hidden are dropped without
        // touching any state.
        if (view == null || !view.isChartVisible) return

        when ((result.mReqOpt as ReqNetOpt).handleType) {
            REQ_BASIC_INFO -> {
                if (result.isSuccess && result.mData != null) {
                    bindResultData(result.mData as SmPkBasicInfoBody)
                }
                // Hidden whether the request succeeded or not, so a failed basic-info request does
                // not leave the page loading.
                view.hideLoading()
            }

            REQ_DTHC -> {
                if (result.isSuccess && result.mData != null) {
                    val dthc = result.mData as SmPkDthcBody
                    CacheStore.put("KEY_SM_PK_DTHC_TQJ_DATA", dthc)
                    val hasData = !FormatUtils.isEmpty(dthc.dataList)
                    view.showSelectionDialog(hasData, fundCodes, fundNames)
                }
            }

            REQ_INCOME_AREA -> {
                if (result.isSuccess && result.mData != null) {
                    showIncomeArea(result.mData as SmPkIncomeAreaBody)
                }
                // An income-area reply from the full request leaves the loading indicator to the
                // basic-info reply. Only a reply from reloadByType hides it here.
                if (incomeAreaPending) {
                    view.hideLoading()
                    incomeAreaPending = false
                }
            }

            REQ_TAB_STATE -> {
                if (result.isSuccess && result.mData != null) {
                    val state = result.mData as SmPkTabState
                    // Sharing is turned on only when the tab state says "1". For any other value
                    // the state that requestPkData set, which disables sharing, stays in place.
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
                    riskIncomeBody = result.mData as SmPkRiskIncomeBody
                    // A failed risk-income reply disables sharing even if the tab-state reply
                    // enabled it, so the last of these replies to arrive decides.
                    handleRiskIncome(riskIncomeBody!!)
                } else {
                    view.setShareEnabled(false)
                }
            }

            REQ_REPLACE -> if (result.isSuccess && result.mData != null) {
                handleReplaceData(result.mData as SmPkReplaceBody)
            } else {
                // A failed reply still calls the handler, passing null, so the replace section is
                // always updated.
                handleReplaceData(null)
            }
        }
    }

}
