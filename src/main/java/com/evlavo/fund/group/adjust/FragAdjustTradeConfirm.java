/*
 * Builds and drives a screen that confirms adjusting a user's fund holdings toward a target
 * composition: it shows which funds are left out, the share of each fund that can be moved, and
 * the target split. initData reads the target composition from CacheStore and starts a
 * PropertyListLoader request; its hold listener stores the total held amount and the holding
 * items, and its finish callback runs computeAdjustDetails, then computeTargetPercent, then
 * refreshViews. The calculation relies on holdItems and totalHoldAmt already having been set by
 * the hold listener; if they have not, it returns early and every list stays empty.
 * updateSubmitState enables the submit button only when the agreement box is ticked, a rule is
 * chosen, the data loaded, and an adjustment is possible. submitAdjust turns the computed
 * percentages into upload lists and opens an H5 page with them.
 */
package com.evlavo.fund.group.adjust;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.entity.AdjustFundDetail;
import com.evlavo.fund.entity.CanAdjustUploadInfo;
import com.evlavo.fund.entity.SimpleTradeHoldItem;
import com.evlavo.fund.entity.TargetAdjustUploadInfo;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.fund.group.PropertyListLoader;
import com.evlavo.fund.group.adapter.AdpAdjustDetail;
import com.evlavo.fund.group.adapter.AdpNotAdjust;
import com.evlavo.fund.group.sort.AdjustFundComparator;
import com.evlavo.fund.group.sort.AvailAmtComparator;
import com.evlavo.fund.callback.HoldCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.CheckBoxCompat;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一键交易确认页.
 */

public class FragAdjustTradeConfirm extends AbsHbFrag {
    /**
     * Sort modes handed to AdjustFundComparator. SORT_BY_HOLD, whose value is 1, is also passed as
     * the show count of each MoreItemLayout and as the loader's query mode.
     */
    public final static int SORT_BY_HOLD = 1;
    public final static int SORT_BY_PERCENT = 2;
    public final static int SORT_BY_TARGET = 3;
    public final static int RULE_TIME = 1;
    public final static int RULE_RATE = 2;
    /**
     * Passed to requestByType when the holdings request starts.
     */
    public final static int LOAD_TYPE_NOT_ADJUST = 3;
    public final static int LOAD_TYPE_CAN_ADJUST = 4;
    public final static int LOAD_TYPE_TARGET = 5;
    public final static int LAYOUT_COLUMNS_SMALL = 2;
    public final static int LAYOUT_COLUMNS_LARGE = 4;
    public final static int DECIMAL_SCALE_LARGE = 4;
    public final static int DEFAULT_SORT_MODE = SORT_BY_HOLD;

    @BindView(R.id.iv_icon_adjust_rule_time)
    ImageView mIvIconRuleTime;
    @BindView(R.id.tv_adjust_rule_time)
    TextView mTvRuleTime;
    @BindView(R.id.iv_adjust_rule_time_check)
    ImageView mIvRuleTimeCheck;
    @BindView(R.id.iv_icon_adjust_rule_rate)
    ImageView mIvIconRuleRate;
    @BindView(R.id.tv_adjust_rule_rate)
    TextView mTvRuleRate;
    @BindView(R.id.iv_adjust_rule_rate_check)
    ImageView mIvRuleRateCheck;

    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;

    @BindView(R.id.ll_adjust_rule_time)
    View mLlRuleTime;

    @BindView(R.id.ll_adjust_rule_rate)
    View mLlRuleRate;

    @BindView(R.id.tv_high_level_hint)
    TextView mTvHighLevelHint;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.ll_not_adjust_title)
    LinearLayout mLlNotAdjustTitle;

    @BindView(R.id.tv_not_adjust_title)
    TextView mTvNotAdjustTitle;

    @BindView(R.id.lv_not_adjust)
    MoreItemLayout<AdjustFundDetail> mLvNotAdjust;

    @BindView(R.id.tv_not_adjust_detail)
    TextView tvNotAdjustDetail;

    @BindView(R.id.iv_not_adjust_expand)
    ImageView notAdjustExpand;

    @BindView(R.id.lv_can_adjust)
    MoreItemLayout<AdjustFundDetail> mLvCanAdjust;

    @BindView(R.id.tv_can_adjust_detail)
    TextView tvCanAdjustDetail;

    @BindView(R.id.iv_can_adjust_more)
    ImageView mIvCanAdjust;

    @BindView(R.id.ll_can_target_adjust)
    LinearLayout mLlCanTargetAdjust;

    @BindView(R.id.lv_target_adjust)
    MoreItemLayout<AdjustFundDetail> mLvTargetAdjust;

    @BindView(R.id.tv_target_adjust_detail)
    TextView tvTargetAdjustDetail;

    @BindView(R.id.iv_target_adjust_more)
    ImageView mIvTargetAdjust;

    @BindView(R.id.tv_target_adjust_title)
    TextView mTvTargetAdjustTitle;

    /**
     * Scale factor between percent values such as 33.34 and the fractions such as 0.3334 that are
     * uploaded.
     */
    public static final BigDecimal HUNDRED = GroupAdjustHelper.HUNDRED;
    /**
     * Threshold used by isBelowMinPercent. A holding whose share, rounded down to two decimals, is
     * below 0.01 percent is excluded from the adjustment.
     */
    public static final BigDecimal MIN_PERCENT = new BigDecimal("0.01");
    /**
     * The values of adjustMethod: "1" for the time rule, "2" for the rate rule, "-1" once
     * adjustment is impossible. submitAdjust only accepts "1" or "2" and passes the value to the
     * H5 page unchanged.
     */
    private static final String VALUE_DISABLED = "-1";
    private static final String VALUE_TIME = "1";
    private static final String VALUE_RATE = "2";
    private String adjustMethod = VALUE_RATE;

    /**
     * Funds listed as not taking part. A fund can also land here while still appearing in
     * canAdjustFunds, when it has an unconfirmed purchase or a portfolio balance.
     */
    private List<AdjustFundDetail> notAdjustFunds;
    /**
     * One row per fund code; mergeCanAdjust adds the percentages of repeated codes together.
     */
    private List<AdjustFundDetail> canAdjustFunds;
    /**
     * Built from the cached target composition and cleared when nothing can be adjusted.
     */
    private List<AdjustFundDetail> targetAdjustFunds;

    /**
     * Sum of all positive per-holding percentages. A zero value disables the whole adjustment in
     * updateNotAdjustView.
     */
    private BigDecimal totalCanAdjustPercent = BigDecimal.ZERO;
    /**
     * Accumulated in computeAdjustDetails and used as the divisor for each holding's share of the
     * available amount.
     */
    private BigDecimal totalAvailAmt = BigDecimal.ZERO;
    private BigDecimal totalHoldAmt = BigDecimal.ZERO;

    /**
     * Replaced by the hold listener and filtered in place by computeAdjustDetails. After that it
     * holds the items whose canAdjustPercent submitAdjust uploads.
     */
    private List<SimpleTradeHoldItem> holdItems = new ArrayList<>();
    private List<CompDetailProto.CompDetail> compDetails = null;
    /**
     * Set by updateNotAdjustView and read by updateSubmitState.
     */
    private boolean adjustValid = false;
    /**
     * Set only after a successful response that carries detail info.
     */
    private boolean dataLoaded = false;

    /**
     * Supplies the layout resource for the fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frag_adjust_trade_confirm;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // adjustMethod starts as VALUE_RATE, so the next call passes false and selects the rate
        // rule with its check mark. The button still ends up disabled because dataLoaded is false
        // at this point.
        mTvSubmit.setEnabled(false);
        //默认买入金额按比例转投
        setSubmitEnabled3("1".equals(adjustMethod));
        updateSubmitState();
        initRiskHint();
        initAgreementText();
    }

    /**
     * Builds the checkbox label: a lead text followed by two clickable agreement titles. Tapping
     * either title calls CheckBoxCompat.toggle on the box, refreshes the submit state, and then
     * opens the matching web page.
     */
    private void initAgreementText() {
        // Returns early when the fragment is not attached, because getActivity is used inside the
        // click handlers.
        if (!isAdded()) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder("我已阅读且同意");

        SpannableString ss1 = new SpannableString("《基金转投协议》");
        ss1.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View v) {
                CheckBoxCompat.toggle(mCbAgree);
                updateSubmitState();

                String url = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/shztywyhfwxy.html");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView",
                        BundleBuilder.build("基金转投协议", "IT_URL", url));
            }
        }), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss1);

        ssb.append("、");

        SpannableString ss2 = new SpannableString("《普通投资者信息提示函》");
        ss2.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View v) {
                CheckBoxCompat.toggle(mCbAgree);
                updateSubmitState();

                String url = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/tzzxxtsh.html");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView",
                        BundleBuilder.build("普通投资者信息提示函", "IT_URL", url));
            }
        }), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss2);

        mCbAgree.setText(ssb);
        // Without a movement method, taps on the text are not dispatched to the clickable spans.
        mCbAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps the submit button in step with the box, including ticks made directly on the
        // checkbox.
        mCbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubmitState();
            }
        });
    }

    /**
     * Needs all four conditions. For example, a ticked box with the rate rule chosen still leaves
     * the button disabled until dataLoaded is true and adjustValid has been set by
     * updateNotAdjustView.
     */
    private void updateSubmitState() {
        boolean methodDisabled = VALUE_DISABLED.equals(adjustMethod);
        boolean ok = mCbAgree.isChecked() && !methodDisabled && adjustValid && dataLoaded;
        mTvSubmit.setEnabled(ok);
    }

    /**
     * Sets up the three lists and their adapters, with the target adapter in target mode. It then
     * loads the cached target funds and requests the holdings. The lists must exist before the
     * request, since the callbacks fill them.
     */
    @Override
    protected void initData(Bundle arg) {
        notAdjustFunds = new ArrayList<>();
        AdpNotAdjust adpNotAdjust = new AdpNotAdjust(getActivity(), null);
        mLvNotAdjust.setShowCount(SORT_BY_HOLD).setAdapter(adpNotAdjust);

        canAdjustFunds = new ArrayList<>();
        AdpAdjustDetail adpCanAdjust = new AdpAdjustDetail(getActivity(), null);
        mLvCanAdjust.setShowCount(SORT_BY_HOLD).setAdapter(adpCanAdjust);

        targetAdjustFunds = new ArrayList<>();
        AdpAdjustDetail adpTarget = new AdpAdjustDetail(getActivity(), null);
        adpTarget.setTargetMode(true);
        mLvTargetAdjust.setShowCount(SORT_BY_HOLD).setAdapter(adpTarget);

        // An optional GROUP_NAME argument replaces the title of the target section.
        if (arg != null) {
            String groupName = arg.getString("GROUP_NAME");
            if (!TextUtils.isEmpty(groupName)) {
                mTvTargetAdjustTitle.setText(groupName);
            }
        }

        // The cached entry is cast to CompDetailProtoInfo. When nothing is cached, initTargetFunds
        // receives null and the target list stays empty.
        Object obj = CacheStore.get("KEY_ADJUST_CONFIRM");
        CompDetailProto.CompDetailProtoInfo info = null;
        if (obj != null) {
            info = (CompDetailProto.CompDetailProtoInfo) obj;
        }
        initTargetFunds(info == null ? null : info.getCompDetailListList());
        showLoadingMsg("正在请求...", false, false);

        new PropertyListLoader(getActivity(), new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                showLoadingDialog(null, 0);
                // Only a successful result with data and detail info fills the lists. refreshViews
                // runs in every case, so a failed request shows empty lists with
                // totalCanAdjustPercent at zero, which brings up the no-adjustable-fund dialog.
                if (result.isSuccess() && result.mData != null) {
                    CompositeProto.CompositeProtoInfo compositeInfo = (CompositeProto.CompositeProtoInfo) result.mData;
                    CompDetailProto.CompDetailProtoInfo detailInfo = compositeInfo.getCompDetailInfo();
                    if (detailInfo != null) {
                        compDetails = detailInfo.getCompDetailListList();
                        computeAdjustDetails();
                        computeTargetPercent();
                        dataLoaded = true;
                    }
                }
                refreshViews();
            }
        }).setQueryMode(SORT_BY_HOLD).
                setHoldListener(new HoldCallback() {
            @Override
            public void onHoldLoaded(BigDecimal totalHoldAmt, List<SimpleTradeHoldItem> items) {
                FragAdjustTradeConfirm.this.totalHoldAmt = totalHoldAmt;
                holdItems = items;
            }
        }).requestByType(LOAD_TYPE_NOT_ADJUST, null);
    }

    /**
     * updateNotAdjustView runs first. It decides adjustValid and may switch adjustMethod to
     * disabled before the other two sections are filled.
     */
    private void refreshViews() {
        updateNotAdjustView();
        updateCanAdjustView();
        updateTargetView();
    }

    /**
     * Creates one target row per composition entry whose zhbl value parses to a positive number.
     * That value is kept in percent units, so "30" becomes 30.0 and is later uploaded as 0.3000.
     */
    private void initTargetFunds(List<CompDetailProto.CompDetail> compDetails) {
        if (compDetails == null) {
            return;
        }
        for (CompDetailProto.CompDetail detail : compDetails) {
            BigDecimal fund = NumberUtils.parseBigDecimal(detail.getZhbl());
            // Skips zero, negative and null parse results; isNonPositive treats all three as
            // non-positive.
            if (isNonPositive(fund)) {
                continue;
            }
            AdjustFundDetail data = new AdjustFundDetail();
            String fundCode = detail.getJjdm();
            data.setFundCode(fundCode);
            String fundName = detail.getJjjc();
            data.setFundName(fundName);
            data.setPostOriPercent(fund.doubleValue());
            targetAdjustFunds.add(data);
        }
    }

    /**
     * Makes two passes over the holdings that match a composition fund code. The first pass moves
     * unsellable or tiny holdings into notAdjustFunds and removes them from holdItems. The second
     * pass gives each remaining holding its share of the available amount and merges those shares
     * into canAdjustFunds.
     */
    private void computeAdjustDetails() {
        // holdItems or compDetails can still be null when this runs, and then nothing is computed.
        if (compDetails == null || this.holdItems == null) {
            return;
        }
        if (GroupAdjustHelper.isZeroOrNull(totalHoldAmt)) {
            AppLog.logTagged("test", "总持仓等于0");
            return;
        }
        List<SimpleTradeHoldItem> notAdjustHold = new ArrayList<>();
        // Holdings whose code matches no composition entry are neither listed nor removed, so they
        // stay in holdItems and count toward totalAvailAmt.
        for (SimpleTradeHoldItem holdItem : this.holdItems) {
            String fundCode = holdItem.getFundCode();
            if (TextUtils.isEmpty(fundCode)) {
                continue;
            }
            for (CompDetailProto.CompDetail compDetail : compDetails) {
                String compCode = compDetail.getJjdm();
                if (StringUtils.isEqual(fundCode, compCode)) {
                    String fundName = compDetail.getJjjc();
                    // Copies the composition name onto the holding; submitAdjust later uploads the
                    // name from here.
                    holdItem.setFundName(fundName);

                    AdjustFundDetail data = new AdjustFundDetail();
                    data.setFundCode(compCode);
                    data.setFundName(fundName);

                    // Sellability first comes from the composition's allowSH flag. For restricted
                    // fund types with open mode "1", the holding's redeem flag then overrides it.
                    boolean canSale = GroupAdjustHelper.isTypeOneName(compDetail.getAllowSH());
                    data.setCanSale(canSale);
                    //满足条件的基金以可赎回标志决定是否可卖
                    String fundType = holdItem.getFundType();
                    String fundSubType = holdItem.getFundSubType();
                    if (canSale && GroupAdjustHelper.isRestrictedFund(fundType, fundSubType)) {
                        String type = holdItem.getFundOpenMode();
                        if ("1".equals(type)) {
                            boolean canRedeem = GroupAdjustHelper.isTypeZero(holdItem.getCanRedeemFlag());
                            data.setCanSale(canRedeem);
                        }
                    }
                    //标记持仓占比小于最小比例的基金
                    BigDecimal fundHoldBd = NumberUtils.parseBigDecimal(holdItem.getFundHoldAmt());
                    // Holding share of the total in percent, cut down to two decimals: holding 3
                    // of total 40000 gives 0.0075, which becomes 0.00. That falls below
                    // MIN_PERCENT, so the fund is marked as under the minimum. totalHoldAmt cannot
                    // be zero here because of the check above.
                    BigDecimal oriPercentBd = fundHoldBd.multiply(HUNDRED).divide(totalHoldAmt, 2, BigDecimal.ROUND_DOWN);
                    // A zero or null share counts as below the minimum.
                    data.setLessThan001(isBelowMinPercent(oriPercentBd));
                    // A sellable holding above the minimum stays in holdItems for the second pass.
                    // Every other holding is collected for removal and shown as not adjusted.
                    if (data.isCanSale() && !data.isLessThan001()) {
                        continue;
                    }
                    notAdjustHold.add(holdItem);

                    data.setFundHoldAmt(fundHoldBd.doubleValue());
                    BigDecimal balanceVol = NumberUtils.parseBigDecimal(holdItem.getBalanceVol());
                    data.setBalanceVol(balanceVol);
                    notAdjustFunds.add(data);
                }
            }
        }
        if (notAdjustHold.size() > 0) {
            // removeAll depends on SimpleTradeHoldItem equality, and it runs before totalAvailAmt
            // is summed so that excluded holdings do not dilute the shares.
            holdItems.removeAll(notAdjustHold);
        }
        //计算总可用
        for (SimpleTradeHoldItem holdItem : this.holdItems) {
            // Adds the available amount of every remaining holding, including those with no
            // matching composition code.
            BigDecimal availAmt = NumberUtils.parseBigDecimal(holdItem.getAvailAmt());
            totalAvailAmt = totalAvailAmt.add(availAmt);
        }

        //计算可用比例
        Collections.sort(this.holdItems, new AvailAmtComparator());
        if (holdItems != null && holdItems.size() > 0) {
            holdItems.get(0).setMaxHold(true);
            Collections.reverse(holdItems);
        }

        BigDecimal computePercent = BigDecimal.ZERO;
        //可调仓
        for (SimpleTradeHoldItem holdItem : this.holdItems) {

            // Entries with an empty code get no percentage here.
            String fundCode = holdItem.getFundCode();
            if (TextUtils.isEmpty(fundCode)) {
                continue;
            }
            for (CompDetailProto.CompDetail compDetail : compDetails) {
                String compCode = compDetail.getJjdm();
                //有持仓的基金
                if (StringUtils.isEqual(fundCode, compCode)) {
                    // A fresh detail is built for each match, so a fund held in several holdings
                    // produces several details, and mergeCanAdjust combines them.
                    AdjustFundDetail data = new AdjustFundDetail();
                    data.setFundCode(compCode);
                    data.setFundName(compDetail.getJjjc());

                    boolean canSale = GroupAdjustHelper.isTypeOneName(compDetail.getAllowSH());
                    data.setCanSale(canSale);
                    //满足条件的基金以可赎回标志决定是否可卖
                    String fundType = holdItem.getFundType();
                    String fundSubType = holdItem.getFundSubType();
                    if (canSale && GroupAdjustHelper.isRestrictedFund(fundType, fundSubType)) {
                        String type = holdItem.getFundOpenMode();
                        if ("1".equals(type)) {
                            boolean canRedeem = GroupAdjustHelper.isTypeZero(holdItem.getCanRedeemFlag());
                            data.setCanSale(canRedeem);
                        }
                    }

                    BigDecimal portBalanceVol = NumberUtils.parseBigDecimal(holdItem.getPortfolioBalanceVol());
                    // A non-zero portfolio balance marks the holding as part of a robot group.
                    data.setRobotGroup(!GroupAdjustHelper.isZeroOrNull(portBalanceVol));
                    BigDecimal availAmt = NumberUtils.parseBigDecimal(holdItem.getAvailAmt());
                    BigDecimal buyUnConfirm = NumberUtils.parseBigDecimal(holdItem.getUnConfirmBuyAmt());
                    BigDecimal newPer;
                    // When nothing is available, every share is zero, so no fund is merged and the
                    // adjustment is disabled later.
                    if (GroupAdjustHelper.isZeroOrNull(totalAvailAmt)) {
                        newPer = BigDecimal.ZERO;
                    } else {
                        // Example with three holdings of 1 each, total 3: the first two get
                        // 100×1/3 rounded down, which is 33.33 each, and computePercent reaches
                        // 66.66. The flagged last item then gets 100 − 66.66 = 33.34, so the
                        // shares add up to exactly 100.
                        if (holdItem.isMaxHold()) {
                            newPer = HUNDRED.subtract(computePercent);
                        } else {
                            newPer = HUNDRED.multiply(availAmt).divide(totalAvailAmt, 2, BigDecimal.ROUND_DOWN);
                            computePercent = computePercent.add(newPer);
                        }
                    }
                    // Stored on the holding as well, because submitAdjust reads the percentage
                    // from holdItems and not from canAdjustFunds.
                    holdItem.setCanAdjustPercent(newPer.doubleValue());
                    // Holdings with a positive unconfirmed purchase, or in a robot group, are also
                    // listed as not adjusted. They still reach canAdjustFunds below if their share
                    // is positive.
                    if (isPositive(buyUnConfirm) || data.isRobotGroup()) {
                        data.setUnConfirmBuyAmt(buyUnConfirm);
                        data.setPortfolioBalanceVol(portBalanceVol);
                        BigDecimal fundHoldBd = NumberUtils.parseBigDecimal(holdItem.getFundHoldAmt());
                        data.setFundHoldAmt(fundHoldBd.doubleValue());
                        notAdjustFunds.add(data);
                    }
                    if (isPositive(newPer)) {
                        totalCanAdjustPercent = totalCanAdjustPercent.add(newPer);
                        data.setCanAdjustPercent(newPer.doubleValue());
                        mergeCanAdjust(data);
                    }
                }
            }
        }
    }

    /**
     * Returns true when a row with the same non-empty code already existed and its percentage was
     * increased; otherwise it appends the detail and returns false. For example, shares of 20.0
     * and 15.5 for one code give a single row of 35.5.
     */
    private boolean mergeCanAdjust(AdjustFundDetail fundDetail) {
        boolean result = false;
        for (AdjustFundDetail funcDetail : canAdjustFunds) {
            String fundCode = funcDetail.getFundCode();
            if (!TextUtils.isEmpty(fundCode) && StringUtils.isEqual(fundCode, fundDetail.getFundCode())) {
                result = true;
                // The double values are converted to BigDecimal only for the addition; the sum is
                // stored back as a double.
                BigDecimal tempPercent = new BigDecimal(funcDetail.getCanAdjustPercent());
                BigDecimal newPercent = new BigDecimal(fundDetail.getCanAdjustPercent());
                funcDetail.setCanAdjustPercent(tempPercent.add(newPercent).doubleValue());
                break;
            }
        }
        if (!result) {
            canAdjustFunds.add(fundDetail);
        }
        return result;
    }

    /**
     * Rounds each target percentage to two decimals, half up, into targetAdjustPercent. If nothing
     * can be adjusted, it clears the targets instead, so no target rows are shown and none are
     * uploaded.
     */
    private void computeTargetPercent() {
        if (targetAdjustFunds == null) {
            return;
        }
        if (isNonPositive(totalCanAdjustPercent)) {
            targetAdjustFunds.clear();
            return;
        }
        BigDecimal accurate = new BigDecimal("1");
        BigDecimal targetTotalPercent = BigDecimal.ZERO;
        // Dividing by one at scale 2 only rounds: 12.3456 becomes 12.35 and 12.5 becomes 12.50.
        for (AdjustFundDetail detail : targetAdjustFunds) {
            //目标比例保留两位小数
            BigDecimal targetPercent = new BigDecimal(detail.getPostOriPercent()).
                    divide(accurate, 2, BigDecimal.ROUND_HALF_UP);
            targetTotalPercent = targetTotalPercent.add(targetPercent);
            detail.setTargetAdjustPercent(targetPercent.doubleValue());
        }
    }

    /**
     * Shows the count of excluded funds and decides whether an adjustment is possible. It does so
     * by checking the total movable percentage and by asking GroupAdjustHelper.isSameFundAdjust to
     * compare the movable and target funds; when either check fails, it disables the rule choice.
     */
    private void updateNotAdjustView() {
        int notAdjustCount = notAdjustFunds == null ? 0 : notAdjustFunds.size();
        if (notAdjustCount == 0) {
            ViewUtils.setVisibilityIfChanged(mLlNotAdjustTitle, View.GONE);
        } else {
            mTvNotAdjustTitle.setText("*有" + notAdjustCount + "支基金不参与调仓");
            ViewUtils.setVisibilityIfChanged(mLlNotAdjustTitle, View.VISIBLE);
            Collections.sort(notAdjustFunds, new AdjustFundComparator(SORT_BY_HOLD));
            mLvNotAdjust.setMeasureData(notAdjustFunds);
        }
        // With nothing movable, the excluded list is opened and the movable and target section is
        // hidden, since only the excluded funds remain to be shown.
        if (isNonPositive(totalCanAdjustPercent)) {
            adjustValid = false;
            showNoCanAdjustDialog();
            setNotAdjustExpanded(true);
            ViewUtils.setVisibilityIfChanged(mLlCanTargetAdjust, View.GONE);
            adjustMethod = VALUE_DISABLED;
            disableRuleSelection();
        } else {
            if (GroupAdjustHelper.isSameFundAdjust(this.canAdjustFunds, this.targetAdjustFunds)) {
                adjustValid = false;
                showNoAdjustDialog();
                adjustMethod = VALUE_DISABLED;
                disableRuleSelection();
            } else {
                adjustValid = true;
            }
            // The excluded list starts collapsed whenever there is something to adjust.
            ViewUtils.setVisibilityIfChanged(mLvNotAdjust, View.GONE);
        }
        // Runs last so that the adjustValid and adjustMethod values set above are already in
        // effect.
        updateSubmitState();
    }

    /**
     * Disables both rule rows with their icons and labels, and hides both check marks, so neither
     * rule appears selected.
     */
    private void disableRuleSelection() {
        mLlRuleTime.setEnabled(false);
        mIvIconRuleTime.setEnabled(false);
        mTvRuleTime.setEnabled(false);
        mLlRuleRate.setEnabled(false);
        mIvIconRuleRate.setEnabled(false);
        mTvRuleRate.setEnabled(false);
        ViewUtils.setVisibilityIfChanged(mIvRuleTimeCheck, View.GONE);
        ViewUtils.setVisibilityIfChanged(mIvRuleRateCheck, View.GONE);
    }

    /**
     * Sorts the movable funds by percentage and fills the list, leaving it collapsed. An empty
     * list returns early, which also skips the risk check below.
     */
    private void updateCanAdjustView() {
        int size = canAdjustFunds == null ? 0 : canAdjustFunds.size();
        if (size == 0) {
            return;
        }
        Collections.sort(canAdjustFunds, new AdjustFundComparator(SORT_BY_PERCENT));
        mLvCanAdjust.setMeasureData(canAdjustFunds);
        ViewUtils.setVisibilityIfChanged(mLvCanAdjust, View.GONE);
        // With no product level and no purchase check, this only runs the risk test checks (an
        // expired or missing test is prompted); onContinue is not reached, so nothing is submitted.
        checkRiskThenSubmit(false);
    }

    /**
     * Sorts the target funds by target percentage and fills the list collapsed; an empty list
     * leaves the section as it is.
     */
    private void updateTargetView() {
        int size = targetAdjustFunds == null ? 0 : targetAdjustFunds.size();
        if (size == 0) {
            return;
        }
        Collections.sort(targetAdjustFunds, new AdjustFundComparator(SORT_BY_TARGET));
        mLvTargetAdjust.setMeasureData(targetAdjustFunds);
        ViewUtils.setVisibilityIfChanged(mLvTargetAdjust, View.GONE);
    }

    /**
     * Returns the result of the risk check. onContinue records the submit event and submits. When
     * this returns false, the submit click handler submits directly; otherwise submission happens
     * only through onContinue.
     */
    private boolean checkRiskThenSubmit(boolean showDialog) {
        return RiskEvaluationHelper.checkProductRisk(this, null, showDialog, new RiskEvaluationHelper.RiskCheckCallback() {
            @Override
            public void onContinue() {
                GlobalApp.getApp().getAnalyticsHelper().trackEvent(getActivity(), AnalyticsEvents.ADJUST_SUBMIT);
                submitAdjust();
            }
        });
    }

    /**
     * Sets the high-risk statement with a trailing link that opens the RISK_HIGH_PROTOCOL H5 page.
     */
    private void initRiskHint() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("组合中存在高风险产品，我已充分了解其风险收益特征和投资信息，并自行承诺投资风险");
        SpannableString ss = new SpannableString(" 查看详情");
        ss.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                H5Navigator.startPage(getActivity(), "RISK_HIGH_PROTOCOL", sb.toString(), null);
            }
        }), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss);
        mTvHighLevelHint.setText(ssb);
        mTvHighLevelHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shown when GroupAdjustHelper.isSameFundAdjust reports that the holdings already match the
     * target; it can be dismissed by back or by an outside tap.
     */
    private void showNoAdjustDialog() {
        new DialogManager().showDialog(getActivity(), new DialogManager.Builder("", "我知道了", "调仓提示",
                "我的持仓组合与目标组合一致，无需调仓").setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }

    /**
     * Shown when the total movable percentage is not positive; it lists the kinds of funds that
     * are left out.
     */
    private void showNoCanAdjustDialog() {
        new DialogManager().showDialog(getActivity(), new DialogManager.Builder("", "我知道了", "没有可调仓的基金",
                "在途基金、不可赎回基金、属于组合持仓的基金、持仓占比小于0.01%的基金不参与调仓。").
                setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }

    /**
     * Routes XML clicks: the three "more" rows expand or collapse their lists, the rule link opens
     * a web page, the two rule rows pick the method, and the submit button runs the risk check.
     * Every click is passed on to the superclass afterwards.
     */
    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_not_adjust_more) {
            toggleDetail(mLvNotAdjust, tvNotAdjustDetail, notAdjustExpand);
        } else if (id == R.id.ll_can_adjust_more) {
            toggleDetail(mLvCanAdjust, tvCanAdjustDetail, mIvCanAdjust);
        } else if (id == R.id.ll_target_adjust_more) {
            toggleDetail(mLvTargetAdjust, tvTargetAdjustDetail, mIvTargetAdjust);
        } else if (id == R.id.tv_adjust_rule) {
            Bundle arg = new Bundle();
            arg.putString("IT_URL", UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "subject/tcgz1606/html/tcgz.html"));
            arg.putString("IT_NAME", "调仓规则");
            RouterHelper.launchFrag(this, "/web/FragWebView", arg);
        } else if (id == R.id.ll_adjust_rule_time) {
            setSubmitEnabled3(true);
        } else if (id == R.id.ll_adjust_rule_rate) {
            setSubmitEnabled3(false);
        } else if (id == R.id.tv_submit) {
            if (!checkRiskThenSubmit(true)) {
                GlobalApp.getApp().getAnalyticsHelper().trackEvent(getActivity(), AnalyticsEvents.ADJUST_SUBMIT);
                submitAdjust();
            }
        }
        return super.onXmlBtClick(v);
    }

    /**
     * Example: 0.00 returns true and 0.01 returns false. A null value counts as below the minimum.
     */
    private boolean isBelowMinPercent(BigDecimal value) {
        return value == null || MIN_PERCENT.compareTo(value) > 0;
    }

    /**
     * Null, zero at any scale (0.00 included) and negative values all return true; a negative
     * value is logged first.
     */
    private boolean isNonPositive(BigDecimal value) {
        if (value != null && BigDecimal.ZERO.compareTo(value) > 0) {
            AppLog.logTagged("test", "error isLessThanZero...");
            return true;
        }
        return value == null || BigDecimal.ZERO.compareTo(value) == 0;
    }

    /**
     * Null returns false, since isNonPositive treats it as non-positive.
     */
    private boolean isPositive(BigDecimal value) {
        return !isNonPositive(value);
    }

    /**
     * 一键调仓提交
     */
    private void submitAdjust() {
        // Converts each holding's percentage to a fraction at four decimals, half up (33.34
        // becomes 0.3334), and skips the non-positive ones. If holdings exist but all are skipped,
        // it stops without opening the page.
        List<CanAdjustUploadInfo> canAdjustUploads = new ArrayList<>();
        if (holdItems != null && holdItems.size() > 0) {
            BigDecimal percent = BigDecimal.ZERO;
            AppLog.logTagged("test", "----------------canAdjust----------------");
            for (SimpleTradeHoldItem item : holdItems) {
                BigDecimal newPerBd = new BigDecimal(item.getCanAdjustPercent()).divide(HUNDRED, 4, BigDecimal.ROUND_HALF_UP);
                if (isNonPositive(newPerBd)) {
                    AppLog.logTagged("test", "filter  " + item.getFundCode() + "  " + item.getFundName() + "  fundHoldBd ："
                            + item.getAvailAmt() + "  canAdjustPercent " + item.getCanAdjustPercent());
                    continue;
                }
                AppLog.logTagged("test", item.getFundCode() + "  " + item.getFundName() + "  fundHoldBd ："
                        + item.getAvailAmt() + "  newPerBd " + newPerBd.toString());
                percent = percent.add(newPerBd);
                CanAdjustUploadInfo uploadInfo = new CanAdjustUploadInfo();
                uploadInfo.setFundCode(item.getFundCode());
                uploadInfo.setFundName(item.getFundName());
                uploadInfo.setFundShareClass(item.getFundShareClass());
                uploadInfo.setFundTxAcctNo(item.getFundTxAcctNo());
                uploadInfo.setPercent(newPerBd.toString());
                // isLicai is "1" only for a restricted fund type whose open mode is "1", which is
                // the same case where the redeem flag decided sellability.
                boolean isLiCai = GroupAdjustHelper.isRestrictedFund(item.getFundType(), item.getFundSubType());
                uploadInfo.setIsLicai(isLiCai && "1".equals(item.getFundOpenMode()) ? "1" : "0");
                uploadInfo.setProtocalNo(item.getProtocalNo());
                canAdjustUploads.add(uploadInfo);
            }

            if (canAdjustUploads.size() == 0) {
                AppLog.logTagged("test", "Can Adjust Data Error");
                return;
            }
        }

        List<TargetAdjustUploadInfo> targetAdjustUploads = new ArrayList<>();
        // Targets are converted the same way (30.00 becomes 0.3000) and are not filtered.
        if (targetAdjustFunds != null && targetAdjustFunds.size() > 0) {
            BigDecimal percent = BigDecimal.ZERO;
            AppLog.logTagged("test", "----------------targetAdjust----------------");
            for (AdjustFundDetail item : targetAdjustFunds) {
                TargetAdjustUploadInfo uploadInfo = new TargetAdjustUploadInfo();
                uploadInfo.setFundCode(item.getFundCode());
                uploadInfo.setFundName(item.getFundName());
                BigDecimal newPerBd = new BigDecimal(item.getTargetAdjustPercent()).divide(HUNDRED, 4, BigDecimal.ROUND_HALF_UP);
                AppLog.logTagged("test", item.getFundCode() + "  " + item.getFundName() + " percent ：" + newPerBd.toString());
                percent = percent.add(newPerBd);
                uploadInfo.setPercent(newPerBd.toString());
                targetAdjustUploads.add(uploadInfo);
            }

            if (targetAdjustUploads.size() == 0) {
                AppLog.logTagged("test", "Target Adjust Data Error");
                return;
            }
        }

        // Stops when the method is disabled ("-1") or has any value other than the two rules.
        if (!VALUE_TIME.equals(adjustMethod) && !VALUE_RATE.equals(adjustMethod)) {
            AppLog.logTagged("test", "Adjust Data Method Error");
            return;
        }
        H5Navigator.startPage(this, "TI_BATCH_EXCHANGE", null, null, adjustMethod, canAdjustUploads, targetAdjustUploads);
    }

    /**
     * Records the chosen rule, shows only its check mark, and re-evaluates the submit button. It
     * runs at start-up as well as from the two rule rows.
     */
    private void setSubmitEnabled3(boolean timeRule) {
        if (timeRule) {
            adjustMethod = VALUE_TIME;
            ViewUtils.setVisibilityIfChanged(mIvRuleTimeCheck, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mIvRuleRateCheck, View.GONE);
        } else {
            adjustMethod = VALUE_RATE;
            ViewUtils.setVisibilityIfChanged(mIvRuleRateCheck, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mIvRuleTimeCheck, View.GONE);
        }
        updateSubmitState();
    }

    /**
     * Sets the excluded list's visibility and turns its arrow; unlike toggleDetail, it leaves the
     * label text unchanged.
     */
    private void setNotAdjustExpanded(boolean expanded) {
        ViewUtils.setVisibilityIfChanged(mLvNotAdjust, expanded ? View.VISIBLE : View.GONE);
        rotateArrow(notAdjustExpand, expanded);
    }

    /**
     * Expands only when the list is GONE, so an INVISIBLE list is treated as open and gets
     * collapsed. The label switches between "收起" and "详情" to match.
     */
    private void toggleDetail(View detailView, TextView labelView, View arrowView) {
        if (detailView == null) {
            return;
        }
        boolean expand = detailView.getVisibility() == View.GONE;
        ViewUtils.setVisibilityIfChanged(detailView, expand ? View.VISIBLE : View.GONE);
        if (labelView != null) {
            String text = expand ? "收起" : "详情";
            labelView.setText(text);
        }
        rotateArrow(arrowView, expand);
    }

    /**
     * Turns the arrow about its centre over 200 ms, from 0 to 180 degrees when expanding and back
     * when collapsing. setFillAfter keeps the end angle once the animation is done.
     */
    private void rotateArrow(View view, boolean expand) {
        if (view == null) {
            return;
        }
        float from = expand ? 0f : 180f;
        float to = expand ? 180f : 0f;
        android.view.animation.RotateAnimation animation = new android.view.animation.RotateAnimation(
                from, to, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
