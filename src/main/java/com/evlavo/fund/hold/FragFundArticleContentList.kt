/*
 * Fetches the current user's article list and shows it in the shared refresh/recycler layout, with
 * refresh and load-more both disabled. initViews sets a vertical layout manager, and initData
 * reads two string keys from the bundle it receives and calls loadArticles. loadArticles runs
 * FundApi.getFundArticleContents through the fragment's lifecycle binding and a loading indicator.
 * On success, the hold repository groups the data list and a new AdpFundArticleContent is
 * installed. That adapter's callback calls loadArticles again with the same keys, so reporting a
 * read reloads the whole list.
 */
package com.evlavo.fund.hold

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.FundApi
import com.evlavo.fund.R
import com.evlavo.fund.RepositoryProvider
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.rx.LoadingTransformers
import com.evlavo.fund.base.rx.SilentCompleteObserver
import com.evlavo.fund.hold.model.FundArticleContentListModel
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.error.WrapException
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.user.UserCache
import com.evlavo.hbrefresh.layout.SmartRefreshLayout

class FragFundArticleContentList : AbsHbFrag() {

    override fun getLayoutId(): Int {
        return R.layout.frag_common_recycleview_layout;
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Both gestures are turned off because this screen loads once and reloads only through the
        // adapter callback.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        requireView().findViewById<RecyclerView>(R.id.recycleView).apply {
            this.layoutManager = LinearLayoutManager(this@FragFundArticleContentList.context)
        }
    }

    /**
     * The keys are read from the fragment arguments, which AbsFrag passes in as the bundle, and
     * passed on to the request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A null bundle leaves both keys null, and they go to the request as null.
        var param1 = savedInstanceState?.getString("IT_VALUE_1")
        var param2 = savedInstanceState?.getString("IT_VALUE_2")
        loadArticles(param1, param2)
    }

    /**
     * Each successful call builds and sets a brand-new adapter instead of updating the existing
     * one.
     */
    fun loadArticles(param1: String?, param2: String?) {
        val userInf = UserCache.getCurrentUser()
        FundApi.getFundArticleContents(userInf.hboneNo, param1, param2)
            .compose(bindLifecycle())
            .compose(LoadingTransformers.loadingForFragment(this))
            .subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                override fun onError(e: Throwable) {
                    HandleErrorMgr.handTradeErr(e as WrapException, true)
                }

                override fun onNext(value: com.evlavo.fund.net.entity.http.ReqResult<ReqNetOpt>) {
                    handleResult(value)
                }

                fun handleResult(result: ReqResult<ReqNetOpt>) {
                    // A missing payload or missing dataList returns quietly, leaving whatever
                    // adapter was set before.
                    if (result.mData == null) {
                        return
                    }
                    val requestData: FundArticleContentListModel = result.mData as FundArticleContentListModel
                    if (requestData.dataList == null)
                        return
                    // When the fragment has no context by the time the result arrives, nothing is
                    // installed.
                    context?.apply {
                        val group = RepositoryProvider.getHoldRepository()
                            .group(requestData.dataList!!)
                        val adapter = AdpFundArticleContent(this, group)
                        // The callback captures param1 and param2, so every reload repeats the
                        // original query.
                        adapter.bind(this@FragFundArticleContentList) {
                            loadArticles(param1, param2)
                        }
                        requireView().findViewById<RecyclerView>(R.id.recycleView).apply {
                            this.adapter = adapter
                        }
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
