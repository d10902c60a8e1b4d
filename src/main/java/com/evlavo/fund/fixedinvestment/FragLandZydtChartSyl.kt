/*
 * Shows a landscape income-rate chart for a fixed-investment plan, along with its latest and
 * maximum yield rates. initView only styles and sizes the views. Loading starts in restoreEntity,
 * which reads the plan and the status flag from the saved Bundle into the two fields. It then
 * calls refreshMaxYield and loadIncomeRates. loadIncomeRates fetches the rate history, fills the
 * chart and the headline text, and registers a point listener. That listener moves a date tag,
 * swaps the shown rate and posts true or false to the shared flag LiveData.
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
import com.evlavo.fund.fixedinvestment.model.HistoryIncomeRateBody
import com.evlavo.fund.fixedinvestment.model.HistoryIncomeRateBody.IncomeRate
import com.evlavo.fund.fixedinvestment.livedata.FlagLiveDataHolder
import com.evlavo.fund.fixedinvestment.widget.IncomeRateChartView
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DensityUtils
import com.evlavo.lib.utils.FormatUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SysUtils

class FragLandZydtChartSyl : AbsHbFrag() {

    /**
     * Source of every plan value shown here; its scheInfo supplies the protocol number, target
     * yield, stop-profit line and maximum yield rate.
     */
    var stopProfit: FixedStopProfit? = null
    /**
     * When true, the maximum-yield block lay2 is hidden and the chart is told so; setData receives
     * false when this is null.
     */
    var status: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.zydt_land_chart_syl_view
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {

        // Both summary blocks get 8-radius rounded backgrounds drawn in code rather than from
        // drawables.
        requireView().findViewById<View>(R.id.syl_view).background = ShapeCreator()
            .setCornerRadius(8f)
            .setColor(resources.getColor(R.color.cl_5a6efa))
            .build()

        requireView().findViewById<View>(R.id.zgsyl_view).background = ShapeCreator()
            .setCornerRadius(8f)
            .setColor(resources.getColor(R.color.cl_fcfcfc))
            .build()

        // Back only finishes the host activity; nothing is saved first.
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.finish()
        }

        // 图表高度为屏幕高度减去160dp，并设置左右边距
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SysUtils.getHeight(context) - DensityUtils.dp2px(160f)
        )
        // The 15dp left margin is added back when the date tag is placed in the point listener, so
        // both values must change together.
        layoutParams.leftMargin = DensityUtils.dp2px(15f)
        layoutParams.rightMargin = DensityUtils.dp2px(50f)
        requireView().findViewById<IncomeRateChartView>(R.id.incomeRateChartView).layoutParams =
            layoutParams
    }

    /**
     * Nothing loads without a saved Bundle; getBoolean yields false when IT_STATUS is absent.
     */
    override fun restoreEntity(savedInstanceState: Bundle?) {
        if (null == savedInstanceState) {
            return
        }

        stopProfit = savedInstanceState.getParcelable("IT_ENTITY")
        status = savedInstanceState.getBoolean("IT_STATUS")
        // This check is what makes the later non-null assertions on stopProfit and scheInfo hold.
        if (stopProfit == null || stopProfit!!.scheInfo == null) {
            return
        }

        refreshMaxYield()
        loadIncomeRates()
    }

    /**
     * The max yield rate is held as a fraction and shown times 100 with two decimals plus "%",
     * e.g. "0.1234" becomes "12.34%"; an empty value shows "--".
     */
    private fun refreshMaxYield() {
        if (status == true) {
            requireView().findViewById<LinearLayout>(R.id.lay2).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_zgsyl_value).text =
                if (TextUtils.isEmpty(stopProfit!!.scheInfo.maxYieldRate)) "--" else
                    NumberUtils.formatFloat(
                        FormatUtils.parseFloatOr(stopProfit!!.scheInfo.maxYieldRate, 0f) * 100,
                        "0.00"
                    ) + "%"
        }
    }

    /**
     * With no cached user, hboneNo is null and is still passed to the request; the subscription is
     * tied to this fragment through bindLifecycle.
     */
    private fun loadIncomeRates() {
        val user = UserCache.getCurrentUser()
        val hboneNo = user?.hboneNo
        val protocolNo = stopProfit!!.scheInfo.protocolNo
        FundApi.getIncomeRateHistory(hboneNo, protocolNo)
            .compose(bindLifecycle())
            .subscribe(object : SilentCompleteObserver<Any>() {
                override fun onNext(t: Any) {
                    // The payload is cast unchecked to ReqResult; a different type would throw
                    // here.
                    handleResult(t as ReqResult<ReqNetOpt?>)
                }

                // Failures are only printed, so the views keep whatever text they had.
                override fun onError(t: Throwable) {
                    (t as java.lang.Throwable).printStackTrace()
                }

                private fun handleResult(result: ReqResult<ReqNetOpt?>) {
                    // A null body, a null list or an empty list all stop here, leaving the chart
                    // and listener unset; the empty check also guards every incomeRates.size - 1
                    // index below.
                    if (result.mData == null) return
                    val body: HistoryIncomeRateBody = result.mData as HistoryIncomeRateBody
                    val incomeRates = body.incomeRateList ?: return
                    if (incomeRates.size == 0) return
                    bindIncomeRates(incomeRates)
                    // Target yield, stop-profit line and max yield are passed as percentages; any
                    // missing or empty value becomes 0 through parseFloatOr's fallback.
                    requireView().findViewById<IncomeRateChartView>(R.id.incomeRateChartView)
                        .setData(
                            incomeRates,
                            status ?: false,
                            FormatUtils.parseFloatOr(stopProfit?.scheInfo?.targetYield, 0f) * 100,
                            FormatUtils.parseFloatOr(
                                stopProfit?.scheInfo?.stopProfitLine,
                                0f
                            ) * 100,
                            FormatUtils.parseFloatOr(
                                stopProfit?.scheInfo?.maxYieldRate,
                                0f
                            ) * 100
                        )

                    // The listener receives values[0] as an x position in pixels, values[1] as a
                    // yyyyMMdd date and values[2] as the rate fraction at that point.
                    requireView().findViewById<IncomeRateChartView>(R.id.incomeRateChartView)
                        .setIndexChartListener(object : IncomeRateChartView.IndexChartListener {
                            // The tag is 100dp wide, so subtracting 50dp centers it on the point;
                            // e.g. x=300px at density 2 gives 300+30-100=230px, a tag spanning 230
                            // to 430 centred on 330, the chart's 30px margin plus 300.
                            override fun onPointSelected(values: Array<String?>?) {
                                if (null != values && values.size > 1) {
                                    requireView().findViewById<TextView>(R.id.tv_date).visibility =
                                        View.VISIBLE

                                    // 创建 LinearLayout 类型的 LayoutParams
                                    val layoutParams = LinearLayout.LayoutParams(
                                        DensityUtils.dp2px(100f),
                                        DensityUtils.dp2px(30f)
                                    )

                                    // 设置 leftMargin
                                    layoutParams.leftMargin = FormatUtils.parseFloatOr(values[0], 0f)
                                        .toInt() + DensityUtils.dp2px(15f) - DensityUtils.dp2px(50f)

                                    // 设置 topMargin
                                    layoutParams.topMargin = DensityUtils.dp2px(5f)

                                    // 应用 LayoutParams 到 TextView
                                    requireView().findViewById<TextView>(R.id.tv_date).layoutParams =
                                        layoutParams

                                    // The date is reformatted only for display; the listener
                                    // passes it in yyyyMMdd form.
                                    requireView().findViewById<TextView>(R.id.tv_date).text =
                                        DateUtils.reformat(values[1], "yyyyMMdd", "yyyy-MM-dd")
                                    requireView().findViewById<TextView>(R.id.tv_date).background =
                                        ShapeCreator()
                                            .setCornerRadius(5f)
                                            .setColor(resources.getColor(R.color.cl_ff5736))
                                            .build()

                                    // A non-empty rate is multiplied by 100 and handed over as a
                                    // string, e.g. "0.05" becomes "5.0", leaving the final
                                    // formatting to setFormattedText.
                                    if (TextUtils.isEmpty(values[2])) {
                                        requireView().findViewById<TextView>(R.id.tv_syl_value).text =
                                            "--"
                                    } else {
                                        com.evlavo.fund.base.utils.FormatUtils.setFormattedText(
                                            requireView().findViewById<TextView>(R.id.tv_syl_value),
                                            (FormatUtils.parseFloatOr(values[2], 0f) * 100).toString()
                                        )
                                    }
                                    // True signals that a point is selected; postValue lets
                                    // observers receive it on the main thread.
                                    FlagLiveDataHolder.getFlagLiveData().postValue(true)
                                } else {
                                    // With no selection, INVISIBLE keeps the tag's space in the
                                    // layout, and the rate text falls back to the newest entry, as
                                    // in bindIncomeRates.
                                    requireView().findViewById<TextView>(R.id.tv_date).visibility =
                                        View.INVISIBLE
                                    if (TextUtils.isEmpty(incomeRates[incomeRates.size - 1]?.incomeRate)) {
                                        requireView().findViewById<TextView>(R.id.tv_syl_value).text =
                                            "--"
                                    } else {
                                        com.evlavo.fund.base.utils.FormatUtils.setFormattedText(
                                            requireView().findViewById<TextView>(R.id.tv_syl_value),
                                            (FormatUtils.parseFloatOr(
                                                incomeRates[incomeRates.size - 1]?.incomeRate,
                                                0f
                                            ) * 100).toString()
                                        )
                                    }
                                    // False tells observers the selection was cleared.
                                    FlagLiveDataHolder.getFlagLiveData().postValue(false)
                                }
                            }
                        })
                }
            })
    }

    /**
     * Treats the last list entry as the latest rate and rewrites the max-yield text; it uses safe
     * calls, so a missing scheInfo shows "--" rather than throwing.
     */
    private fun bindIncomeRates(incomeRates: List<IncomeRate?>) {
        if (TextUtils.isEmpty(incomeRates[incomeRates.size - 1]?.incomeRate)) {
            requireView().findViewById<TextView>(R.id.tv_syl_value).text = "--"
        } else {
            com.evlavo.fund.base.utils.FormatUtils.setFormattedText(
                requireView().findViewById<TextView>(R.id.tv_syl_value),
                (FormatUtils.parseFloatOr(incomeRates[incomeRates.size - 1]?.incomeRate, 0f) * 100).toString()
            )
        }
        requireView().findViewById<TextView>(R.id.tv_zgsyl_value).text =
            if (TextUtils.isEmpty(stopProfit?.scheInfo?.maxYieldRate)) "--" else
                NumberUtils.formatFloat(
                    FormatUtils.parseFloatOr(stopProfit?.scheInfo?.maxYieldRate, 0f) * 100,
                    "0.00"
                ) + "%"
    }

    /**
     * Only delegates to the base class; views found through requireView must not be touched after
     * this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
