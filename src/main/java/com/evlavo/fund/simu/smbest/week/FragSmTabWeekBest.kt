/*
 * Shows the weekly best-fund screen: a row of tabs over a ViewPager with one page per fund type,
 * under a collapsing header. initViews attaches the presenter and starts its load, and the
 * presenter answers through the view methods. showWeekBest fills the tabs and pages and picks the
 * starting index from the fund type name read by readArguments. Tab clicks and page swipes both
 * write currentIndex and reselect the tab, so the two stay in step, and the share menu item is
 * enabled from shareEnabled.
 */
package com.evlavo.fund.simu.smbest.week

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.dialog.SimuHeguiChecker
import com.evlavo.fund.simu.entity.SmWeekBestBody
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DateUtils
import kotlinx.android.synthetic.main.frag_tab_week_best_layout.*

class FragSmTabWeekBest : AbsHbFrag(), WeekBestContract.WeekBestView {


    private val presenter: SmWeekBestPresenter by lazy {
        SmWeekBestPresenter()
    }
    // Whether the share item is enabled; written by showLoading(Boolean) and read in
    // onPrepareOptionsMenu.
    private var shareEnabled = false

    // Each tab view carries its position as an Int tag; a click selects that tab and moves the
    // pager, whose onPageSelected then writes the same index again.
    private val tabAdapter: AdpWeekTab by lazy {
        AdpWeekTab(activity, null, null, View.OnClickListener { v ->
            val index = v.tag as Int
            currentIndex = index
            tabAdapter.selectTab(currentIndex, true)
            vp_week_best.setCurrentItem(index)
        })
    }

    // Index of the selected tab and page; starts at 0 and keeps its value when showWeekBest finds
    // no item matching fundTypeName.
    private var currentIndex = 0
    private var fundTypeName = ""
    // Tracks which header image is shown, so the offset listener swaps the drawable only when the
    // state changes and not on every scroll callback.
    private var headerExpanded = false

    override fun getLayoutId(): Int {
        return R.layout.frag_tab_week_best_layout
    }

    override fun initViews(f: View?, savedInstanceState: Bundle?) {
        // Attach before isReady so the request callback has a view to report to.
        presenter.attachView(this)
        presenter.isReady()

        rcv_tab.adapter = tabAdapter

        val helper = SimuHeguiChecker(this)
        helper.checkRisk()
        // Records today's date under this preferences key each time the views are built.
        GlobalApp.getApp().getsF().edit().putString("SF_SM_BEST_WEEK_LAST_DATE", DateUtils.getCurrentDate()).apply()


        // The offset i is 0 when the bar is fully expanded and grows more negative as it
        // collapses.
        lay_appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (i == 0) {
                if (!headerExpanded) {
                    headerExpanded = true
                    iv_head_bg.setImageResource(R.drawable.sm_yzyx_bannerbg)

                }
            } else {
                val offset = Math.abs(i)
                // Switches to the gradient within 80 px of full collapse: with totalScrollRange
                // 300, an offset of 221 or more shows the gradient and 220 or less shows the
                // banner.
                if (offset > appBarLayout.totalScrollRange - 80) {
                    if (headerExpanded) {
                        headerExpanded = false
                        iv_head_bg.setImageResource(R.drawable.bg_gradient_week_head_1a2552_ffffff)
                    }
                } else {
                    if (!headerExpanded) {
                        headerExpanded = true
                        iv_head_bg.setImageResource(R.drawable.sm_yzyx_bannerbg)
                    }
                }
            }

        })


        vp_week_best.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swipes update the tabs too, so the strip matches the page however the page changed.
            override fun onPageSelected(position: Int) {
                currentIndex = position
                tabAdapter.selectTab(currentIndex, true)
            }
        })

    }

    override fun readArguments(arg: Bundle?) {
        // Fund type name of the tab to open first; showWeekBest matches it against fundtypeName.
        fundTypeName = arg?.getString("IT_ID") ?: ""
    }

    // Runs again after invalidateOptionsMenu in showLoading(Boolean), so the share item follows
    // shareEnabled.
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.menu_just_share)
        item?.isEnabled = shareEnabled
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_just_share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_just_share) {
            presenter.reloadWeekBest()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading(isShowLoading: Boolean) {
        // The presenter passes whether it holds a share URL, so this flag enables sharing rather
        // than showing a spinner.
        this.shareEnabled = isShowLoading
        activity?.invalidateOptionsMenu()
    }

    override fun getViewContext(): Context? {
        return activity
    }

    override fun showWeekBest(dateStr: String?, data: List<SmWeekBestBody.SmWeekBestItem>) {
        lay_week_head.visibility = View.VISIBLE
        iv_head_bg.visibility = View.VISIBLE
        tv_week_date_area.text = FormatUtils.formatOrDefault(dateStr, 0, "--")
        // If several items match, the last one wins; with no match currentIndex keeps its previous
        // value.
        data.forEachIndexed { index, smWeekBestItem ->
            if (TextUtils.equals(smWeekBestItem.fundtypeName, fundTypeName)) {
                currentIndex = index
            }
        }

        // One grid column per item puts every tab in a single row.
        rcv_tab.layoutManager = GridLayoutManager(activity, data.size)
        tabAdapter.setData(data)
        tabAdapter.selectTab(currentIndex, true)
        // A new page adapter is set on each call, and then the pager jumps straight to the chosen
        // index.
        vp_week_best.adapter = AdpWeekBestPage(childFragmentManager, data)
        vp_week_best.currentItem = currentIndex
    }

    override fun showLoading() {
        showLoadingMsg("加载中...", false, false)
    }

    override fun hideLoading() {
        showLoadingDialog(null, 0)
    }

    override fun showEmpty4() {
        showEmptyView()
    }

    override fun showError() {
        clearPlaceholder()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
