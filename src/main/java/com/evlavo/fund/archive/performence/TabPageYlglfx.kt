/*
 * Shows the top three profit-probability rows of a fund, or a no-data view when there are none.
 * Views and the adapter are looked up lazily from rootView, so every getter must run after the
 * layout exists. onViewCreated wires the click and the list first, then reads arguments, then
 * subscribes to the archive's ylgjfxLive stream. Each emission switches between the empty and
 * content views and rebinds the list. The more view opens the performance detail page and passes
 * this page's flags to it.
 */
package com.evlavo.fund.archive.performence

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics2.EventTracker
import com.evlavo.fund.R
import com.evlavo.fund.archive.VmFundArchive
import com.evlavo.fund.archive.valuechart.AsyncInflatePage
import com.evlavo.fund.base.adapter.group.LayoutHolderCreator
import com.evlavo.fund.base.adapter.group.TypedAdapter
import com.evlavo.fund.util.ViewUtils
import com.evlavo.fund.widgets.FixLayoutChildrenLLM
import com.evlavo.lib.utils.LogUtils2
import com.evlavo.lib.utils.NumberUtils2
import router.Router
import router.fragmentPathTarget
import router.intentBuilder
import throttle.ViewClickUtils

class TabPageYlglfx : AsyncInflatePage() {

    private val headerViewLazy = lazy<View> { rootView.findViewById<View>(R.id.fbHeader) }
    private val listViewLazy = lazy<RecyclerView> { rootView.findViewById<RecyclerView>(R.id.glList) }
    private val viewMoreLazy = lazy<View> { rootView.findViewById<View>(R.id.viewMore) }
    private val tipsBottomLazy = lazy<View> { rootView.findViewById<View>(R.id.tvTipsBottom) }
    private val noDataLazy = lazy<View> { rootView.findViewById<View>(R.id.vNoData) }

    private val adapterLazy = lazy { createAdapter() }
    /**
     * A tap stores the new position and refreshes both the old row and the new row, so the
     * previous highlight clears and the new one is drawn.
     */
    private val selectorLazy = lazy<ProbabilitySelector> { ProbabilitySelector(0) { pos ->
        val oldPos = getSelector().getSelectedPosition();
        getSelector().setSelectedPosition(pos)
        getAdapter().notifyItemChanged(oldPos)
        getAdapter().notifyItemChanged(pos)
    } }

    /**
     * Both flags are forwarded to the detail page, but only showHeaderFlag is read from the
     * arguments.
     */
    private var showDetailFlag = true
    private var showHeaderFlag = true

    override fun getLayoutId(): Int {
        return R.layout.gm_fund_module_profit_probability
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Detaching the same adapter and attaching it again makes the list drop its current rows
        // and bind them again after the configuration change.
        getListView().setAdapter(null)
        getListView().setAdapter(getAdapter())
    }

    override fun onViewCreated(rootView: View, bundle: Bundle?) {
        setupViews()
        readArguments(bundle)
        // Subscribing last means a value the LiveData already holds reaches a list that already
        // has its layout manager and adapter.
        observeData()
    }

    override fun onLazyLoad(isInit: Boolean) {
    }

    override fun onLazyStop() {
    }

    private fun observeData() {
        // Without an archive view model the page never subscribes and keeps the layout's initial
        // visibility.
        val archive= getFundArchive()?:return
        archive.ylgjfxLive?.observe(this, Observer { onDataLoaded(this, it) })
    }

    private fun onDataLoaded(owner: TabPageYlglfx, data: FundYlgjfx?) {
        val dataList = data?.dataList ?: emptyList()
        updateEmptyState(dataList)
        LogUtils2.logVerbose("ylgl", "data size:${dataList.size}")
        // Only the first three rows are bound: with five items, indices 0 to 2 are shown, and
        // subList is a view backed by the incoming list.
        if (dataList.size > 3) {
            owner.bindTopItems(dataList.subList(0, 3))
        } else {
            owner.bindTopItems(dataList);
        }
    }

    private fun updateEmptyState(dataList: List<ProbabilityItem>?) {
        // A null or empty list hides the header, list, more view and bottom tips; bindTopItems
        // then returns early, so the adapter keeps its previous rows while they are hidden.
        if (dataList == null || dataList.isEmpty()) {
            LogUtils2.logVerbose("ylgl", "show no data view")
            showNoDataView()
        } else {
            showContentViews()
        }
    }

    private fun showContentViews() {
        ViewUtils.setViewVisible(getNoDataView(), false)
        ViewUtils.setViewVisible(getHeaderView(), true)
        ViewUtils.setViewVisible(getListView(), true)
        ViewUtils.setViewVisible(getViewMoreView(), true)
        ViewUtils.setViewVisible(getTipsBottomView(), true)
    }

    private fun showNoDataView() {
        ViewUtils.setViewVisible(getNoDataView(), true)
        ViewUtils.setViewVisible(getHeaderView(), false)
        ViewUtils.setViewVisible(getListView(), false)
        ViewUtils.setViewVisible(getViewMoreView(), false)
        ViewUtils.setViewVisible(getTipsBottomView(), false)
    }

    private fun setupViews() {
        getViewMoreView().setOnClickListener {
            // Taps rejected by the throttle neither navigate nor send the tracking event.
            if (!ViewClickUtils.allowClick(it)) {
                return@setOnClickListener
            }
            openPerformanceDetail()
            EventTracker.stat(getHostContext(), "338530")
        }
        getListView().layoutManager = FixLayoutChildrenLLM(getListView().context)
        getListView().adapter = getAdapter()
    }

    private fun openPerformanceDetail() {
        // Navigation is skipped when the page has no host activity.
        val activity = getHostActivity() ?: return
        Router.forActivity(activity)
            .withOptions(fragmentPathTarget("/gm/FragPerformanceDetail"))
            .withLifecycle(
                intentBuilder()
                    .setName("业绩情况")
                    .putString("IT_ID", getFundArchive()?.getFundDetail()?.jjdm)
                    .putInt("IT_VALUE_1", 1)
                    .putBoolean("IT_VALUE_2", showDetailFlag)
                    .putBoolean("IT_VALUE_3", showHeaderFlag)
                    .build()
            )
            .build()
            .execute()
    }

    private fun readArguments(bundle: Bundle?) {
        // A missing bundle or a missing key keeps the header flag true.
        showHeaderFlag = bundle?.getBoolean("IT_VALUE_2", true) ?: true
        // Keys the view model to the archive's fund code, or to an empty string when there is no
        // archive, and turns off its error toasts.
        getProbabilityVm()?.run {
            setFundCode(getFundArchive()?.fundCode ?: "")
            setShowErrors(false)
        }
    }

    private fun getFundArchive() = VmFundArchive.fromPageView(this)
    private fun getProbabilityVm() = obtainViewModel(VmProbability::class.java)

    private fun createAdapter(): TypedAdapter<ProbabilityItem> {
        return TypedAdapter.Builder<ProbabilityItem>()
            .creator(LayoutHolderCreator(R.layout.gm_ylgl_hold_region_item))
            .itemBinder(getSelector()).build()
    }

    private fun bindTopItems(subList: List<ProbabilityItem>?) {
        // The guard is needed because reduce throws on an empty list.
        if (subList.isNullOrEmpty()) return
        val selector = getSelector()
        // Each row's zsygl is parsed as a float, unparseable values count as 0, and the largest
        // value wins: "12.5", "30" and "abc" give 30.
        val max = subList.map { NumberUtils2.toFloatOrDefault(it.zsygl, 0f) }.reduce { max, k -> Math.max(max, k) }
        // The maximum is set before the list is submitted, so rows bound from the new list see it.
        selector.setMaxValue(max)
        getAdapter().submitList(subList)
    }

    private fun getAdapter() = adapterLazy.value

    private fun getSelector() = selectorLazy.value

    private fun getNoDataView() = noDataLazy.value

    private fun getHeaderView() = headerViewLazy.value

    private fun getListView() = listViewLazy.value

    private fun getViewMoreView() = viewMoreLazy.value

    private fun getTipsBottomView() = tipsBottomLazy.value

}
