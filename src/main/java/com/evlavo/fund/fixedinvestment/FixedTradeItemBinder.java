/*
 * Binds one fixed-investment plan row in a delegate-based list, and accepts only items whose end
 * type is not "1". convert fills the row in five passes: the label badge and yield, the per-period
 * amount, the cycle text, the memo and the paused state. Each pass checks the tag flag first, so
 * group ("1") and smart ("2") items take precedence over target and moving stop-profit items.
 * Within each pass the first matching case wins, and every case sets or hides its views
 * explicitly.
 */
package com.evlavo.fund.fixedinvestment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.ItemViewDelegate;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FixedTradeItemBinder implements ItemViewDelegate<FixedTradeItem> {

    /**
     * Template in which "#" is replaced by the day of month, or by "?" when the day is missing.
     */
    private static final String monthDayFormat = "每月#日";
    private Context                  context;

    public FixedTradeItemBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_list_fixed_trade_item;
    }

    @Override
    public boolean isForViewType(FixedTradeItem data, int position) {
        // The position is ignored; the choice depends only on the item's end type.
        return !StringUtils.isEqual("1", data.getEndType());
    }

    @Override
    public void convert(ViewHolder holder, FixedTradeItem item, int position) {
        // The title defaults to the fund attribute, and the group branch below overwrites it with
        // the plan name.
        holder.setText(R.id.tv_title, item.getFundAttr());
        boolean isGroup = StringUtils.isEqual("1", item.getTagFlag());
        boolean isSmart = StringUtils.isEqual("2", item.getTagFlag());
        boolean TargetZY = item.isTargetZY();
        boolean MoveZY = item.isMoveZY();
        final TextView tv_label = ((TextView) holder.getView(R.id.tv_label));
        TextView tv_income_value = ((TextView) holder.getView(R.id.tv_income_value));

        if (isGroup) {//组合
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText("组");
            // A new background shape is built on every bind; the group and smart badges differ
            // only in their text.
            tv_label.setBackground(new ShapeCreator().setColor(Color.parseColor("#5a6efa")).build());
            tv_label.setTextColor(context.getResources().getColor(R.color.white));
            holder.setText(R.id.tv_title, item.getScheName());
            tv_income_value.setVisibility(View.GONE);

        }else if(isSmart){//智能定投
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText("智");
            tv_label.setBackground(new ShapeCreator().setColor(Color.parseColor("#5a6efa")).build());
            tv_label.setTextColor(context.getResources().getColor(R.color.white));
            tv_income_value.setVisibility(View.GONE);

        } else if (TargetZY) {//目标止盈
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText(item.getTagFlagDesc());
            tv_label.setBackground(new ShapeCreator().setColor(Color.parseColor("#eef0fe")).build());
            tv_label.setTextColor(context.getResources().getColor(R.color.cl_516efa));
            tv_income_value.setVisibility(View.VISIBLE);
            tv_income_value.setText(TextUtils.isEmpty(item.getYieldDesc()) ? "--" : item.getYieldDesc());

        } else if (MoveZY) {//移动止盈
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText(item.getTagFlagDesc());
            tv_label.setBackground(new ShapeCreator().setColor(Color.parseColor("#eef0fe")).build());
            tv_label.setTextColor(context.getResources().getColor(R.color.cl_516efa));
            tv_income_value.setVisibility(View.VISIBLE);
            tv_income_value.setText(TextUtils.isEmpty(item.getYieldDesc()) ? "--" : item.getYieldDesc());

        } else {
            // Fetches the same view as tv_label; hiding both keeps a reused row from showing a
            // stale badge or yield.
            holder.getView(R.id.tv_label).setVisibility(View.GONE);
            tv_income_value.setVisibility(View.GONE);
        }

        // 设置每次金额
        if (isGroup) {
            // Group items and the default case format the raw amount with "--" as the placeholder;
            // only smart plans differ.
            holder.setText(R.id.tv_current, FormatUtils.formatAmount(item.getAmount(),
                    null, "--"));
        } else if(isSmart){
            if(StringUtils.isEmpty(item.getAmount())){
                holder.setText(R.id.tv_current, "--");
            }else{
                // Smart plans treat the amount as a base and show a range from 0.1 to 2.2 times
                // it, with 0 passed as the fallback. For a base of 1000, the doubles 100.0 and
                // 2200.0 are turned into strings, formatted, then joined with "～".
                double amount = NumberUtils.parseGroupedFloat(item.getAmount(), 0);
                String lowestAmount = FormatUtils.formatAmount(0.1 * amount + "", null, "--");
                String highestAmount = FormatUtils.formatAmount(2.2 * amount + "", null, "--");
                holder.setText(R.id.tv_current, lowestAmount + "～" + highestAmount);
            }
        } else {
            holder.setText(R.id.tv_current, FormatUtils.formatAmount(item.getAmount(),
                    null, "--"));
        }

        //显示定投周期
        String savingPlanSubsAppDt = item.getSavingPlanSubsAppDt();
        if (isGroup) {
            holder.setText(R.id.tv_sche_rate,
                    InvestPlanHelper.formatPlanDate(item.getSavingPlanSubsAppDt(), item.getTmUnit()));
        }else if(isSmart){
            // Smart plans store a day of month. An empty value gives the "?" placeholder, and
            // otherwise any fractional part is cut off, so "15.0" becomes "15" before it fills the
            // template.
            if(StringUtils.isEmpty(savingPlanSubsAppDt)){
                String monthDayDesc = monthDayFormat.replace("#", "?");
                holder.setText(R.id.tv_sche_rate, monthDayDesc);
            }else{
                int i = savingPlanSubsAppDt.indexOf('.');
                if(i != -1){
                    savingPlanSubsAppDt = savingPlanSubsAppDt.substring(0, i);
                }
                String monthDayDesc = monthDayFormat.replace("#", savingPlanSubsAppDt);
                holder.setText(R.id.tv_sche_rate, monthDayDesc);
            }
        } else {
            // Schedule type "6" and stop-profit items show the supplied rate text verbatim. All
            // others build a label from the time unit and the subscription date.
            if(StringUtils.isEqual("6", item.getScheType())){
                holder.setText(R.id.tv_sche_rate, item.getScheRate());
            }else if(item.isZY()){//基金止盈
                holder.setText(R.id.tv_sche_rate, item.getScheRate());
            } else {
                holder.setText(R.id.tv_sche_rate, InvestPlanHelper.formatCycleLabel(item.getTmUnit(), savingPlanSubsAppDt));
            }
        }

        String memo = item.getMemo();
        if (StringUtils.isEmpty(memo)) {
            // setVisibilityIfChanged touches the remark area only when its visibility actually
            // differs.
            ViewUtils.setVisibilityIfChanged(holder.getView(R.id.lay_remark), View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.getView(R.id.lay_remark), View.VISIBLE);
            holder.setText(R.id.tv_des, memo);
        }

        //显示暂停
        if(isGroup || isSmart){
            boolean aBoolean = StringUtils.isEqual("4", item.getScheStatus());
            holder.getView(R.id.ivSuspended).setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            holder.getView(R.id.layItem).setAlpha(aBoolean ? 0.6f : 1.0f);

        }else {
            boolean aBoolean = StringUtils.isEqual("1", item.getAcctPlanStat());
            holder.getView(R.id.ivSuspended).setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            holder.getView(R.id.layItem).setAlpha(aBoolean ? 0.6f : 1.0f);
        }
    }
}
