/*
 * Shows a fixed-investment plan's yield figures and a unit-cost history chart inside a fragment.
 * initData reads the plan entity and a status flag from the arguments bundle; only when the plan
 * carries schedule info does it fill the text views and request the history. The status flag
 * chooses between two arrangements of the same views, so the same view IDs show different figures
 * depending on the flag. The history response feeds the chart, and a failed request swaps the
 * chart area for another container. Tapping the chart opens a detail screen with the same entity
 * and flag, and both tip icons open one shared explanation dialog.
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
import com.evlavo.fund.base.utils.FormatUtils as RateTextHelper
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.entity.FixedStopProfit
import com.evlavo.fund.fixedinvestment.model.HistoryUnitCostBody as HistoryUnitBalanceCostModel
import com.evlavo.fund.fixedinvestment.widget.UnitBalanceCostChartView
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.FormatUtils
import com.evlavo.lib.utils.NumberUtils

class FragZydtChartDwcb : AbsHbFrag() {

    /**
     * Plan entity read from the arguments in initData; it is also passed on when the chart is
     * tapped, so it stays null if the fragment was created without arguments.
     */
    var stopProfit: FixedStopProfit? = null
    /**
     * Chooses which layout bindYieldViews uses: true for the shorter one, anything else for the
     * one with highest rate and drawdown.
     */
    var status: Boolean? = false

    override fun getLayoutId(): Int {
        return com.evlavo.fund.R.layout.zydt_chart_dwcb_view
    }

    override fun initView(view: View?, bundle: Bundle?) {
        // The whole chart acts as a button; the click is tracked before navigation.
        requireView().findViewById<UnitBalanceCostChartView>(R.id.unitBalanceCostChartView).setOnClickListener {
            AnalyticsHelper.trackEventVarargs(context, "75510")

            // The destination is looked up by router path, and when the lookup returns null the
            // tap does nothing beyond the tracking event.
            val aty = RouterHelper.getDestinationClass("/gm/AtyZydtChart")
            if (aty != null) {
                val intent = Intent(context, aty).apply {
                    putExtra("IT_ENTITY", stopProfit)
                    putExtra("IT_STATUS", status)
                    // The detail screen receives the same entity and flag this fragment was given,
                    // plus the fixed ID value 1.
                    putExtra("IT_ID", 1)
                }
                context?.startActivity(intent)
            }
        }
        // Both tip icons open the same dialog; they are only made visible by the status-false
        // branches of bindYieldViews.
        requireView().findViewById<ImageView>(R.id.zgsyl_tips).setOnClickListener {
            showYieldTip()
        }

        requireView().findViewById<ImageView>(R.id.mbsyl_tips).setOnClickListener {
            showYieldTip()
        }
    }

    override fun initData(bundle: Bundle?) {
        // Without arguments nothing is read, bound or loaded, so the views keep their layout
        // defaults.
        bundle ?: return
        stopProfit = bundle.getParcelable("IT_ENTITY")
        // getBoolean yields false when the key is absent, so a missing flag selects the longer
        // layout.
        status = bundle.getBoolean("IT_STATUS")
        // Both binding and the network request read scheInfo fields, so both are skipped together
        // when it is missing.
        if (stopProfit != null && stopProfit!!.scheInfo != null) {
            bindYieldViews()
            loadUnitCostHistory()
        }
    }

    private fun bindYieldViews() {
        // Layout A: the main slot shows the target rate, unit cost moves into the mbsyl_value
        // slot, and the separate unit cost and drawdown views are hidden.
        if (status == true) {
            if (TextUtils.isEmpty(stopProfit?.scheInfo?.incomeDt)) {
                requireView().findViewById<TextView>(R.id.dqsyl_label).text = "当前收益率："
            } else {
                requireView().findViewById<TextView>(R.id.dqsyl_label).text =
                    "当前收益率(${stopProfit?.scheInfo?.incomeDt})："
            }

            if (TextUtils.isEmpty(stopProfit?.scheInfo?.curYieldRate)) {
                requireView().findViewById<TextView>(R.id.dqsyl_value).text = "--"
            } else {
                // The rate string is a fraction scaled to percent before formatting; for example
                // "0.0523" becomes 5.23 (as a float string) and setRateText renders it.
                RateTextHelper.setRateText(
                    requireView().findViewById<TextView>(R.id.dqsyl_value),
                    "${FormatUtils.parseFloatOr(stopProfit?.scheInfo?.curYieldRate, 0f) * 100}"
                )
            }

            // The target rate is shown with two decimals and a percent sign; for example "0.08"
            // gives 8 after scaling and "8.00%" after formatting.
            requireView().findViewById<TextView>(R.id.zgsyl_label).text = "目标收益率："
            requireView().findViewById<TextView>(R.id.zgsyl_value).text =
                if (TextUtils.isEmpty(stopProfit?.scheInfo?.targetYield)) {
                    "--"
                } else NumberUtils.formatFloat(
                    FormatUtils.parseFloatOr(stopProfit?.scheInfo?.targetYield, 0f) * 100,
                    "0.00"
                ) + "%"

            // Html.fromHtml lets one TextView show a grey label and a darker value; the amount is
            // formatted with "--" passed as the third argument.
            requireView().findViewById<TextView>(R.id.ljsy_value).text = Html.fromHtml(
                "<font color=\"#878ba5\">累计收益：</font>" +
                        "<font color=\"#4b4e61\">${
                            FormatUtils.formatAmount(
                                stopProfit?.scheInfo?.accumTotalIncome,
                                null,
                                "--"
                            )
                        }元</font>"
            )

            // In this layout unit cost is shown in the mbsyl_value slot below, so its own view is
            // removed from layout.
            requireView().findViewById<TextView>(R.id.dwcb_value).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.mbsyl_value).text = Html.fromHtml(
                "<font color=\"#878ba5\">单位成本：</font>" +
                        "<font color=\"#4b4e61\">${
                            FormatUtils.formatAmount(
                                stopProfit?.scheInfo?.unitCost,
                                null,
                                "--"
                            )
                        }元</font>"
            )
            // Drawdown is not shown in this layout.
            requireView().findViewById<TextView>(R.id.hcbl_value).visibility = View.GONE
        } else {
            // Layout B: current rate, cumulative income, unit cost and drawdown each get their own
            // view, and the two rate slots are filled according to which of highest and target
            // rate are present.
            if (TextUtils.isEmpty(stopProfit?.scheInfo?.curYieldRate)) {
                requireView().findViewById<TextView>(R.id.dqsyl_value).text = "--"
            } else {
                RateTextHelper.setRateText(
                    requireView().findViewById<TextView>(R.id.dqsyl_value),
                    "${FormatUtils.parseFloatOr(stopProfit?.scheInfo?.curYieldRate, 0f) * 100}"
                )
            }

            requireView().findViewById<TextView>(R.id.ljsy_value).text = Html.fromHtml(
                "<font color=\"#878ba5\">累计收益：</font>" +
                        "<font color=\"#4b4e61\">${
                            FormatUtils.formatAmount(
                                stopProfit?.scheInfo?.accumTotalIncome,
                                null,
                                "--"
                            )
                        }元</font>"
            )
            // Unlike layout A, unit cost goes to its own view here.
            requireView().findViewById<TextView>(R.id.dwcb_value).text = Html.fromHtml(
                "<font color=\"#878ba5\">单位成本：</font>" +
                        "<font color=\"#4b4e61\">${
                            FormatUtils.formatAmount(
                                stopProfit?.scheInfo?.unitCost,
                                null,
                                "--"
                            )
                        }元</font>"
            )

            val maxLabel = stopProfit?.scheInfo?.maxYieldRate
            val targetLabel = stopProfit?.scheInfo?.targetYield
            // Without a highest rate but with a target, the target rate takes the main slot
            if (TextUtils.isEmpty(maxLabel)) {
                // Both rates empty: maxLabel is empty in this branch, so the main slot shows "--",
                // while the secondary slot still prints the target line using the 0f fallback
                // passed to parseFloatOr.
                if (TextUtils.isEmpty(targetLabel)) {
                    requireView().findViewById<TextView>(R.id.zgsyl_value).text =
                        if (TextUtils.isEmpty(maxLabel)) "--" else NumberUtils.formatFloat(
                            FormatUtils.parseFloatOr(maxLabel, 0f) * 100,
                            "0.00"
                        ) + "%"
                    requireView().findViewById<ImageView>(R.id.zgsyl_tips).visibility =
                        View.VISIBLE
                    // The target rate is scaled and formatted the same way as the main slot, but
                    // placed inside the coloured HTML label.
                    requireView().findViewById<TextView>(R.id.mbsyl_value).text = Html.fromHtml(
                        "<font color=\"#878ba5\">目标收益率：</font>" +
                                "<font color=\"#4b4e61\">${
                                    NumberUtils.formatFloat(
                                        FormatUtils.parseFloatOr(
                                            targetLabel,
                                            0f
                                        ) * 100,
                                        "0.00"
                                    )
                                }%</font>"
                    )
                } else {
                    // The main slot's label is overwritten, so its tip icon is hidden and the
                    // mbsyl_tips icon is shown instead.
                    requireView().findViewById<TextView>(R.id.zgsyl_label).text = "目标收益率："
                    requireView().findViewById<TextView>(R.id.zgsyl_value).text = if (TextUtils.isEmpty(targetLabel)) {
                        "--"
                    } else NumberUtils.formatFloat(
                        FormatUtils.parseFloatOr(targetLabel, 0f) * 100,
                        "0.00"
                    ) + "%"
                    requireView().findViewById<ImageView>(R.id.mbsyl_tips).visibility =
                        View.VISIBLE

                    // The secondary slot is relabelled as highest rate with a fixed "--" value,
                    // since no highest rate exists in this branch.
                    requireView().findViewById<TextView>(R.id.mbsyl_value).text = Html.fromHtml(
                        "<font color=\"#878ba5\">最高收益率：</font>" +
                                "<font color=\"#4b4e61\">--</font>"
                    )
                }
            } else {
                // Highest rate present: it fills the main slot with its layout label and tip icon,
                // and the target rate goes to the secondary slot.
                requireView().findViewById<TextView>(R.id.zgsyl_value).text =
                    if (TextUtils.isEmpty(maxLabel)) "--" else NumberUtils.formatFloat(
                        FormatUtils.parseFloatOr(maxLabel, 0f) * 100,
                        "0.00"
                    ) + "%"
                requireView().findViewById<ImageView>(R.id.zgsyl_tips).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.mbsyl_value).text = Html.fromHtml(
                    "<font color=\"#878ba5\">目标收益率：</font>" +
                            "<font color=\"#4b4e61\">${
                                NumberUtils.formatFloat(
                                    FormatUtils.parseFloatOr(
                                        targetLabel,
                                        0f
                                    ) * 100,
                                    "0.00"
                                )
                            }%</font>"
                )
            }

            // Drawdown is always written in this layout; the value is scaled and formatted the
            // same way as the rate slots.
            requireView().findViewById<TextView>(R.id.hcbl_value).text = Html.fromHtml(
                "<font color=\"#878ba5\">回撤比率：</font>" +
                        "<font color=\"#4b4e61\">${
                            NumberUtils.formatFloat(
                                FormatUtils.parseFloatOr(
                                    stopProfit?.scheInfo?.retracementYield,
                                    0f
                                ) * 100,
                                "0.00"
                            )
                        }%</font>"
            )
        }
    }

    private fun loadUnitCostHistory() {
        // The request is keyed by the current user's hboneNo and the plan's protocolNo; either may
        // be null and is passed through as is.
        FundApi.getUnitBalanceCostHistory(
            UserCache.getCurrentUser()?.hboneNo,
            stopProfit?.scheInfo?.protocolNo
        ).compose(bindLifecycle<ReqResult<ReqNetOpt>>()).subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
            override fun onNext(result: ReqResult<ReqNetOpt>) {
                handleResult(result)
            }

            // On failure the chart is removed and the constraint_parent container is shown
            // instead, with lay1 hidden.
            override fun onError(e: Throwable) {
                requireView().findViewById<UnitBalanceCostChartView>(R.id.unitBalanceCostChartView).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.constraint_parent).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.lay1).visibility = View.GONE
            }
        })
    }

    private fun handleResult(result: ReqResult<ReqNetOpt>) {
        // A result without data leaves the chart empty and the legend backgrounds unset.
        val data = result.mData ?: return
        // The generic payload is cast to the unit-cost model so its list can be read; the cast
        // also smart-casts data for the following lines.
        data as HistoryUnitBalanceCostModel
        // A null list is treated like missing data: nothing is drawn and the legend is not styled.
        if (data.unitCostList == null) return
        requireView().findViewById<UnitBalanceCostChartView>(R.id.unitBalanceCostChartView)
            .setData(data.unitCostList)

        // The two legend markers get 8f rounded backgrounds in the colours cl_ff5736 and
        // cl_5a6efa, and are only styled after data has been set.
        requireView().findViewById<View>(R.id.dwcb).background =
            ShapeCreator().setCornerRadius(8f).setColor(resources.getColor(R.color.cl_ff5736)).build()
        requireView().findViewById<View>(R.id.jjjz).background =
            ShapeCreator().setCornerRadius(8f).setColor(resources.getColor(R.color.cl_5a6efa)).build()
    }

    /**
     * The dialog has a single acknowledge button and explains that after the target rate is
     * reached the system records the plan's highest rate and watches the drawdown from it.
     */
    private fun showYieldTip() {
        DialogManager().showDialog(
            context,
            DialogManager.Builder(
                "我知道了",
                "",
                "",
                "到达目标收益率后，系统将记录该合约最高收益率，并监控回撤，帮助您及时止盈。"
            ), 0
        )
    }
}
