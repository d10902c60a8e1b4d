/*
 * Provides a keyword search over hot-followed products, built on FragSmSubModuleSearchBase.
 * requestSearch sends the keyword and page, parseResult takes the product list out of
 * SmSearchResultData, and QuestionFundListAdapter shows the results. Tapping a result or a history
 * row opens that product's question list and records a history SearchItem. The recommendation
 * section is switched off: loadRecommend, showRecommend and bindRecomendItem do nothing, and
 * parseRecommend returns null. An EventBus observer keeps each listed item's focus flag in step
 * with attention changes broadcast under the key that FragQuestionMineFundList also observes.
 */
package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionFundListItem
import com.evlavo.fund.simu.entity.SmSearchResultData
import com.evlavo.fund.simu.search.sub.FragSmSubModuleSearchBase
import com.evlavo.fund.simu.search.sub.adp.AdpSmSubSearchRecomend
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter
import com.evlavo.fund.simu.search.sub.adp.SearchItem
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

/**
 * 热门关注产品  搜索
 */
class FragQuestionHotProdSearch : FragSmSubModuleSearchBase<QuestionFundListItem>() {


    /**
     * Only passes the item on; openFundItem returns early when it is null.
     */
    override fun onResultClick(item: QuestionFundListItem?) {
        openFundItem(item as QuestionFundListItem?)
    }

    override fun initView(rootView: View?, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // The observer is tied to this fragment's lifecycle through observe(this, ...).
        initDebounceSearch()
    }

    private fun initDebounceSearch() {
        //关注状态变化时同步结果列表
        EventBus.get().with("KEY_SM_FUND_QUESTION_ATTENTION", HashMap::class.java)
            .observe(this, Observer { obj: Any? ->
                val map = obj as HashMap<String?, Boolean?>?
                if (map != null) {
                    // Items can be null before any search has returned, and then the event is
                    // ignored.
                    val list = resultAdapter.getItems()
                    if (list != null) {
                        // Only the first item whose jjdm is a key in the map is updated before the
                        // loop breaks, and then the whole list is redrawn.
                        for (questionFundListItem in list as MutableList<QuestionFundListItem>) {
                            if (map.containsKey(questionFundListItem.jjdm)) {
                                questionFundListItem.setFocus(map[questionFundListItem.jjdm] as Boolean)
                                resultAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                }
            })
    }


    override fun getHistoryKey(): String {
        return "SF_SM_QUESTION_HOT_PROD_SEARCH"
    }

    /**
     * Always true, so updateNoDataView's visibility depends only on the empty-result and keyword
     * checks.
     */
    override fun canShowNoData(): Boolean {
        return true
    }

    override fun showHistory(hisItem: HomeItem<*>) {
        hisItem.titleDes = "历史记录"
        hisItem.titleLink = "1"
    }

    override fun showRecommend(recomendItem: HomeItem<*>) {
    }

    override fun loadRecommend(retry: Int) {
    }

    /**
     * History rows get their own layout, while the recommend layout id is 0 and bindRecomendItem
     * is empty, matching the disabled recommendation section.
     */
    override fun createRecomendAdapter(onClickListener: View.OnClickListener): AdpSmSubSearchRecomend? {
        return object: AdpSmSubSearchRecomend(activity, null, onClickListener) {
            override fun getHistoryLayoutId(): Int {
                return R.layout.item_sm_question_hot_prod_search_history_layout
            }

            override fun getRecomendLayoutId(): Int {
                return 0
            }

            override fun bindHistoryItem(holder: ViewHolder?, item: SearchItem?, position: Int) {
                if (holder == null || item == null) {
                    return
                }

                holder.setText(R.id.tv_history_name, FormatUtils.formatValue(item.title, 0, "--"))

                // Tapping a history entry records it again in the same "HQ" form that openFundItem
                // uses for result taps.
                holder.itemView.setOnClickListener {
                    openQuestionList(item.code)
                    addHistory(
                        SearchItem(
                            "HQ",
                            item.code, item.title, null, null
                        )
                    )
                }
            }

            override fun bindRecomendItem(holder: ViewHolder?, item: SearchItem?, position: Int) {
            }
        }
    }

    override fun createResultAdapter(searchList: MutableList<QuestionFundListItem>): KeywordSearchAdapter<*>? {
        return QuestionFundListAdapter(activity, searchList)
    }

    override fun parseRecommend(data: Any?): MutableList<SearchItem?>? {
        return null
    }

    /**
     * Expects the response object to be SmSearchResultData; any other type fails the cast.
     */
    override fun parseResult(data: Any?): MutableList<QuestionFundListItem?>? {
        val result = data as SmSearchResultData
        return result.getSmProductQuestionContent()
    }


    /**
     * The user's hboneNo, the base class's pageIndex and a fixed page size of 20 go with the
     * keyword, and requestId and this are passed through to the request.
     */
    override fun requestSearch(keyword: String?, requestId: Int) {
        val userInf = UserCache.getCurrentUser()
        SimuRequests.searchHotQuestionsSimple(
            userInf.hboneNo,
            keyword,
            "1801",
            pageIndex.toString(),
            20.toString(),
            requestId,
            this
        )
    }

    /**
     * Result taps use jjdm as the code and jjjc as the title for both the question list and the
     * history entry.
     */
    protected fun openFundItem(item: QuestionFundListItem?) {
        if (item == null) {
            return
        }

        openQuestionList(item.jjdm)

        addHistory(
            SearchItem(
                "HQ",
                item.jjdm, item.jjjc, null, null
            )
        )
    }


    /**
     * 设置颜色突出显示
     */
    private fun buildHighlightText(highlightKeyword: String, text: String): SpanBuilder {
        // Worked example: keyword "abc" in 抱歉，未找到与“abc”相关的产品 has “ at index 7, so the search
        // starts at 8 and colours indexes 8 to 11. Starting after the quote means a keyword such
        // as 抱歉 colours the copy inside the quotes, not the fixed prefix at 0.
        val spanBuilder = SpanBuilder(text)
        if (StringUtils.isEmpty(highlightKeyword)) {
            return spanBuilder
        }
        // If the keyword is not found, indexOf returns -1 and the span starts at -1; only the
        // first occurrence after the opening quotation mark is coloured.
        val idx = text.indexOf(highlightKeyword, text.indexOf("“") + 1)
        val idxEnd = idx + highlightKeyword.length
        spanBuilder.setColor(idx, idxEnd, ContextCompat.getColor(activity!!, R.color.fd_rise), false)
        return spanBuilder
    }


    private fun openQuestionList(prodCode: String?) {
        // The target screen gets the title 相关问题 and the product code under "IT_ID".
        val bundle = BundleBuilder.createBundle("相关问题", "IT_ID", prodCode)
        RouterHelper.launchFrag(activity, "/sm/FragSmQuestionList", bundle)
    }

    override fun updateNoDataView() {
        val noDataStr =
            "抱歉，未找到与“" + keyword + "”相关的产品"
        // The message is rebuilt on every call, even when the view ends up hidden.
        buildHighlightText(keyword, noDataStr).applyTo(noDataView)
        // Shown only when the result list is empty and a keyword has been entered.
        ViewUtils.setVisibilityIfChanged(
            noDataView,
            if (canShowNoData() && FormatUtils.isEmpty(resultList) && !StringUtils.isEmpty(keyword)) View.VISIBLE else View.GONE
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
