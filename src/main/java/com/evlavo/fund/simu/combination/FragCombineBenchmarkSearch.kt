/*
 * Lets the user search benchmark indexes by keyword, page through the results and confirm one as
 * the combination's comparison benchmark. Each text change goes through a PublishSubject debounced
 * by 250 ms to loadPage, and pull-to-refresh and load-more also call loadPage. Responses become
 * CombineChartBenchmark.Item rows in `items`, a list the adapter holds too. On confirm, the first
 * checked row becomes the selection. It is saved through the view model when itemId is set, and
 * returned to the calling activity as a result.
 */
package com.evlavo.fund.simu.combination

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlavo.component.widgets.ClearableEdittext
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.widget.SpacesItemDecoration
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.combination.vm.CombineDataRepository
import com.evlavo.fund.simu.combination.vm.CombineDetailVM
import com.evlavo.fund.simu.combination.vm.CombineDetailVMFactory
import com.evlavo.fund.simu.entity.CombineChartBenchmark
import com.evlavo.fund.simu.entity.CombineDetail
import com.evlavo.fund.simu.entity.SmSearchResultData
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.frag_combine_benchmark_search.*
import java.util.concurrent.TimeUnit

/**
 * 组合蜂炮图对比指数选择,调整，搜索
 */
class FragCombineBenchmarkSearch : AbsHbFrag(), ClearableEdittext.EditChangedListener {

    /**
     * When non-empty, a changed selection is saved on the server through loadCombineRequest before
     * the result is returned.
     */
    private var itemId: String? = null
    /**
     * Benchmark code from the CombineDetail passed in. Rows with this code start checked, and
     * confirming it again just closes the screen.
     */
    private var originalCode: String? = null
    private var selectedCode: String? = null
    private var selectedName: String? = null

    private var combineDetail: CombineDetail? = null
    private lateinit var viewModel: CombineDetailVM

    private var extraValue: String? = null
    private var adapter: AdpCombineBenchmarkSearch? = null
    /**
     * Total hit count from the latest response. updateItems compares it with items.size to decide
     * whether load-more stays enabled.
     */
    private var totalCount = 0
    private var searchSubject: PublishSubject<String>? = null
    /**
     * The adapter holds this same instance, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private val items = ArrayList<CombineChartBenchmark.Item>()
    /**
     * One-based page number. Type 4 loads increment it, every other load resets it to 1.
     */
    private var pageIndex = 1
    private var keyword = ""
    override fun getLayoutId(): Int {
        return R.layout.frag_combine_benchmark_search
    }

    override fun stepAllViews(view: View?, savedInstanceState: Bundle?) {

    }

    override fun initData(bundle: Bundle?) {
        itemId = bundle?.getString("IT_ID")
        combineDetail = bundle?.getParcelable<CombineDetail>("IT_ENTITY")
        extraValue = bundle?.getString("IT_VALUE_1")

        originalCode = combineDetail?.bjjzCode
        // The selection starts equal to the original, so confirming with nothing checked closes
        // the screen without a result.
        selectedCode = originalCode

        selectedName = combineDetail?.bjjzName
        initViews()
        viewModel = ViewModelProviders.of(this, CombineDetailVMFactory(CombineDataRepository.getInstance()))
            .get(CombineDetailVM::class.java)

        searchSubject = PublishSubject.create()
        // Only the last value within 250 ms gets through: typing "a", "ab", "abc" quickly fires
        // one search, for "abc". The search is delivered on the main thread because loadPage
        // touches views.
        searchSubject?.debounce(250, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
            printLog("FragCombineBenchmarkSearch", it)
            val activity = activity
            // loadPage updates views, so the search is skipped once the activity is gone or
            // finishing.
            if (activity != null && !activity.isFinishing) {
                loadPage(2)
            }
        }
    }

    private fun initViews() {
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.addItemDecoration(SpacesItemDecoration())
        et_search.requestFocus()
        et_search.setEditChangedListener(this)

        adapter = AdpCombineBenchmarkSearch(this@FragCombineBenchmarkSearch, items, extraValue)
        recycler_view.adapter = adapter

        refresh_layout.setEnableLoadMore(true)
        refresh_layout.setEnableRefresh(true)
        refresh_layout.setEnableOverScrollDrag(false)
        refresh_layout.setOnRefreshLoadmoreListener(object : com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                refresh()
            }

        })
    }

    private fun refresh() {
        loadPage(2)
    }

    private fun loadMore() {
        loadPage(4)
    }

    override fun onXmlBtClick(v: View?): Boolean {
        if (v?.id == R.id.tv_sure) {
            // Only the first checked row counts. If none is checked, the previous selection stays.
            for (item in items) {
                if (item.isChecked) {
                    selectedCode = item.code
                    selectedName = item.name
                    break
                }
            }
            if (selectedCode == originalCode) {
                activity?.finish()
            } else if (!StringUtils.isEmpty(itemId)) {
                showLoadingMsg(getString(R.string.loading), true, true)
                val inf = UserCache.getCurrentUser()
                viewModel.loadCombineRequest(
                    inf.hboneNo, itemId, null, selectedCode, selectedName,
                    "3", null, null, "3", null
                )
                    .observe(this, searchObserver)
            } else {
                returnResult()
            }
        }
        return super.onXmlBtClick(v)
    }

    /**
     * Each emission first calls showLoadingDialog(null, 0). The result is returned only for a
     * non-null ReqResult, so a null emission leaves the screen open.
     */
    private val searchObserver = Observer<ReqResult<ReqNetOpt>?> {
        showLoadingDialog(null, 0)
        if (it != null) {
            returnResult()
        }
    }

    /**
     * Returns the code in IT_VALUE_1, the name in IT_VALUE_2 and the fixed "3" in IT_VALUE_3 with
     * RESULT_OK, then closes the activity.
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("IT_VALUE_1", selectedCode)
        intent.putExtra("IT_VALUE_2", selectedName)
        intent.putExtra("IT_VALUE_3", "3")
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onSelectionChanged(text: EditText?, start: Int, count: Int) {

    }

    override fun onTextChanged(text: EditText?, sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if ((sequence?.length ?: 0) != 0) {
            // The keyword is trimmed, so whitespace-only input yields "" and loadPage then returns
            // without a request.
            keyword = text?.text.toString().trim()
            searchSubject?.onNext(keyword)
        } else {
            // Clearing the text empties the list at once with no request, and a pending debounced
            // search finds an empty keyword and does nothing.
            keyword = ""
            items.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onFocusChanged(text: EditText?, hasFocus: Boolean) {

    }

    private fun loadPage(type: Int) {
        if (StringUtils.isEmpty(keyword)) {
            return
        }
        // Type 4 (load more) moves to the next page. Any other type restarts at page 1, and
        // updateItems then replaces the list instead of appending.
        if (4 == type) {
            ++pageIndex
        } else {
            pageIndex = 1
        }
        val inf = UserCache.getCurrentUser()
        // The request asks for 20 results per page, with the page number as text.
        SimuRequests.searchDataSimple(
            inf.hboneNo, keyword, "sm_comb",
            "1",
            pageIndex.toString(), "20",
            1,
            { reqResult ->
                refresh_layout.finishRefresh()
                // The refresh and load-more indicators are reset before the response is checked,
                // so they stop on failure too.
                refresh_layout.setNoMoreData(false)
                refresh_layout.finishLoadMore(100)
                if (reqResult.isSuccess && reqResult.mData != null) {
                    // A response whose "q" parameter no longer equals the current keyword is
                    // ignored. For example, a late reply for "ab" is dropped after the user has
                    // typed "abc".
                    if (StringUtils.isEqual(reqResult.reqParams["q"] as String?, keyword)) {
                        val data = reqResult.mData as SmSearchResultData
                        val smjjContent = data.smjjContent
                        val list = ArrayList<CombineChartBenchmark.Item>()
                        totalCount = NumberUtils.parseIntOrDefault(
                            data.totalCount,
                            0
                        )
                        // A null content list counts as zero results, so updateItems gets an empty
                        // list and turns load-more off.
                        val i = if (smjjContent == null) 0 else smjjContent.size
                        for (i in 0 until i) {
                            val item = smjjContent!![i]
                            val check = StringUtils.isEqual(item.tscode, originalCode)
                            list.add(CombineChartBenchmark.Item(item.tsshortName, item.tscode, check))
                        }
                        adapter?.setKeyword(keyword)
                        updateItems(list)
                    }
                } else {
                    // A failed page load undoes the increment, so the next load-more asks for the
                    // same page again.
                    if (pageIndex > 1) {
                        --pageIndex
                    }
                }
            }
        )
    }

    private fun updateItems(list: List<CombineChartBenchmark.Item>?) {
        if (list != null) {
            // Page 1 replaces the list, and later pages append to it.
            if (pageIndex == 1) {
                items.clear()
            }
            items.addAll(list)
        }
        // Load-more is turned off on an empty page or once every hit is loaded. With totalCount
        // 45, pages of 20, 20 and 5 give 45 ≥ 45, so it stops after page 3.
        if (list == null || list.isEmpty() || items.size >= totalCount) {
            refresh_layout.setNoMoreData(true)
            refresh_layout.finishLoadMore(0)
            refresh_layout.setEnableLoadMore(false)
        } else {
            refresh_layout.setNoMoreData(false)
            refresh_layout.finishLoadMore(100)
            refresh_layout.setEnableLoadMore(true)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
