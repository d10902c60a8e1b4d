/*
 * Binds one held fund (TradeHoldFund) to a RecyclerView row. create inflates one of two layouts by
 * view type, and bindViews looks up the row's views, fetching the net-value views only for
 * VIEW_TYPE_NAV. Each bindItem call runs bindFund, whose private helpers fill name, code, income
 * date, in-transit amount, totals, net value, daily and current income, dividend and tax labels.
 * bindItem then sets a click listener that forwards the fund to ViewModelHoldList. Rows are
 * recycled, so a helper that can hide a view also sets it visible on its other paths.
 */
package com.evlavo.fund.hold.fundlist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.entity.TradeHoldFund;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AmountUtils;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * fund item
 */
public class HolderFund extends RecyclerView.ViewHolder implements ItemBinder<TradeHoldFund, HolderFund> {
    /**
     * Passed to create. Any value other than VIEW_TYPE_NORMAL inflates the second layout, but only
     * VIEW_TYPE_NAV also binds the net-value views.
     */
    public static final int VIEW_TYPE_NORMAL = 0x08;
    public static final int VIEW_TYPE_NAV = 0x09;
    private TextView fundNameText;// 基金名称: 如华夏幸福定开混合
    private TextView fundCodeText;// 基金代码: 如001001
    private TextView incomeMoneyText;// 最新日收益
    private TextView incomeRateText;// 最新日收益率
    private TextView onWayText;// 在途金额
    /**
     * 历史收益 合计收益
     */
    private TextView incomeText;
    private TextView incomeTypeText;// 最新收益 近一周：日期
    /**
     * 最近1周 当前收益
     */
    private TextView currentIncomeText, currentIncomeRateText;// 当前收益以及收益率

    private View itemLayout;// 条目布局

    private ImageView goldIcon;// 黄金图标

    private TextView dividendFlagText;
    private TextView dividendText;// 分红再投入
    private View dividendLayout;
    private TextView navValueTypeText;// 净值类型
    private TextView navValueIncomeText;// 净值
    private TextView navValueRateText;// 日收益
    private TextView taxLabelText;

    public static HolderFund create(int viewType, ViewGroup parent) {
        View itemView = ItemViewInflater.inflateItem(viewType == VIEW_TYPE_NORMAL ? R.layout.com_list_all_hold_item : R.layout.com_list_all_hold_item2, parent);
        return new HolderFund(itemView, viewType);
    }

    public HolderFund(View itemView, int viewType) {
        super(itemView);
        bindViews(itemView, viewType);
    }

    protected void bindViews(View itemView, int viewType) {

        itemLayout = itemView.findViewById(R.id.layout_all_hold_item);

        fundNameText = itemView.findViewById(R.id.tv_all_hold_fundName);

        fundCodeText = itemView.findViewById(R.id.tv_all_hold_fundCode);

        dividendFlagText = itemView.findViewById(R.id.tv_all_hold_fenhong_flag);

        incomeTypeText = itemView.findViewById(R.id.tv_all_hold_income_type);

        incomeText = itemView.findViewById(R.id.tv_all_hold_income);

        currentIncomeText = itemView.findViewById(R.id.tv_current_income);

        currentIncomeRateText = itemView.findViewById(R.id.tv_current_income_rate);

        incomeMoneyText = itemView.findViewById(R.id.tv_all_hold_income_money);

        incomeRateText = itemView.findViewById(R.id.tv_all_hold_income_rate);

        onWayText = itemView.findViewById(R.id.tv_all_hold_money_onway);

        dividendLayout = itemView.findViewById(R.id.layout_fenhong);

        dividendText = itemView.findViewById(R.id.tv_all_hold_money_fenhong1);

        goldIcon = itemView.findViewById(R.id.iv_gold);

        // For other view types these three views stay null, so bindNavValue may only run on
        // holders built with VIEW_TYPE_NAV.
        if (viewType == VIEW_TYPE_NAV) {
            navValueTypeText = itemView.findViewById(R.id.tv_nav_value_type);
            navValueIncomeText = itemView.findViewById(R.id.tv_nav_value_income);
            navValueRateText = itemView.findViewById(R.id.tv_nav_value_rate);
        }

        taxLabelText = itemView.findViewById(R.id.tv_label_tax_fund);
    }

    @Override
    public void bindItem(HolderFund holder, int position, TradeHoldFund fund) {
        this.bindFund(fund);
        // Each bind replaces the listener, so a recycled row opens the fund it currently shows.
        // The view model is looked up only when the row's context is an Activity, and a click with
        // no view model does nothing.
        itemView.setOnClickListener(view -> {
            ViewModelHoldList viewModel = ViewModels.of(itemLayout.getContext() instanceof Activity ? (Activity) itemLayout.getContext() : null, ViewModelHoldList.class);
            if (viewModel == null) {
                return;
            }
            viewModel.onFundSelected(fund);
        });
    }

    protected void bindFund(TradeHoldFund fund) {
        String fundSubType = fund.getFundSubType();
        String fundType = fund.getFundType();
        // Literal string checks. Subtype "21" or type "3" hides the daily and current income rates
        // and skips the calculating check in bindDayIncome.
        boolean isFund21 = !StringUtils.isEmpty(fundSubType)
                && StringUtils.isEqual(fundSubType, "21");
        boolean isType3 = !StringUtils.isEmpty(fundType)
                && StringUtils.isEqual(fundType, "3");

        // 基金名称
        fundNameText.setText(fund.getName());

        // 基金代码
        fundCodeText.setVisibility(fund.isGold() ? View.GONE : View.VISIBLE);
        fundCodeText.setText(fund.getFundCode());
        goldIcon.setVisibility(fund.isGold() ? View.VISIBLE : View.GONE);

        // 收益日期
        bindIncomeDate(fund.getDayIncomeDate());

        // 在途信息
        bindUnConfirmBuy(fund);

        // 历史收益
        String incomeAmount = fund.getTotalAmt();//历史金额
        incomeText.setText(AmountUtils.formatAmount(incomeAmount, null, "--"));

        // Uses the adapter's current view type. It must match the type the holder was built with,
        // because bindViews found the net-value views only for VIEW_TYPE_NAV.
        if (getItemViewType() == VIEW_TYPE_NAV) {
            bindNavValue(fund);
        }

        bindDayIncome(fund, isFund21, isType3);

        bindCurrentIncome(fund, isFund21, isType3);

        bindDividend(fund);

        // The tag is shown only for a tax fund that is neither paying a dividend nor splitting.
        // Otherwise the label is hidden, so a recycled row drops it.
        if (!fund.hasShare() && !fund.hasFenchai() && fund.isTaxFund()) {
            taxLabelText.setVisibility(View.VISIBLE);
            taxLabelText.setText(fund.getTag());
        } else {
            taxLabelText.setVisibility(View.GONE);
        }
    }

    private void bindNavValue(TradeHoldFund fund) {
        // 净值类型
        if (!StringUtils.isEmpty(fund.getFundNavDt())) {
            // Turns a yyyyMMdd date into month-day for the label. An empty date leaves the plain
            // label.
            String date = DateUtils.formatDate(fund.getFundNavDt(), "yyyyMMdd", "M-d");
            navValueTypeText.setText(String.valueOf("净值(" + date + ")"));
        } else {
            navValueTypeText.setText("净值");
        }

        // 净值
        String currentNav = "--";
        // currentNav starts as "--" and is written in finally, so an empty or unparsable value
        // shows "--" rather than the previous row's value. A parsed value uses the pattern 0.0000.
        try {
            String nav = fund.getCurrentNav();
            if (!StringUtils.isEmpty(nav)) {
                currentNav = NumberUtils.formatFloat(Float.parseFloat(nav), "0.0000");
            }
        } catch (Exception ignored) {
        } finally {
            navValueIncomeText.setText(currentNav);
        }

        // 日收益率, 无法解析时不显示
        Float rate = parseRate(fund.getDayIncomeRate());
        if (rate == null) {
            ViewUtils.setVisibility(navValueRateText, View.GONE);
        } else {
            setRateText(navValueRateText, rate + "");
            ViewUtils.setVisibility(navValueRateText, View.VISIBLE);
        }
    }

    /**
     * Reads a number that may contain grouping commas and stops at the first character it cannot
     * use. So "1,234.5%" gives 1234.5 and "-0.35%" gives -0.35. Empty or unreadable input returns
     * null, which callers take as the signal to hide the rate.
     */
    private Float parseRate(String dayIncomeRate) {
        try {
            if (!StringUtils.isEmpty(dayIncomeRate)) {
                DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
                Number number = decimalFormat.parse(dayIncomeRate);
                // Converts through the BigDecimal of the parsed Number's text. An integer such as
                // "2" comes back as 2.0, and that is the text later passed to setRateText.
                return new BigDecimal(number.toString()).floatValue();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    private void bindIncomeDate(String isoDate) {
        if (!StringUtils.isEmpty(isoDate)) {
            String date = DateUtils.formatDate(isoDate, "yyyyMMdd", "M-d");
            incomeTypeText.setText(String.valueOf("最新收益(" + date + ")"));
        } else {
            incomeTypeText.setText("最新收益");
        }
    }

    private void bindDayIncome(TradeHoldFund fund, boolean isFund21, boolean isType3) {
        if (isFund21 || isType3) {
            FormatUtils.setColoredText(incomeMoneyText, ProfitDetailMapper.formatAmount(fund.getDayIncome(), false), "--", true);
            ViewUtils.setVisibility(incomeRateText, View.GONE);
        } else {
            // 计算中判断
            String isCalcing = fund.getIsCalcingDayIncome();
            // An unparsable flag counts as 0. Only a non-empty flag equal to 1 shows the
            // calculating text in a fixed colour and hides the rate.
            float calcing = NumberUtils.parseGroupedFloat(isCalcing, 0);
            if (!StringUtils.isEmpty(isCalcing) && calcing == 1) {
                incomeMoneyText.setText("计算中");
                incomeMoneyText.setTextColor(0xFF333333);
                ViewUtils.setVisibility(incomeRateText, View.GONE);
            } else {
                // This branch fills incomeRateText and sets it back to visible, since a recycled
                // holder may have hidden it in an earlier bind.
                FormatUtils.setColoredText(incomeMoneyText, ProfitDetailMapper.formatAmount(fund.getDayIncome(), false), "--", true);
                setRateText(incomeRateText, fund.getDayIncomeRate());
                ViewUtils.setVisibility(incomeRateText, View.VISIBLE);
            }
        }
    }

    private void bindCurrentIncome(TradeHoldFund fund, boolean isFund21, boolean isType3) {
        String currentIncome = fund.getCurrentIncome();
        // The current income amount is always written. Only its rate is hidden, for subtype "21",
        // type "3", an empty rate, or one that parseRate cannot read.
        FormatUtils.setColoredText(currentIncomeText, ProfitDetailMapper.formatAmount(currentIncome, false), "--", true);
        if (isFund21 || isType3 || StringUtils.isEmpty(fund.getCurrentIncomeRate())) {
            ViewUtils.setVisibility(currentIncomeRateText, View.GONE);
        } else {
            Float rate = parseRate(fund.getCurrentIncomeRate());
            if (rate == null) {
                ViewUtils.setVisibility(currentIncomeRateText, View.GONE);
            } else {
                // rate + "" turns the Float back into text, so "5%" reaches setRateText as "5.0".
                setRateText(currentIncomeRateText, rate + "");
                ViewUtils.setVisibility(currentIncomeRateText, View.VISIBLE);
            }
        }
    }

    private void bindDividend(TradeHoldFund fund) {
        String dividendDesc = fund.dividendDesc;
        AppLog.logTagged("FundHoldList", "TradeHoldFund item: " + fund.obtainFenhongFenChai());
        if (StringUtils.isEmpty(dividendDesc)) {
            AppLog.logTagged("FundHoldList", "dividendDesc is null, don't show share tips");
            ViewUtils.setVisibility(dividendLayout, View.GONE);
        } else {
            ViewUtils.setVisibility(dividendLayout, View.VISIBLE);
            dividendText.setText(dividendDesc);

            // 末尾追加帮助图标, 点击弹出说明
            SpanBuilder builder = new SpanBuilder(dividendDesc + "_");
            Drawable drawable = ContextCompat.getDrawable(dividendLayout.getContext(), R.drawable.icon_position_help);
            if (drawable != null) {
                // Bounds start at x = 10, which leaves a 10-pixel gap between the text and the
                // icon.
                drawable.setBounds(10, 0, 10 + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                int length = dividendDesc.length();
                builder.setImage(length, length + 1, drawable);
                builder.getSpannable().setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        View view = widget;
                        // Ignores taps once the view has no window token. It also needs an
                        // Activity context and a ViewModelHoldList before the explanation dialog
                        // is shown.
                        if (view.getWindowToken() == null) {
                            return;
                        }
                        Activity activity;
                        if (itemLayout.getContext() instanceof Activity) {
                            activity = (Activity) itemLayout.getContext();
                        } else {
                            activity = null;
                        }
                        if (activity == null) {
                            return;
                        }
                        ViewModelHoldList viewModel = ViewModels.of(activity, ViewModelHoldList.class);
                        if (viewModel == null) {
                            return;
                        }
                        viewModel.showDialog(activity);
                    }
                }, length, length + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                dividendText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            builder.applyTo(dividendText);
            AppLog.logTagged("FundHoldList", "show dividendDesc: " + builder.getSpannable());
        }

        // Dividend takes priority over split, so a fund with both shows only the dividend label.
        if (fund.hasShare()) {
            AppLog.logTagged("FundHoldList", "show label 分红中");
            ViewUtils.setVisibility(dividendFlagText, View.VISIBLE);
            dividendFlagText.setText("分红中");
        } else if (fund.hasFenchai()) {
            AppLog.logTagged("FundHoldList", "show label 分拆中");
            ViewUtils.setVisibility(dividendFlagText, View.VISIBLE);
            dividendFlagText.setText("分拆中");
        } else {
            ViewUtils.setVisibility(dividendFlagText, View.GONE);
        }
    }

    private void bindUnConfirmBuy(TradeHoldFund fund) {
        // 在途信息
        String unConfirmBuyAmount = fund.getUnConfirmBuyAmt();
        if (!StringUtils.isEmpty(unConfirmBuyAmount)) {
            // Shown only for an amount above zero. An amount of "0", a negative amount, or an
            // empty one hides the line.
            if (NumberUtils.compareBigDecimal(NumberUtils.parseBigDecimal(unConfirmBuyAmount), BigDecimal.ZERO) > 0) {
                ViewUtils.setVisibility(onWayText, View.VISIBLE);
                String unConfirmBuyAmt = AmountUtils.formatAmount(unConfirmBuyAmount, null, "--");
                onWayText.setText(String.valueOf(unConfirmBuyAmt + "元在途"));
            } else {
                ViewUtils.setVisibility(onWayText, View.GONE);
            }
        } else {
            ViewUtils.setVisibility(onWayText, View.GONE);
        }
    }

    /**
     * Cuts the text at the last '%', so "1.23%" and "1.23" both become 1.23, then wraps the
     * formatted value in parentheses with a percent sign. The colour follows the sign of the
     * formatted value: zero uses black, positive fd_rise and negative fd_fall. An empty rate shows
     * (0.00%) in fd_unbiased.
     */
    private void setRateText(TextView describeRateTv, String incomeRate) {
        String text;
        if (!StringUtils.isEmpty(incomeRate)) {
            int index = incomeRate.lastIndexOf('%');// 有些返回的是%, 有些没有
            String rate = index != -1 ? incomeRate.substring(0, index) : incomeRate;
            rate = AmountUtils.formatAmount(rate, null, "");
            text = "(" + rate + "%)";

            describeRateTv.setTextColor(GlobalApp.getApp().getResources().getColor(AmountUtils.parseFloatOr(rate, 0) == 0 ? R.color.black : AmountUtils.parseFloatOr(rate, 0) > 0 ? R.color.fd_rise : R.color.fd_fall));
        } else {
            text = "(0.00%)";
            describeRateTv.setTextColor(GlobalApp.getApp().getResources().getColor(R.color.fd_unbiased));
        }
        describeRateTv.setText(text);
    }
}
