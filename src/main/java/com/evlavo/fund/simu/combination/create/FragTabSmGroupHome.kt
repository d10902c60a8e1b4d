/*
 * Shows a pager of one or two tabs: a personal portfolio list and, when the server reports a
 * positive tgCount, a shared list. Data comes either from the request started in initData
 * (delivered to onReqNetFinished) or from SmGroupHomeVM's LiveData. Both store groupListBody and
 * call updateTabs, which sizes the pager, rebuilds the adapter when the tab count changes and
 * applies custom tab views. A time string in shared preferences is sent with every list request
 * and rewritten when the shared tab is opened while the body is flagged new, or on destroy.
 */
package com.evlavo.fund.simu.combination.create

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.evlavo.fund.base.arch.ViewModels
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.constants.SharedPrefsHelper
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmGroupListBody
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.adp.AbsFragPageAdp
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.NumberUtils
import kotlinx.android.synthetic.main.frag_tab_sm_group_home_layout.*

/**
 * Description : 我的组合和组合共享的数据入口
 */
class FragTabSmGroupHome : AbsHbFrag(), IReqNetFinished {

    // Created on the first updateTabs call and replaced whenever tabCount switches between 1 and
    // 2.
    private var pagerAdapter: AdpSmGroupPager? = null
    // Either 1 or 2; it is the adapter's page count and is passed to each child page as the
    // single-tab flag.
    private var tabCount = INITIAL_TAB_COUNT
    private var selectedPage = 0
    // Set in updateTabs when page 1 is current and cleared when page 0 is selected; together with
    // selectedPage it decides whether onDestroy saves the timestamp.
    private var shareTabViewed = false
    private var groupListBody: SmGroupListBody? = null
    var totalCount = 0
    // Kept from the last loadGroupList call so that the later updateTabs knows whether it may jump
    // to page 1.
    private var autoSwitchToShare = false
    companion object {
        const val INITIAL_TAB_COUNT = 1
        const val PK_REQUEST_CODE = 100
    }


    override fun getFragLayoutId(): Int {
        return R.layout.frag_tab_sm_group_home_layout
    }

    override fun stepAllViews(view: View?, savedInstanceState: Bundle?) {
        //tab设置
        tab_layout.tabMode = 1
        // A limit of 2 keeps both pages alive, so findFragmentByTag("0") still finds the list page
        // while the shared page is showing.
        vp_grou_list.offscreenPageLimit = 2
        vp_grou_list.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectedPage = position
                // The timestamp is saved and the badge hidden only while the body is flagged new
                // and updateTabs has not already marked the tab viewed; the next request then
                // sends this newer time.
                if (position == 1 && groupListBody?.isNew == "1" && !shareTabViewed) {
                    val currentTime = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs()) { putString("SF_SM_GROUP_LIST_LASTTIME", currentTime) }
                    showNewTabBadge(false)
                }
                if (position == 0) {
                    shareTabViewed = false
                }
                logTabEvent(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // When the LiveData holds null, the empty view shows and updateTabs parses both counts as
        // 0, so the layout collapses to a single tab.
        ViewModels.get(this, SmGroupHomeVM::class.java).bodyData.observe(this, Observer {
            groupListBody = it
            if (it == null) {
                tv_empty.visibility = View.VISIBLE
            } else {
                tv_empty.visibility = View.GONE
            }
            updateTabs()

        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        showLoadingMsg("加载中...", false, false)
        // Passing this routes the reply to onReqNetFinished, and true allows the automatic jump to
        // the shared tab.
        loadGroupList(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (selectedPage == 1 && shareTabViewed) {
            val currentTime = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs()) { putString("SF_SM_GROUP_LIST_LASTTIME", currentTime) }
        }
    }

    fun loadGroupList(callback: IReqNetFinished, autoSwitchToShare: Boolean) {
        this.autoSwitchToShare = autoSwitchToShare
        // Stays null until a time has been stored, so the first request goes out without one.
        val preTime = SharedPrefsHelper.getPrefs().getString("SF_SM_GROUP_LIST_LASTTIME", null)
        val user = UserCache.getCurrentUser()
        SimuRequests.getGroupList(user.hboneNo, preTime, 1, callback)
    }

    override fun onReqNetFinished(value: ReqResult<ReqNetOpt>?) {
        // The method returns early when the fragment is detached, because the steps below touch
        // views.
        val activity = activity ?: return
        if (value == null) {
            return
        }
        // Only responses whose handleType is 1 are handled; on failure groupListBody keeps its
        // previous value and the tabs are rebuilt from it.
        if (value.mReqOpt.handleType == 1) {
            if (value.isSuccess && value.mData != null) {
                tv_empty.visibility = View.GONE
                groupListBody = value.mData as SmGroupListBody
            } else {
                tv_empty.visibility = View.VISIBLE
            }
            updateTabs()
            showLoadingDialog(null, 0)
        }
    }

    private fun updateTabs() {
        // Missing or unparsable counts become 0.
        totalCount = NumberUtils.parseIntOrDefault(groupListBody?.totalCount, 0)//我的组合个数
        val tgCount = NumberUtils.parseIntOrDefault(groupListBody?.tgCount, 0)//投顾共享个数
        // shouldReset is true only when the count flips: if tabCount is 1 and tgCount is 3,
        // tabCount becomes 2 and a reset is needed; a second load with tgCount 3 leaves it false.
        val shouldReset = if (tgCount > 0) {
            tab_layout.visibility = View.VISIBLE
            val needRefresh = tabCount == INITIAL_TAB_COUNT
            tabCount = 2
            needRefresh
        } else {
            tab_layout.visibility = View.GONE
            val needRefresh = tabCount == 2
            tabCount = 1
            needRefresh
        }

        // 初始化或刷新tab（动态处理两个tab场景）
        if (pagerAdapter == null) {
            pagerAdapter = AdpSmGroupPager()
            vp_grou_list.adapter = pagerAdapter
        } else if (shouldReset) {
            // A new adapter is needed because the existing child pages were created with the old
            // single-tab flag and body.
            pagerAdapter = AdpSmGroupPager()
            vp_grou_list.adapter = pagerAdapter
        }
        // Relinking rebuilds the tabs from the pager, which discards custom views, so
        // updateTabTitles has to run after every call.
        tab_layout.setupWithViewPager(vp_grou_list)
        val hasNew = groupListBody?.isNew == "1"
        updateTabTitles(totalCount, tgCount, hasNew)

        // 如果"我的组合"数量为0且投顾推荐有内容，自动切换到投顾推荐tab（仅在autoSwitchToShare为true时）
        if (totalCount == 0 && tgCount > 0 && autoSwitchToShare) {
            vp_grou_list.currentItem = 1
        }

        // 如果当前是投顾推荐页，标记已查看
        if (vp_grou_list.currentItem == 1) {
            shareTabViewed = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 sends the pager back to the first page.
        if (requestCode == 2) {
            vp_grou_list.currentItem = 0
        } else if (requestCode == PK_REQUEST_CODE) {
            // "0" is the tag that getFragTag returns for the personal list page.
            val listFrag = childFragmentManager.findFragmentByTag("0") as? FragSmGroupList
            listFrag?.loadData(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.sm_group_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_group_pk) {
            // Launching with PK_REQUEST_CODE brings the result back to onActivityResult, which
            // reloads the list page.
            RouterHelper.launchFrag(this, "/sm/FragSmGroupPkHome", BundleBuilder.create("组合对比"), PK_REQUEST_CODE)
            AnalyticsHelper.trackEventVarargs(GlobalApp.getApp(), "86730")
        }
        return super.onOptionsItemSelected(item)
    }

    inner class AdpSmGroupPager : AbsFragPageAdp(childFragmentManager) {
        /**
         * Position 0 gets the personal list and any other position gets the shared list. Each page
         * receives its position, whether only one tab exists, and the current body.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("IT_ID", position)
            val clazz = if (position == 0) {
                FragSmGroupList::class.java.name
            } else {
                FragSmGroupShareList::class.java.name
            }
            //透传参数
            bundle.putBoolean("IT_VALUE_1", tabCount <= 1)
            bundle.putParcelable("IT_ENTITY", groupListBody)
            return Fragment.instantiate(GlobalApp.getApp(), clazz, bundle)
        }

        override fun getCount(): Int {
            return tabCount
        }

        override fun getFragTag(position: Int): String {
            return position.toString()
        }
    }

    // With a single tab the tab bar is hidden, so custom views are applied only in the two-tab
    // layout.
    private fun updateTabTitles(totalCount: Int, tgCount: Int, hasNew: Boolean) {
        if (tabCount <= 1) {
            return
        }
        tab_layout.getTabAt(0)?.setCustomView(R.layout.tab_sm_group_home_view_layout)
        tab_layout.getTabAt(0)?.getCustomView()?.findViewById<TextView>(R.id.tv_tab_title)?.text = "我的组合"
        tab_layout.getTabAt(0)?.getCustomView()?.findViewById<ImageView>(R.id.iv_tab_group_edit)?.visibility = View.VISIBLE
        // The edit icon on the first tab hands off to the list page found by tag "0".
        tab_layout.getTabAt(0)?.getCustomView()?.findViewById<ImageView>(R.id.iv_tab_group_edit)?.setOnClickListener {
            val listFrag = childFragmentManager.findFragmentByTag("0") as? FragSmGroupList
            listFrag?.openEditGroup()
        }
        tab_layout.getTabAt(0)?.getCustomView()?.findViewById<TextView>(R.id.tv_tab_sub_title)?.text = "($totalCount)"


        tab_layout.getTabAt(1)?.setCustomView(R.layout.tab_sm_group_home_view_layout)
        tab_layout.getTabAt(1)?.getCustomView()?.findViewById<ImageView>(R.id.iv_tab_group_edit)?.visibility = View.GONE
        tab_layout.getTabAt(1)?.getCustomView()?.findViewById<TextView>(R.id.tv_tab_title)?.text = "投顾共享"
        tab_layout.getTabAt(1)?.getCustomView()?.findViewById<TextView>(R.id.tv_tab_sub_title)?.text = "($tgCount)"
        showNewTabBadge(hasNew)
    }

    // If tab 1 or its custom view is absent, the safe calls make this a no-op.
    private fun showNewTabBadge(show: Boolean) {
        val tab = tab_layout.getTabAt(1)
        tab?.getCustomView()?.findViewById<ImageView>(R.id.iv_tab_new)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    // Page 0 and the shared page each report their own event id.
    private fun logTabEvent(position: Int) {
        if (position == 0) {
            AnalyticsHelper.trackEventVarargs(activity, "72220")
        } else {
            AnalyticsHelper.trackEventVarargs(activity, "72230")
        }
    }
}
