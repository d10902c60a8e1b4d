/*
 * A question search screen built on FragSmSubModuleSearchBase, filling in its hooks: requestSearch
 * and loadRecommend send requests with this fragment as the callback, and parseResult and
 * parseRecommend turn the responses into lists for the result adapter and the recommend adapter.
 * Taps on results and on history rows open the question detail page and record a type "Q"
 * SearchItem through addHistory. Taps on hot entries open either a question list or a detail page.
 * When a keyword finds nothing, the empty view shows the keyword highlighted. Asking a question is
 * launched for a result under REQUEST_CODE_ASK, and an OK result finishes the hosting activity.
 */
package com.evlavo.fund.simu.archive.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionHotItem
import com.evlavo.fund.simu.entity.SmQuesSearchRecomendBody
import com.evlavo.fund.simu.entity.SmSearchResultData
import com.evlavo.fund.simu.search.sub.FragSmSubModuleSearchBase
import com.evlavo.fund.simu.search.sub.adp.AdpSmSubSearchRecomend
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter
import com.evlavo.fund.simu.search.sub.adp.SearchItem
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

class FragQuestionSearch : FragSmSubModuleSearchBase<QuestionHotItem>() {

    companion object {
        private const val REQUEST_CODE_ASK = 0x10
    }

    /**
     * Result row taps are routed through openHotItem, which ignores a null item.
     */
    override fun onResultClick(o: QuestionHotItem?) {
        openHotItem(o as QuestionHotItem?)
    }

    override fun getLayoutId() = R.layout.frag_question_search

    /**
     * Only the section titles are set here; the recommend and history items themselves are bound
     * by the adapter from createRecomendAdapter.
     */
    override fun showRecommend(recomendItem: HomeItem<*>) {
        recomendItem.titleDes = "热门搜索"
    }

    override fun showHistory(hisItem: HomeItem<*>) {
        hisItem.titleDes = "历史记录"
        hisItem.titleLink = "1"
    }

    override fun createRecomendAdapter(onClickListener: View.OnClickListener): AdpSmSubSearchRecomend {
        return object : AdpSmSubSearchRecomend(activity, null, onClickListener) {
            override fun getHistoryLayoutId(): Int {
                return R.layout.item_sm_question_search_history_layout
            }

            /**
             * A history tap opens the detail page by item.code and records the entry again as type
             * "Q" with the same code and title.
             */
            override fun bindHistoryItem(holder: ViewHolder?, item: SearchItem?, position: Int) {
                if (holder != null && item != null) {
                    holder.setText(R.id.tv_history_name, FormatUtils.formatText(item.title, 0, "--"))
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            openQuestionDetail(item.code);
                            addHistory(SearchItem("Q", item.code, item.title, null, null))
                        }
                    })
                }
            }

            override fun getRecomendLayoutId(): Int {
                return R.layout.item_sm_question_search_hot_layout
            }

            override fun bindRecomendItem(holder: ViewHolder?, item: SearchItem?, position: Int) {
                if (holder != null && item != null) {
                    // the first three entries are ranked and highlighted
                    if (position < 3) {
                        // context!! requires the fragment to still be attached while rows are
                        // bound, or it throws.
                        holder.setTextColor(R.id.tv_item_index, ContextCompat.getColor(context!!, R.color.cl_sm_eb4547))
                        (holder.getView(R.id.tv_item_index) as TextView).textSize = 18f
                    } else {
                        holder.setTextColor(R.id.tv_item_index, ContextCompat.getColor(context!!, R.color.cl_262626))
                        (holder.getView(R.id.tv_item_index) as TextView).textSize = 16f
                    }

                    // The shown rank is 1-based, so position 0 displays "1".
                    holder.setText(R.id.tv_item_index, (position + 1).toString())
                    holder.setText(R.id.tv_hot_title, FormatUtils.formatText(item.title, 0, "--"))
                    // Only the first row gets the hot icon, and the else branch clears the
                    // drawable so that a reused row view does not keep it.
                    if (position == 0) {
                        (holder.getView(R.id.tv_hot_title) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(context!!, R.drawable.sm_icon_hot2), null)
                    } else (holder.getView(R.id.tv_hot_title) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            null, null)
                    holder.setText(R.id.tv_hot_sub_title, FormatUtils.formatText(item.subName, 0, "--"))
                    // The title opens a question list keyed by item.code, while the subtitle opens
                    // a detail page keyed by item.url.
                    holder.setOnClickListener(R.id.tv_hot_title, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            RouterHelper.launchFrag(context, "/sm/FragSmQuestionList", BundleBuilder.obtainArg("相关问题", "IT_ID", item.code), 0)
                        }
                    })
                    holder.setOnClickListener(R.id.tv_hot_sub_title, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            RouterHelper.launchFrag(context, "/sm/FragSmQuestionDetail", BundleBuilder.obtainArg("问题详情", "IT_ID", item.url), 0)
                        }
                    })
                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // This is assigned before super.initData, so the value is already set when the base
        // initialisation runs.
        maxHistorySize = 5
        super.initData(bundle)
    }

    override fun createResultAdapter(searchList: MutableList<QuestionHotItem>): KeywordSearchAdapter<*> {
        return QuestionHotAdapter(activity, searchList)
    }

    /**
     * The page number comes from the base's pageIndex, and each page asks for 20 items.
     */
    override fun requestSearch(keywords: String, reqFlag: Int) {
        SimuRequests.searchHotQuestionsSimple("", keywords, "1800",
                pageIndex.toString(), "20", reqFlag, this)
    }

    override fun loadRecommend(reqFlag: Int) {
        SimuRequests.getQuestionSearchRecommend("6", reqFlag, this)
    }

    /**
     * The cast assumes the response is SmSearchResultData and throws ClassCastException otherwise.
     */
    override fun parseResult(obj: Any?): List<QuestionHotItem> {
        return (obj as SmSearchResultData).smwdContent
    }

    /**
     * A null dataList yields an empty list; otherwise each entry is copied into a SearchItem in
     * order.
     */
    override fun parseRecommend(obj: Any?): List<SearchItem> {
        val result = ArrayList<SearchItem>()
        val list = (obj as SmQuesSearchRecomendBody).dataList
        if (list != null) {
            for (item in list) {
                result.add(SearchItem(item.type, item.code, item.name, item.questionId, item.questionContent))
            }
        }
        return result
    }


    override fun getHistoryKey(): String {
        return "SF_SM_QUESTION_SEARCH"
    }

    /**
     * This always returns true, so the empty view in updateNoDataView depends only on empty
     * results and a non-empty keyword.
     */
    override fun canShowNoData(): Boolean {
        return true
    }

    protected fun openHotItem(item: QuestionHotItem?) {
        if (item == null) {
            return
        }
        openQuestionDetail(item.questionId)
        // The history title is taken from getQuestion(), so reopening it from history shows the
        // question text.
        addHistory(SearchItem("Q", item.questionId, item.getQuestion(), null, null))
    }


    private fun openQuestionDetail(questionId: String?) {
        RouterHelper.launchFrag(activity, "/sm/FragSmQuestionDetail",
                BundleBuilder.obtainArg("问题详情", "IT_ID", questionId), 0)
    }

    /**
     * The message is a fixed prefix, then the keyword, then a fixed suffix. The text is applied
     * even when the empty layout ends up hidden.
     */
    override fun updateNoDataView() {
        val sb = StringBuilder()
        sb.append("抱歉，未找到与“")
        sb.append(keyword).append("”相关的问答内容")
        highlightKeyword(keyword, sb.toString()).applyTo(noDataView)
        ViewUtils.setVisibilityIfChanged(view?.findViewById<LinearLayout>(R.id.lay_sub_search_empty),
                if (canShowNoData() && FormatUtils.isEmpty(resultList) && !StringUtils.isEmpty(keyword))
                    View.VISIBLE
                else
                    View.GONE
        )
    }

    /**
     * The search for the keyword starts just after the opening quote, so a keyword that also
     * occurs in the prefix is not coloured there. For example, with keyword "基金" the quote sits at
     * index 7, the match is found at 8, and characters 8 to 10 are coloured.
     */
    private fun highlightKeyword(keyword: String, text: String): SpanBuilder {
        val builder = SpanBuilder(text)
        if (StringUtils.isEmpty(keyword)) {
            return builder
        }
        val index = text.indexOf(keyword, text.indexOf("“") + 1)
        builder.setColor(index, index + keyword.length, ContextCompat.getColor(activity!! as Context, R.color.fd_rise), false)
        return builder
    }


    /**
     * The ask page is launched from this fragment with REQUEST_CODE_ASK so that onActivityResult
     * here receives its result; super is still consulted for every click.
     */
    override fun onXmlBtClick(v: View?): Boolean {
        when (v?.id) {
            R.id.tv_to_ask -> {
                AnalyticsHelper.trackEventVarargs(activity, "76120")
                RouterHelper.launchFrag(this, "/sm/FragSmAskNAnswer", BundleBuilder.obtainArg("", "IT_TYPE", "2"), REQUEST_CODE_ASK)
            }
        }
        return super.onXmlBtClick(v)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // close the search once a question has been asked
        if (requestCode == REQUEST_CODE_ASK && resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
