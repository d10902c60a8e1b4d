/*
 * Runs a paged search over one category picked by the IT_TYPE argument (smFund, smMgr or smCom),
 * with the query typed into an edit box that initToolbar places in the host activity's toolbar.
 * Each text change resets to the first page and calls requestSearchData, and each load-more
 * gesture from the refresh layout raises pageIndex and calls it again. Replies return through
 * onReqNetFinished, which picks the category's list and a count label and passes them to
 * showResults. resultItems is the one list shared with searchAdapter: showResults edits it in
 * place and judges from its size whether another page can be loaded.
 */
package com.evlavo.fund.simu.archive.question

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evlavo.component.widgets.ClearableEdittext
import com.evlavo.fund.base.aty.AtyEmpty
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SearchResultItem
import com.evlavo.fund.simu.entity.SmSearchResultData
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.hbrefresh.layout.api.RefreshLayout
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener
import com.evlavo.lib.utils.StringUtils

/**
 * 资料库，基金，基金经理，基金公司的搜索页面
 */
class FragSmQuestionFundSearchList : AbsHbFrag(),ClearableEdittext.EditChangedListener, IReqNetFinished {
    companion object {
        private const val FIRST_PAGE = 1
        /**
         * Page size sent with each request; showResults also uses it to judge whether another page
         * may exist.
         */
        private const val PAGE_SIZE = 20
    }
    private lateinit var searchAdapter: SearchResultAdapter
    /**
     * Backing list handed to the adapter at creation; it is cleared and appended to, never
     * replaced.
     */
    private val resultItems = mutableListOf<SearchResultItem>()
    private lateinit var searchEditText: ClearableEdittext
    private var keyword: String = ""
    /**
     * One-based page number, reset on each text change and raised by one on each load-more.
     */
    private var pageIndex = FIRST_PAGE
    private var searchType:String = "smFund"//smFund,smMgr,smCom
    override fun getLayoutId(): Int {  return R.layout.frag_sm_head_search_item }

    override fun initViews(view: View, paramBundle: Bundle?) {
        initRefreshLayout()
    }
    override fun initData(paramBundle: Bundle?) {
        keyword = paramBundle?.getString("IT_VALUE_1") ?: ""
        searchType = paramBundle?.getString("IT_TYPE") ?: "smFund"//smFund,smMgr,smCom

        // The adapter must exist before initToolbar runs, because onTextChanged returns early
        // until searchAdapter is initialized.
        searchAdapter = SearchResultAdapter(activity, resultItems)
        requireView().findViewById<ListView>(R.id.lv_search)!!.let {
            it.adapter = searchAdapter
        }
        initToolbar()
        if (::searchEditText.isInitialized) {
            // Prefills the box with the keyword passed in and puts the cursor at its end.
            searchEditText.setText(keyword)
            searchEditText.setSelection(keyword.length)
        }
    }

    /**
     * 初始化标题编辑框
     */
    private fun initToolbar() {
        // The host activity must be an AtyEmpty; the cast throws otherwise.
        val toolbar = (activity as AtyEmpty).getToolbar()
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)
        }
        toolbar.setBackgroundColor(resources.getColor(R.color.fd_window_bg))
        val textView = (activity as AtyEmpty).mToolbarLine
        textView.visibility = View.GONE
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_question_search_edittext, null)
        searchEditText = root.findViewById<ClearableEdittext>(R.id.et_search)!!
        // An unknown searchType falls back to the fund-name hint.
        val hint = when(searchType){
            "smFund"-> "请输入基金名称"
            "smMgr"-> "请输入经理名称"
            "smCom"-> "请输入公司名称"
            else -> "请输入基金名称"
        }

        searchEditText.setHint(hint)
        // Registers this fragment so that typing reaches onTextChanged.
        searchEditText.setEditChangedListener(this)
        searchEditText.requestFocus()
        val lp = Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        toolbar.addView(root, lp)
        root.findViewById<View>(R.id.tv_search_cancel)!!.apply {
            setOnClickListener { activity!!.finish() }
        }
        // Posting defers the keyboard request to a later pass of the message loop, after the edit
        // box has been added to the toolbar.
        searchEditText.post(Runnable {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT) }
        )
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        // Pull-to-refresh and overscroll are turned off, so load-more at the bottom is the only
        // gesture in use.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableOverScrollDrag(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // The page is raised before the request, which is why onReqNetFinished lowers it
                // again on failure.
                pageIndex += 1
                requestSearchData()
            }
            override fun onRefresh(refreshlayout: RefreshLayout) {}
        })
    }

    private fun showResults(res:List<SearchResultItem>?,bq:String) {
        // A null or empty first page clears old results, so a new keyword with no hits shows an
        // empty list.
        if (res.isNullOrEmpty() && FIRST_PAGE == pageIndex) {
            resultItems.clear()
        }
        // A null reply on a later page leaves the list as it was.
        if (null == res) {
        } else if (res.isNotEmpty()) {
            if (FIRST_PAGE == pageIndex){
                resultItems.clear()
                // On page one, the first item carries the category label with the total count in
                // tag1.
                res[0].tag1 = bq
            }
            resultItems.addAll(res)
        }
        // More pages are assumed while the list length is a whole multiple of PAGE_SIZE and the
        // reply was not empty: 20 or 40 items keep load-more on, while 35 turns it off. An exact
        // total of 20 costs one more request, which returns nothing and then turns load-more off.
        if (resultItems.size % PAGE_SIZE == 0 && res != null && res.isNotEmpty()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setNoMoreData(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(100)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(true)

        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setNoMoreData(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(0)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(false)

        }
        searchAdapter.setKeyword(keyword)
        searchAdapter.setItems(resultItems,true)
    }
    private fun requestSearchData() {
        // Category codes sent to the server; an unknown searchType falls back to the fund codes.
        val types = when(searchType){
            "smFund"-> "200_0,1000,700"
            "smMgr"-> "400"
            "smCom"-> "600"
            else -> "200_0,1000,700"
        }
        // Keyword and page are captured when the request is sent, so the reply can be checked
        // against the state at the moment it arrives.
        val reqKeyword = keyword
        val reqPage = pageIndex
        SimuRequests.searchHotQuestionsSimple("", keyword,types, pageIndex.toString(), PAGE_SIZE.toString(), 1, object : IReqNetFinished {
            override fun onReqNetFinished(resultObj: ReqResult<ReqNetOpt>) {
                // Only the reply for the current keyword and page is shown.
                if (reqKeyword == keyword && reqPage == pageIndex) {
                    this@FragSmQuestionFundSearchList.onReqNetFinished(resultObj)
                }
            }
        })
    }

    override fun onReqNetFinished(resultObj: ReqResult<ReqNetOpt>) {
        // Only replies whose option has handleType 1 are handled; all others are dropped.
        if (1 == (resultObj.mReqOpt as ReqNetOpt).handleType) {
            if (resultObj.isSuccess && null != resultObj.mData) {
                val res4SmItemData = resultObj.mData as SmSearchResultData
                val totalCount = res4SmItemData.totalCount
                val temp= mutableListOf<SearchResultItem>()
                val bq: String
                when(searchType){
                    "smFund"-> {
                        temp.addAll(res4SmItemData.smjjContent)
                        // The label shows totalCount in brackets, or "--" when it is empty; for
                        // example, 57 gives 私募基金(57).
                        bq = "私募基金(${if (StringUtils.isEmpty(totalCount)) "--" else totalCount})"
                    }
                    "smMgr"-> {
                        temp.addAll(res4SmItemData.smjlContent)
                        bq = "基金经理(${if (StringUtils.isEmpty(totalCount)) "--" else totalCount})"
                    }
                    "smCom"-> {
                        temp.addAll(res4SmItemData.smgsContent)
                        bq = "基金公司(${if (StringUtils.isEmpty(totalCount)) "--" else totalCount})"
                    }
                    else -> {temp.addAll(res4SmItemData.smjjContent)
                        bq = "私募基金(${if (StringUtils.isEmpty(totalCount)) "--" else totalCount})"
                    }
                }
                showResults(temp,bq)
            } else {
                // Undoes the raise made by onLoadmore, so the next load-more asks for the same
                // page again.
                pageIndex -= 1
                // Stops the load-more indicator at once without changing the no-more-data state.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore(0)
            }
        }
    }

    override fun onTextChanged(text: EditText?, s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text changes that arrive before initData has created the adapter are ignored.
        if (!::searchAdapter.isInitialized) {
            return
        }
        // Every edit restarts paging from the first page for the new keyword.
        pageIndex = FIRST_PAGE
        keyword = text?.text.toString()
        // An empty keyword clears the list locally and sends no request.
        if (StringUtils.isEmpty(keyword)) {
            resultItems.clear()
            searchAdapter.setItems(resultItems,true)
        } else {
            requestSearchData()
        }
    }

    fun onBeforeTextChanged(text: EditText?, start: Int, count: Int) {
    }

    override fun onFocusChanged(text: EditText?, hasFocus: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
