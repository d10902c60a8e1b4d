/*
 * Drives the held-fund detail screen. It requests the holding detail, trade dates, article
 * columns, rate info and next scheduled-investment data, then turns each response into calls on
 * the contract view. Callback-style responses arrive in onReqNetFinished and are routed by their
 * handle type, while Rx-style ones are bound to the presenter's disposables. The loaded holding
 * item and the flags derived from it are shared state that the click handlers read: purchase and
 * redeem limits, available volume, quick-sell state and the sign need. Each click leads to a
 * toast, a dialog, an H5 page or a routed fragment, and results from routed screens come back
 * through onActivityResult to trigger reloads or a transfer.
 */
package com.evlavo.fund.hold;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.CreateSpPlanDialog;
import com.evlavo.fund.archive.VmFundArchive;
import com.evlavo.fund.archive.mode.BasicInfo;
import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.FundZstPz;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.FundAckTime;
import com.evlavo.fund.entity.FundRate;
import com.evlavo.fund.entity.FundTradeBean;
import com.evlavo.fund.entity.FundTradeDateInfo;
import com.evlavo.fund.entity.NextScheduleInFundHoldDetail;
import com.evlavo.fund.entity.QuickSellCustOpenFlag;
import com.evlavo.fund.entity.QuickSellOpenInfo;
import com.evlavo.fund.entity.TradeHoldNewItem;
import com.evlavo.fund.hold.model.FundArticleColumnListModel;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓基金详情
 */
public class HoldFundDetailProxy extends BasePresenterImpl<FundHoldContract.ContractView> implements FundHoldContract.ContractPresenter, IReqNetFinished {

    /**
     * Request codes for routed screens. onActivityResult matches on these to decide whether to
     * reload the detail, the schedule, or start a transfer.
     */
    private static final int REQUEST_FIXED_TRADE = 102;
    private static final int REQUEST_TRANSFER = 103;
    private static final int REQUEST_REFRESH = 104;
    /**
     * Handle types attached to callback-style requests; onReqNetFinished switches on them. The
     * next-schedule request uses the literal 4, and the chart request passes 2, which equals
     * HANDLE_CHART.
     */
    private static final int HANDLE_DETAIL = 1;
    private static final int HANDLE_CHART = 2;
    private static final int HANDLE_QUICK_SELL = 5;

    /**
     * Passed to TabSearchLauncher as the source type when the transfer target search is opened.
     */
    private final int sourceType = 4;
    private String fundCode;
    private AbsHbFrag frag;
    /**
     * Null until the first successful detail response. Most click handlers check it before acting,
     * and those that read it unguarded run only after it is set.
     */
    private TradeHoldNewItem holdItem;
    /**
     * Set by loadHoldDetail; when true, the detail response skips reloading quick-sell info.
     */
    private boolean isRefresh;
    /**
     * Becomes true when the holding's sign flag is empty or "1". Nothing here sets it back to
     * false, so it stays true for the presenter's lifetime once set.
     */
    private boolean needsSign = false;
    private boolean isOpenMode;
    private boolean isLiCai;
    private boolean isFundType3;
    private boolean isNavType;
    private boolean supportReserve;
    private boolean canPurchase = false;
    private boolean canRedeem = false;
    private boolean hasAvailable = false;
    /**
     * Stays 0 until the quick-sell response arrives. It is then set to 8, or to 0 when the fund's
     * white-list flag is "1". onSellClick shows the sell-type dialog only while it is 0.
     */
    int quickSellState;
    private int fundStatus = -1;
    /**
     * Together with hasLoadedDates, this gates showLoadedIfReady, so view.showDate runs only after
     * both the chart and the trade-date requests have finished.
     */
    private boolean hasLoadedStatus = false;
    private boolean hasLoadedDates = false;
    private boolean isCustBlackOpen;
    private boolean hasSchedule;
    private boolean allowDt;
    private QuickSellOpenInfo quickSellInfo;
    private SellHelper sellHelper;
    private NextScheduleInFundHoldDetail nextSchedule;
    private FundRate fundRate;


    /**
     * Only stores the fund code and host fragment. No request is sent until isReady is called.
     */
    public HoldFundDetailProxy(String fundCode, AbsHbFrag frag) {
        this.fundCode = fundCode;
        this.frag = frag;
    }

    @Override
    public void isReady() {
        // Fires five independent requests whose responses may arrive in any order. The handlers
        // for rate info and next schedule both call updateSchedule so that the result does not
        // depend on which one lands first.
        loadTradeDates();
        loadHoldDetail(false);
        loadArticleColumns();
        loadFundRate();
        loadNextSchedule();
    }


    @Override
    public void onResume() {
        // Runs on every resume, but only after a detail response has set holdItem.
        if (holdItem != null) {
            FundCollectHelper.openOwnedFundDetail(frag, holdItem.getFundCode(), holdItem.getFundAbbr(), "", true, 0);
        }

    }

    @Override
    public void onPause() {
        if (holdItem != null) {
            // Chooses by the dividend-mode permission code. "1" opens the modify page with the
            // current mode, "2" reports a change already in progress, and "0" or empty reports
            // that changes are not allowed. Any other value does nothing.
            if (StringUtils.isEqual("0", holdItem.getAllowModifyDivMode()) || StringUtils.isEmpty(holdItem.getAllowModifyDivMode())) {
                AppLog.showToast("此基金不可以修改分红方式");
            } else if (StringUtils.isEqual("2", holdItem.getAllowModifyDivMode())) {
                AppLog.showToast("此基金正在修改分红方式中");
            } else if (StringUtils.isEqual("1", holdItem.getAllowModifyDivMode())) {
                H5Navigator.startPage(frag, "TI_MODIFY_BONUS_METHOD", holdItem.getFundCode(), null, holdItem.getFundAbbr(), holdItem.getDivMode(), "0");
            }
        } else {
            AppLog.showToast("此基金不可以修改分红方式");
        }
    }

    /**
     * Must run before showTitle and showAmounts, because those methods read isLiCai, isFundType3
     * and isNavType set here. Each flag is true only when its string code matches exactly, so a
     * null or unexpected code yields false.
     */
    private void initFundFlags() {
        view.showAgreement(true, false, holdItem.getDividentRemain());
        isOpenMode = "1".equals(holdItem.getFundOpenMode());
        isLiCai = "1".equals(holdItem.getIsLiCaiFund());
        isFundType3 = "3".equals(holdItem.getFundType());
        isNavType = StringUtils.isEqual("1", holdItem.getIsNavType());
        supportReserve = StringUtils.isEqual("1", holdItem.getSupportReserve());
        isRegularOpen = StringUtils.isEqual("1", holdItem.isRegularOpenFund);


        view.showResult(isNavType, holdItem.getDividentRemain());
        // Only net-value-type funds request chart data. Other funds show a notice instead, so for
        // them the chart branch never sets hasLoadedStatus.
        if (isNavType) {
            FundApi.getFundZstPz(UserCache.getCurrentUser().getHboneNo(), fundCode, 2, this);
        } else {
            view.showNotice(holdItem.getFundCode());
        }

    }

    private void showClearStatus() {

        view.setVisible(holdItem.isFundClear());
    }

    @Override
    public void onBackClick() {

        // Routes to the tax deduction voucher list for this fund; no holding data is needed, so it
        // works before the detail has loaded.
        Bundle bd = BundleBuilder.build("个税递延扣税凭证", new Object[0]);
        bd.putString("fundCode", fundCode);
        RouterHelper.launchFrag(frag, "/gm/FragTaxPayList", bd);

    }

    /**
     * 显示基金名称代码类型
     */
    private void showTitle() {

        String name = com.evlavo.fund.base.utils.FormatUtils.formatOrDefault(holdItem.getFundAbbr(), 0, "--");
        String code = com.evlavo.fund.base.utils.FormatUtils.formatOrDefault("(" + holdItem.getFundCode() + ")", 0, "--");
        // Wealth-management funds always show the fixed category label, whatever their fund type
        // code.
        String category = isLiCai ? "理财型" : com.evlavo.fund.base.utils.FormatUtils.getFundTypeName(holdItem.getFundType());
        view.showFundInfo(name, code, category);
    }

    /**
     * 显示金额信息
     */
    private void showAmounts() {

        String balanceCna = FormatUtils.formatAmount(holdItem.getTotalAmt(), null, "--");
        // Left null unless the unconfirmed buy amount parses to a value above zero, so a zero or
        // empty amount shows no pending line.
        String pendingConfirm = NumberUtils.parseGroupedFloat(holdItem.getUnConfirmBuyAmt(), 0F) > 0F ? FormatUtils.formatAmount(holdItem.getUnConfirmBuyAmt(), null, "--") : null;

        String dayPLDate = holdItem.getDayIncomeDate();
        String dayPLValue;


        // Converts the income date from yyyyMMdd to month-day without leading zeros. Both a
        // missing date and a parse failure become "--".
        if (!StringUtils.isEmpty(dayPLDate)) {
            try {
                dayPLDate = DateUtils.convertDate(dayPLDate, "yyyyMMdd", "M-d");
            } catch (Exception e) {

                e.printStackTrace();
                dayPLDate = "--";
            }
        } else {
            dayPLDate = "--";
        }


        // Wealth-management and type-3 funds always show the raw day income. Other funds show the
        // in-progress label while the calculating flag is "1".
        if (isLiCai || isFundType3) {
            dayPLValue = holdItem.getDayIncome();
        } else {
            if (StringUtils.isEqual("1", holdItem.getIsCalcingDayIncome())) {
                dayPLValue = "计算中";
            } else {
                dayPLValue = holdItem.getDayIncome();
            }
        }

        String dayPLRate;
        if (!StringUtils.isEmpty(holdItem.getDayIncomeRate())) {
            // The rate is stored as a fraction and scaled to percent before formatting; for
            // example, 0.05 becomes 5 and is then formatted as an amount.
            dayPLRate = FormatUtils.formatAmount(NumberUtils.parseGroupedFloat(holdItem.getDayIncomeRate(), 0F) * 100 + "", null, "--");
        } else {
            dayPLRate = "--";
        }


        String dialogPLValue = holdItem.getCurrentIncome();

        String dialogPLDate = holdItem.getCurrentIncomeDate();


        // Unlike the day-income date, a parse failure here keeps the raw string instead of falling
        // back to "--".
        if (!StringUtils.isEmpty(dialogPLDate)) {
            try {
                dialogPLDate = DateUtils.convertDate(dialogPLDate, "yyyyMMdd", "M-d");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialogPLDate = "--";
        }
        String dialogPLRate;
        if (!StringUtils.isEmpty(holdItem.getCurrentIncomeRate())) {
            dialogPLRate = FormatUtils.formatAmount(NumberUtils.parseGroupedFloat(holdItem.getCurrentIncomeRate(), 0F) * 100 + "", null, "--");
        } else {
            dialogPLRate = "--";
        }


        String navDate = holdItem.getFundNavDt();
        String balanceNav = null, costNav;

        // An empty nav date is passed on as it is, and a failed conversion keeps the raw value.
        if (!StringUtils.isEmpty(navDate)) {
            try {
                navDate = DateUtils.convertDate(navDate, "yyyyMMdd", "M-d");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isNavType) {
            if (!isFundType3) {
                // The finally block sends the nav details even when parsing throws, in which case
                // balanceNav is "--". For example, "1.2" is shown as "1.2000".
                try {

                    String currVal = holdItem.getCurrentNav();

                    balanceNav = StringUtils.isEmpty(currVal) ? "--" : NumberUtils.formatFloat(Float.parseFloat(currVal), "0.0000");

                } catch (Exception e) {
                    balanceNav = "--";
                } finally {

                    view.showDetails(navDate, balanceNav, dayPLRate);

                }
            }
            // Unit cost is shown for every net-value-type fund, including type 3, which skips the
            // current-nav line above.
            costNav = FormatUtils.formatAmount(holdItem.getUnitCost(), null, "--");
            view.showError(costNav);

        }


        String totalPL = holdItem.getTotalIncome();
        String share = FormatUtils.formatAmount(holdItem.getBalanceCost(), null, "--");


        view.showStatus(holdItem.getBalanceVol(), isNavType);
        boolean isPre = false;
        // True only when both the total amount and the unconfirmed volume are non-empty and parse
        // to zero. For example, "0" and "0.00" give true, while an empty total amount gives false.
        if (!StringUtils.isEmpty(holdItem.getTotalAmt()) && NumberUtils.parseGroupedFloat(holdItem.getTotalAmt(), 0F) == 0 && !StringUtils.isEmpty(holdItem.getUnconfirmVol()) && NumberUtils.parseGroupedFloat(holdItem.getUnconfirmVol(), 0F) == 0) {
            isPre = true;
        }
        view.showFlaggedInfo(balanceCna, pendingConfirm, isPre);
        view.showMessage(totalPL);
        view.showDetailResult(isNavType, dayPLDate, dayPLValue, dayPLRate, TradeHoldNewItem.isIncomeUpdating(holdItem.getIncomeStatus()));
        view.showDialogResult(isNavType, dialogPLDate, dialogPLValue, dialogPLRate);
        view.showCode(share);
        // Maps the dividend-mode code to its display label through the DivMode enum values.
        view.showTip(PaySignMapper.labelOf(RiskLevel2.DivMode.values(), holdItem.getDivMode()));


    }

    @Override
    public void onConfirmClick() {
        //最新收益明细

        if (holdItem == null) {

            return;
        }
        Bundle bd = BundleBuilder.build("最新收益明细", new Object[0]);
        bd.putString("IT_ID", holdItem.getFundCode());
        RouterHelper.launchFrag(frag, "/gm/FragLastDayProfitDetailSingleFund", bd);
    }

    @Override
    public void onCancelClick() {
        if (holdItem == null) {

            return;
        }
        Bundle bd = BundleBuilder.build("累计收益明细", new Object[0]);
        bd.putString("IT_ID", holdItem.getFundCode());

        RouterHelper.launchFrag(frag, "/gm/FragTotalProfitDetailListSingleFund", bd);
    }

    @Override
    public void onHelpClick() {

        // Opens the shares page only when the holding has at least one protocol entry; otherwise
        // it shows a toast.
        if (holdItem != null && holdItem.getProtocolList() != null && holdItem.getProtocolList().size() > 0) {
            H5Navigator.startPage(frag, "FUND_HOLD_SHARES", fundCode, null);
        } else {
            AppLog.showToast("没有可用份额");
        }

    }

    private void sellNow() {
        if (holdItem != null) {
            // Builds a new helper on each call from the current flags and runs the ordinary sell
            // check, with no sign requirement passed.
            new SellHelper(frag, holdItem, isLiCai, isOpenMode, isRegularOpen).onSellCheck(false, isCustBlackOpen);
        }

    }

    @Override
    public void onDetailClick() {
        // hasAvailable is computed from the holding's available volume. Until a detail response
        // arrives it is false, so the toast is shown.
        if (hasAvailable) {

            if (holdItem != null) {

                // Quick-redeem path. Unlike sellNow, it passes needsSign and the customer
                // black-list open flag from the quick-sell response.
                new SellHelper(frag, holdItem, isLiCai, isOpenMode, isRegularOpen).onRedeemCheck(needsSign, isCustBlackOpen);
            }

        } else {
            AppLog.showToast("没有可快速卖出份额");
        }

    }

    /**
     * 检查可用持仓基金份额
     */
    private void checkAvailableVol() {
        // Any positive available volume counts. An empty or unparsable value falls back to 0 and
        // leaves the button handlers showing their no-shares toasts.
        hasAvailable = NumberUtils.parseGroupedFloat(holdItem.getAvailVol(), 0f) > 0f;
    }

    @Override
    public void onRefresh() {


        // With an existing plan it opens the plan list and waits for REQUEST_FIXED_TRADE.
        // Otherwise it opens the H5 setup page, but only when the rate info allows scheduled
        // investment; with neither, the click does nothing.
        if (hasSchedule) {
            Bundle bd = BundleBuilder.build("定投管理", new Object[0]);
            if (holdItem != null) {

                bd.putString("KEY_FROM_HOLD_DETAILS", fundCode);
                // Scheduled trading is reported as disabled only when fundStatus is 4.
                bd.putBoolean("KEY_CAN_FIXED_TRADE", fundStatus == 4 ? false : true);
                bd.putBoolean("IT_FROM", true);
            }
            RouterHelper.launchFrag(frag, "/base/AtyEmptySingleTask", "/gm/FragFixedTradeList", bd, Intent.FLAG_ACTIVITY_CLEAR_TOP, REQUEST_FIXED_TRADE);
        } else if (allowDt) {
            H5Navigator.startPage(frag, "TI_FIXED_INVESTMENT", fundCode, "基金持仓");
        }
    }

    @Override
    public void onSelectTab() {
        //转投
        if (hasAvailable && holdItem != null) {
            // Regular-open funds, open-mode wealth funds and funds with a lock period must pass an
            // asynchronous transferability check first. Other funds go straight to the target
            // selection.
            if ((isLiCai && isOpenMode) || isRegularOpen || holdItem.isHasLockPeriod()) {
                // Kept in a field so that transferByCode, which may be called later from
                // onActivityResult, reuses this checked helper.
                sellHelper = new SellHelper(frag, holdItem, isLiCai, isOpenMode, isRegularOpen);
                sellHelper.checkTransferable(new SellHelper.SellCheckCallback() {
                    @Override
                    public void onCheckResult(boolean isAllowed, String message) {
                        if (isAllowed) {
                            // A stored app setting decides the route. When it is "1", the transfer
                            // starts at once with the held fund's own code; otherwise a search tab
                            // opens, and its result returns under REQUEST_TRANSFER.
                            if (StringUtils.isEqual(GlobalApp.getApp().getsF().getString("ZTSZKG", ""), "1")) {
                                transferByCode(holdItem.getFundCode());
                            } else {
                                TabSearchLauncher.openTabSearch(frag, sourceType, REQUEST_TRANSFER, holdItem.getFundCode());
                            }
                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                AppLog.showToast(message);
                            }
                        }
                    }
                });
            } else {
                if (StringUtils.isEqual(GlobalApp.getApp().getsF().getString("ZTSZKG", ""), "1")) {
                    transferByCode(holdItem.getFundCode());
                } else {
                    TabSearchLauncher.openTabSearch(frag, sourceType, REQUEST_TRANSFER, holdItem.getFundCode());
                }
            }
        } else {
            AppLog.showToast("没有可转投份额");
        }
    }


    private void transferByCode(String code) {
        // Once any checked transfer has stored a helper, later transfers reuse it with the holding
        // it was built with. Without one, a throwaway helper is built from the current state.
        if (sellHelper != null) {
            sellHelper.setSourceTag(code);
        } else {
            new SellHelper(frag, holdItem, isLiCai, isOpenMode, isRegularOpen).setSourceTag(code);
        }
    }

    @Override
    public void onBuyClick() {
        // canPurchase comes from bit 0 of the fund status flags in applyLimitFlags. It stays false
        // until a detail response with a parsable value arrives.
        if (canPurchase) {
            if (holdItem != null) {
                GlobalApp.getApp().getAnalyticsHelper().onEvent(frag.getActivity(), "TRADE_PURCHASE_VISIT", "from", "持仓详情");

                H5Navigator.startPage(frag, "TI_BUY_FUND", holdItem.getFundCode(), null);
            }
        } else {
            AppLog.showToast("此基金不能买入");
        }
    }

    @Override
    public void onSellClick() {
        if (hasAvailable) {
            // When state is 0, it first fetches the acknowledgement time with a loading indicator,
            // then lets the user choose between the ordinary sell and the quick redeem. Any other
            // state goes straight to the ordinary sell.
            if (quickSellState == 0) {
                FundTradeApi.fetchFundAckTime(true, fundCode, false, true, true)
                        .compose(bindDisposable())
                        .compose(LoadingTransformers.loadingForPresenter(view))
                        .subscribe(new SilentCompleteObserver() {
                            @Override
                            public void onNext(Object o) {
                                handleResult((ReqResult<ReqNetOpt>) o);
                            }

                            public void handleResult(ReqResult<ReqNetOpt> result) {
                                // A response without data shows no dialog, and errors are only
                                // printed, so the click then has no visible effect.
                                if (result.mData == null) {
                                    return;
                                }
                                FundAckTime ackTime = (FundAckTime) result.mData;
                                // The first runnable triggers the ordinary sell check and the
                                // second the quick-redeem check; the dialog receives the fetched
                                // acknowledgement time.
                                SellTypeDialog dialog = new SellTypeDialog(frag.getContext(), new Runnable() {
                                    @Override
                                    public void run() {
                                        sellNow();
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        onDetailClick();
                                    }
                                }, ackTime);
                                dialog.show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        });

            } else {
                sellNow();
            }

        } else {
            AppLog.showToast("没有可卖出份额");
        }
    }

    @Override
    public void onTradeRecordClick() {

        // Both the trade-record and appointment pages need an account with a trade password.
        // Without one, the open-account dialog is shown instead.
        if (AccountOpenUtil.hasAccountAndTxPassword()) {
            H5Navigator.startPage(frag, "TI_HBFD_TRADE_RECORD", fundCode, null);
        } else {
            LoginInfoManager.showOpenAccountDialog((Object) frag);
        }

    }

    @Override
    public void onLoginClick() {

        if (AccountOpenUtil.hasAccountAndTxPassword()) {
            H5Navigator.startPage(frag, "NEW_APPOINT_LIST", fundCode, null, holdItem != null ? holdItem.getFundAbbr() : "");

        } else {
            LoginInfoManager.showOpenAccountDialog((Object) frag);
        }

    }

    @Override
    public void onShareClick() {
        NetWorthBean nb = new NetWorthBean();
        nb.setJjdm(fundCode);

        // Before the rate info arrives, fundRate is null, so the H5 scheduled-investment page is
        // opened instead of the plan dialog.
        if (fundRate != null && fundRate.isCanCreateSPPlan()) {
            new CreateSpPlanDialog(frag.getContext(), nb).show();
        } else {
            H5Navigator.startPage(frag, "TI_FIXED_INVESTMENT", nb.getJjdm(), "基金详情");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_FIXED_TRADE:

                // Returning from the plan list reloads both the schedule and the detail. The true
                // flag marks it as a refresh, so quick-sell info is not requested again.
                if (holdItem != null) {
                    loadNextSchedule();
                    loadHoldDetail(true);
                }

                break;
            case REQUEST_TRANSFER:
                if (resultCode == Activity.RESULT_OK) {
                    // This local variable hides the field: it holds the code of the selected
                    // target fund, not the held fund. A missing Intent or an empty extra means no
                    // transfer is started.
                    String fundCode = data != null
                            ? data.getStringExtra("TRANSFORM_JJDM")
                            : "";
                    if (!TextUtils.isEmpty(fundCode)) {
                        transferByCode(fundCode);
                    }
                }
                break;
            case REQUEST_REFRESH:
                if (resultCode == Activity.RESULT_OK) {
                    loadHoldDetail(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Drops late responses once the fragment is detached or its activity is finishing, so no
        // view method runs on a dead screen.
        if (null == frag || null == frag.getActivity() || frag.getActivity().isFinishing()) {
            return;
        }
        int type = result.mReqOpt.getHandleType();
        AppLog.logTagged("HoldDetail", "fundCode: " + fundCode);
        AppLog.logTagged("HoldDetail", "handleType: " + type);
        if (type == HANDLE_DETAIL) {
            view.hideLoading();
            if (result.isSuccess()) {
                holdItem = (TradeHoldNewItem) result.mData;
                if (holdItem != null) {
                    AppLog.logTagged("HoldDetail", "fundType: " + holdItem.getFundType());


                    String sign = holdItem.getSignFlag();
                    // Both an empty sign flag and "1" mean signing is required before a quick
                    // redeem.
                    if (StringUtils.isEmpty(sign) || "1".equals(sign)) {
                        needsSign = true;
                    }
                    // The order matters. Flags are derived first, display methods then read them,
                    // applyLimitFlags sets the button states from the status bits, and
                    // checkAvailableVol sets hasAvailable for the sell, transfer and quick-redeem
                    // handlers.
                    initFundFlags();
                    showClearStatus();
                    showTitle();
                    showAmounts();
                    applyLimitFlags(holdItem.getFundStat());
                    checkAvailableVol();
                    // Quick-sell info is requested only on the first load. Refreshes reuse the
                    // earlier state.
                    if (!isRefresh) {
                        loadQuickSellInfo();
                    }
                    view.showFlags(isOpenMode, supportReserve, isRegularOpen);


                } else {
                    view.showAgreement(false, true, null);
                }
                // Tax funds only dismiss the loading state, while every other result, including an
                // empty holding, triggers view.refresh.
                if (holdItem != null && holdItem.isTaxFund()) {
                    view.dismissLoading();
                } else {
                    view.refresh();
                }

            } else {
                view.showAgreement(false, true, null);
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
            // The dividend description takes priority over the fund-of-funds redeem memo. When
            // neither is present, or the request failed, the empty state is shown.
            if (result.isSuccess() && holdItem != null) {
                if (!StringUtils.isEmpty(holdItem.dividendDesc)) {
                    showDividendDesc(holdItem.dividendDesc);
                } else if (!StringUtils.isEmpty(holdItem.fofReedemMemo)) {
                    showFofMemo(holdItem.fofReedemMemo);


                } else {

                    view.showEmpty();
                }
            } else {
                view.showEmpty();

            }
        } else if (type == HANDLE_QUICK_SELL) {
            if (result.isSuccess() && result.mData != null) {
                quickSellInfo = (QuickSellOpenInfo) result.mData;
                // Starts from 8 so that any response without the white-list flag set to "1" sends
                // later sell clicks straight to the ordinary sell.
                quickSellState = 8;

                // 白名单开放时可选择快速卖出
                boolean isWhiteOpen = StringUtils.isEqual("1", quickSellInfo.getFundWhiteOpenflag());
                if (isWhiteOpen) {
                    quickSellState = 0;
                }


                // The customer black-list flag is recomputed only when the white list is open.
                // Otherwise it keeps its last value, which is false unless an earlier response set
                // it.
                if (isWhiteOpen) {
                    QuickSellCustOpenFlag openFlag = quickSellInfo.getCustBlackOpenflag();
                    isCustBlackOpen = false;
                    if (openFlag != null) {
                        String open = openFlag.getIsOpen();
                        if (!StringUtils.isEmpty(open) && "1".equals(open)) {

                            isCustBlackOpen = true;
                        }
                    }

                }

            } else {
                // A failed quick-sell request also sets state 8. The error is handled without the
                // flag that the detail failure passes as true.
                quickSellState = 8;
                HandleErrorMgr.handTradeErr(result.mErr, false);
            }
        } else if (type == 4) {


            // The data type is checked before the cast. updateSchedule also needs the rate info to
            // work out allowDt.
            if (result.isSuccess() && result.mData instanceof NextScheduleInFundHoldDetail) {
                nextSchedule = (NextScheduleInFundHoldDetail) result.mData;
                updateSchedule();
            }
        } else if (type == HANDLE_CHART) {
            if (result.isSuccess() && result.mData != null) {
                // Builds a minimal fund detail holding only the two chart data lists and the
                // net-value-type flag, and publishes it through the archive view model shared with
                // the chart. This cast requires the view to be a FragFundHoldDetails.
                FundZstPz zstPz = (FundZstPz) result.mData;
                FundDetail detail = new FundDetail();
                ChartMode zst = new ChartMode();
                zst.dataList1 = zstPz.zst == null ? null : zstPz.zst.dataList1;
                zst.dataList2 = zstPz.zst == null ? null : zstPz.zst.dataList2;
                BasicInfo jb = new BasicInfo();
                jb.jzplfs = holdItem.getIsNavType();
                detail.zst = zst;
                detail.jb = jb;
                VmFundArchive vm = ViewModels.get((FragFundHoldDetails) view, VmFundArchive.class);
                vm.setFundDetail(detail);

                String abbr = com.evlavo.fund.base.utils.FormatUtils.formatOrDefault(holdItem.getFundAbbr(), 0, "--");
                NetWorthBean nb = new NetWorthBean();
                nb.setJjdm(holdItem.getFundCode());
                nb.setJjmc(abbr);
                nb.setJjfl(holdItem.getFundType());
                view.showNetWorth(nb);
            }
            // Cached results do not mark the chart as loaded unless the app reports a network
            // error. Otherwise the date display would wait forever for a fresh response.
            if (!result.isResultFromCache() || FundApp.getApp().netError()) {
                hasLoadedStatus = true;
                showLoadedIfReady();
            }
        }
    }

    @Override
    public void onDestroy() {
        detachView();
    }

    private void showLoadedIfReady() {
        // Needs both flags set. hasLoadedDates is set only when trade dates were requested, and
        // that happens only for a logged-in user.
        if (hasLoadedStatus && hasLoadedDates) {
            view.showDate(holdItem.getFundCode());
        }
    }


    private void showDividendDesc(String dividendDesc) {

        // A placeholder character is appended so that the icon and click span can cover exactly
        // one position after the text; for a six-character description, s is 6 and e is 7.
        SpanBuilder sb = new SpanBuilder(dividendDesc + "_");
        int s = dividendDesc.length();
        int e = s + 1;

        SpannableString shower = sb.build();
        // Without an activity or a drawable, the text is shown without the icon and the click
        // span.
        if (frag.getActivity() != null) {
            Drawable drawable = ContextCompat.getDrawable(frag.getActivity(), R.drawable.gm_icon_question_yellow);
            if (drawable != null) {
                // The bounds shift the icon 10 pixels to the right, keeping its intrinsic size, so
                // it sits apart from the text.
                drawable.setBounds(10, 0, drawable.getIntrinsicWidth() + 10, drawable.getIntrinsicHeight());
                sb.setDrawable(s, e, drawable);
                shower.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        view.showDone();
                    }
                }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        view.showTitle(shower);
    }

    private void showFofMemo(String memoDesc) {

        // The leading "@" is the one character that the reminder icon replaces, at range 0 to 1.
        SpanBuilder sb = new SpanBuilder("@ " + memoDesc);

        Drawable drawable = ContextCompat.getDrawable(frag.getActivity(), R.drawable.img_reminder_light);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        sb.setDrawable(0, 1, drawable);

        view.showText(sb.build());

    }

    /**
     * Set from the holding's regular-open flag in initFundFlags. It is read by the sell and
     * transfer paths and by view.showFlags.
     */
    private boolean isRegularOpen;

    /**
     * 更新下期定投信息
     */
    private void updateSchedule() {
        // Returns until the next-schedule response has arrived. When the rate info arrives later,
        // loadFundRate calls this again.
        if (nextSchedule == null) {
            return;
        }
        view.showPhone(nextSchedule.nextScheMemo);

        hasSchedule = StringUtils.isEqual("1", nextSchedule.isSchePlan);
        // Scheduled-investment setup counts as allowed only after the rate info has loaded and
        // permits it. The entry is shown when a plan exists or setup is allowed.
        allowDt = fundRate != null && fundRate.isAllowDt();
        view.setLoading(hasSchedule || allowDt);
    }

    /**
     * 请求持仓基金详情
     *
     * @param hasRefresh 是否刷新
     */
    private void loadHoldDetail(boolean hasRefresh) {
        // Records whether this is a refresh, so the detail handler can skip the quick-sell
        // request.
        isRefresh = hasRefresh;
        view.showLoading();
        // The response comes back through onReqNetFinished with HANDLE_DETAIL, which also hides
        // the loading view shown just above.
        FundTradeApi.requestProtocolVolList(UserCache.getCurrentUser().getHboneNo(), fundCode, HANDLE_DETAIL, new NetCallback(this, frag));
    }

    private void loadNextSchedule() {

        // The literal 4 is the handle type that onReqNetFinished matches in its next-schedule
        // branch.
        FundTradeApi.requestNextScheduleInHold(UserCache.getCurrentUser().getHboneNo(), fundCode, 4, this);
    }

    private void loadQuickSellInfo() {
        FundTradeApi.requestFastRedeemOpen(UserCache.getCurrentUser().getHboneNo(), fundCode, HANDLE_QUICK_SELL, this);
    }

    private void applyLimitFlags(String limitFlags) {
        try {
            if (!StringUtils.isEmpty(limitFlags)) {
                int flag = Integer.parseInt(limitFlags);
                // Bit 0 allows purchase and bit 1 allows redeem. For example, "3" enables both,
                // "2" enables only redeem, and "1" enables only purchase.
                canPurchase = ((flag & 0x1) == 1);
                canRedeem = ((flag & 0x2) == 0x2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setButtons(canPurchase, canRedeem, canRedeem);
        // For funds with a lock period, both redeem-related buttons also need the holding's own
        // can-redeem flag. This second call overrides the first.
        if (holdItem != null && holdItem.isHasLockPeriod()) {
            view.setButtons(canPurchase, canRedeem && holdItem.isCanRedeemFlag(), canRedeem && holdItem.isCanRedeemFlag());
        }
    }

    private void loadTradeDates() {
        // Logged-out users skip this request, so hasLoadedDates stays false and the date display
        // never runs.
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }
        // This request has its own listener, so its response does not pass through this class's
        // onReqNetFinished dispatch.
        FundTradeApi.requestFundHoldTrend(UserCache.getCurrentUser().getHboneNo(), fundCode, "12", 1, new NetCallback(new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                if (null == frag || null == frag.getActivity() || frag.getActivity().isFinishing()) {
                    return;
                }
                if (result.isSuccess()) {
                    FundTradeDateInfo tradeDateInfo = (FundTradeDateInfo) result.mData;
                    showTradeDates(tradeDateInfo);
                }
                // Marked as loaded even on failure, so a failed trend request does not block the
                // date display once the chart side has finished.
                hasLoadedDates = true;
                showLoadedIfReady();
            }
        }, frag));
    }

    public void loadArticleColumns() {
        FundApi.getFundArticleColumns(UserCache.getCurrentUser().getHboneNo(), fundCode)
                .compose(bindDisposable())
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> result) {
                        if (result.mData == null) {
                            return;
                        }
                        FundArticleColumnListModel model = (FundArticleColumnListModel) result.mData;
                        view.showArticleColumns(model.getDataList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void loadFundRate() {
        FundTradeApi.fetchFundRateShow(fundCode, true)
                .compose(bindDisposable())
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> result) {
                        if (result.mData == null) {
                            return;
                        }
                        fundRate = (FundRate) result.mData;
                        // The submit action is enabled only when both scheduled investment and
                        // subscription are allowed.
                        view.setSubmitEnabled(fundRate.isAllowDt() && fundRate.isAllowSg());
                        updateSchedule();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Collects the registrar trade dates of buy and sell records into separate lists. Missing or
     * empty record lists give empty lists, and a null info object shows nothing.
     */
    private void showTradeDates(FundTradeDateInfo tradeDateInfo) {
        List<String> buyDatas = new ArrayList<>();
        List<String> sellDatas = new ArrayList<>();
        if (null != tradeDateInfo) {
            if (null != tradeDateInfo.getBuyTradeRecordDtlList() && tradeDateInfo.getBuyTradeRecordDtlList().size() > 0) {
                for (FundTradeBean trade : tradeDateInfo.getBuyTradeRecordDtlList()) {
                    buyDatas.add(trade.getTaTradeDt());
                }
            }
            if (null != tradeDateInfo.getSellTradeRecordDtlList() && tradeDateInfo.getSellTradeRecordDtlList().size() > 0) {
                for (FundTradeBean trade : tradeDateInfo.getSellTradeRecordDtlList()) {
                    sellDatas.add(trade.getTaTradeDt());
                }
            }
            view.showStringLists(buyDatas, sellDatas);
        }
    }


}
