/*
 * Customer search screen for choosing a share target, built on the generic sub-module search base.
 * History and recommendation support is switched off. The recommend adapter uses layout id 0 with
 * empty bind methods, the history key is null, and parseRecommend returns null. Each search query
 * calls SimuRequests.searchShareCustomer with this fragment as the callback, and parseResult
 * extracts the result rows. Clicking a row finishes the activity with the item under "IT_ENTITY",
 * which the add-customer screen reads.
 */
package com.evlavo.fund.simu.combination.share

import android.view.View
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.entity.HomeItem
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.SmGroupShareUserBody
import com.evlavo.fund.simu.search.sub.FragSmSubModuleSearchBase
import com.evlavo.fund.simu.search.sub.adp.AdpSmSubSearchRecomend
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter
import com.evlavo.fund.simu.search.sub.adp.SearchItem
import com.evlavo.fund.user.UserCache

/**
 * <pre>
 *      desc   : 选择共享客户搜索
 * </pre>
 */
class FragSmGroupShareUserSearch : FragSmSubModuleSearchBase<SmGroupShareUserBody.Item>() {

    /**
     * Returns a stub adapter, since this search shows no history or recommendation rows.
     */
    override fun createRecomendAdapter(i: View.OnClickListener): AdpSmSubSearchRecomend? {
        return object : AdpSmSubSearchRecomend(
            activity,
            null,
            i
        ) {
            override fun getHistoryLayoutId(): Int {
                return 0;
            }

            override fun bindHistoryItem(holder: ViewHolder?, item: SearchItem?, position: Int) {
            }

            override fun getRecomendLayoutId(): Int {
                return 0;
            }

            override fun bindRecomendItem(holder: ViewHolder?, item: SearchItem?, position: Int) {
            }

        }
    }

    override fun loadRecommend(i: Int) {
    }

    override fun showHistory(item: HomeItem<*>?) {
    }

    override fun showRecommend(item: HomeItem<*>?) {
    }

    /**
     * Null means there are no recommendation items to show.
     */
    override fun parseRecommend(o: Any?): MutableList<SearchItem>? {
        return null
    }

    override fun parseResult(data: Any): List<SmGroupShareUserBody.Item>? {
        // Assumes every search response is a SmGroupShareUserBody; any other type throws
        // ClassCastException.
        return (data as SmGroupShareUserBody).dataList
    }

    override fun onResultClick(o: SmGroupShareUserBody.Item?) {
        // A null click item makes this cast throw before anything is returned.
        returnSelectedItem( o as SmGroupShareUserBody.Item )

    }

    /**
     * 返给上方 选中的实体
     */
    protected fun returnSelectedItem(entity: SmGroupShareUserBody.Item) {
        // Lets the base class handle the click first, then sends the item back to the caller.
        super.onResultClick(entity)
        // After detaching, activity is null, so no result is sent.
        if (null != activity) {
            BundleBuilder.finishWithResult(activity, BundleBuilder.of("", "IT_ENTITY", entity))
        }
    }

    override fun canShowNoData(): Boolean {
        return true
    }

    override fun createResultAdapter(searchList: MutableList<SmGroupShareUserBody.Item>): KeywordSearchAdapter<*> {
        return SearchUserAdapter(activity, searchList as MutableList<SmGroupShareUserBody.Item>)
    }

    override fun getHistoryKey(): String? {
        return null;
    }

    override fun requestSearch(s: String?, i: Int) {
        // Sends the user's mobile, the keyword, the base class's current pageIndex and a fixed
        // page size of "20", passing i through unchanged.
        SimuRequests.searchShareCustomer(
            UserCache.getUserInf()?.mobile,
            s, pageIndex.toString(), "20",
            i,
            this
        )
    }

}
