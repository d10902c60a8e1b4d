/*
 * Renders the report header: a period label with a range picker, total profit and rate with
 * animated counts, a rank tip, a dismissible description banner and a popup that explains the rate
 * method. The totalProfit observer switches between the profit and no-profit layouts, and the
 * cmsRecommend observer shows the presenter's title as the description. Picking a range writes
 * profitType on the view model, rebuilds the period text, resets the page controller and reloads
 * through the presenter. bindViews has to run before the observers and click handlers, because
 * they all use the view fields it caches from root.
 */
package com.evlavo.fund.profitreport.modules;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavo.component.widgets.ArrowBubbleDrawable;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.TotalProfit;
import com.evlavo.fund.profitreport.modules.profit.ModuleProfitChart;
import com.evlavo.fund.widgets.CountAnimationTextView;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;

public class ModuleHead extends ContractAssetProfitOptionsReport.Module {
    private TextView timeText;
    private ImageView shareIcon;
    private TextView totalProfitLabel;
    private CountAnimationTextView totalProfitValue;
    private TextView totalRateLabel;
    private CountAnimationTextView totalRateValue;
    private TextView tipsText;
    private TextView rankText;
    private View descLayout;
    private TextView noProfitText;
    private View dividerView;
    private View rankLayout;

    /**
     * The fragment's root view is cached here so that findView can resolve ids against it later.
     */
    private View root;

    @Override
    protected void setView(ContractAssetProfitOptionsReport.View2 v) {
        super.setView(v);
        this.root = v.getFragment().getView();

        bindViews();

        v.createViewModel().request(v.createViewModel().totalProfit).observe(profit -> {
            // A null profit or one reporting neither holding nor profit leads to the no-profit
            // layout. beatTip is still passed through when present, otherwise an empty string.
            if (profit == null || profit.noHoldNoProfit()){
                showNoProfit(profit != null && profit.beatTip != null ? profit.beatTip : "");
            } else {
                showProfit(profit);
            }
        });

        // The emitted value itself is ignored; the banner text always comes from the presenter's
        // title.
        v.createViewModel().request(v.createViewModel().cmsRecommend).observe(desc -> showDesc(v.getPresenter().getTitle()));

        bindClicks();
    }

    private void showProfit(TotalProfit profit) {
        setProfitVisible(true);
        setPeriodText(profit.incomeDt, true);
        showProfitValue(profit.accumuIncome);
        showRateValue(profit.accumuIncomeRate);
        String rankValue = profit.beatTip;
        // A null or empty beatTip is normalised to an empty string before it is set.
        setRankText(StringUtils.isEmpty(rankValue) ? "" : rankValue);
        setTipsText(profit.accumuRemark);
    }

    private void showNoProfit(String rankValue) {
        setProfitVisible(false);
        noProfitText.setText("当前无收益");

        // In the no-profit state the period shows only its prefix, but the arrow and picker stay
        // active, and the picker then receives an empty time.
        setPeriodText("", true);
        setRankText(rankValue);
    }

    private void setProfitVisible(boolean isVisibility) {
        // The share icon is hidden in both states; noProfitText always takes the opposite
        // visibility of the profit fields.
        shareIcon.setVisibility(View.GONE);
        noProfitText.setVisibility(isVisibility ?View.GONE :View.VISIBLE);
        totalProfitLabel.setVisibility(isVisibility ?View.VISIBLE :View.GONE);
        totalProfitValue.setVisibility(isVisibility ?View.VISIBLE :View.GONE);
        totalRateLabel.setVisibility(isVisibility ?View.VISIBLE :View.GONE);
        totalRateValue.setVisibility(isVisibility ?View.VISIBLE :View.GONE);
        dividerView.setVisibility(isVisibility ?View.VISIBLE :View.GONE);
    }

    private void bindClicks(){
        if (view == null){
            return;
        }
        totalRateLabel.setOnClickListener(it -> showRateTip(totalRateLabel));
        rankLayout.setOnClickListener(it -> view.getPresenter().showOptionsPage());
    }

    public void showRateTip(View v) {
        String calcMethod = "最大成本法";
        // The popup uses a non-empty type description when present; otherwise it uses "平均成本法"
        // for any calcType other than "1", and falls back to "最大成本法".
        if (view.createViewModel().totalProfit.getValue() != null){
            String calcTypeDesc = view.createViewModel().totalProfit.getValue().accumuIncomeRateCalTypeDesc;
            if (StringUtils.isEmpty(calcTypeDesc)) {
                // When both fields are null, the description is empty and null is not equal to
                // "1", so the popup names "平均成本法".
                if (!StringUtils.isEqual("1", view.createViewModel().totalProfit.getValue().accumuIncomeRateCalType)) {
                    calcMethod = "平均成本法";
                }
            } else {
                calcMethod = calcTypeDesc;
            }
        }
        // The first popup line gives the rate formula and the second names the cost method chosen
        // above.
        showRateTipPopup("累计收益率=累计收益/资金成本，", String.format("当前资金成本采用的是%s。", calcMethod), v);
    }

    private void showProfitValue(String value) {
        String color = "#333333";
        // An empty value shows "--" in the neutral color and skips parsing altogether.
        if (StringUtils.isEmpty(value)) {
            totalProfitValue.setText("--");
            totalProfitValue.setTextColor(ColorParser.parseColor(color));
            return;
        }
        BigDecimal number = NumberUtils.parseBigDecimal(value);
        int colorValue;
        // compareTo returns -1, 0 or 1. Zero keeps the neutral color, 1 uses the positive color,
        // and the default branch gives negatives such as "-12.3" the other color.
        switch (number.compareTo(BigDecimal.ZERO)) {
            case 0:
                colorValue = ColorParser.parseColor(color);
                break;
            case 1:
                colorValue = ColorParser.parseColor("#FF5736");
                break;
            default:
                colorValue = ColorParser.parseColor("#2EBC53");
        }
        totalProfitValue.setTextColor(colorValue);

        // The formatted string is only used as a check: when formatAmount falls back to "--", the
        // animation is skipped and the value is not passed to the widget.
        String aDefault = FormatUtils.formatAmount(value, null, "--");
        if (!StringUtils.isEqual(aDefault, "--")) {
            setAnimatedText(totalProfitValue, value, false);
        }
    }

    private void showRateValue(String value) {
        String color = "#333333";
        if (StringUtils.isEmpty(value)) {
            totalRateValue.setText("--");
            totalRateValue.setTextColor(ColorParser.parseColor(color));
            return;
        }
        BigDecimal number = NumberUtils.parseBigDecimal(value);
        int colorValue;
        switch (number.compareTo(BigDecimal.ZERO)) {
            case 0:
                colorValue = ColorParser.parseColor(color);
                break;
            case 1:
                colorValue = ColorParser.parseColor("#FF5736");
                break;
            default:
                colorValue = ColorParser.parseColor("#2EBC53");
        }
        totalRateValue.setTextColor(colorValue);

        // This uses the same check as the profit value, but it animates with the rate flag set.
        String aDefault = FormatUtils.formatAmount(value, null, "--");
        if (!StringUtils.isEqual(aDefault, "--")) {
            setAnimatedText(totalRateValue, value, true);
        }
    }

    private void setAnimatedText(CountAnimationTextView textView, String value, boolean isRate) {
        // isRate tells the widget whether it is animating a rate or an amount.
        textView.setAnimationText(value, isRate);
    }

    private void setPeriodText(String time, boolean showArrow) {
        if (view == null){
            return;
        }

        String prefix;
        // A profitType of "1" gives the this-year prefix; any other value, including null, gives
        // the since-investing prefix. The trailing space counts in the prefix length.
        if (StringUtils.isEqual("1", view.createViewModel().profitType)) {
            prefix = "今年以来 ";
        } else {
            prefix = "投资以来 ";
        }

        if (!showArrow) {
            timeText.setText(prefix);
            timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }

        if (StringUtils.isEmpty(time)) {
            timeText.setText(prefix);
        } else {
            // With "今年以来 " the prefix length is 5 and the text "今年以来 (MM-dd)" has length 12. The
            // spans therefore cover [0,5) with size 17 and a dark color, and [5,12), which
            // includes the parentheses, with size 12 and a lighter color. The time is expected in
            // yyyyMMdd.
            int prefixLen = prefix.length();
            String text = String.format("%s(%s)", prefix, DateUtils.formatDate(time, "yyyyMMdd", "MM-dd"));
            SpanBuilder sb = new SpanBuilder(text);
            sb.setTextSize(0, prefixLen, 17, true);
            sb.setTextColor(0, prefixLen, ColorParser.parseColor("#2a3050"), false);
            sb.setTextSize(prefixLen, text.length(), 12, true);
            sb.setTextColor(prefixLen, text.length(), ColorParser.parseColor("#878ba5"), false);
            SpannableString ss = sb.build();
            timeText.setText(ss);
        }

        // The down arrow marks the picker as closed; showRangePicker flips it up while the popup
        // is open.
        timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_fund_down, 0);
        // The listener captures time so the picker can rebuild the period text with the same date
        // after a range change.
        timeText.setOnClickListener(showArrow ? it -> showRangePicker(time) : null);
    }

    private void setTipsText(String message) {
        tipsText.setText(message);
    }

    private void setRankText(String rank) {
        rankText.setText(rank);
    }

    private void showDesc(String desc) {
        // A null or empty title hides the banner and applies the smaller coordinator margin.
        boolean hasDesc = !StringUtils.isEmpty(desc);
        descLayout.setVisibility(hasDesc ? View.VISIBLE : View.GONE);
        setDescVisible(hasDesc);

        TextView descView = descLayout.findViewById(R.id.tv_desc);
        descView.setText(desc);

        TextView knowText = descLayout.findViewById(R.id.tv_i_know);
        // The bold span covers all 4 characters of the text.
        SpannableString span = new SpanBuilder("我知道了").setBold(0, 4, true).build();
        knowText.setText(span);
        knowText.setOnClickListener(it -> {
            if (view == null) {
                return;
            }

            setDescVisible(false);
            // Tapping the banner hides it and passes the same description text to the presenter's
            // setAssetType.
            view.getPresenter().setAssetType(desc);
        });
    }

    private void showRateTipPopup(String text, String remark, View attachView) {
        if (view == null){
            return;
        }

        PopupWindow popup = new PopupWindow(view.getFragment().getContext());
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The fixed 58dp height matches windowHeight below, which places the popup directly above
        // the anchor.
        popup.setHeight(DensityUtils.dp2px(58.0F));
        // A non-null background together with setOutsideTouchable lets outside touches dismiss the
        // popup.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);

        // 设置 PopupWindow 内容视图
        View contentView = LayoutInflater.from(attachView.getContext()).inflate(R.layout.gm_tips_total_profit_rate, null);
        popup.setContentView(contentView);
        TextView textView = contentView.findViewById(R.id.line1);
        textView.setText(text);
        TextView remarkView = contentView.findViewById(R.id.line2);
        remarkView.setText(remark);
        // Tapping the tip opens the profit chart's setting dialog through ModuleProfit and
        // ModuleProfitChart, then closes the popup.
        contentView.setOnClickListener(it -> {
            if (view == null){
                return;
            }

            view.getModule(ModuleProfit.class)
                    .getModule(ModuleProfitChart.class)
                    .showSettingDialog();
            popup.dismiss();
        });

        ArrowBubbleDrawable mArrowBubbleDrawable = new ArrowBubbleDrawable();
        mArrowBubbleDrawable.setFillMode(ArrowBubbleDrawable.FillMode.FILL_AND_STROKE);
        mArrowBubbleDrawable.setArrowWidth((float) DensityUtils.dp2px(5.0F));
        mArrowBubbleDrawable.setFillColor(ColorParser.parseColor("#ffffff"));
        mArrowBubbleDrawable.setStrokeColor(ColorParser.parseColor("#4e91f0"));
        mArrowBubbleDrawable.setStrokeWidth(DensityUtils.dp2px(1.0F));
        mArrowBubbleDrawable.setCornerRadius(DensityUtils.dp2px(5.0F));

        int[] outLocation = new int[2];
        attachView.getLocationOnScreen(outLocation);
        int viewX = outLocation[0];
        int viewY = outLocation[1];
        int viewWidth = attachView.getMeasuredWidth();

        // The content is measured unconstrained to get its natural width before it is shown, since
        // arrow placement depends on it.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int tipWidth = contentView.getMeasuredWidth();
        int windowHeight = DensityUtils.dp2px(58.0F);
        int xOffset = DensityUtils.dp2px(15.0F);
        // This is the popup's left edge on screen. With RIGHT gravity and a 15dp xOffset, the
        // right edge sits 15dp from the screen edge, so the left edge is the screen width minus
        // 15dp minus the tip width.
        int pointXOffset = SysUtils.getWidth(totalProfitLabel.getContext()) - xOffset - tipWidth;
        int arrowOffset = viewWidth;
        // The arrow lands 11dp left of the anchor's right edge, measured from the popup's left
        // edge. For example, with a screen width of 1080, a 45px margin and a 600px tip, the left
        // edge is 435. A label at x 300 with width 200 ends at 500, and 500 - 435 - 33 gives 32.
        arrowOffset += viewX - pointXOffset;
        arrowOffset -= DensityUtils.dp2px(11.0F);

        mArrowBubbleDrawable.setArrowOffset((float) arrowOffset);
        contentView.setBackground(mArrowBubbleDrawable);
        // y is the anchor's top minus the popup height, so the bubble sits directly above the
        // label.
        popup.showAtLocation(attachView, Gravity.TOP | Gravity.RIGHT, xOffset, viewY - windowHeight);

        AnalyticsHelper.trackEventVarargs(attachView.getContext(), "81530", new String[0]);
    }

    private void showRangePicker(String time) {
        if (view == null){
            return;
        }

        // The range is captured when the picker opens. Choosing the range that is already active
        // only dismisses the popup.
        final String checkedRange = view.createViewModel().profitType;

        PopupWindow popup = new PopupWindow(view.getFragment().getContext());
        popup.setWidth(DensityUtils.dp2px(135.0F));
        popup.setHeight(DensityUtils.dp2px(70.0F));
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);

        View contentView = LayoutInflater.from(totalProfitLabel.getContext())
                .inflate(R.layout.gm_asset_profit_options_header_profit_range_picker, null);
        TextView thisYearView = contentView.findViewById(R.id.item_this_year);
        // The dot marks the currently active range: this year when profitType is "1", the other
        // item otherwise.
        setDotState(contentView, StringUtils.isEqual("1", checkedRange));
        thisYearView.setText("今年以来");
        TextView otherView = contentView.findViewById(R.id.item_other);
        otherView.setText("投资以来");

        // The top item selects range "1" (this year).
        contentView.findViewById(R.id.click_space_top).setOnClickListener(it -> {
            popup.dismiss();
            if (!StringUtils.isEqual("1", checkedRange)) {
                // The period text is rebuilt after rangeType changes, so it shows the new prefix
                // right away. The page controller is reset before reload so paging restarts from
                // the beginning.
                view.createViewModel().profitType = "1";
                setPeriodText(time, true);
                view.getPageController().reset();
                view.getPresenter().loadData();
                setDotState(contentView, true);
                AnalyticsHelper.trackEventVarargs(contentView.getContext(), "81510", new String[0]);
            }
        });

        // The bottom item selects range "2" (since investing), using the same rebuild, reset and
        // reload steps as the top item.
        contentView.findViewById(R.id.click_space_bottom).setOnClickListener(it -> {
            popup.dismiss();
            if (!StringUtils.isEqual("2", checkedRange)) {
                view.createViewModel().profitType = "2";
                setPeriodText(time, true);
                view.getPageController().reset();
                view.getPresenter().loadData();
                setDotState(contentView, false);
                AnalyticsHelper.trackEventVarargs(contentView.getContext(), "81520", new String[0]);
            }
        });

        // The down arrow comes back on every dismissal, whether from an item tap or an outside
        // touch.
        popup.setOnDismissListener(() -> timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_fund_down, 0));
        popup.setContentView(contentView);
        // The picker opens 8dp below the period text, and the arrow flips up while it is shown.
        popup.showAsDropDown(timeText, 0, DensityUtils.dp2pxRounded(8.0F));
        timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_fund_up, 0);
    }

    private void bindViews() {
        timeText = findView(R.id.tv_time);
        shareIcon = findView(R.id.iv_share);
        totalProfitLabel = findView(R.id.label_total_profit);
        totalProfitValue = findView(R.id.value_total_profit);
        totalRateLabel = findView(R.id.label_total_profit_rate);
        totalRateValue = findView(R.id.value_total_profit_rate);
        tipsText = findView(R.id.tv_tips);
        rankText = findView(R.id.tv_profit_rank);
        dividerView = findView(R.id.divider_vertical);
        descLayout = findView(R.id.cl_desc);
        noProfitText = findView(R.id.tv_no_profit);
        rankLayout = findView(R.id.cl_rank);
    }

    /**
     * The cast to T is unchecked; a mismatched field type fails with ClassCastException at the
     * assignment in bindViews.
     */
    private <T extends View> T findView(int id) {
        return root.findViewById(id);
    }

    private void setDescVisible(boolean visible) {
        descLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

        View coordinator = findView(R.id.coordinator);
        // The margin is only adjusted when the coordinator sits in a FrameLayout. It moves down
        // from 48dp to 86dp while the banner is visible.
        if (coordinator.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coordinator.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(visible ? 86.0F : 48.0F);
            coordinator.setLayoutParams(params);
        }
    }

    /**
     * Exactly one of the two dots is visible at a time.
     */
    private void setDotState(View popupView, boolean isCurrent) {
        View dotThisYear = popupView.findViewById(R.id.dot_this_year);
        View dotOther = popupView.findViewById(R.id.dot_other);
        dotThisYear.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        dotOther.setVisibility(isCurrent ? View.GONE : View.VISIBLE);
    }
}
