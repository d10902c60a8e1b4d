/*
 * Fetches relation chart data through SimuNetApi and shows it in the CombineRelationView lay_xgx,
 * switching between the chart parts and an empty-state text. Request parameters come either from
 * the bundle in observeClearHighlight or from setRequestParams, and each of these sends a request
 * right away. After every response, successful or not, the view and itType are passed to
 * setObjectForPosition on the pager given through setViewPager.
 */
package com.evlavo.fund.simu.combination

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuNetApi
import com.evlavo.fund.simu.entity.CombineXgxChartData
import com.evlavo.fund.simu.entity.SerializableMap
import com.evlavo.fund.user.TradeInfMgr

class FragCombinePKXgxChart : AbsHbFrag() {

    /**
     * itId and itType are set only from the bundle; setRequestParams never changes them.
     */
    private var itId: String? = null
    private var itType: Int = 0
    private var valueMap: HashMap<String, String>? = null
    private var value2: String? = null
    private var value3: String? = null

    private var viewPager: CustomViewPager? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_combine_pk_chart_relation_layout
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        // viewPager is null until setViewPager is called, in which case the ?. makes this a no-op;
        // the view is passed again after each response.
        viewPager?.setObjectForPosition(view?.findViewById<com.evlavo.fund.simu.combination.CombineRelationView>(R.id.lay_xgx), itType)
    }

    /**
     * 读取传入参数并请求数据
     */
    override fun observeClearHighlight(bundle: Bundle?) {
        // Despite its name, this method reads the request parameters from the bundle. A null
        // bundle keeps the current values but still sends a request.
        if (bundle != null) {
            // 获取传入的参数
            itId = bundle.getString("IT_ID")
            itType = bundle.getInt("IT_TYPE", 0)
            valueMap = (bundle.getSerializable("IT_VALUE_1") as? SerializableMap)?.map
            value2 = bundle.getString("IT_VALUE_2")
            value3 = bundle.getString("IT_VALUE_3")
        }
        requestData()
    }

    fun setViewPager(viewPager: CustomViewPager?) {
        this.viewPager = viewPager
    }

    fun setRequestParams(
        requestMap: HashMap<String, String>?,
        requestValue2: String?,
        requestValue3: String?
    ) {
        // Only non-null arguments replace the stored values, so passing null keeps the previous
        // parameter.
        if (requestMap != null) {
            valueMap = requestMap
        }
        if (requestValue2 != null) {
            value2 = requestValue2
        }
        if (requestValue3 != null) {
            value3 = requestValue3
        }
        requestData()
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        showLoading()
        SimuNetApi.reqCombineXgxChart(
            itId, valueMap, value2, value3, TradeInfMgr.getUser().hboneNo, true, 0
        ) { result ->
            dismissLoading()
            // The loading indicator is dismissed before either branch runs. A failed result or
            // null data shows the empty text instead of the chart.
            if (result.isSuccess && result.mData != null) {
                updateViewVisibility(true)
                view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.setData(result.mData as CombineXgxChartData)
            } else {
                updateViewVisibility(false)
            }
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)
                ?.let { viewPager?.setObjectForPosition(it, itType) }
        }
    }

    /**
     * Shows the chart, legend and compare-fund layouts and hides the empty text, or does the
     * reverse. Each lookup is null-safe, so a missing view is simply skipped.
     */
    private fun updateViewVisibility(visible: Boolean) {
        if(visible) {
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.findViewById<FrameLayout>(R.id.lay_chart)?.visibility = View.VISIBLE
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.findViewById<RelativeLayout>(R.id.lay_legend)?.visibility = View.VISIBLE
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.findViewById<LinearLayout>(R.id.lay_compare_fund)?.visibility = View.VISIBLE
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.findViewById<TextView>(R.id.tv_empty)?.visibility = View.GONE
        }else{
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.findViewById<FrameLayout>(R.id.lay_chart)?.visibility = View.GONE
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.findViewById<RelativeLayout>(R.id.lay_legend)?.visibility = View.GONE
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.findViewById<LinearLayout>(R.id.lay_compare_fund)?.visibility = View.GONE
            view?.findViewById<CombineRelationView>(R.id.lay_xgx)?.findViewById<TextView>(R.id.tv_empty)?.visibility = View.VISIBLE
        }
    }
}
