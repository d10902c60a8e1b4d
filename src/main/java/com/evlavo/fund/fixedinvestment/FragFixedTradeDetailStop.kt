/*
 * Shows the details of a fixed-investment plan that has stopped or completed, with two ways of
 * loading and rendering it. parseArguments takes a FixedTradeItem from the "IT_ENTITY" argument
 * and uses isZY() to choose between the stop-profit index request and the saving-plan agreement
 * request. The response is rendered by showStopProfit or showTradeDetail, and both write into the
 * same set of views. Only the stop-profit renderer also reveals the yield rows. A failed request
 * hides layDetail, and the page-view event is logged once the chosen request has been subscribed.
 */
package com.evlavo.fund.fixedinvestment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.View

import com.evlavo.fund.FundTradeApi
import com.evlavo.fund.R
import com.evlavo.fund.base.frag.AbsHbFrag
import com.evlavo.fund.base.rx.LoadingTransformers
import com.evlavo.fund.base.rx.SilentCompleteObserver
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.ImageLoader
import com.evlavo.fund.entity.FixedStopProfit
import com.evlavo.fund.entity.FixedTradeDetail
import com.evlavo.fund.entity.FixedTradeItem
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.error.WrapException
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.user.ServiceLocator
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.utils.DateUtils
import com.evlavo.lib.utils.DisplayFormatUtils
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import kotlinx.android.synthetic.main.frag_fixed_trade_detail_stop.*

class FragFixedTradeDetailStop : AbsHbFrag() {


    // This field is set only in parseArguments. showStopProfit reads it later to decide whether to
    // show the retracement and max-yield rows.
    private var tradeItem: FixedTradeItem? = null


    override fun getLayoutId(): Int {
        return R.layout.frag_fixed_trade_detail_stop
    }

    // The method returns without starting any request or page tracking when the bundle is missing
    // or the argument is not a FixedTradeItem.
    override fun parseArguments(bundle: Bundle?) {
        bundle ?: return

        val itemData = bundle.getParcelable<Parcelable>("IT_ENTITY")
        itemData ?: return
        // A parcelable of any other type leaves tradeItem null, so the check below ends the
        // method.
        if (itemData is FixedTradeItem) {
            tradeItem = itemData
        }

        tradeItem ?: return


        // isZY() decides both the endpoint and the renderer: stop-profit plans expect a
        // FixedStopProfit, and ordinary plans expect a FixedTradeDetail.
        if (tradeItem!!.isZY()) {
            val user = UserCache.getCurrentUser()
            val hboneNo = user.hboneNo
            var accid = tradeItem!!.acctPlanId
            // bindLifecycle ties the request to the fragment's lifecycle. The loading transformer
            // shows the fragment's loading state while the request is pending.
            FundTradeApi.fetchStopProfitIndex(hboneNo, accid)
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    override fun onNext(result: ReqResult<ReqNetOpt>) {
                        // A result with no data returns before any view is touched, so nothing on
                        // screen changes.
                        result.mData ?: return

                        // The cast assumes this endpoint's payload is a FixedStopProfit. Any other
                        // type throws ClassCastException inside the callback.
                        showStopProfit(result.mData as FixedStopProfit)

                    }

                    override fun onError(t: Throwable) {
                        // The throwable is cast to WrapException before it is handed to the shared
                        // trade error handler. INVISIBLE hides the detail block but keeps its
                        // space in the layout.
                        HandleErrorMgr.handTradeErr(t as WrapException, true)
                        layDetail.visibility = View.INVISIBLE

                    }

                })
        } else {
            val user = UserCache.getCurrentUser()
            val hboneNo = user.hboneNo
            var accid = tradeItem!!.acctPlanId
            FundTradeApi.fetchSavingPlanAgreement(hboneNo, accid)
                .compose(bindLifecycle())
                .compose(LoadingTransformers.loadingForFragment(this))
                .subscribe(object : SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    override fun onNext(result: ReqResult<ReqNetOpt>) {
                        result.mData ?: return

                        // Same pattern as the stop-profit branch, but the payload is cast to
                        // FixedTradeDetail.
                        showTradeDetail(result.mData as FixedTradeDetail)

                    }

                    override fun onError(t: Throwable) {
                        HandleErrorMgr.handTradeErr(t as WrapException, true)
                        layDetail.visibility = View.INVISIBLE

                    }

                })
        }

        // This call runs right after subscribing, before any response arrives, so the page is
        // tracked whether or not the request succeeds.
        openTradeDetailPage()

    }


    // A null detail hides the block. Otherwise every row is filled from the agreement fields, and
    // the status, dates and end mode are derived from operateDt, scheEndDate and the end-source
    // flags.
    private fun showTradeDetail(detail: FixedTradeDetail?) {
        if (null == detail) {
            layDetail.visibility = View.INVISIBLE

            return
        }
        layDetail.visibility = View.VISIBLE

        //备注
        if (StringUtils.isEmpty(detail.memo)) {
            // An empty memo removes the remark row entirely rather than showing "--".
            tv_val5.visibility = View.GONE
        } else {
            tv_val5.visibility = View.VISIBLE
            tv_val5.text = FormatUtils.formatValue(detail.memo,0,"--")
        }
        //付款信息
        if (detail.isPayModeBank) {
            val bankCode = detail.bankCode
            if (!StringUtils.isEmpty(bankCode)) {
                ImageLoader.displayImage(
                    ServiceLocator.getTransactionService().getBankIconUrl(bankCode),
                    ivIconFrom
                )
            }
            tv_bank_code.text = "${detail.bankName}\n${DisplayFormatUtils.formatBankNo(detail.custBankNo)}"
        } else {
            // For payment from the savings pot, a local icon is used and the first line is the
            // fixed label.
            ivIconFrom.setImageResource(R.drawable.current)
            val moneyNo = String.format(
                "%1\$s %2\$s",
                detail.bankName,
                DisplayFormatUtils.formatBankNo(
                    detail.custBankNo
                )
            )
            val bankNoDesc = "储蓄罐活期\n$moneyNo"
            // The span starts at index 5 because the label before "\n" is five characters long. It
            // therefore covers the newline and the name-and-account line, and only that second
            // line gets size 10.
            tv_bank_code.text = SpanBuilder.sizeSpan(
                bankNoDesc,
                5,
                bankNoDesc.length,
                10
            )
        }
        //定投产品
        tvIconTo.text = detail.fundAttr

        // 定投周期
        tvPlanDetail1.text = if (StringUtils.isEmpty(detail.scheRate)) "--" else detail.scheRate

        // formatAmount receives the target view and "--" as the fallback, and "元/次" is always
        // appended.
        tvPlanDetail2.text =
            DisplayFormatUtils.formatAmount(
                detail.amount,
                tvPlanDetail2, "--"
            ) + "元/次"

        tvPlanDetail2.setTextColor(Color.parseColor("#bbbdcb"))

        // 由operateDt和scheEndDate判断定投是否已经终止
        if (StringUtils.isEmpty(detail.operateDt) || StringUtils.isEmpty(detail.scheEndDate) || detail.isScheEndSrcKhzxzz()) {
            ivFixedStatus.setBackgroundResource(R.drawable.img_stop)
            ivFixedStatus.visibility = View.VISIBLE
            tv_fixed_status.text = "定投已终止"
            tv_fixed_status.visibility = View.VISIBLE
        } else if (detail.isScheEndSrcXtzz()) {
            ivFixedStatus.setBackgroundResource(R.drawable.img_activate)
            ivFixedStatus.visibility = View.VISIBLE
            tv_fixed_status.text = "定投已完成"
            tv_fixed_status.visibility = View.VISIBLE
        }

        // Both dates must be present to show either time row. Each date is converted from yyyyMMdd
        // to yyyy-M-d, which drops the leading zeros of month and day.
        if (StringUtils.isEmpty(detail.operateDt) || StringUtils.isEmpty(detail.scheEndDate)) {
            tv_start_time.visibility = View.GONE
            tv_end_time.visibility = View.GONE
        } else {
            // 显示计划起始时间
            tv_start_time.text /*计划开始时间*/ =
                "计划开始时间：${if (StringUtils.isEmpty(detail.operateDt)) "--" else DateUtils.formatDate(
                    detail.operateDt, "yyyyMMdd", "yyyy-M-d"
                )}"
            tv_start_time.visibility = View.VISIBLE
            tv_end_time.visibility = View.VISIBLE
            tv_end_time.text /*计划结束时间*/ =
                "计划结束时间：${if (StringUtils.isEmpty(detail.scheEndDate)) "--" else DateUtils.formatDate(
                    detail.scheEndDate, "yyyyMMdd", "yyyy-M-d"
                )}"
        }

        // 已定投
        var succAckTimes = detail.succAckTimes
        // Any decimal part is cut at the first '.', so "12.00" becomes "12", and "期" is appended
        // to give "12期". An empty value leaves the view's text untouched.
        if (!StringUtils.isEmpty(succAckTimes)) {
            val pointLoc = succAckTimes.indexOf('.')
            if (pointLoc != -1) {
                succAckTimes = succAckTimes.substring(0, pointLoc)
            }
            tv_yesterday_income.text = succAckTimes
            tv_yesterday_income.append("期")
        }
        //每次定投金额
        tvPlanMoneyValue.text =/*每次定投金额*/
            DisplayFormatUtils.formatAmount(
                detail.amount, null,
                "--"
            ) + "元"
        tvPlanMoneyValue.setTextColor(Color.parseColor("#333333"))
        //定投编号
        if (detail.acctPlanNo.length > 8) {

            tv_val4.text =
                StringBuffer(detail.acctPlanNo.substring(0, 4)).append("****")
                    .append(
                        detail.acctPlanNo.substring(
                            detail.acctPlanNo.length - 4, detail
                            .acctPlanNo.length
                        )
                    ).toString()

        } else {
            tv_val4.text =
                detail.acctPlanNo

        }
        //累计定投
        tvTotalInvestmentValue.text =
            DisplayFormatUtils.formatAmount(
                detail.totalSuccAmt, null, "--"
            ) + "元"

        //终止方式
        if (detail.isScheEndSrcXtzz()) {
            lay_end_type.visibility = View.VISIBLE
            val ends = StringBuffer()
            if (detail.isScheEndTypeRqzz()) {
                ends.append(
                    if (!StringUtils.isEmpty(detail.scheEndDate)) DateUtils.formatDate(
                        detail.scheEndDate,
                        "yyyyMMdd",
                        "yyyy-M-d"
                    ) + "终止" else "--"
                )
            } else if (detail.isScheEndTypeJezz()) {
                ends.append("成功扣款")
                ends.append(detail.scheTotalAmt)
                ends.append("元后终止")
            } else if (detail.isScheEndTypeQszz()) {
                ends.append("成功扣款")
                ends.append(detail.scheTotalPeriods)
                ends.append("期后终止")
            }
            tv_end_money_type.text = ends.toString()
        } else {
            // The row and its separator line are hidden together so that no stray divider remains.
            lay_end_type.visibility = View.GONE
            iv_plan_end_line.visibility = View.GONE
        }
    }

    // This renders only when both profit and its scheInfo are present. It fills the same rows as
    // showTradeDetail, then also shows the achieved, target and accumulated yield fields.
    private fun showStopProfit(profit: FixedStopProfit?) {

        if (null == profit || null == profit.scheInfo) {
            layDetail.visibility = View.INVISIBLE

            return
        }
        layDetail.visibility = View.VISIBLE

        //备注

        if (StringUtils.isEmpty(profit.scheInfo.comment)) {
            tv_val5.visibility = View.GONE
        } else {
            tv_val5.visibility = View.VISIBLE
            tv_val5.text = FormatUtils.formatValue(profit.scheInfo.comment,0,"--")
        }
        //付款信息
        if (profit.scheInfo.isPayModeBank) {
            val bankCode = profit.scheInfo.bankCode
            if (!StringUtils.isEmpty(bankCode)) {
                ImageLoader.displayImage(
                    ServiceLocator.getTransactionService().getBankIconUrl(bankCode),
                    ivIconFrom
                )
            }
            tv_bank_code.text = "${profit.scheInfo.bankName}\n${DisplayFormatUtils.formatBankNo(profit.scheInfo.bankAcct)}"
        } else {
            ivIconFrom.setImageResource(R.drawable.current)
            val moneyNo = String.format(
                "%1\$s %2\$s",
                profit.scheInfo.bankName,
                DisplayFormatUtils.formatBankNo(
                    profit.scheInfo.bankAcct
                )
            )
            val bankNoDesc = "储蓄罐活期\n$moneyNo"
            tv_bank_code.text = SpanBuilder.sizeSpan(
                bankNoDesc,
                5,
                bankNoDesc.length,
                10
            )
        }
        //定投产品
        tvIconTo.text = profit.scheInfo.productName

        // 定投周期
        tvPlanDetail1.text = if (StringUtils.isEmpty(profit.scheInfo.scheCycleDesc)) "--" else profit.scheInfo.scheCycleDesc

        tvPlanDetail2.text =
            DisplayFormatUtils.formatAmount(
                profit.scheInfo.scheAmount,
                tvPlanDetail2, "--"
            ) + "元/次"

        tvPlanDetail2.setTextColor(Color.parseColor("#bbbdcb"))

        // Here the status is binary: completed only when isScheEndSrcXtzz holds, and stopped in
        // every other case.
        if (profit.scheInfo.isScheEndSrcXtzz()) {
            ivFixedStatus.setBackgroundResource(R.drawable.img_activate)
            ivFixedStatus.visibility = View.VISIBLE
            tv_fixed_status.text = "定投已完成"
            tv_fixed_status.visibility = View.VISIBLE
        } else {
            ivFixedStatus.setBackgroundResource(R.drawable.img_stop)
            ivFixedStatus.visibility = View.VISIBLE
            tv_fixed_status.text = "定投已终止"
            tv_fixed_status.visibility = View.VISIBLE
        }

        // 显示计划起始时间
        tv_start_time.text /*计划开始时间*/ =
            "计划开始时间：${if (StringUtils.isEmpty(profit.scheInfo.createTime)) "--" else profit.scheInfo.createTime}"
        tv_end_time.text /*计划结束时间*/ =
            "计划结束时间：${if (StringUtils.isEmpty(profit.scheInfo.terminalTime)) "--" else profit.scheInfo.terminalTime}"


        // 已定投
        tv_yesterday_income.text = if (StringUtils.isEmpty(profit.scheInfo.succTimes)) "0期" else profit.scheInfo.succTimes + "期"

        //每次定投金额
        tvPlanMoneyValue.text =/*每次定投金额*/
            DisplayFormatUtils.formatAmount(
                profit.scheInfo.scheAmount, null,
                "--"
            ) + "元"
        tvPlanMoneyValue.setTextColor(Color.parseColor("#333333"))

        // An empty scheId shows "--". Otherwise the ID is passed through formatId instead of the
        // 4+****+4 masking used above.
        tv_val4.text =/*定投编号*/if (TextUtils.isEmpty(profit.scheInfo.scheId)) "--" else DisplayFormatUtils.formatId(
            profit.scheInfo.scheId
        )

        //累计定投
        tvTotalInvestmentValue.text =
            DisplayFormatUtils.formatAmount(
                profit.scheInfo.totalAmt, null, "--"
            ) + "元"

        tv_dcsyl.visibility = View.VISIBLE
        // The rate is parsed with 0.0f as the fallback, multiplied by 100 and formatted with
        // "0.00", so "0.1234" becomes "12.34%". The result is wrapped in an HTML font tag so only
        // the number is colored.
        tv_dcsyl.text = if (TextUtils.isEmpty(profit.scheInfo.myYieldRate)) "达成收益率：--" else Html.fromHtml(
            "达成收益率：<font color=\"#ff5736\">${
                NumberUtils.formatFloat(
                    DisplayFormatUtils.parseFloat(
                        profit.scheInfo.myYieldRate,
                        0.0f
                    ) * 100, "0.00"
                )
            }%</font>"
        )

        line.visibility = View.VISIBLE

        tv_ljsy_label.visibility = View.VISIBLE
        tv_ljsy_value.visibility = View.VISIBLE
        tv_ljsy_value.text = DisplayFormatUtils.formatAmount(profit.scheInfo.accumTotalIncome,null,"--") + "元"

        lay2.visibility = View.VISIBLE

        tv_mbsyl_value.visibility = View.VISIBLE
        // The target yield uses the same scale-by-100 rule as the achieved rate, but it is plain
        // text with no coloring.
        tv_mbsyl_value.text = if (TextUtils.isEmpty(profit.scheInfo.targetYield)) "--" else NumberUtils.formatFloat(
            DisplayFormatUtils.parseFloat(profit.scheInfo.targetYield, 0.0f) * 100, "0.00"
        ) + "%"

        // The retracement and maximum-yield rows are added only for moving stop-profit items. This
        // method only makes them visible and never hides them.
        if (null != tradeItem && tradeItem!!.isMoveZY()) {
            tv_hcbl_label.visibility = View.VISIBLE
            tv_hcbl_value.visibility = View.VISIBLE
            tv_hcbl_value.text = if (TextUtils.isEmpty(profit.scheInfo.retracementYield)) "--" else NumberUtils.formatFloat(
                DisplayFormatUtils.parseFloat(profit.scheInfo.retracementYield, 0.0f) * 100, "0.00"
            ) + "%"
            lay3.visibility = View.VISIBLE
            tv_zgsyl_value.visibility = View.VISIBLE
            tv_zgsyl_value.text = if (TextUtils.isEmpty(profit.scheInfo.maxYieldRate)) "--" else NumberUtils.formatFloat(
                DisplayFormatUtils.parseFloat(profit.scheInfo.maxYieldRate, 0.0f) * 100, "0.00"

            ) + "%"
        }


        //终止方式
        lay_end_type.visibility = View.GONE
        iv_plan_end_line.visibility = View.GONE
    }

    // This override only delegates to the superclass.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Nothing is set up here. All view content comes from the request callbacks started in
    // parseArguments.
    override fun initView(view: View, bundle: Bundle?) {
    }

    // The page is logged under the fixed name "FragFixedTradeDetail" for both kinds of plan.
    private fun openTradeDetailPage() {
        AnalyticsHelper.trackPage(getActivity(), "FragFixedTradeDetail")
    }

}
