/*
 * Shows one stock project's detail. initData reads the project id from the arguments and fetches
 * the detail once, and bindDetail fills a keyed item array that AdpStockProjectDetail renders in a
 * RecyclerView. The loaded SmStockProjectDetail is kept in projectDetail and read later by the
 * count badges, the comment buttons and the share menu, so those stay empty or hidden until the
 * response arrives. Favoring is one-way: the favored flag blocks repeat requests, and the request
 * needs a logged-in user. After binding, invalidateOptionsMenu rebuilds the menu so the share item
 * follows the loaded share URL.
 */
package com.evlavo.fund.simu.stock

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.component.widgets.BubbleTextView
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.args.LoginNavigator
import com.evlavo.fund.base.enums.RiskLevel2
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.common.CommonRequests
import com.evlavo.fund.common.comment.CommentLauncher
import com.evlavo.fund.common.entity.FundCommentActionBean
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmStockProjectDetail
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.callback.ShareCallback
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import com.evlavo.share.entity.ShareEntity

class FragStockProjectDetail : AbsHbFrag(), IReqNetFinished {

    private var projectId: String? = null
    private lateinit var mAdapter: AdpStockProjectDetail
    private var projectDetail: SmStockProjectDetail? = null
    private var shareMenuItem: MenuItem? = null
    /**
     * Becomes true only after a successful favor request, and nothing here resets it, so this
     * fragment instance sends at most one successful favor request.
     */
    private var favored: Boolean = false

    /**
     * Keys are section types: 1 holds the whole detail, 2 the progress list and 3 the jgList. The
     * same instance is handed to the adapter, so puts appear after notifyDataSetChanged.
     */
    private val homeItems: SparseArrayCompat<HomeItem<*>> = SparseArrayCompat()

    override fun getLayoutId(): Int {
        return R.layout.frag_stock_project_detail
    }

    override fun initView(view: View?, arg: Bundle?) {
        requireView().findViewById<LinearLayout>(R.id.ll_optional_flag).visibility = View.GONE
    }

    override fun initData(arg: Bundle?) {
        // Without an id there is nothing to load, so the host activity is finished and mAdapter is
        // never initialised.
        projectId = arg?.getString("IT_ID")
        if (StringUtils.isEmpty(projectId)) {
            activity?.finish()
            return
        }
        mAdapter = AdpStockProjectDetail(this, homeItems, null)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        loadData()
        logPageView()
    }

    fun loadData() {
        // The exception state shown here is cleared by dismissException as soon as the response
        // arrives, whether it succeeded or not.
        showNetError()
        SimuRequests.getStockProjectDetail(projectId, REQ_HANDLE_DETAIL, this)
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        when (result.mReqOpt.handleType) {
            REQ_HANDLE_DETAIL -> {
                dismissException()
                if (result.isSuccess && result.mData != null) {
                    // The stored detail is what refreshCounts, the click handlers and the share
                    // menu read afterwards.
                    projectDetail = result.mData as SmStockProjectDetail
                    bindDetail(projectDetail!!)
                } else {
                    showEmptyView()
                }
            }
        }
    }

    private fun bindDetail(detail: SmStockProjectDetail) {
        // Key 1 is always put. Keys 2 and 3 are added only for non-empty lists, so the adapter
        // sees one to three sections.
        homeItems.put(1, HomeItem(1, detail))
        if (detail.progressList != null && detail.progressList.size > 0)
            homeItems.put(2, HomeItem(2, detail.progressList))

        if (detail.jgList != null && detail.jgList.size > 0)
            homeItems.put(3, HomeItem(3, detail.jgList))

        mAdapter.notifyDataSetChanged()
        // Rebuilds the options menu so onCreateOptionsMenu re-evaluates share visibility now that
        // shareUrl may be set.
        activity?.invalidateOptionsMenu()
        refreshCounts()
    }

    private fun refreshCounts() {
        // A null or unparseable count parses to 0, which hides its badge.
        val commentNum = NumberUtils.parseInt(projectDetail?.plNum, 0)
        val favorNum = NumberUtils.parseInt(projectDetail?.dzNum, 0)
        requireView().findViewById<BubbleTextView>(R.id.tv_comment_count).visibility = if (commentNum == 0) View.GONE else View.VISIBLE
        requireView().findViewById<BubbleTextView>(R.id.tv_favor_count).visibility = if (favorNum == 0) View.GONE else View.VISIBLE
        // Counts under 1000 show the original string, so "56" stays "56", while "1234" parses to
        // 1234 and shows "999+".
        requireView().findViewById<BubbleTextView>(R.id.tv_comment_count).text = if (commentNum < 1000) projectDetail?.plNum else "999+"
        requireView().findViewById<BubbleTextView>(R.id.tv_favor_count).text = if (favorNum < 1000) projectDetail?.dzNum else "999+"
    }

    private fun logPageView() {
        AnalyticsHelper.trackEventWithParams(activity, "FragStockProjectDetail", projectId, null)
    }

    override fun onXmlBtClick(view: View): Boolean {
        when (view.id) {
            R.id.ll_fast_comment -> {
                // Carries the same project id, stock comment type and "801" sub-source id that the
                // full comment list branch below passes.
                val commentAction = FundCommentActionBean(projectId, RiskLevel2.CommentType.COMMENT_TYPE_STOCK.code, null, "801", null, projectDetail?.projectName)
                CommentLauncher.launch(this, commentAction, null)
            }
            R.id.ll_comment_flag ->
                RouterHelper.launchFrag(this, "/common/FragCommentListNew",
                        BundleBuilder.build("全部评论", "IT_ID", projectId,
                                "IT_TYPE", RiskLevel2.CommentType.COMMENT_TYPE_STOCK.code,
                                "KEY_SUBSOURCE_ID", "801",
                                "KEY_THEME", projectDetail?.projectName), 0)
            R.id.ll_favor_flag ->
                if (!favored) {
                    // The favor request is sent only for a logged-in user; otherwise the login
                    // page opens, and favored stays false so a later tap can retry.
                    if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined) {
                        CommonRequests.analyseStatistic(projectId, "1", "15", 1, object : IReqNetFinished {
                            override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                                if (result.isSuccess && result.mData != null) {
                                    favored = true
                                    requireView().findViewById<ImageView>(R.id.iv_favor_flag).setImageResource(R.drawable.sm_icon_like3_hover)
                                    // The badge is updated locally from the loaded dzNum plus one
                                    // rather than by refetching. For example, "9" shows "10". This
                                    // text does not get the 999+ cap from refreshCounts.
                                    val likeNum = NumberUtils.parseInt(projectDetail?.dzNum, 0) + 1
                                    requireView().findViewById<BubbleTextView>(R.id.tv_favor_count).visibility = View.VISIBLE
                                    requireView().findViewById<BubbleTextView>(R.id.tv_favor_count).text = likeNum.toString()
                                } else {
                                    HandleErrorMgr.handTradeErr(result.mErr, true)
                                }
                            }
                        })
                    } else {
                        LoginNavigator.launchLogin(activity, null, 0, null, 128)
                    }
                }
        }
        // Every click, handled here or not, still reaches the base class handler.
        return super.onXmlBtClick(view)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
        shareMenuItem = menu.findItem(R.id.menu_share)
        shareMenuItem?.let {
            // Before the detail loads, projectDetail is null, so the share item starts hidden.
            shareMenuItem?.isVisible = !StringUtils.isEmpty(projectDetail?.shareUrl)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                // The share title is the project name followed by a fixed suffix. The description
                // comes from introduce and the link from shareUrl.
                val shareEntity = ShareEntity(projectDetail?.projectName + "的最新项目进展", projectDetail?.introduce, projectDetail?.shareUrl, null)
                FundApp.getApp().shareHelper.share(activity, shareEntity, object : ShareCallback {
                    override fun onSuccess(type: Int, vararg args: Any?) {
                        AppLog.showToast("分享成功")
                    }

                    override fun onError(type: Int) {
                        FundApp.getApp().shareHelper.handleShareError(activity, type)
                    }

                    override fun onCancel(type: Int) {}
                }, "股权项目")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun isDefaultEnabled(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Handle type that routes the detail response to its branch in onReqNetFinished.
         */
        private const val REQ_HANDLE_DETAIL = 1
    }
}
