/*
 * Fills a fragment with one plan's yield figures and an income-rate chart, using the plan passed
 * in the arguments. initArgs reads the plan and a boolean status and, only when the plan has
 * scheme info, fills the text views and starts the history request. The status flag picks between
 * two layouts of the same fields, and the chart draws its reference lines from the same plan
 * fields, scaled to percent. Tapping the chart opens a detail screen carrying the same plan and
 * status.
 */
package com.evlavo.fund.fixedinvestment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.FundApi
import com.evlavo.fund.R
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.rx.SilentCompleteObserver
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils as ViewUtils
import com.evlavo.fund.entity.FixedStopProfit
import com.evlavo.fund.fixedinvestment.model.HistoryIncomeRateBody
import com.evlavo.fund.fixedinvestment.widget.IncomeRateChartView
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.FormatUtils
import com.evlavo.lib.utils.NumberUtils

/**
 * Shows the yield summary and income-rate chart for one plan. All data comes from the
 * "IT_ENTITY"/"IT_STATUS" arguments read in initArgs.
 */
class FragZydtChartSyl : AbsHbFrag() {
    /**
     * Written only in initArgs; read by the yield views, the chart request and the click that
     * opens the detail screen.
     */
    var stopProfit: FixedStopProfit? = null
    /**
     * Nullable with a false default; every read falls back to false when it is null.
     */
    var status: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.zydt_chart_syl_view
    }

    override fun initArgs(bundle: Bundle?) {
        // Without arguments nothing is read and no views are filled, so the fields keep their
        // defaults.
        if (null == bundle) return
        stopProfit = bundle.getParcelable("IT_ENTITY")
        status = bundle.getBoolean("IT_STATUS")
        // Both steps call requireView(), so this relies on the fragment's view already existing
        // when initArgs runs.
        if (stopProfit != null && stopProfit!!.scheInfo != null) {
            refreshYieldViews()
            loadIncomeRate()
        }
    }

    override fun initViews(root: View?, bundle: Bundle?) {
        // The chart tap sends the same plan and status on to the "/gm/AtyZydtChart" destination,
        // and does nothing when the router returns no class for that path.
        requireView().findViewById<IncomeRateChartView>(R.id.incomeRateChartView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                AnalyticsHelper.trackEventVarargs(context, "75510")
                val target = RouterHelper.getDestinationClass("/gm/AtyZydtChart")
                if (target != null) {
                    val it = Intent(context, target)
                    it.putExtra("IT_ENTITY",stopProfit)
                    it.putExtra("IT_STATUS",status)
                    // The detail screen is always opened with an IT_ID of 0.
                    it.putExtra("IT_ID",0)
                    context?.startActivity(it)
                }
            }
        })

        // Both tip icons open the same dialog.
        requireView().findViewById<ImageView>(R.id.zgsyl_tips).setOnClickListener {
            openTipsDialog()
        }
        requireView().findViewById<ImageView>(R.id.mbsyl_tips).setOnClickListener {
            openTipsDialog()
        }
    }

    private fun openTipsDialog(){
        // The builder receives one button label, two empty strings and the message text.
        val builder = DialogManager.Builder("我知道了", "", "",  "到达目标收益率后，系统将记录该合约最高收益率，并监控回撤，帮助您及时止盈。")
        DialogManager().showDialog(context,builder,0)
    }
    /**
     * 收益部分
     */
    private fun refreshYieldViews() {
        // A null status takes the else branch, the same as false.
        if (status ?: false) {
            // The label gets the income date in parentheses only when incomeDt is non-empty.
            requireView().findViewById<TextView>(R.id.dqsyl_label).text = if (TextUtils.isEmpty(stopProfit?.scheInfo?.incomeDt)) "当前收益率：" else "当前收益率("+stopProfit?.scheInfo?.incomeDt+")："
            if (TextUtils.isEmpty(stopProfit?.scheInfo?.curYieldRate)) {
                requireView().findViewById<TextView>(R.id.dqsyl_value).text = "--"
            } else {
                // The rate string is a fraction: "0.0523" parses to 0.0523f, becomes roughly 5.23
                // after scaling, and that float's string goes to setRateText; text that does not
                // parse gives 0.
                ViewUtils.setRateText(requireView().findViewById<TextView>(R.id.dqsyl_value),(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.curYieldRate, 0f) * 100).toString())
            }
            requireView().findViewById<TextView>(R.id.zgsyl_label).text = "目标收益率："
            requireView().findViewById<TextView>(R.id.zgsyl_value).text = if (TextUtils.isEmpty(stopProfit?.scheInfo?.targetYield)) {
                "--"
            } else {
                // For example, a targetYield of "0.1" is shown as "10.00%".
                NumberUtils.formatDecimal(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.targetYield, 0f) * 100,"0.00") + "%"
            }
            requireView().findViewById<TextView>(R.id.ljsy_value).text = Html.fromHtml("<font color=\"#878ba5\">累计收益：</font><font color=\"#4b4e61\">" + FormatUtils.formatOrDefault(stopProfit?.scheInfo?.accumTotalIncome, null, "--") + "元" + "</font>")
            // In this branch unit cost is moved into the mbsyl_value slot, so dwcb_value, the
            // retracement row and lay_mbhcx are hidden.
            requireView().findViewById<TextView>(R.id.dwcb_value).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.mbsyl_value).text = Html.fromHtml("<font color=\"#878ba5\">单位成本：</font><font color=\"#4b4e61\">" + FormatUtils.formatOrDefault(stopProfit?.scheInfo?.unitCost, null, "--") + "元" + "</font>")
            requireView().findViewById<TextView>(R.id.hcbl_value).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lay_mbhcx).visibility = View.GONE
        } else {
            // This branch never sets zgsyl_label unless the target-only case below applies, so
            // otherwise the label keeps its layout text.
            if (TextUtils.isEmpty(stopProfit?.scheInfo?.curYieldRate)) {
                requireView().findViewById<TextView>(R.id.dqsyl_value).text = "--"
            } else {
                ViewUtils.setRateText(requireView().findViewById<TextView>(R.id.dqsyl_value),(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.curYieldRate, 0f) * 100).toString())
            }
            requireView().findViewById<TextView>(R.id.ljsy_value).text = Html.fromHtml("<font color=\"#878ba5\">累计收益：</font><font color=\"#4b4e61\">" + FormatUtils.formatOrDefault(stopProfit?.scheInfo?.accumTotalIncome, null, "--") + "元" + "</font>")
            requireView().findViewById<TextView>(R.id.dwcb_value).text = Html.fromHtml("<font color=\"#878ba5\">单位成本：</font><font color=\"#4b4e61\">" + FormatUtils.formatOrDefault(stopProfit?.scheInfo?.unitCost, null, "--") + "元" + "</font>")
            // With no recorded maximum but a target set, the top slot shows the target and the
            // second slot shows the maximum as "--". In every other case the top slot shows the
            // maximum and the second slot shows the target.
            if (TextUtils.isEmpty(stopProfit?.scheInfo?.maxYieldRate) && !TextUtils.isEmpty(stopProfit?.scheInfo?.targetYield)) {
                requireView().findViewById<TextView>(R.id.zgsyl_label).text = "目标收益率："
                requireView().findViewById<TextView>(R.id.zgsyl_value).text = if (TextUtils.isEmpty(stopProfit?.scheInfo?.targetYield)) {
                    "--"
                } else {
                    NumberUtils.formatDecimal(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.targetYield, 0f) * 100,"0.00") + "%"
                }
                requireView().findViewById<TextView>(R.id.mbsyl_value).text = Html.fromHtml("<font color=\"#878ba5\">最高收益率：</font>" + "<font color=\"#4b4e61\">" + "--" + "</font>")
                requireView().findViewById<ImageView>(R.id.mbsyl_tips).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.zgsyl_value).text = if (TextUtils.isEmpty(stopProfit?.scheInfo?.maxYieldRate)) {
                    "--"
                } else {
                    NumberUtils.formatDecimal(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.maxYieldRate, 0f) * 100,"0.00") + "%"

                }
                requireView().findViewById<ImageView>(R.id.zgsyl_tips).visibility = View.VISIBLE
                // An empty or unparseable target falls back to 0 here, so it shows as "0.00%"
                // rather than "--".
                requireView().findViewById<TextView>(R.id.mbsyl_value).text = Html.fromHtml("<font color=\"#878ba5\">目标收益率：</font>" + "<font color=\"#4b4e61\">" + NumberUtils.formatDecimal(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.targetYield, 0f) * 100,"0.00") + "%" + "</font>")
            }
            // The retracement value is always shown, also as a percent, with 0 used when it is
            // empty.
            requireView().findViewById<TextView>(R.id.hcbl_value).text = Html.fromHtml("<font color=\"#878ba5\">回撤比率：</font><font color=\"#4b4e61\">" + NumberUtils.formatDecimal(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.retracementYield, 0f)*100,"0.00") + "%" +
                       "</font>")
        }
    }

    private fun loadIncomeRate(){
        // With no current user the user id is null and is still passed to the request.
        val user = UserCache.getCurrentUser()
        val userId = user?.getHboneNo()
        val scheId = stopProfit?.scheInfo?.protocolNo
        FundApi.getIncomeRateHistory(userId, scheId).compose(bindLifecycle<ReqResult<ReqNetOpt>>()).subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>(){
            override fun onNext(result: ReqResult<ReqNetOpt>) {
                // A response without data or without an income-rate list leaves the chart as it
                // is.
                result.mData ?: return
                val response = result.mData as HistoryIncomeRateBody
                response.incomeRateList?:return

                // The target, stop-profit line and maximum yield are sent to the chart as
                // percents, each 0 when its field is empty or does not parse.
                requireView().findViewById<IncomeRateChartView>(R.id.incomeRateChartView)
                        .setData(response.incomeRateList,status?:false,(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.targetYield,0f)*100),(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.stopProfitLine,0f)*100),(FormatUtils.parseFloatOr(stopProfit?.scheInfo?.maxYieldRate,0f)*100))
            }

            override fun onError(e: Throwable) {
                // On a failed request the chart and lay1 are hidden and constraint_parent is shown
                // in their place.
                requireView().findViewById<IncomeRateChartView>(R.id.incomeRateChartView).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.constraint_parent).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lay1).visibility = View.GONE
            }
        })
    }
}
