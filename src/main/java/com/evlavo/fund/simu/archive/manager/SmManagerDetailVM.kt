/*
 * Backs the manager detail screen. restoreState reads the manager id and starts the detail and
 * chart requests; bindDetails then takes the details body, fills the observable header fields and
 * starts each section's own loading. The section view models are created with this view model and
 * are nullable so onCleared can drop them. After that, the null-safe calls elsewhere do nothing.
 * Visibility, title, count and the simple-manager flag are ObservableFields for the layout, while
 * detailEvent carries the details response.
 */
package com.evlavo.fund.simu.archive.manager

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.ObservableSparseArray
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.base.vm.viewadapter.scrollview.ViewAdapterBindings.ScrollItem
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.company.CxjjListVM2
import com.evlavo.fund.simu.archive.company.FxsyChartVM
import com.evlavo.fund.simu.archive.manager.detail.ExpandableVideoList
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM
import com.evlavo.fund.simu.archive.manager.detail.ManagerDetailBinding
import com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper
import com.evlavo.fund.simu.archive.manager.detail.SmManagerRadarSectionVM
import com.evlavo.fund.simu.archive.manager.detail.YdIncomeChartVm
import com.evlavo.fund.simu.entity.FxsyChartData
import com.evlavo.fund.simu.entity.SmManagerDetailsBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils

class SmManagerDetailVM(application: Application) : BaseViewModel<SimuRequests>(application) {

    var chartLoader: CxjjListVM2? = null

    var managerId: String? = null

    var companyName: String? = null

    var shareLink: String? = null

    var summary: String? = null

    var jltx: String? = null

    val contentVisible = ObservableField(false)
    /**
     * Starts null rather than false, so neither the empty nor the content state shows until
     * bindDetails runs.
     */
    val emptyVisible = ObservableField<Boolean>()

    var chartPanel: ManagerDetailBinding? = ManagerDetailBinding(this)

    var fundListHolder: SmManagerRadarSectionVM? = SmManagerRadarSectionVM(this)

    var monthSelector: YdIncomeChartVm? = YdIncomeChartVm(this)

    var companyView: FxsyChartVM? = FxsyChartVM(this, true)

    var ydIncomeView: FundIncomeChartVM? = FundIncomeChartVM(this)

    var riskView: ExpandableVideoList?  = ExpandableVideoList(this)

    var discussionView: SmDetailActionHelper? = SmDetailActionHelper(this)

    var managerName = ObservableField("--")

    var tabCache: ObservableSparseArray<Any?> = ObservableSparseArray()

    val refreshEvent = SingleLiveEvent<Any>()
    val detailEvent = SingleLiveEvent<SmManagerDetailsBody?>()

    val simpleManager = ObservableField(false)

    /**
     * Each delivered scroll item, whatever its contents, posts true to the event bus and resets
     * the income chart summary.
     */
    val scrollBinding = ConditionalCallback<ScrollItem>(object : Consumer2<ScrollItem> {
        override fun accept(t: ScrollItem) {
            EventBus.getInstance().with("BUS_KEY_SM_MGR_AND_COMP_VERTICAL_SCROLL").postValue(true)
            ydIncomeView?.resetSummary()
        }
    })

    val sectionTitle = ObservableField("")
    val countText = ObservableField("")

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // A missing id navigates back, and the let block below is skipped, so no request is made.
        managerId = bundle?.getString("IT_ID")
        if (managerId == null) {
            navigateBack("")
        }
        managerId?.let {
            navigateTo("加载中...", true, false)
            // The details response is posted into detailEvent rather than returned to this method.
            mModel.getManagerDetails(detailEvent, UserCache.getCurrentUser().hboneNo, it)
            mModel.getManagerFxsy(it, 0, object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    if (result.isSuccess && result.mData != null) {
                        // This request runs alongside the details request. The name passed is
                        // whatever managerName holds when the response arrives, which is "--" if
                        // no details have been bound yet. Failures and empty data are ignored.
                        companyView?.showChart(result.mData as FxsyChartData, managerName.get())
                    }
                }
            })
            chartLoader = CxjjListVM2(this, "1", it)
        }
    }

    fun bindDetails(body: SmManagerDetailsBody?, childFragManager: FragmentManager,
                    fragmentManager: FragmentManager) {
        // Any shown dialog is dismissed first, whether or not body is null.
        dismissDialog()

        // A null body shows the empty state but never sets contentVisible, so it stays false.
        if (body == null) {
            emptyVisible.set(true)
        } else {
            contentVisible.set(true)
            emptyVisible.set(false)
        }

        body?.let {
            managerName.set(it.managerName)
            companyName = it.companyName
            shareLink = it.sharelink
            summary = it.summary
            jltx = it.jltx

            // The manager is simple when the flag equals "1" or the count is under 20.
            // NumberUtils.parseInt gets 0 as its fallback, so a count it cannot read also makes
            // the manager simple. Example: flag "0" with count "35" gives false, and the full path
            // runs.
            simpleManager.set(TextUtils.equals(it.rsmnxsf, "1") ||
                    NumberUtils.parseInt(it.tzrsCount, 0) < 20)

            chartPanel?.bind(body, childFragManager)
            sectionTitle.set("旗下基金分析")
            // Compared with == false because the field's value is nullable. The full path loads
            // the fund list, month chart and company title; the simple path loads only the main
            // fund's chart.
            if (simpleManager.get() == false) {
                countText.set("(共" + FormatUtils.formatNumber(it.cxjjsl, 0, "--") + "只)")
                fundListHolder?.loadData(managerId, fragmentManager)
                monthSelector?.loadData()
                companyView?.updateTitle(it.managerName)
            } else {
                ydIncomeView?.loadFundChart(it.zyjjdm, it.zyjjjc, it.zyjjjjjz, it.zyjjhb1n)
            }
            // These two sections load for both kinds of manager.
            riskView?.loadList(true, managerId)
            discussionView?.bind(it.managerCode, it.managerName, it.discussionCount, it.zyjjjc, childFragManager)
        }
    }

    /**
     * After these fields are nulled, late callbacks such as a pending getManagerFxsy response hit
     * null references, which the ?. calls skip.
     */
    override fun onCleared() {
        super.onCleared()
        chartPanel = null
        fundListHolder = null
        monthSelector = null
        companyView = null
        ydIncomeView = null
        chartLoader = null
        riskView = null
        discussionView = null
    }
}
