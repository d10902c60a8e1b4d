/*
 * Shows one named column of CMS recommendation layers as a static list. parseArgument stores the
 * "IT_ID" argument as columnName. initViews then switches off pull-to-refresh and load-more, gives
 * the list a linear layout, and calls loadColumn. loadColumn fetches the recommendations for a
 * fixed key, picks the first top-level layer whose name equals columnName, and installs an
 * AdpFundNjbYb built from that layer's child layers. columnName must be set before initViews runs,
 * or a null name is matched instead.
 */
package com.evlavo.fund.hold.combination

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavo.fund.R
import com.evlavo.fund.FundApi
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.rx.LoadingTransformers
import com.evlavo.fund.base.rx.SilentCompleteObserver
import com.evlavo.fund.base.utils.CollectionUtils
import com.evlavo.fund.hold.model.FundCmsRecommendModel
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.error.WrapException
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.hbrefresh.layout.SmartRefreshLayout
import com.evlavo.lib.utils.StringUtils

class FragNjbYbList : AbsHbFrag() {

    override fun getFragLayoutId(): Int {
        return R.layout.frag_common_recycleview_layout
    }

    override fun initViews(view: View?, bundle: Bundle?) {

        // Both gestures are disabled, so the list is filled only by the single request in
        // loadColumn.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        val view = requireView().findViewById<RecyclerView>(R.id.recycleView)
        view.layoutManager = LinearLayoutManager(context);
        // loaded once the page's views exist: the loading hooks show and hide its exception layout
        loadColumn(columnName)
    }

    private var columnName: String? = null

    override fun parseArgument(bundle: Bundle?) {
        columnName = bundle?.getString("IT_ID")
    }

    fun loadColumn(columnName: String?){
        // bindLifecycle ties the subscription to the fragment's lifecycle, and the loading
        // transformer drives the page's loading state around the request.
        FundApi.getCmsRecommend("zsjjnjbyb").compose(bindLifecycle()).compose(LoadingTransformers.loadingForFragment(this)).subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
            override fun onNext(result: ReqResult<ReqNetOpt>) {
                // The payload is cast to FundCmsRecommendModel, so a body of any other type throws
                // here.
                result.mData?.let { it ->
                    var model = it as FundCmsRecommendModel
                    // With no top-level layers, no adapter is ever set and the list stays empty.
                    if (CollectionUtils.isEmpty(model.column)) {
                        return
                    }
                    // A null context means the fragment is no longer attached, so the result is
                    // dropped.
                    context?.let {
                        // show the first layer whose name matches the requested column
                        for (layer in model.column!!) {
                            // If no layer name matches, the loop finishes without setting an
                            // adapter.
                            if (StringUtils.isEqual(columnName, layer?.name)) {
                                var adapter = AdpFundNjbYb(it, layer?.column)
                                requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
                                break;
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Failures are passed to HandleErrorMgr for display.
                HandleErrorMgr.handTradeErr(e as WrapException, true)
            }
        })
    }

    override fun onDestroyView() {
        // Only delegates to the base class.
        super.onDestroyView()
    }
}
