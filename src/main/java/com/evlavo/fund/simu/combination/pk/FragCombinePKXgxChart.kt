/*
 * Shows the correlation chart for a combination PK page. It restores request parameters from saved
 * state, asks SimuRequests for CombineXgxChartData for the current user, and fills the
 * CombineRelationView lay_xgx. On each response it shows either the chart, legend and compare-fund
 * rows or only the empty text, then registers lay_xgx with the host CustomViewPager under
 * itemType. The pager must be supplied through setViewPager: initView registers only if that
 * happened before the view was built, and every finished request registers again.
 */
package com.evlavo.fund.simu.combination.pk

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlavo.component.widgets.CustomViewPager
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.combination.CombineRelationView
import com.evlavo.fund.simu.entity.CombineXgxChartData
import com.evlavo.fund.simu.entity.SerializableMap
import com.evlavo.fund.user.UserCache

/**
 * 组合PK相关性图表
 */
class FragCombinePKXgxChart:AbsHbFrag() {
    private var itemId: String? = null
    private var itemType = 0
    /**
     * Extra request parameters, restored from the SerializableMap under IT_VALUE_1; the safe cast
     * makes this null if that entry is missing or of another type.
     */
    private var valueMap: HashMap<String, String?>? = null
    private var itemValue2: String? = null
    private var itemValue3: String? = null
    /**
     * Host pager; lay_xgx is passed to its setObjectForPosition with itemType as the position.
     */
    private var viewPager: CustomViewPager? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_combine_pk_chart_relation_layout
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        if (viewPager != null) {
            // Runs only when setViewPager came before view creation; otherwise registration waits
            // for the first response in loadData.
            viewPager!!.setObjectForPosition(view?.findViewById<CombineRelationView?>(R.id.lay_xgx), itemType)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // On a fresh start the fields keep their defaults (itemType 0, others null) and loadData
        // still runs.
        if (savedInstanceState != null) {
            itemId = savedInstanceState.getString("IT_ID")
            itemType = savedInstanceState.getInt("IT_TYPE", 0)
            valueMap = (savedInstanceState.getSerializable("IT_VALUE_1") as? SerializableMap)?.map
            itemValue2 = savedInstanceState.getString("IT_VALUE_2")
            itemValue3 = savedInstanceState.getString("IT_VALUE_3")
        }
        loadData()
    }

    fun setViewPager(mViewPager: CustomViewPager?) {
        this.viewPager = mViewPager
    }

    /**
     * A null argument keeps the current value rather than clearing it, so callers can change only
     * some parameters before the reload.
     */
    fun updateAndReload(valueMap: HashMap<String, String?>?, itemValue2: String?, itemValue3: String?) {
        valueMap?.let { this.valueMap = it }
        itemValue2?.let { this.itemValue2 = it }
        itemValue3?.let {this.itemValue3 = it }
        loadData()
    }

    private fun loadData() {
        showNetError()
        val inf = UserCache.getCurrentUser()
        //loading new data
        SimuRequests.getCombineXgxChart(
            itemId,
            valueMap,
            itemValue2,
            itemValue3,
            inf.hboneNo,
            true,
            0,
            object : IReqNetFinished {
                // The view lookups here use safe calls, so nothing is drawn if the fragment's view
                // is gone when the response arrives.
                override fun onReqNetFinished(result: ReqResult<ReqNetOpt?>) {
                    dismissException()
                    // A success with null mData is handled like a failure and shows the empty
                    // text.
                    if (result.isSuccess && result.mData != null) {
                        applyContentVisibility(true)
                        view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.setData(result.mData as CombineXgxChartData)
                    } else {
                        applyContentVisibility(false)
                    }
                    // Done on both outcomes so the pager always holds the current lay_xgx.
                    view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.let {
                        viewPager?.setObjectForPosition(it, itemType)
                    }
                }

            })
    }

    /**
     * 根据是否有数据，显示图表或空数据提示
     */
    private fun applyContentVisibility(visible: Boolean) {
        // The three content parts and tv_empty are always set opposite to each other, so the chart
        // and the empty text never show together.
        if (visible) {
            view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.findViewById<FrameLayout?>(R.id.lay_chart)?.setVisibility(View.VISIBLE)
            view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.findViewById<RelativeLayout?>(R.id.lay_legend)?.setVisibility(View.VISIBLE)
            view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.findViewById<LinearLayout?>(R.id.lay_compare_fund)?.setVisibility(View.VISIBLE)
            view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.findViewById<TextView?>(R.id.tv_empty)?.setVisibility(View.GONE)
        } else {
            view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.findViewById<FrameLayout?>(R.id.lay_chart)?.setVisibility(View.GONE)
            view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.findViewById<RelativeLayout?>(R.id.lay_legend)?.setVisibility(View.GONE)
            view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.findViewById<LinearLayout?>(R.id.lay_compare_fund)?.setVisibility(View.GONE)
            view?.findViewById<CombineRelationView?>(R.id.lay_xgx)?.findViewById<TextView?>(R.id.tv_empty)?.setVisibility(View.VISIBLE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
