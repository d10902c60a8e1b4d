/*
 * Searches funds page by page as the user types, lists the matches, and hands a tapped match back
 * over the risk-click bus before finishing its activity. Each text change resets to page one and
 * sends a request, and load-more advances the page and requests again. The reqSeq counter lets
 * only the latest request's response reach onReqNetFinished. That method merges results through
 * showResults and switches between the list and an empty-state text built on first use. mAdpSearch
 * is assigned in initData, so initData must run before any text change or response.
 */
package com.evlavo.fund.simu.pk

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.evlavo.component.widgets.ClearableEdittext
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.hbrefresh.layout.api.RefreshEvent
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils
import kotlinx.android.synthetic.main.frag_pk_risk_fund_search_list.*

class FragPkRiskFundSearchList() : AbsHbFrag(), ClearableEdittext.EditChangedListener, IReqNetFinished {
    override fun getLayoutId(): Int = R.layout.frag_pk_risk_fund_search_list

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 20
    }

    // Built by showEmptyView3 on the first empty result, then reused.
    private var emptyView: TextView? = null
    // Total from the latest successful response; paging stops once items reaches it, and a total
    // of 0 stops paging after any page.
    private var totalCount: Int = 0

    private lateinit var mAdpSearch: RiskSearchAdapter
    private var items = mutableListOf<PkRiskSearch.Item>()

    private var itemId: String? = null
    private var keyword: String = ""
    private var pageIndex = FIRST_PAGE
    // Selects the status parameter: "2" when true, which is also the default when the argument is
    // absent, otherwise "1".
    private var statusFlag = true
    // Bumped for every request and for a cleared keyword; responses tagged with an older value are
    // dropped.
    private var reqSeq = 0

    override fun onInitView(view: View?, savedInstanceState: Bundle?) {
        initListeners()
        initRefreshLayout()
    }

    override fun initData(bundle: Bundle?) {
        itemId = bundle?.getString("IT_ID")
        statusFlag = bundle?.getBoolean("IT_STATUS", true) ?: true
        // Posts the tapped item on the key FragPkRiskFunds and FragPkRiskBestFunds observe, then
        // finishes the activity.
        lv_search.setOnItemClickListener { _, _, position, _ ->
            EventBus.getInstance().with("BUS_KEY_SM_PK_RISK_CLICK").postValue(items[position])
            activity?.finish()
        }
        mAdpSearch = RiskSearchAdapter(activity, items)
        lv_search.adapter = mAdpSearch
    }

    private fun initListeners() {
        // ADJUST_NOTHING keeps the window from resizing when the keyboard opens; the toolbar is
        // hidden only when the host is an AtyEmpty.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        (activity as? AtyEmpty)?.toolbar?.visibility = View.GONE
        et_search.setEditChangedListener(this)
        tv_search_cancel.setOnClickListener { activity!!.finish() }
        iv_back.setOnClickListener { activity!!.finish() }

        et_search.requestFocus()
        // After 100 ms the keyboard is shown for the activity's focused view, which the request
        // above makes the search field.
        et_search.postDelayed({
            ViewUtils.setSoftInputShown(activity?.currentFocus, true)
        }, 100)
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh is off and load-more needs an explicit gesture; showResults turns
        // load-more on or off after each page.
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setEnableAutoLoadMore(false)
        refresh_layout.setEnableLoadMore(true)
        refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onLoadMore(refreshlayout: RefreshEvent) {
                // The page advances before the request, and a failed response decrements it back.
                ++pageIndex
                requestSearch()
            }

            override fun onRefresh(refreshlayout: RefreshEvent) {
            }
        })
    }

    // Page one replaces the list, later pages append, and an empty later page keeps what is shown.
    // With totalCount 45, pages of 20, 20 and 5 give 20, 40 and 45 items; after the third, 45 is
    // not below 45, so load-more is disabled.
    private fun showResults(list: List<PkRiskSearch.Item>?) {
        if (list.isNullOrEmpty() && pageIndex == FIRST_PAGE) {
            items.clear()
        }
        if (!list.isNullOrEmpty()) {
            if (pageIndex == FIRST_PAGE) {
                items.clear()
            }
            items.addAll(list)
        }

        if (items.isEmpty()) {
            lay_recycler.visibility = View.GONE
        } else {
            lay_recycler.visibility = View.VISIBLE
        }

        // more pages remain only while the last page was not empty and the total is not reached
        if (!list.isNullOrEmpty() && items.size < totalCount) {
            refresh_layout.setNoMoreData(false)
            refresh_layout.finishLoadMore(100)
            refresh_layout.setEnableLoadMore(true)
        } else {
            refresh_layout.setNoMoreData(true)
            refresh_layout.finishLoadMore(0)
            refresh_layout.setEnableLoadMore(false)
        }

        mAdpSearch.setKeywords(keyword)
        mAdpSearch.setItems(items, true)
    }

    private fun requestSearch() {
        // Typing "a" then "ab" gives seq 1 and 2, so a late reply to 1 no longer equals reqSeq and
        // is ignored.
        val seq = ++reqSeq
        // onReqNetFinished acts only on handleType 1, the same value passed here.
        SimuRequests.searchRisk(
            itemId,
            keyword,
            if (statusFlag) "2" else "1",
            pageIndex.toString(),
            PAGE_SIZE.toString(),
            1,
            object : IReqNetFinished {
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
                    if (seq == reqSeq) {
                        this@FragPkRiskFundSearchList.onReqNetFinished(result)
                    }
                }
            }
        )
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        when (result.mReqOpt.handleType) {
            1 -> {
                if (result.isSuccess && result.mData != null) {
                    // mData is cast directly, so a payload of another type throws
                    // ClassCastException.
                    val searchResult = result.mData as PkRiskSearch
                    totalCount = NumberUtils.parseIntOrDefault(searchResult.totalCount, 0)
                    showResults(searchResult.dataList)
                } else {
                    // With this decrement, the next load-more asks for the same page again.
                    pageIndex--
                    refresh_layout.finishLoadMore(0)
                }
                // Runs after both success and failure, so the empty text shows whenever no items
                // remain.
                if (items.isEmpty()) {
                    showEmptyView3()
                    attachView(emptyView)
                } else {
                    clearPlaceholder()
                }
            }
        }
    }

    private fun showEmptyView3() {
        if (emptyView != null) {
            return
        }
        emptyView = TextView(activity)
        val lp = FrameLayout.LayoutParams(-2, -2)
        lp.gravity = Gravity.CENTER_HORIZONTAL
        emptyView?.gravity = Gravity.CENTER
        lp.topMargin = DensityUtils.dp2px(60f)
        emptyView?.setTextColor(resources.getColor(R.color.fd_text_2))
        emptyView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        emptyView?.layoutParams = lp
        val dsec = "抱歉，未找到相关产品。(仅能搜到与本基金同策略且剔除异常值后的基金哦。)"
        // Colours the text up to the first "(" with cl_sm_eb4547; the rest keeps fd_text_2.
        SpanBuilder(dsec)
            .setForegroundColor(0, dsec.indexOf("("), resources.getColor(R.color.cl_sm_eb4547), false)
            .into(emptyView)
    }


    override fun onTextChanged(text: EditText?, s: CharSequence?, start: Int, before: Int, count: Int) {
        // Restarting at page one makes the next response replace the list rather than append to
        // it.
        pageIndex = FIRST_PAGE
        keyword = text?.text.toString()
        if (StringUtils.isEmpty(keyword)) {
            // Bumping reqSeq drops any response still in flight so it cannot refill the cleared
            // list; no request is sent for an empty keyword.
            ++reqSeq
            items.clear()
            mAdpSearch.setItems(items, true)
            lay_recycler.visibility = View.GONE
            clearPlaceholder()
            return
        }

        requestSearch()
    }

    override fun onSelectionChanged(text: EditText?, start: Int, end: Int) {}

    override fun onFocusChanged(text: EditText?, hasFocus: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
