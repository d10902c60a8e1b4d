/*
 * Shows a fund manager's detail page backed by SmManagerDetailVM. onInitView styles the scatter
 * chart, wires the performance tab buttons and runs SimuHeguiChecker. bindEvents then turns
 * view-model events into UI work: detailEvent hands the loaded body back to the view model with
 * both fragment managers, and refreshEvent carries a Pair whose first value picks one of four
 * actions (tip, radar data, month popup, scroll toggle). The menu shares the manager page when a
 * share link exists, and onActivityResult passes a returned legend type to the income chart view.
 */
package com.evlavo.fund.simu.archive.manager

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.evlavo.fund.base.frag.AbsBindingFrag
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.BindingIds
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.databinding.FragSmManagerDetailBinding
import com.evlavo.fund.simu.dialog.SimuHeguiChecker
import com.evlavo.fund.simu.entity.SmMgrYdIncomeChartBody
import com.evlavo.fund.simu.view.ChartStyler
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.share.entity.ShareEntity

/**
 * 基金经理详情
 */
class FragSmManagerDetails : AbsBindingFrag<FragSmManagerDetailBinding, SmManagerDetailVM>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.frag_sm_manager_detail
    }

    override fun getBindingVariable(): Int {
        return BindingIds.vm
    }

    override fun onInitView(view: View, savedInstanceState: Bundle?) {
        ChartStyler.styleScatterChart(requireView().findViewById(R.id.scatter_chart))
        //业绩走势
        mBinding.layZhfxInfo.rbLeft.setOnClickListener(this)
        // Each tab has a plain and a selected button, and switchTab shows only one of each pair,
        // so all four share this listener to let whichever is visible switch the tab.
        mBinding.layZhfxInfo.rbLeftSelect.setOnClickListener(this)
        mBinding.layZhfxInfo.rbRight.setOnClickListener(this)
        mBinding.layZhfxInfo.rbRightSelect.setOnClickListener(this)
        // Swiping is turned off, so the income chart pager changes page only through switchTab.
        mBinding.layZhfxInfo.vpIncomeChart.setCanHScroll(false)
        //会归测试
        SimuHeguiChecker(this).checkRisk()
    }

    override fun bindEvents() {
        // The body is bound with this fragment's child manager and the host activity's support
        // manager.
        viewModel.detailEvent.observe(this, Observer { body ->
            viewModel.bindDetails(
                body,
                childFragmentManager,
                (activity as AppCompatActivity?)!!.getSupportFragmentManager()
            )
        })
        // The payload is cast to Pair unchecked, and its first value picks the branch. Codes other
        // than 1 to 4 are ignored.
        viewModel.refreshEvent.observe(this, Observer { data ->
            val pair = data as Pair<*, *>
            when (pair.first) {
                1 -> {
                    if (activity == null) {
                        return@Observer
                    }
                    // The second value should be a Pair of two strings. Safe casts turn a wrong
                    // shape into null title and text rather than a cast error.
                    val param = pair.second as? Pair<*, *>
                    showTip(
                        activity,
                        param?.first as? String,
                        param?.second as? String
                    )
                }
                2 -> {
                    // The second value should be an array whose first two entries are float arrays
                    // for the radar view.
                    val param = pair.second as? Array<Any>
                    mBinding.layZhfxInfo.radarView.setData(
                        param?.get(0) as? FloatArray,
                        param?.get(1) as? FloatArray
                    )
                }
                3 -> {
                    if (activity == null) {
                        return@Observer
                    }
                    val param = pair.second as? MutableList<SmMgrYdIncomeChartBody.MonthItem>
                    // The popup height is the screen height minus the anchor's on-screen y, so it
                    // fills the space below the anchor. For example, a screen height of 2000 with
                    // the anchor at 600 gives 1400.
                    val location = IntArray(2)
                    mBinding.laySmMgrYdChart.anchorView.getLocationOnScreen(location)
                    showDateSelectPopup(
                        activity!!,
                        mBinding.laySmMgrYdChart.tvSmMgrYdincomeSelectDate,
                        param,
                        mBinding.laySmMgrYdChart.tvSmMgrYdincomeSelectDate.width,
                        SysUtils.getHeight(activity)  -location[1],
                        viewModel.monthSelector
                    )
                }
                4 -> {
                    // Anything other than Boolean true, including null, disables horizontal
                    // scrolling.
                    setHorizontalScrollEnabled(pair.second as? Boolean == true)
                }
                else -> {}
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_sm_manager_details, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sharing happens only with a non-empty share link. The title is company name and manager
        // name joined by a colon, and an empty jltx is passed as null.
        if (!TextUtils.isEmpty(viewModel.shareLink)) {
            val shareEntity = ShareEntity(
                viewModel.companyName + ":" + viewModel.managerName.get(),
                viewModel.summary,
                viewModel.shareLink,
                if (StringUtils.isEmpty(viewModel.jltx)) null else viewModel.jltx
            )
            GlobalApp.getApp().shareHelper.share(activity, shareEntity, null, null, null, 1)
            AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "40010")
        }
        // The result of super is returned whether or not a share happened.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data != null) {
                // The extra uses the same key that FragSmMgrAndComDbjjLand puts in its result
                // bundle, and a missing extra gives legend type 0.
                val legendType = data.getIntExtra("IT_TYPE", 0)
                viewModel.ydIncomeView?.selectLegend(legendType)
            }
        }
    }


    fun getPageTitle(): String {
        // A null manager id gives an empty title, which also serves as the page name.
        return viewModel.managerId ?: ""
    }

    override fun getPageName(): String {
        return getPageTitle()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_left, R.id.rb_left_select -> {
                switchTab(0)
                AnalyticsHelper.trackEventVarargs(activity, "86530")
            }
            R.id.rb_right, R.id.rb_right_select -> {
                switchTab(1)
                AnalyticsHelper.trackEventVarargs(activity, "86540")
            }
        }
    }

    /**
     * Index 0 shows the left tab as selected and the right one as plain, and any other index
     * selects page 1 with the opposite buttons.
     */
    private fun switchTab(index: Int) {
        if (index == 0) {
            mBinding.layZhfxInfo.vpIncomeChart.setCurrentItem(0)
            mBinding.layZhfxInfo.rbLeftSelect.visibility = View.VISIBLE
            mBinding.layZhfxInfo.rbLeft.visibility = View.GONE
            mBinding.layZhfxInfo.rbRight.visibility = View.VISIBLE
            mBinding.layZhfxInfo.rbRightSelect.visibility = View.GONE
        } else {
            mBinding.layZhfxInfo.vpIncomeChart.setCurrentItem(1)
            mBinding.layZhfxInfo.rbLeftSelect.visibility = View.GONE
            mBinding.layZhfxInfo.rbLeft.visibility = View.VISIBLE
            mBinding.layZhfxInfo.rbRight.visibility = View.GONE
            mBinding.layZhfxInfo.rbRightSelect.visibility = View.VISIBLE
        }
    }

    private fun setHorizontalScrollEnabled(enable: Boolean) {
        mBinding.vcsSmMgr.canHScroll = enable
    }

    fun scrollToIncomeTitle() {
        // Posting delays the scroll until the view has laid out, so the title's y is its measured
        // position.
        mBinding.vcsSmMgr.post {
            mBinding.vcsSmMgr.smoothScrollTo(0, mBinding.layQixianjjfxTitle.y.toInt())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
