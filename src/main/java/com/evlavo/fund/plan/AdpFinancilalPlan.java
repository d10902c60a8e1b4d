/*
 * Adapter that shows deposit and withdrawal plans as list rows. createViewHolder and
 * createItemView give BaseHbAdapter a ViewHolder and an inflated lay_plan_detail_item view for
 * each row. bindData turns the plan's string codes for type, cycle and schedule status into
 * labels, a date text, a status badge and dimming. One row, chosen through setSelectedPosition,
 * shows the execute-over layout in place of its divider. Row taps go to the PlanInfoCallback
 * unless the plan is a finished one-off.
 */
package com.evlavo.fund.plan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.BaseHbAdapter;
import com.evlavo.fund.base.dialog.DialogUtils;
import com.evlavo.fund.dialog.DialogSelectPlanCycle;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <li>定存/定取计划列表适配器
 */

public class AdpFinancilalPlan extends BaseHbAdapter<UpPlanInfo> {

    /**
     * Starts at -1 so that, while row positions are non-negative, no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * May stay null; the row click handler checks it before every call.
     */
    private PlanInfoCallback listener;

    public AdpFinancilalPlan(Context context, List<UpPlanInfo> list) {
        super(context, list);
    }

    /**
     * Only stores the index; nothing here refreshes the list, so rows change only when they are
     * bound again.
     */
    public void setSelectedPosition(int selected) {
        selectedPosition = selected;
    }

    public void setListener(PlanInfoCallback listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder<UpPlanInfo> createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_plan_detail_item, null);
    }

    class ViewHolder extends BaseViewHolder<UpPlanInfo> {
        @BindView(R.id.ll_execute_over)
        LinearLayout mLayExecuteOver;
        @BindView(R.id.rl_plan_item)
        RelativeLayout mLayItemPlan;
        @BindView(R.id.layItem)
        LinearLayout mLayItem;
        @BindView(R.id.tv_plan_name)
        TextView mTvPlanName;
        @BindView(R.id.tv_plan_type)
        TextView mTvPlanType;
        @BindView(R.id.tvPlanDate)
        TextView mTvPlanDate;
        @BindView(R.id.iv_execute_status)
        ImageView mIvStatus;
        @BindView(R.id.tv_plan_money)
        TextView mTvPlanMoney;
        @BindView(R.id.tvPlanMoneyTips)
        TextView mTvPlanMoneyTips;
        @BindView(R.id.tv_divide)
        TextView mTvdivide;

        @Override
        protected void initViews(View view, int viewType) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(final UpPlanInfo info, boolean update) {
            // Plan type "1" is treated as a deposit plan; any other value counts as a withdrawal.
            boolean isBuy = StringUtils.equals("1", info.getPlanType());
            String planName = info.getPlanName();
            // A null or empty name falls back to a generic label chosen by plan type.
            if (TextUtils.isEmpty(planName)) {
                if (isBuy) {
                    mTvPlanName.setText("存钱计划");
                } else {
                    mTvPlanName.setText("取钱计划");
                }

            } else {
                mTvPlanName.setText(planName);
            }
            mTvPlanMoneyTips.setText(isBuy ? "定存金额(元)" : "定取金额(元)");
            // Cycle "1" is a one-off plan whose time is a full yyyyMMdd date; any other cycle is
            // monthly and its time holds only a day number.
            if (StringUtils.equals("1", info.getPlanCycle())) {
                mTvPlanDate.setText(formatDate(info.getPlanTime()));
                mTvPlanType.setText("单次");
                // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                mTvPlanType.setTextColor(-1);
                mTvPlanType.setBackgroundResource(R.drawable.fd_bg_blue_bg_tag_fillet);
            } else {
                mTvPlanDate.setText(formatDayOfMonth(info.getPlanTime()));
                mTvPlanType.setText("每月");
                mTvPlanType.setTextColor(-1);
                mTvPlanType.setBackgroundResource(R.drawable.fd_bg_blue_bg_tag_fillet);
            }

            DialogUtils.formatAmount(info.getPlanMoney(), mTvPlanMoney);
            // A one-off plan with status "2" is marked done and any plan with status "4" is marked
            // suspended, and both are dimmed to half opacity. Every other row hides the badge and
            // restores full opacity, so a holder bound again for another plan keeps no earlier
            // badge or dimming.
            if (StringUtils.equals("1", info.getPlanCycle()) &&
                    StringUtils.equals("2", info.getScheStatus())) {
                ViewUtils.setVisibilityIfChanged(mIvStatus, View.VISIBLE);
                mIvStatus.setBackgroundResource(R.drawable.lable_plan_done);
                mLayItem.setAlpha(0.5f);
            } else if (StringUtils.equals("4", info.getScheStatus())) {
                ViewUtils.setVisibilityIfChanged(mIvStatus, View.VISIBLE);
                mIvStatus.setBackgroundResource(R.drawable.suspended);
                mLayItem.setAlpha(0.5f);
            } else {
                ViewUtils.setVisibilityIfChanged(mIvStatus, View.GONE);
                mLayItem.setAlpha(1f);
            }
            // A new listener is set on each bind so that it captures this row's info.
            mLayItemPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This repeats the done test above. Taps on a finished one-off plan are
                    // dropped, but suspended plans still reach the listener.
                    if (!StringUtils.equals("1", info.getPlanCycle()) ||
                            !StringUtils.equals("2", info.getScheStatus())) {
                        if (listener != null) {
                            listener.onPlanInfo(info);
                        }
                    }
                }
            });

            // Exactly one of the two views is visible on each bind, so a row that loses its
            // selection gets its divider back.
            if (mPosition == selectedPosition) {
                ViewUtils.setVisibilityIfChanged(mLayExecuteOver, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mTvdivide, View.GONE);
            } else {
                ViewUtils.setVisibilityIfChanged(mLayExecuteOver, View.GONE);
                ViewUtils.setVisibilityIfChanged(mTvdivide, View.VISIBLE);
            }
        }
    }

    // yyyyMMdd -> yyyy-MM-dd; a malformed value is returned unchanged
    private String formatDate(String planTime) {
        String date = planTime;
        try {
            // For "12345678" this gives "1234-56-78". The day comes from the last two characters,
            // so "abcdef" gives "abcd-ef-ef". Input shorter than six characters, or null, throws,
            // and the catch then returns the input as it was.
            StringBuffer sb = new StringBuffer(planTime.substring(0, 4));
            date = sb.append("-").append(planTime.substring(4, 6)).
                    append("-").append(planTime.substring(planTime.length() - 2, planTime.length())).toString();
        } catch (Exception ex) {

        }
        return date;
    }

    // day number -> monthly label; a non-numeric value is returned unchanged
    private String formatDayOfMonth(String planTime) {
        String dayOfMonth = planTime;
        try {
            StringBuffer sb = new StringBuffer();
            // For "5" this gives MONTHLY_TEXT followed by "5日". parseInt drops leading zeros, so
            // "05" gives the same text. Any non-integer, including null, throws
            // NumberFormatException, and the input is returned.
            sb.append(DialogSelectPlanCycle.MONTHLY_TEXT).
                    append(Integer.parseInt(planTime)).append("日");
            return sb.toString();
        } catch (Exception ex) {
        }
        return dayOfMonth;
    }

}
