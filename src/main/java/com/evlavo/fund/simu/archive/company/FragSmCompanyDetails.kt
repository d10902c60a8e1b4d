/*
 * Fragment for the company archive page, bound to CompanyDetailVM. onInitView styles the scatter
 * chart and runs the risk check. bindEvents then wires four streams. detailEvent either fills the
 * view model and the info tabs, or shows an empty state. descList pops up a tip, and the bus
 * scroll channel jumps to a section. refreshEvent toggles horizontal scrolling of the scroll view.
 * The share menu and a legend-selection activity result also go through the view model.
 */
package com.evlavo.fund.simu.archive.company

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.github.mikephil.charting.charts.ScatterChart
import com.evlavo.component.widgets.VerticalScrollView
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.archive.manager.showTip
import com.evlavo.fund.simu.databinding.FragSmCompanyDetailBinding
import com.evlavo.fund.simu.dialog.SimuHeguiChecker
import com.evlavo.fund.simu.entity.CompanyDetail
import com.evlavo.fund.simu.view.ChartStyler

/**
 *
 * 公司档案
 *
 */
class FragSmCompanyDetails : AbsBindingFrag<FragSmCompanyDetailBinding, CompanyDetailVM>() {


    override fun getLayoutId(): Int {
        return R.layout.frag_sm_company_detail
    }

    override fun getBindingVariable(): Int {
        return BindingIds.vm
    }

    override fun onInitView(v: View, state: Bundle?) {
        val chart: ScatterChart = requireView().findViewById(R.id.scatter_chart)
        ChartStyler.styleScatterChart(chart)
        SimuHeguiChecker(this).checkRisk()

    }

    override fun bindEvents() {
        val owner = this
        // A null detail means there is nothing to show. A non-null detail is bound to the view
        // model before the tabs and pager are set up.
        viewModel.events.detailEvent.observe(owner, Observer { d: CompanyDetail? ->
            showLoadingDialog(null, 0)
            if (d != null) {
                viewModel.bindData(d, childFragmentManager)
                // The tabs are linked before the adapter is set, and TabLayout rebuilds its tabs
                // when the pager's adapter changes. activity!! throws if the fragment is detached.
                mBinding.layInfo.tabLayout.setupWithViewPager(mBinding.layInfo.vpInfo)
                mBinding.layInfo.vpInfo.adapter = AdpCompanyBasicPage(activity!!, childFragmentManager, d)
            } else {
                // With no data, the content area is hidden and the empty message takes its place.
                val content: FrameLayout = requireView().findViewById(R.id.lay_content)
                content.visibility = View.GONE
                showMessageView("暂无数据", resources.getDrawable(R.drawable.materials_empty))
            }
        })

        viewModel.events.descList.observe(owner, Observer { dataList ->
            if (dataList != null) {
                // The tip only appears while the expand layout is visible. Elements 0 and 1 are
                // passed to showTip in the order the sender put them.
                if (mBinding.layDesc.laySmCompExpand.visibility == View.VISIBLE) {
                    showTip(activity, dataList[0], dataList[1])
                }
            }
        })

        // The values come from CompanyBasicInfoItem's link types. 3 targets lay_manager and 6
        // targets lay_qxjjfx, and each scroll happens only when its section is visible. The
        // section's y is relative to its parent, which is used as the scroll offset.
        EventBus.getInstance().getChannel("BUS_KEY_SM_COMPANY_SCROLL_POSITION", Int::class.java)
                .observeEvent(owner, Observer {
                    if (it == 3) {//经理人
                        if (requireView().findViewById<View>(R.id.lay_manager).visibility == View.VISIBLE) {
                            requireView().findViewById<VerticalScrollView>(R.id.scv_company)
                                    .scrollTo(0, requireView().findViewById<View>(R.id.lay_manager).y.toInt())
                        }
                    } else if (it == 6) {
                        if (requireView().findViewById<LinearLayout>(R.id.lay_qxjjfx).visibility == View.VISIBLE) {
                            requireView().findViewById<VerticalScrollView>(R.id.scv_company)
                                    .scrollTo(0, requireView().findViewById<LinearLayout>(R.id.lay_qxjjfx).y.toInt())

                        }
                    }
                })
        viewModel.events.refreshEvent.observe(owner, Observer {
            // The cast throws if refreshEvent emits anything other than a Pair. Only first == 4 is
            // handled, and its second value must be a Boolean.
            val pair = it as Pair<*, *>
            if (pair.first == 4) {
                applyHScroll(pair.second as Boolean)
            }

        })
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sm_manager_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            viewModel.share(activity!!)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with result data selects a legend. A missing IT_TYPE extra selects
        // legend 0.
        if (requestCode == 1 && data != null) {
            val type = data.getIntExtra("IT_TYPE", 0)
            viewModel.summaryVm.selectLegend(type)
        }
    }

    private fun applyHScroll(canHscroll: Boolean) {
        mBinding.scvCompany.setCanHScroll(canHscroll)
    }

    fun getPageTitle(): String? {
        // A null fundId gives an empty title. getPageName reuses the same value.
        return viewModel.fundId ?: ""
    }

    override fun getPageName(): String? {
        return getPageTitle()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
