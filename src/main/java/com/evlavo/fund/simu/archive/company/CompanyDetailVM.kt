/*
 * Drives a company detail page and fans the loaded CompanyDetail out to child view models.
 * restoreState takes the company id from "IT_ID", calls onEnter when it is absent, and otherwise
 * builds cxjjItem and requests the detail. The response is posted to events.detailEvent rather
 * than handled here. bindData stores the detail and feeds the description, state, managers, cxjj
 * chart, summary chart, video list and contact helpers. share reads that stored detail, so it does
 * nothing until bindData has run.
 */
package com.evlavo.fund.simu.archive.company

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.SingleLiveEvent
import com.evlavo.fund.base.vm.BaseViewModel
import com.evlavo.fund.base.vm.callback.ConditionalCallback
import com.evlavo.fund.base.vm.callback.Consumer2
import com.evlavo.fund.base.vm.viewadapter.scrollview.ViewAdapterBindings
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.archive.manager.detail.ExpandableVideoList
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM
import com.evlavo.fund.simu.archive.manager.detail.SmDetailActionHelper
import com.evlavo.fund.simu.entity.CompanyDetail
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.share.entity.ShareEntity

class CompanyDetailVM(app: Application) : BaseViewModel<SimuRequests>(app) {

    class Events {
        var detailEvent = SingleLiveEvent<CompanyDetail>()
        var descList = SingleLiveEvent<ArrayList<String>>()
        val refreshEvent = SingleLiveEvent<Any>()
    }

    /**
     * Each child view model receives this as its parent.
     */
    val info = CompanyDescVM(this)
    val jbxxVm = CompanyDetailStateVM(this)
    val managerListVm = CompanyManagerVM(this)
    /**
     * Assigned only in restoreState when an id is present; reading it on the onEnter path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cxjjItem: CxjjListVM2
    val cxjjVm = FxsyChartVM(this, false)
    val summaryVm = FundIncomeChartVM(this)

    val perfVm = ExpandableVideoList(this)
    val contactVm = SmDetailActionHelper(this)

    private val eventsLazy = lazy {
        Events()
    }

    val events: Events
        get() = eventsLazy.value

    private var data: CompanyDetail? = null
    var fundId: String? = null

    val nameText = ObservableField<String>()
    val cxjjVisible = ObservableField<Boolean>(false)

    /**
     * Each scroll item callback posts true on the shared bus key and resets the summary chart's
     * selection.
     */
    val clickEvent = ConditionalCallback(Consumer2<ViewAdapterBindings.ScrollItem> {
        EventBus.getInstance().with("BUS_KEY_SM_MGR_AND_COMP_VERTICAL_SCROLL").postValue(true)
        summaryVm.resetSummary()
    })

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        fundId = savedInstanceState?.getString("IT_ID")

        if (fundId == null) {
            onEnter()
        } else {
            // fundId is non-null on this branch; "2" is passed as the list type together with the
            // id.
            cxjjItem = CxjjListVM2(this, "2", fundId!!)

            dismissDialog()
            loadData()
        }

    }


    private fun loadData() {
        // The request uses the current user's hboneNo, and its result arrives through detailEvent.
        mModel.getCompanyDetail(events.detailEvent, UserCache.getCurrentUser().hboneNo, fundId)
    }

    fun bindData(data: CompanyDetail, manager: FragmentManager?) {
        this.data = data
        info.bindData(data)

        jbxxVm.markLoaded(data)
        val managerList = data.managerList
        // A null or empty manager list leaves managerListVm untouched.
        if (managerList != null && managerList.size > 0) {
            managerListVm.loadManagers(managerList)
        }

        // cxjj is parsed leniently, so null or non-numeric text counts as 0 and this block is
        // skipped; for "5" the section shows and nameText becomes "(共5只)".
        if (NumberUtils.parseIntOrDefault(data.jbxx?.cxjj, 0) > 0) {
            cxjjVisible.set(true)
            nameText.set("(共${data.jbxx?.cxjj}只)")
            // The qxjjfx chart loads only when present, but the summary chart below loads whenever
            // the count is positive.
            data.qxjjfx?.also {
                cxjjVm.loadQxjjfx(it, data.gsjc)
            }

            summaryVm.loadFundChart(data.zyjjdm, data.zyjjjc, data.zyjjjjjz, data.zyjjhb1n)
        }

        // The video list loads regardless of the cxjj count.
        perfVm.loadList(false, fundId)

        contactVm.bind(data.gsdm, data.gsqc, data.discussionCount, data.zyjjjc, manager)

    }

    fun share(context: Context) {
        if (data != null) {
            // 分享的时候固定写死
            val entity = ShareEntity(data!!.gsqc, data!!.summary, data!!.dbjjH5Url, null)
            FundApp.getApp().shareHelper.share(context, entity, null, "公司详情", null, 1)
            // The analytics event is sent right after the share call.
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010")
        }
    }
}
