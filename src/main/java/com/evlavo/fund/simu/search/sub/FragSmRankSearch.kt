/*
 * Searches private-fund rankings for a keyword, where fromType picks funds (3), managers (4) or
 * companies (5) and entity supplies the ranking filters. The base class drives the flow:
 * requestSearch sends a request with this fragment as listener, and parseResult maps the reply
 * into SearchItem rows that hold only a code and a title. A tapped row ends the screen and returns
 * that code and title. The recommendation and history hooks are empty or return null, so only
 * results and the no-data tip are shown.
 */
package com.evlavo.fund.simu.search.sub

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmComRankItem
import com.evlavo.fund.simu.entity.SmComRankResult
import com.evlavo.fund.simu.entity.SmFundRankData
import com.evlavo.fund.simu.entity.SmFundRankItem
import com.evlavo.fund.simu.entity.SmMgrRankItem
import com.evlavo.fund.simu.entity.SmMgrRankResult
import com.evlavo.fund.simu.search.sub.adp.AdpSmSubSearchRecomend
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter
import com.evlavo.fund.simu.search.sub.adp.RankSearchAdapter
import com.evlavo.fund.simu.search.sub.adp.SearchItem
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.ViewUtils

class FragSmRankSearch : FragSmSubModuleSearchBase<SearchItem>() {

    override fun onResultClick(`object`: SearchItem?) {
        openDetail(`object` as SearchItem?)
    }

    override fun getLayoutId(): Int = R.layout.frag_sm_sub_module_rank_search
    override fun updateNoDataView() {
        val tip: String
        // The tip wording follows fromType; any value other than 3, 4 or 5 gets the generic
        // product wording.
        when (fromType) {
            3 -> tip = "抱歉，未找到与“$keyword”相关的私募基金"
            4 -> tip = "抱歉，未找到与“$keyword”相关的基金经理"
            5 -> tip = "抱歉，未找到与“$keyword”相关的基金公司"
            else -> tip = "抱歉，未找到与“$keyword”相关的私募产品"
        }
        buildHighlightText(keyword, tip).applyTo(mTvNoData)
        // The empty panel shows only when there are no results and the keyword is non-empty, so
        // clearing the keyword hides it even when the list is empty.
        ViewUtils.setVisibilityIfChanged(
            view?.findViewById<LinearLayout>(R.id.lay_sub_search_empty),
            if (canShowNoData() && FormatUtils.isEmpty(resultList) && !StringUtils.isEmpty(keyword)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    override fun createResultAdapter(searchList: MutableList<SearchItem>): KeywordSearchAdapter<*>? {
        return RankSearchAdapter(activity, searchList)
    }

    override fun createRecomendAdapter(onClickListener: View.OnClickListener): AdpSmSubSearchRecomend? {
        return null
    }

    override fun canShowNoData(): Boolean {
        return true
    }

    override fun requestSearch(keyword: String?, curPage: Int) {

        // A blank or whitespace-only keyword sends nothing; a null keyword is not stopped here and
        // is passed on to the request.
        if (keyword != null && keyword.trim().isEmpty()) {
            return
        }
        // Every branch asks for pages of 20 starting at pageIndex and also hands over curPage and
        // this fragment as listener; an unknown fromType sends no request.
        when (fromType) {
            3 -> SimuRequests.searchFundRank(
                keyword,
                null,
                entity.cl,
                entity.year,
                entity.sell,
                entity.isqj,
                entity.pjOrPf,
                pageIndex.toString(),
                20.toString(),
                curPage,
                this
            )
            4 -> SimuRequests.getManagerRanking(
                keyword,
                null,
                entity.cl,
                entity.pjOrPf,
                entity.minYear,
                entity.maxYear,
                entity.sell,
                pageIndex.toString(),
                20.toString(),
                curPage,
                this
            )
            5 -> SimuRequests.getCompanyRanking(
                keyword,
                null,
                entity.cl,
                entity.area,
                entity.minYear,
                entity.maxYear,
                entity.minNum,
                entity.maxNum,
                entity.glgm,
                entity.sell,
                pageIndex.toString(),
                20.toString(),
                curPage,
                this
            )
            else -> {
            }
        }
    }

    override fun loadRecommend(index: Int) {

    }

    override fun parseResult(`object`: Any?): MutableList<SearchItem> {
        var result = mutableListOf<SearchItem>()
        // The cast must match the fromType used in requestSearch, and a null dataArray yields an
        // empty list. Only the code and name fields of each SearchItem are filled; the others stay
        // empty strings.
        when (fromType) {
            3 -> {
                val itemArray: List<SmFundRankItem>? =
                    (`object` as SmFundRankData).dataArray
                itemArray?.forEach { item ->
                    result.add(SearchItem("", item.fundCode, item.fundName, "", ""))
                }
            }
            4 -> {
                val itemArray: List<SmMgrRankItem>? =
                    (`object` as SmMgrRankResult).dataArray
                itemArray?.forEach { item ->
                    result.add(SearchItem("", item.rydm, item.ryxm, "", ""))
                }
            }
            5 -> {
                val itemArray: List<SmComRankItem>? =
                    (`object` as SmComRankResult).dataArray
                itemArray?.forEach { item ->
                    result.add(SearchItem("", item.jgdm, item.jgjc, "", ""))
                }
            }
            else -> {
            }
        }
        return result
    }

    override fun showRecommend(it: HomeItem<*>?) {

    }

    override fun showHistory(it: HomeItem<*>?) {

    }

    override fun parseRecommend(o: Any?) = null

    override fun getHistoryKey(): String? = null

    /**
     * 构建高亮文本
     */
    private fun buildHighlightText(keyword: String, content: String): SpanBuilder {
        val spanB = SpanBuilder(content)
        if (StringUtils.isEmpty(keyword)) return spanB
        // The search starts just after the opening quote, so the match lands inside the quoted
        // keyword. With keyword 未找到, a search from the start would hit the prefix 抱歉，未找到与 at 3;
        // starting after “ at 7 finds it at 8.
        val index = content.indexOf(keyword, content.indexOf("“") + 1)
        spanB.setForegroundColor(
            index, index + keyword.length, ContextCompat.getColor(activity!!, R.color.fd_rise), false
        )
        return spanB
    }

    protected fun openDetail(item: SearchItem?) {
        // The caller receives the item's code under IT_ID and its title under IT_FROM; a null item
        // sends null for both.
        BundleBuilder.finishWithResult(
            this,
            BundleBuilder.build("", "IT_ID", item?.code, "IT_FROM", item?.title)
        )
    }
}
