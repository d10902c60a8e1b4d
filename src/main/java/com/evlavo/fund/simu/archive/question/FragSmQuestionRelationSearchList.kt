/*
 * Drives a search page for funds, managers and companies by putting a clearable search field into
 * the host toolbar; each text change either clears the result list or sends a network search.
 * Replies return through onReqNetFinished, which binds only the reply whose handle type matches
 * the newest sequence number, so older replies are dropped. bindSearchResult flattens the three
 * result groups into one shared list, adds header and more labels, and passes the list with the
 * keyword to SearchResultAdapter.
 */
package com.evlavo.fund.simu.archive.question

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import com.evlavo.lib.utils.StringUtils

class FragSmQuestionRelationSearchList : AbsHbFrag(), ClearableEdittext.EditChangedListener,
    IReqNetFinished {

    /**
     * Latest text of the field; requestSearch sends it as the query and the adapter uses it for
     * highlighting.
     */
    private var keyword = ""

    /**
     * Shared with the adapter by reference and cleared and refilled in place.
     */
    private val searchResults: MutableList<SearchResultItem> = mutableListOf()
    private lateinit var searchAdapter: SearchResultAdapter

    /**
     * Counts searches issued and list clears, so only the response to the latest request is bound.
     */
    private var searchSeq = 0

    companion object {
        /**
         * Base handle type; each request adds the current searchSeq to it, so every request gets
         * its own handle type.
         */
        private const val HANDLE_TYPE_SEARCH = 1
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_sm_head_search_item
    }

    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        initToolbar()
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        searchAdapter = SearchResultAdapter(activity, searchResults)
        requireView().findViewById<ListView>(R.id.lv_search)!!.adapter = searchAdapter
    }

    private fun initToolbar() {
        // The host must be an AtyEmpty, since the toolbar and divider line are read from it; any
        // other host makes these casts throw.
        val toolbar = (activity as AtyEmpty).getToolbar()
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        actionBar?.setDisplayShowHomeEnabled(false)
        toolbar.setBackgroundColor(resources.getColor(R.color.fd_window_bg))
        (activity as AtyEmpty).mToolbarLine.visibility = View.GONE

        val view = LayoutInflater.from(activity).inflate(
            R.layout.layout_question_search_edittext, null
        )
        val editText = view.findViewById<ClearableEdittext>(R.id.et_search)!!
        editText.hint = "请输入基金/经理/公司名称"
        editText.setEditChangedListener(this)
        editText.requestFocus()
        editText.isSelected = true
        val layoutParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT
        )
        toolbar.addView(view, layoutParams)
        // Cancel closes the whole host activity rather than only clearing the field.
        view.findViewById<View>(R.id.tv_search_cancel)!!.setOnClickListener {
            activity!!.finish()
        }
        // Posted so the keyboard request runs after the focused field has been added to the
        // toolbar.
        editText.post {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

    }

    private fun initRefreshLayout() {
        // Refresh, load-more and overscroll are all off, because each reply replaces the list as a
        // whole.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableOverScrollDrag(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(false)
    }

    /**
     * Appends the groups in a fixed order: funds, then managers, then companies, each item marked
     * with its classType. For example, 2 funds and 1 company give 3 rows; the first fund gets a
     * header with the fund total, or "--" if it is empty, and the lone company is both first and
     * last in its group, so it can carry a header and a more label.
     */
    private fun bindSearchResult(data: SmSearchResultData) {
        searchResults.clear()
        data.smjjContent?.forEach {
            if (data.smjjContent!!.indexOf(it) == 0) {
                it.tag1 =
                    "私募基金(${if (StringUtils.isEmpty(data.smjjContentTotalCount)) "--" else data.smjjContentTotalCount})"
            }
            // A group's more label goes only on its last item, and only when that group's flag is
            // set.
            if (data.isSfgdsmjjContent && data.smjjContent!!.indexOf(it) == data.smjjContent!!.size - 1) {
                it.tag2 = "查看更多私募基金"
            }
            it.classType = "smFund"
            searchResults.add(it)
        }
        data.smjlContent?.forEach {
            if (data.smjlContent!!.indexOf(it) == 0) {
                it.tag1 =
                    "基金经理(${if (StringUtils.isEmpty(data.smjlContentTotalCount)) "--" else data.smjlContentTotalCount})"
            }
            if (data.isSfgdsmjlContent && data.smjlContent!!.indexOf(it) == data.smjlContent!!.size - 1) {
                it.tag2 = "查看更多基金经理"
            }
            it.classType = "smMgr"
            searchResults.add(it)
        }
        data.smgsContent?.forEach {
            if (data.smgsContent!!.indexOf(it) == 0) {
                it.tag1 =
                    "基金公司(${if (StringUtils.isEmpty(data.smgsContentTotalCount)) "--" else data.smgsContentTotalCount})"
            }
            if (data.isSfgdsmgsContent && data.smgsContent!!.indexOf(it) == data.smgsContent!!.size - 1) {
                it.tag2 = "查看更多基金公司"
            }
            it.classType = "smCom"
            searchResults.add(it)
        }
        // The keyword is set before setItems so the redraw highlights the text that produced this
        // result.
        searchAdapter.setKeyword(keyword)
        searchAdapter.setItems(searchResults, true)
    }

    /**
     * Pre-increments searchSeq, so the first search uses handle type 2, the second 3, and so on.
     */
    private fun requestSearch() {
        SimuRequests.searchHotQuestions(
            "", keyword, "200_0,1000,700", "3", "1", "20", HANDLE_TYPE_SEARCH + (++searchSeq), this
        )
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>) {
        val op = result.mReqOpt
        when (op!!.handleType) {
            // A failed or empty reply leaves the current list as it is.
            HANDLE_TYPE_SEARCH + searchSeq -> {
                if (result.isSuccess && result.mData != null) {
                    bindSearchResult(result.mData as SmSearchResultData)
                }
            }
        }
    }

    override fun onTextChanged(
        tv: EditText?, text: CharSequence?, start: Int, before: Int, count: Int
    ) {
        keyword = tv?.text.toString()
        // Clearing bumps searchSeq without a request, so a reply still in flight stops matching:
        // with type 3 pending, seq goes from 2 to 3, the expected type becomes 4, and that reply
        // is ignored.
        if (StringUtils.isEmpty(keyword)) {
            searchSeq++
            searchResults.clear()
            searchAdapter.setItems(searchResults, true)
        } else {
            requestSearch()
        }
    }

    fun onBeforeTextChanged(tv: EditText?, start: Int, count: Int) {

    }

    override fun onFocusChanged(tv: EditText?, hasFocus: Boolean) {

    }

}
