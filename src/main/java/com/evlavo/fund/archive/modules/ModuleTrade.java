/*
 * Drives the trade bar of the fund detail page: buy and fixed-investment buttons, fee line, ETF
 * feeder card, collect toggle and calculator entry. bindView must be called first. It caches the
 * views, wires the ETF close and collect clicks, and disables both trade buttons until rate data
 * arrives. showRate and updateBuyText are separate callbacks that each set a flag and call tvTips,
 * which acts only after both have fired: it refreshes the ETF card, may swap the trade controls
 * for a message and may open a plan dialog. The collect state is stored in the chart's
 * NetWorthBean via setXunan, which both bindCollectStatus and toggleCollect read and write.
 */
package com.evlavo.fund.archive.modules;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.archive.CreateSpPlanDialog;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.entity.FundRate;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 基金详情-交易
 *
 */

public class ModuleTrade extends FundArchiveContract.Module {
    private View projectView;
    private TextView tvFundBuy;
    private ImageView ivZyIcon;
    private TextView tvMessage;
    private TextView tv_dx_label;
    private TextView tvFundBuyFix;
    private TextView tvCalculator;
    private View cvEtf;
    private View ivCloseEtf;
    private TextView tvFundNameEtf;
    private TextView tvFundCodeEtf;
    private TextView tvTradeMessage;
    private TextView tvRateAmount;
    private FrameLayout flRate;
    private LinearLayout llCollect;
    private TextView ivCollect;
    /**
     * isLoadRateCallBack is set by showRate and iscallBackTradeMessage by updateBuyText, and
     * tvTips waits for both. isClose records that the user closed the ETF card. None of the three
     * is ever reset in this class.
     */
    private boolean isLoadRateCallBack = false, iscallBackTradeMessage = false, isClose = false;

    public ModuleTrade(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        this.projectView = view;
        tvFundBuy = view.findViewById(R.id.tv_fund_buy);
        ivZyIcon = view.findViewById(R.id.iv_zy_icon);
        tvMessage = view.findViewById(R.id.tv_fund_fixed);
        tv_dx_label = view.findViewById(R.id.tv_dx_label);
        cvEtf = view.findViewById(R.id.cv_etf);
        tvFundNameEtf = view.findViewById(R.id.tv_fund_name_etf);
        tvFundCodeEtf = view.findViewById(R.id.tv_fund_code_etf);
        flRate = view.findViewById(R.id.fl_1);
        tvTradeMessage = view.findViewById(R.id.tv_fund_stop);
        tvRateAmount = view.findViewById(R.id.tv_rate_amount);
        tvCalculator = view.findViewById(R.id.ll_fund_calculator);
        llCollect = view.findViewById(R.id.ll_collect);
        ivCollect = view.findViewById(R.id.iv_collect);
        ivCloseEtf = view.findViewById(R.id.iv_close_etf);
        // Closing is sticky: showEtfInfo checks isClose first, so later refreshes keep the card
        // hidden.
        ivCloseEtf.setOnClickListener(v -> {
            isClose = true;
            cvEtf.setVisibility(View.GONE);
        });
        // Both buttons start disabled; only bindRate enables them, from the rate's permission
        // flags.
        tvFundBuy.setEnabled(false);
        tvMessage.setEnabled(false);
        bindCollectClick();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    public void setFixedText(String currentTime) {
        tvMessage.setText(currentTime);
    }

    /**
     * The flag is set even when fundRate is null, so a missing rate still counts as received and
     * the buttons stay disabled.
     */
    public void showRate(FundRate fundRate) {
        isLoadRateCallBack = true;
        if (fundRate != null) {
            bindRate(fundRate);
        }
        tvTips();
    }

    public void updateBuyText() {
        // The label changes only for redeemable funds, but the callback flag is set either way.
        if (presenter.isRedeemable()) {
            tvFundBuy.setText("买入黄金宝");
        }
        iscallBackTradeMessage = true;
        tvTips();
    }

    /**
     * Hides the buy, fixed-investment and rate rows and shows the not-sold label; it does not
     * touch the callback flags.
     */
    public void showNotSellable() {
        tvFundBuy.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        flRate.setVisibility(View.GONE);
        tv_dx_label.setText("此基金目前暂不代销");
        tv_dx_label.setVisibility(View.VISIBLE);
        tvRateAmount.setVisibility(View.GONE);
    }

    /**
     * The query is tied to the fragment's lifecycle through compose; a null fragment skips it
     * entirely.
     */
    public void bindCollectStatus(FragFundDetails fragment) {
        if (fragment == null) return;
        RepositoryProvider.getOptionalRepository()
                .isFavorite(presenter.getFundCode())
                .compose(fragment.bindLifecycle())
                .subscribe(new PrintErrorObserver() {
                    @Override
                    public void onNext(Object o) {
                        applyCollectState((Boolean) o);
                    }

                    // The result is dropped if the chart or its bean is missing. Otherwise the
                    // bean is updated first, so toggleCollect later sees the same state.
                    public void applyCollectState(Boolean xunan) {
                        if (presenter.getChart() != null && presenter.getChart().getNetWorthBean() != null) {
                            presenter.getChart().getNetWorthBean().setXunan(xunan ? 1 : 0);
                            Drawable drawable = ContextCompat.getDrawable(ivCollect.getContext(), xunan ? R.drawable.icon_combination_optional_1 : R.drawable.icon_combination_optional);
                            // setCompoundDrawables draws with the drawable's current bounds, so
                            // the bounds must be set here or the icon would not show.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ivCollect.setCompoundDrawables(null, drawable, null, null);
                            ivCollect.setText(xunan ? "已添加" : "加自选");
                        }
                    }
                });
    }

    /**
     * Does nothing until both callbacks have arrived, whichever order they come in.
     */
    private void tvTips() {
        if (isLoadRateCallBack && iscallBackTradeMessage) {
            updateEtfView();
            // With a rate loaded and isFavorite true, the trade controls are replaced by the
            // tvTradeMessage text.
            if (presenter.getFundRate() != null) {
                if(presenter.isFavorite()){
                    tvFundBuy.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.GONE);
                    flRate.setVisibility(View.GONE);
                    tvTradeMessage.setVisibility(View.VISIBLE);
                }
            }
            // The dialog opens only when the presenter is ready, the user is logged in, and the
            // fixed-investment button is both visible and enabled; getChart() must be non-null in
            // that case.
            if (presenter.isReady() && presenter.isLogged() && tvMessage.getVisibility() == View.VISIBLE && tvMessage.isEnabled()) {
                (new CreateSpPlanDialog(projectView.getContext(), presenter.getChart().getNetWorthBean())).show();
            }
        }
    }

    /**
     * isClose wins over showEtf. The code text is set only when non-empty, so an earlier code
     * stays on screen if a later one is empty.
     */
    private void showEtfInfo(boolean showEtf, String name, String code) {
        if (isClose) {
            cvEtf.setVisibility(View.GONE);
            return;
        }
        if (!showEtf) {
            cvEtf.setVisibility(View.GONE);
            return;
        }
        cvEtf.setVisibility(View.VISIBLE);
        tvFundNameEtf.setText(name);
        if (!StringUtils.isEmpty(code)) {
            // A code "510300" shows as "(510300)".
            tvFundCodeEtf.setText(String.format("(%s)", code));
        }
    }

    /**
     * Order of checks: loading not done hides the card, then the label is reset, then a missing
     * feeder fund hides the card. Only after that can isEmpty() change the label to
     * on-exchange-only, and the card then shows the feeder's jjjc and jjdm.
     */
    private void updateEtfView() {
        if (!presenter.isLoadingDone()) {
            AppLog.logTagged("ETF", "dx support, return");
            showEtfInfo(false, null, null);
            return;
        }
        // Reset on each call so that an earlier on-exchange-only text does not linger when
        // isEmpty() is false.
        tv_dx_label.setText("此基金目前暂不代销");
        if (presenter.getFeederFund() == null) {
            AppLog.logTagged("ETF", "dx support, return");
            showEtfInfo(false, null, null);
            return;
        }
        if (presenter.isEmpty()) {
            AppLog.logTagged("ETF", "is only cnjy: true");
            tv_dx_label.setText("此基金仅限场内交易");
        }
        if (presenter.getFeederFund() == null) {
            AppLog.logTagged("ETF", "fundDetailModel is null");
            showEtfInfo(false, null, null);
            return;
        }
        showEtfInfo(true, presenter.getFeederFund().jjjc, presenter.getFeederFund().jjdm);
    }

    /**
     * Fixed investment needs both isAllowDt and isAllowSg; buying needs isAllowRg or isAllowSg.
     */
    private void bindRate(FundRate rate) {
        if (rate.isAllowDt() && rate.isAllowSg()) {
            tvMessage.setEnabled(true);
        } else {
            tvMessage.setEnabled(false);
        }

        // The icon shows only when fixed investment is enabled, the rate allows a plan, and the
        // stored "ZJ_ZYDT" flag is "1" (it defaults to "0").
        if (tvMessage.isEnabled() && rate.isCanCreateSPPlan() && StringUtils.isEqual((Object) "1", (Object) GlobalApp.getApp().getsF().getString("ZJ_ZYDT", "0"))) {
            ivZyIcon.setVisibility(View.VISIBLE);
        } else {
            ivZyIcon.setVisibility(View.GONE);
        }
        if (rate.isAllowRg() || rate.isAllowSg()) {
            tvFundBuy.setEnabled(true);
        } else {
            tvFundBuy.setEnabled(false);
        }

        // The listener is reassigned on every bindRate; tapping the fee line asks the presenter to
        // load the notice.
        tvRateAmount.setOnClickListener(v -> presenter.loadNotice());
        String minAmt = formatMinAmount(rate);
        String discount = formatFee(rate);
        // Shows the minimum amount and the fee text together, e.g. an empty minimum with a free
        // fee gives "起购金额:-- / 免费率".
        tvRateAmount.setText("起购金额:" + minAmt + " / " + discount);
    }

    private String formatMinAmount(FundRate rate) {
        if (StringUtils.isEmpty(rate.getMinAppAmt())) {
            return "--";
        }
        return FormatUtils.formatAmount(rate.getMinAppAmt());
    }

    /**
     * Fee text cases in order: isFree "1" is free; a discount of zero or less is free; an empty
     * discount, or one whose value times 10 is at least 10 (e.g. "1"), shows the original rate
     * times 100 with "%" ("--" if that rate is empty); any other discount shows as a 折 figure.
     */
    private String formatFee(FundRate rate) {
        if ("1".equals(rate.getIsFree())) {
            return "免费率";
        }
        if (!StringUtils.isEmpty(rate.getDiscount()) && NumberUtils.parseBigDecimal(rate.getDiscount()).compareTo(BigDecimal.ZERO) <= 0) {
            return "免费率";
        } else if (TextUtils.isEmpty(rate.getDiscount()) || ParseUtils.parseFloatSafe(rate.getDiscount(), 0F) * 10 >= 10) {
            return "费率" + (TextUtils.isEmpty(rate.getOriginalRate()) ? "--" : (StringUtils.formatDecimal(ParseUtils.parseDecimalOr(rate.getOriginalRate(), 0F) * 100.0) + "%"));
        } else {
            // A whole tenth-value prints as an integer, e.g. "0.5" gives 5.0 and "费率5折起".
            // Otherwise it is floored to one decimal, e.g. "0.25" gives floor(25)/10 = 2.5 and
            // "费率2.5折起".
            return "费率" + (isWholeNumber(ParseUtils.parseFloatSafe(rate.getDiscount(), 0F) * 10) ? (int) (ParseUtils.parseFloatSafe(rate.getDiscount(), 0F) * 10) + "折起" : Math.floor(ParseUtils.parseDecimalOr(rate.getDiscount(), 0F) * 10 * 10) / 10 + "折起");
        }
    }

    //判断是不是整数
    private boolean isWholeNumber(float num) {
        // True when the float has no fractional part, e.g. 5.0 but not 2.5.
        return num == (int) num;
    }

    private void bindCollectClick() {
        llCollect.setOnClickListener(v -> toggleCollect());
    }

    /**
     * Flips between collected (xunan 1 or more) and not collected. The bean changes only when
     * updateCollectStatus returns true, while the analytics event is logged either way. The icon
     * and label are redrawn from the bean, so a failed update leaves them unchanged.
     */
    private void toggleCollect() {
        if (presenter.getChart() == null) return;

        NetWorthBean bean = presenter.getChart().getNetWorthBean();

        // Nothing happens when the chart's bean is null.
        if (bean != null && bean.getXunan() < 1) {
            //未收藏
            if (FundCollectHelper.updateCollectStatus(bean.getJjdm(), 1, bean.getJjmc(), bean.getJjfl())) {
                bean.setXunan(1);
            }
            // Logged after the update attempt, whether or not it succeeded.
            GlobalApp.getApp().getAnalyticsHelper().onEvent(llCollect.getContext(), "ADD_CUSTOM_FUNDS", "from", "详情页");
        } else if (bean != null && bean.getXunan() >= 1) {
            //已收藏，再按取消
            if (FundCollectHelper.updateCollectStatus(bean.getJjdm(), 0, bean.getJjmc(), bean.getJjfl())) {
                bean.setXunan(0);
            }
            GlobalApp.getApp().getAnalyticsHelper().onEvent(llCollect.getContext(), "DELETE_CUSTOM_FUNDS", "from", "详情页");
        }
        if (bean != null) {
            // update UI
            Drawable drawable = ContextCompat.getDrawable(ivCollect.getContext(), bean.getXunan() >= 1 ? R.drawable.icon_combination_optional_1 : R.drawable.icon_combination_optional);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivCollect.setCompoundDrawables(null, drawable, null, null);
            ivCollect.setText(bean.getXunan() >= 1 ? "已添加" : "加自选");
        }
    }

    /**
     * The calculator entry shows only when chartData is non-null, its jjfl maps to known type
     * info, the "ZSJJ_CAST_CALCUlATOR" setting is "1", and the class type is stock, mixed or
     * index; in every other case it is hidden.
     */
    public void updateCalculatorVisibility(NetWorthBean chartData) {
        boolean show = false;
        FundClassTypes ft = FundClassTypes.getInstance();
        if (chartData != null) {
            FundClassTypes.FundTypeInfo fundTypeInfo = ft.getTypeInfo(chartData.getJjfl());
            if (fundTypeInfo != null) {
                // Defaults to "1", so the entry can show when the setting has never been stored.
                String fundCastCal = GlobalApp.getApp().getsF().getString("ZSJJ_CAST_CALCUlATOR", "1");
                boolean isStockFund = StringUtils.isEqual((Object) fundTypeInfo.ClassType, (Object) FundClassTypes.FundType2.GUPIAO.getFundType());
                boolean isMixFund = StringUtils.isEqual((Object) fundTypeInfo.ClassType, (Object) FundClassTypes.FundType2.HUNHE.getFundType());
                boolean isStockIndexFund = StringUtils.isEqual((Object) fundTypeInfo.ClassType, (Object) FundClassTypes.FundType2.ZHISHU.getFundType());
                if (StringUtils.isEqual((Object) "1", (Object) fundCastCal) && (isStockFund || isMixFund || isStockIndexFund)) {
                    show = true;
                }
            }
        }
        tvCalculator.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
