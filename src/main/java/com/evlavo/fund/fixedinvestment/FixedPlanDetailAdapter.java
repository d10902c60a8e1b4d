/*
 * Renders one history row per record for fixed-investment plan detail lists. Every position uses
 * the same inflated layout and the same holder type, so the holder's bindData picks a branch by
 * the record's runtime class. The four supported classes are trade history, schedule record, plan
 * status and intelligent fixed bean. Each branch fills the date, amount and status text and sets
 * the status icon, then returns. An object of any other class leaves the row's views exactly as
 * they were.
 */
package com.evlavo.fund.fixedinvestment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.entity.FixedStopProfitRecord;
import com.evlavo.fund.entity.IntelligentFixedBean;
import com.evlavo.fund.entity.TradeHistoryInf;
import com.evlavo.fund.plan.model.PlanStatusInfo;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

public class FixedPlanDetailAdapter extends AdapterProvider {

    /**
     * Kept so createItemView can get a LayoutInflater for each new row.
     */
    private Context context;

    public FixedPlanDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Passing attachToRoot false lets the parent supply layout params while the list itself
        // decides when to add the row.
        return LayoutInflater.from(context).inflate(R.layout.item_plan_detail_adp, parent, false);
    }

    @Override
    protected BaseViewHolder<Object> createViewHolder() {
        // Only one holder class exists, which is why bindData dispatches on the data's type rather
        // than on a view type.
        return new PlanDetailViewHolder();
    }

    class PlanDetailViewHolder extends BaseViewHolder<Object> {

        private TextView  dateView;
        private TextView  moneyView;
        private TextView  floatTimesView; //浮动倍数
        private TextView  statusView;
        private ImageView statusIconView;

        @Override
        protected void bindViews(View view, int position) {
            // The five views are looked up once per holder and reused on every later bindData
            // call.
            dateView = (TextView) view.findViewById(R.id.tvDate);
            moneyView = (TextView) view.findViewById(R.id.tvMoney);
            floatTimesView = (TextView) view.findViewById(R.id.tvFloatTimes);
            statusView = (TextView) view.findViewById(R.id.tvStatus);
            statusIconView = (ImageView) view.findViewById(R.id.ivPlanStatus);
        }

        @Override
        protected void bindData(Object data, boolean isInScroll) {
            if(data instanceof TradeHistoryInf){
                TradeHistoryInf tradeHistoryInf = (TradeHistoryInf) data;
                // An empty application date shows "--"; otherwise the compact yyyyMMdd value is
                // reformatted to yyyy-M-d, which drops leading zeros from month and day.
                if (StringUtils.isEmpty(tradeHistoryInf.getAppDt())) {
                    dateView.setText("--");
                } else {
                    dateView.setText(DateUtils.formatDate(tradeHistoryInf.getAppDt(),
                            "yyyyMMdd", "yyyy-M-d"));
                }
                // Every branch formats money with the same call, passing "--" as the placeholder
                // argument.
                String money = FormatUtils.formatSigned(tradeHistoryInf.getTradeAmt(), null, "--", false);
                moneyView.setText(money);
                // The multiplier label is shown only when float times is non-empty, and its value
                // is then wrapped in the "(…倍)" pattern.
                floatTimesView.setVisibility(!TextUtils.isEmpty(tradeHistoryInf.getFloatTimes()) ? View.VISIBLE : View.GONE);
                floatTimesView.setText(String.format("(%1s倍)", tradeHistoryInf.getFloatTimes()));
                String status = tradeHistoryInf.getTradeStatus();
                // Status "1" gets the fail icon and "3" clears the background to no image; any
                // other value, including null, gets the success icon.
                if (StringUtils.isEqual("1", status)) {
                    statusIconView.setBackgroundResource(R.drawable.icon_fail);
                } else if (StringUtils.isEqual("3", status)) {
                    statusIconView.setBackgroundResource(0);
                } else {
                    statusIconView.setBackgroundResource(R.drawable.icon_success);
                }
                String statusDesc = tradeHistoryInf.getTradeStatusMemo();
                // An empty memo falls back to a fixed label, so the status cell never keeps text
                // from an earlier record.
                if (StringUtils.isEmpty(statusDesc)) statusDesc = "未知类型";
                statusView.setText(statusDesc);
                return;
            }

            if (data instanceof FixedStopProfitRecord.ScheRecord) {
                FixedStopProfitRecord.ScheRecord scheRecord = (FixedStopProfitRecord.ScheRecord) data;

                if (StringUtils.isEmpty(scheRecord.getTradeDt())) {
                    dateView.setText("--");
                } else {
                    // Unlike trade history, schedule records show the trade date string exactly as
                    // received, with no reformatting.
                    dateView.setText(scheRecord.getTradeDt());
                }
                String money = FormatUtils.formatSigned(scheRecord.getScheAmt(), null, "--", false);
                moneyView.setText(money);
                floatTimesView.setVisibility(!TextUtils.isEmpty(scheRecord.getFloatTimes()) ? View.VISIBLE : View.GONE);
                floatTimesView.setText(String.format("(%1s倍)", scheRecord.getFloatTimes()));
                // The icon here has only two states and follows tradeSuccess() alone; there is no
                // case that clears it.
                if (scheRecord.tradeSuccess()) {
                    statusIconView.setBackgroundResource(R.drawable.icon_success);
                } else {
                    statusIconView.setBackgroundResource(R.drawable.icon_fail);
                }
                String statusDesc = scheRecord.getTradeStatDesc();
                if (StringUtils.isEmpty(statusDesc)) statusDesc = "未知类型";
                statusView.setText(statusDesc);
                return;
            }

            if(data instanceof PlanStatusInfo){
                PlanStatusInfo bean = (PlanStatusInfo) data;
                 // Plan status rows and intelligent beans both format their date through
                 // InvestPlanHelper with the unit argument "1".
                 dateView.setText(InvestPlanHelper.formatPlanDate(bean.getRunTime(),
                                     "1"));

                String amount = FormatUtils.formatSigned(bean.getPlanAmount(), null, "--", false);
                moneyView.setText(amount);
                 String planStatusDesc = bean.getPlanStatusDesc();
                 statusView.setText(StringUtils.isEmpty(planStatusDesc) ? "--" : planStatusDesc);
                 String planStatus = bean.getPlanStatus();
                 // Plan status "3" or "4" shows the fail icon; any other status shows success.
                 if(StringUtils.isEqual("3", planStatus) || StringUtils.isEqual("4", planStatus)){
                     statusIconView.setBackgroundResource(R.drawable.icon_fail);
                 }else{
                     statusIconView.setBackgroundResource(R.drawable.icon_success);
                 }
                return;
            }

            if (data instanceof IntelligentFixedBean) {
                IntelligentFixedBean bean = (IntelligentFixedBean) data;
                dateView.setText(InvestPlanHelper.formatPlanDate(bean.getTradeDt(),
                        "1"));

                String amount = FormatUtils.formatSigned(bean.getAmount(), null, "--", false);
                moneyView.setText(amount);
                String appStatusMemo = bean.getAppStatusMemo();
                statusView.setText(StringUtils.isEmpty(appStatusMemo) ? "--" : appStatusMemo);
                String appStatus = bean.getAppStatus();
                // "1" or "2" hides the icon with INVISIBLE, so it keeps its space and the row does
                // not shift. "3" and "4" make it visible again before setting the image. Other
                // values change neither the visibility nor the image.
                if (StringUtils.isEqual("1", appStatus) || StringUtils.isEqual("2", appStatus)) {
                    statusIconView.setVisibility(View.INVISIBLE);
                } else if (StringUtils.isEqual("3", appStatus)) {
                    statusIconView.setVisibility(View.VISIBLE);
                    statusIconView.setBackgroundResource(R.drawable.icon_success);
                } else if (StringUtils.isEqual("4", appStatus)) {//失败
                    statusIconView.setVisibility(View.VISIBLE);
                    statusIconView.setBackgroundResource(R.drawable.icon_fail);
                }
                return;
            }
        }
    }
}
