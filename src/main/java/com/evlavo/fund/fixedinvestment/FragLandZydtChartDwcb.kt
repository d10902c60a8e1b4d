/*
 * Shows a landscape chart comparing a fixed-investment plan's fund net value with its unit holding
 * cost, plus a header with the two current values. initArgs reads the plan from the bundle and,
 * when it has scheduling info, requests the unit cost history. One response feeds both the header
 * and the chart. While the user selects a chart point, the header shows that point's values, a
 * date tag follows the touch, and true is posted to a shared flag LiveData. Clearing the selection
 * hides the tag, posts false and restores the latest values.
 */
package com.evlavo.fund.fixedinvestment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evlavo.fund.FundApi
import com.evlavo.fund.R
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.rx.SilentCompleteObserver
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.entity.FixedStopProfit
import com.evlavo.fund.fixedinvestment.model.HistoryUnitCostBody as HistoryUnitBalanceCostModel
import com.evlavo.fund.fixedinvestment.livedata.FlagLiveDataHolder
import com.evlavo.fund.fixedinvestment.widget.UnitBalanceCostChartView
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.FormatUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SysUtils

/**
 * 横屏展示基金净值与单位持仓成本走势图
 */
class FragLandZydtChartDwcb : AbsHbFrag() {
    /**
     * Plan entity from the bundle; its scheInfo.protocolNo identifies the plan whose history is
     * requested.
     */
    var stopProfit: FixedStopProfit? = null
    var status: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.zydt_land_chart_dwcb_view
    }

    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.jjjz_view).background =
            ShapeCreator().setCornerRadius(8f).setColor(resources.getColor(R.color.cl_5a6efa)).build()
        requireView().findViewById<View>(R.id.dwcb_view).background =
            ShapeCreator().setCornerRadius(8f).setColor(resources.getColor(R.color.cl_ff5736)).build()
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.finish()
        }

        // Chart height is screen height minus 160dp, e.g. 1080px at density 2 gives 1080 - 320 =
        // 760px; the 15dp left margin is also added when placing the date tag.
        var layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, SysUtils.getHeight(context) - DensityUtils.dp2px(160F))
        layoutParams.leftMargin = DensityUtils.dp2px(15F)
        layoutParams.rightMargin = DensityUtils.dp2px(50F)
        requireView().findViewById<UnitBalanceCostChartView>(R.id.unitBalanceCostChartView).layoutParams = layoutParams
    }

    override fun initArgs(bundle: Bundle?) {
        // Without a bundle nothing is read and no request is made.
        bundle ?: return
        stopProfit = bundle.getParcelable("IT_ENTITY")
        status = bundle.getBoolean("IT_STATUS")
        // The request is made only when both the plan and its scheInfo exist, so protocolNo is
        // non-null here.
        if (stopProfit != null && stopProfit!!.scheInfo != null) {
            requestUnitCostHistory()
        }
    }

    private fun requestUnitCostHistory() {
        val hboneNo = UserCache.getCurrentUser()?.hboneNo
        val protocolNo = if (stopProfit == null || stopProfit!!.scheInfo == null) {
            null
        } else {
            stopProfit!!.scheInfo.protocolNo
        }
        FundApi.getUnitBalanceCostHistory(hboneNo, protocolNo)
            .compose(bindLifecycle<ReqResult<ReqNetOpt>>())
            .subscribe(object: SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                override fun onNext(value: ReqResult<ReqNetOpt>) {
                    handleResult(value)
                }

                override fun onError(e: Throwable) {
                    (e as java.lang.Throwable).printStackTrace()
                }

                fun handleResult(reqResult: ReqResult<ReqNetOpt>) {
                    // A missing body or an empty list leaves the header and chart unchanged.
                    if (reqResult.mData == null) return
                    // The cast assumes the response body is a HistoryUnitCostBody; any other type
                    // throws ClassCastException.
                    val model = reqResult.mData as HistoryUnitBalanceCostModel
                    val unitCostList = model.unitCostList
                    if (unitCostList == null || unitCostList.size == 0) {
                        return
                    }

                    // The header starts on the newest point before any selection.
                    showUnitCostValues(unitCostList)
                    requireView().findViewById<UnitBalanceCostChartView>(R.id.unitBalanceCostChartView).setData(model.unitCostList)
                    requireView().findViewById<UnitBalanceCostChartView>(R.id.unitBalanceCostChartView).setIndexChartListener(
                        object: UnitBalanceCostChartView.IndexChartListener {
                            // ss holds the touch x position, the date as yyyyMMdd, the net value
                            // and the unit cost; null means the selection was cleared.
                            override fun onIndexSelected(ss: Array<String>?) {
                                if (ss != null) {
                                    requireView().findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
                                    val layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(
                                        100F), DensityUtils.dp2px(30F))
                                    // Left margin is touch x plus 15dp minus 50dp, so the 100dp
                                    // tag starts 35dp left of the touch; at density 2 with x =
                                    // 300px that is 300 + 30 - 100 = 230px.
                                    layoutParams.leftMargin = FormatUtils.parseFloatOr(ss[0], 0F).toInt() +
                                        DensityUtils.dp2px(15F) - DensityUtils.dp2px(50F)
                                    layoutParams.topMargin = DensityUtils.dp2px(5F)
                                    requireView().findViewById<TextView>(R.id.tv_date).layoutParams = layoutParams

                                    requireView().findViewById<TextView>(R.id.tv_date).text = (DateUtils.convertFormat(
                                        ss[1],
                                        "yyyyMMdd",
                                        "yyyy-MM-dd"))
                                    requireView().findViewById<TextView>(R.id.tv_date).background = ShapeCreator().setCornerRadius(
                                        5F).setColor(resources.getColor(R.color.cl_ff5736)).build()
                                    // Observers of the shared flag are told a point is selected;
                                    // the cleared branch posts false.
                                    FlagLiveDataHolder.getFlagLiveData().postValue(true)
                                    // Net value is shown to four decimals, an empty value shows
                                    // "--", and text that cannot be parsed shows 0.0000.
                                    requireView().findViewById<TextView>(R.id.tv_jjjz_value).text =
                                        if(TextUtils.isEmpty(ss[2])) "--" else NumberUtils.formatFloat(FormatUtils.parseFloatOr(ss[2], 0F), "0.0000")
                                    // Unit cost is shown as received with the 元 suffix, not
                                    // reformatted.
                                    requireView().findViewById<TextView>(R.id.tv_dwcb_value).text = if(TextUtils.isEmpty(ss[3]))"--" else (ss[3]) + "元"
                                } else {
                                    requireView().findViewById<TextView>(R.id.tv_date).visibility = View.INVISIBLE
                                    FlagLiveDataHolder.getFlagLiveData().postValue(false)
                                    // The non-null assertion depends on the list having been
                                    // checked as non-empty before the listener was attached.
                                    showUnitCostValues(model.unitCostList!!)
                                }
                            }
                        })
                }
            })
    }

    private fun showUnitCostValues(unitCostList: List<HistoryUnitBalanceCostModel.UnitCost>) {
        // The last entry is treated as the newest point; an empty list would make index -1 and
        // throw, which is why callers check it first.
        val index = unitCostList.size - 1
        //首屏显示，开始默认是最新的值
        requireView().findViewById<TextView>(R.id.tv_jjjz_value).text =
            if(unitCostList[index].nav.isNullOrEmpty()) "--" else NumberUtils.formatFloat(FormatUtils.parseFloatOr(unitCostList[index].nav,
                                                                                                                  0F), "0.0000")
        requireView().findViewById<TextView>(R.id.tv_dwcb_value).text =
            if(unitCostList[index].unitBalanceCost.isNullOrEmpty()) "--" else  unitCostList[index].unitBalanceCost + "元"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
