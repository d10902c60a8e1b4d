/*
 * Drives the portfolio fixed-investment plan screen through a fixed order of requests. initData
 * loads the product detail, and that response sets the amount limits and risk level and runs the
 * risk check. The view's next step sends a pay-info query; its response stores accountInfo and
 * opens the card picker. In the pay dialog the selected card decides whether the user binds a
 * card, stops on several piggy cards or enters the password. The password callback submits a new
 * plan or a modification, and results return to onReqNetFinished by handle type, sharing plan,
 * selectedCard, bankCards and the dialogs.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.dialog.OnDateSelectedListener;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.dialog.PlanDataPickDialog;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.plan.model.BankCardPayInfo;
import com.evlavo.fund.plan.model.PortfolioProductBody;
import com.evlavo.fund.plan.model.PortfolioProductJaneModel;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.hbpay.PayContract;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the portfolio fixed-investment plan screen.
 *
 * <p>Loads the portfolio product details, checks the risk level, lets the user
 * pick the plan cycle and a payment card, and submits the plan.</p>
 */
public class GroupPlanPresenter extends BasePresenterImpl<PlanContract.PlanView> implements OnDateSelectedListener,
        IReqNetFinished, PlanContract.PlanPresenter {

    /**
     * Request code for the card binding screen opened by pickCard; its OK result makes
     * onActivityResult re-read the cached cards and resume onConfirmClick.
     */
    private static final int REQUEST_BIND_CARD = 33;
    /**
     * Request code for the plan result screen opened after a successful new plan; its OK result
     * refreshes the view's card info.
     */
    private static final int REQUEST_PLAN_RESULT = 6;

    /** Fetch portfolio product detail. */
    private static final int HANDLE_TYPE_PORTFOLIO = 3;
    /** Modify an existing plan. */
    private static final int HANDLE_TYPE_MODIFY = 4;
    /** Create a new plan. */
    private static final int HANDLE_TYPE_SET_PLAN = 5;
    /** Query the payment card info before showing the card picker. */
    private static final int HANDLE_TYPE_QUERY_PLAN = 11;

    /**
     * Plan being edited, or null on the create path; submitPayPlan creates it when null and fills
     * its type, cycle, money and time, and a successful create copies the returned plan id and
     * next date into it.
     */
    private UpPlanInfo plan;
    private String productCode;
    private String productName;
    private String sourceCode;
    PlanDataPickDialog cycleDialog;
    /**
     * Set by initData when a plan was passed in; it keeps loading dismissed after the portfolio
     * response and lets refreshBankCards prefer the plan's bank card.
     */
    boolean hasExistingPlan = false;
    private PayDialog payDialog;
    /**
     * Pay info from the handle-type 11 response; showCardPicker does nothing until it is set, and
     * refreshBankCards builds the card list from it.
     */
    private BankCardPayInfo accountInfo;
    /**
     * Cycle passed to the cycle dialog and sent with the plan; it starts from the existing plan
     * and is replaced by onDateSelected.
     */
    private String planCycle = "";
    /**
     * In create mode selectedBankId keeps the pay info's card id; otherwise refreshBankCards
     * overwrites it with the selected card's id.
     */
    private Boolean isCreateMode = false;

    /** Investment amount per period. */
    private String investAmount;
    /** Risk level from the portfolio detail response. */
    private String riskLevel;

    /**
     * Working list with the piggy entry and the preferred bank card placed first; each
     * refreshBankCards call rebuilds it.
     */
    private ArrayList<CustCard> bankCards = null;
    /**
     * Card the user pays with; read by the password callback, onConfirmClick and
     * updateAgreementView, and swapped for the matching fresh instance after a reload.
     */
    private CustCard selectedCard;
    private BankCardAdapter cardAdapter;
    /** ID of bank card currently used for paying (used as a bank card or piggy card). */
    private String selectedBankId = null;

    /* ---------------------------- lifecycle -------------------------- */

    public GroupPlanPresenter(UpPlanInfo plan, boolean isCreateMode, String sourceCode, String productCode,
                              String productName) {
        this.plan = plan;
        this.isCreateMode = isCreateMode;
        this.sourceCode = sourceCode;
        this.productCode = productCode;
        this.productName = productName;
    }

    @Override
    public void initData() {
        // Loading stays up until the portfolio response; for an existing plan fillPlanView below
        // also dismisses it.
        view.setPlanName(productName);
        view.showLoading();
        requestPortfolio(HANDLE_TYPE_PORTFOLIO);

        // With a plan, its saved money, date and defer flag are shown at once, without waiting for
        // the portfolio response.
        if (plan != null) {
            hasExistingPlan = true;
            planCycle = plan.getPlanCycle();
            fillPlanView();
        }
    }

    @Override
    public void onNextStep() {
        // Submission starts with the pay-info query, not the plan request; the plan itself is sent
        // only after a card and password are chosen.
        requestSubmit();
    }

    /* ---------------------------- portfolio -------------------------- */

    private void requestPortfolio(int handleType) {
        // Only the portfolio handle type issues a request; any other value is ignored.
        if (handleType == HANDLE_TYPE_PORTFOLIO) {
            FundTradeApi.requestBuyLimitDetail(UserCache.getCurrentUser().getHboneNo(), productCode, "",
                    AppConstants.channelTypes[1], HANDLE_TYPE_PORTFOLIO, this);
        }
    }

    /* ---------------------------- risk -------------------------- */

    private void checkRiskLevel() {
        RiskLevel riskLevel = UserCache.getRiskLevel();
        // The product risk check runs only when a cached risk level exists and the user is not a
        // professional investor; with no cached level nothing is checked.
        if (riskLevel != null && !riskLevel.isProfessionalInvestor()) {
            detectRiskLevel(true);
        }
    }

    @ExceptionAnnotation
    private boolean detectRiskLevel(boolean isBuyRegardlessRisk) {
        // riskLevel is the string stored from the portfolio response, so before that response it
        // is still null.
        RiskLevel2.Level productRisk = RiskLevel2.mapToLevel(riskLevel);
        // checkRiskLevel ignores the boolean result.
        return RiskEvaluationHelper.checkProductRiskMatch(view.getFragment(), productRisk, true,
                isBuyRegardlessRisk, null, false);
    }

    /* ---------------------------- plan view -------------------------- */

    private void fillPlanView() {
        if (plan != null) {
            view.showMessage(plan.getPlanMoney());
            // The date text built from the plan's time and cycle goes to setMoneyText, the same
            // view method onDateSelected uses for a picked date.
            String planDate = InvestPlanHelper.formatPlanDate(plan.getPlanTime(), plan.getPlanCycle());
            view.setMoneyText(planDate);
            // Defer flag "1" marks the card option available; any other value clears it.
            view.setCardAvailable(StringUtils.isEqual("1", plan.getDeferFlag()));
            view.dismissLoading();
        }
    }

    /* ---------------------------- card picker -------------------------- */

    @Override
    public void showCardPicker() {
        // Without pay info there is nothing to list; the picker opens again from the handle-type
        // 11 response.
        if (accountInfo == null) {
            return;
        }

        // An open dialog is refreshed in place instead of building a second one.
        if (payDialog != null && payDialog.isShowing()) {
            if (payDialog.isBankMode()) {
                // refreshBankCards resets selectedCard to the first entry, so the user's pick is
                // kept across it for the loop below.
                CustCard chosen = selectedCard;
                refreshBankCards();
                if (chosen != null) {
                    selectedCard = chosen;
                }
                if (cardAdapter != null) {
                    cardAdapter.clear(false);
                    cardAdapter.addItems(bankCards, true, true);
                }
                // The loop swaps in the matching instance from the fresh pay info; with no match
                // the earlier object stays selected.
                if (selectedCard != null) {
                    for (CustCard card : accountInfo.getBankList()) {
                        if (StringUtils.isEqual(selectedCard.getCustBankId(), card.getCustBankId())) {
                            selectedCard = card;
                        }
                    }
                    if (cardAdapter != null) {
                        cardAdapter.updateSelection(selectedCard.getCustBankId(), selectedCard.isPiggyCur());
                        cardAdapter.notifyDataSetChanged();
                    }
                    // Passing false lets the agreement row show again for an unsigned bank card.
                    updateAgreementView(false);
                }
            } else {
                // Outside bank mode an open dialog is closed instead of refreshed.
                payDialog.dismiss();
            }
            return;
        }

        // A new dialog first rebuilds the list and default selection, which the adapters below
        // depend on.
        refreshBankCards();
        cardAdapter = new BankCardAdapter(view.getActivity(), bankCards, selectedBankId, investAmount, accountInfo,
                true);
        // With no selected card the selection is marked as piggy.
        cardAdapter.updateSelection(selectedBankId, selectedCard == null ? true : selectedCard.isPiggyCur());

        List<CustCard> piggyCards = BankCardPayInfo.getSoftPiggyCards(investAmount, accountInfo, selectedBankId,
                isCreateMode);

        // In create mode the piggy list highlights selectedBankId; otherwise it highlights the
        // selected card, or the first piggy card when none is selected.
        String piggyBankId = selectedBankId;
        if (!isCreateMode) {
            CustCard piggyCur = selectedCard == null ? piggyCards.get(0) : selectedCard;
            piggyBankId = piggyCur.getCustBankId();
        }
        // True only in create mode, and only when the pay info carries a card id.
        boolean isPiggyChange = StringUtils.isEmpty(accountInfo.getCustBankId()) ? false : isCreateMode;
        PiggyCardAdapter piggyAdapter = new PiggyCardAdapter(view.getActivity(), piggyCards, piggyBankId, investAmount,
                isPiggyChange, true);

        PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(view.getFragment());
        builder.setTitle("请选择买入方式").setPiggyTitle("储蓄罐活期").setBankAdapter(cardAdapter)
                .setPiggyAdapter(piggyAdapter).setAccountCard(selectedCard, 0).setConfirmText("下一步")
                .setIcon(R.drawable.icon_cplan_money, true, false)
                .setExtraView(PayContract.ViewSlot.FOOTER_VIEW, 0,
                        R.layout.hb_pay_sub_mode_bottom_layout)
                .setPiggyExtraView(PayContract.ViewSlot.HEADER_VIEW, R.layout.hb_pay_sub_mode_head_layout, 0)
                .setPiggyExtraView(PayContract.ViewSlot.FOOTER_VIEW, 0, R.layout.hb_pay_sub_mode_bottom_layout)
                .setMode(PayContract.PayMode.MODE_PAY_WITH_PIGGY_CARD_VIEW)
                .setPasswordListener(new PayContract.PasswordListener() {

            @Override
            public void onPwdCallback(String pwd, Object state, int bankIndex) {
                // Progress stays up until the plan response; a password error there calls
                // showPwdError and leaves the dialog open.
                GroupPlanPresenter.this.payDialog.showProgress(true);
                // Pay mode "06" is sent for a piggy card and "04" for a bank card;
                // refreshBankCards compares the plan's pay mode with "04" to prefer its bank card.
                String payMode = selectedCard.isPiggyCur() ? "06" : "04";

                Bundle args = new Bundle();
                args.putString("IT_TYPE", payMode);
                args.putParcelable("IT_BEAN", selectedCard);
                args.putString("IT_ID", pwd);

                submitPayPlan(selectedCard, pwd, payMode);
            }
        }).setLauncherListener(new PayContract.LauncherListener() {

            @Override
            public void onLauncher() {
                // Opens the trade password reset screen, launched with the same request code 32 as
                // the authorization link.
                gotoResetPassword();
            }
        }).setOnCardSelectListener(new PayContract.OnCardSelectListener() {

            @Override
            public void onCardSelect(PayContract.CardType listType, Object tag, int index) {
                // The cast needs both adapters to tag their rows with CustCard objects.
                GroupPlanPresenter.this.selectedCard = (CustCard) tag;
                // A bank-list pick is redrawn through cardAdapter; a piggy-list pick only moves
                // the piggy adapter's highlighted id.
                if (listType == PayContract.CardType.BANK) {
                    cardAdapter.updateSelection(selectedCard.getCustBankId(), selectedCard.isPiggyCur());
                    cardAdapter.notifyDataSetChanged();
                } else {
                    piggyAdapter.setSelectedBankId(selectedCard.getCustBankId());
                }
                // A piggy-list pick hides the agreement row; a bank pick shows it when the card is
                // unsigned and not piggy.
                updateAgreementView(listType == PayContract.CardType.PIGGY);
            }
        }).setOnCompleteListener(new PayContract.OnCompleteListener() {

            @Override
            public void onComplete() {
                // The dialog's complete step goes through the same checks as a confirm tap.
                onConfirmClick();
            }
        }).buildView();

        payDialog = builder.show();
        // Fills the plan details and agreement row once the dialog is shown.
        updateAgreementView(false);
    }

    @Override
    public void setMoney(String moneyStr) {
        // A second tap while the picker is showing opens nothing; the choice comes back through
        // onDateSelected.
        if (cycleDialog == null || !cycleDialog.isShowing()) {
            cycleDialog = new PlanDataPickDialog(view.getActivity(), planCycle, moneyStr, this,
                    3, false, "");
            cycleDialog.show();
        }
    }

    /**
     * Continues with the selected card: opens the piggy card list when several are available,
     * asks for card binding when the card is not signed for payment, otherwise asks for the password.
     */
    @Override
    public void onConfirmClick() {
        // Both a selected card and pay info are required; a tap with either missing is ignored.
        if (selectedCard == null) {
            return;
        }
        if (payDialog == null) {
            return;
        }
        if (selectedCard == null || accountInfo == null) {
            return;
        }

        // A piggy selection in bank mode with more than one piggy card stops here: the password
        // step is reset and the agreement row hidden, so two piggy cards never reach the password
        // on this tap.
        if (payDialog.isBankMode() && selectedCard.isPiggyCur()) {
            if (accountInfo.getPiggyBankList() != null && accountInfo.getPiggyBankList().size() > 1) {
                payDialog.resetPayPwd();
                updateAgreementView(true);
                return;
            }
        }

        // An unsigned card goes to binding first; after an OK result onActivityResult calls this
        // method again with the refreshed card, which reaches the password step once it is signed.
        if (!selectedCard.checkPaysign()) {
            pickCard();
        } else {
            payDialog.showPwdStep();
        }
    }

    @Override
    public void showCycleDialog(String amount) {
        // Only stores the amount; it feeds the card adapters, the piggy card filter, the dialog's
        // money line and the plan requests.
        investAmount = amount;
    }

    @Override
    public void pickCard() {
        // Binding starts from the selected card; the result comes back under REQUEST_BIND_CARD.
        Bundle b = BindUtils.createBindArgs(3, selectedCard);
        LoginNavigator.launchForResult(view.getFragment(), b, 4, REQUEST_BIND_CARD, 1026);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PLAN_RESULT && resultCode == Activity.RESULT_OK) {
            view.updateCardInfo(false, null);
        } else if (requestCode == REQUEST_BIND_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                List<CustCard> cards = null;
                // A failure reading cached cards is only printed, leaving cards null so the dialog
                // is not resumed.
                try {
                    cards = UserCache.getCards().getCustCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectedCard != null && cards != null && cards.size() > 0) {
                    for (CustCard c : cards) {
                        // Cards with an empty id on either side are skipped, so two empty ids
                        // never count as a match.
                        if (StringUtils.isEmpty(selectedCard.getCustBankId())
                                || StringUtils.isEmpty(c.getCustBankId())) {
                            continue;
                        }
                        if (StringUtils.isEqual(selectedCard.getCustBankId(), c.getCustBankId())) {
                            selectedCard = c;
                            break;
                        }
                    }
                }
                // Confirm resumes only when the card list was read and the dialog is still open.
                if (cards != null && payDialog.isShowing()) {
                    onConfirmClick();
                }
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // An OK result for request code 102 re-fetches the risk level and runs the check
            // again.
            queryRiskLevel();
        }
    }

    private void queryRiskLevel() {
        final String hboneNo = UserCache.getCurrentUser().getHboneNo();
        // Without an account number no query is sent.
        if (TextUtils.isEmpty(hboneNo)) {
            return;
        }
        AccountApi.queryRiskLevel(hboneNo, 1, new IReqNetFinished() {

            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // A response arriving after the view has lost its activity is dropped.
                if (view.getActivity() == null) {
                    return;
                }
                // Only a RiskLevel payload updates the cache and reruns the check; failures change
                // nothing.
                if (result.isSuccess() && result.mData != null && result.mData instanceof RiskLevel) {
                    UserCache.updateRiskLevel((RiskLevel) result.mData, null);
                    checkRiskLevel();
                }
            }
        });
    }

    /* ---------------------------- network callbacks -------------------------- */

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Requests sent with this presenter as listener are told apart by handle type; the risk
        // query uses its own listener.
        int type = result.mReqOpt.getHandleType();
        switch (type) {
            case HANDLE_TYPE_PORTFOLIO:
                if (result.isSuccess() && result.mData != null) {
                    PortfolioProductBody m = (PortfolioProductBody) result.mData;
                    // A body without the detail model counts as a failed load.
                    if (m == null || m.getPortfolioProductJaneModel() == null) {
                        view.setTagText("信息获取失败");
                    } else {
                        view.hideLoading();
                        PortfolioProductJaneModel dm = m.getPortfolioProductJaneModel();
                        // The detail's minimum and maximum amounts go to the view as the cycle
                        // limits.
                        view.showCycle(dm.getMinSuppleAmt(), dm.getMaxAppAmt());
                        if (!StringUtils.isEmpty(dm.getProductName())) {
                            productName = dm.getProductName();
                            view.setPlanName(productName);
                        }
                        if (hasExistingPlan) {
                            view.dismissLoading();
                        }
                        // Stored before checkRiskLevel, which reads it through detectRiskLevel.
                        riskLevel = dm.getRistLevel();
                        checkRiskLevel();
                    }
                } else {
                    view.setTagText(result.mErr.getMessage());
                }
                break;
            case HANDLE_TYPE_MODIFY:
                if (result.isSuccess()) {
                    dismissPayDialog();
                    view.updateCardInfo(false, null);
                    view.setTagText("修改成功");
                } else {
                    // A wrong password keeps the dialog open with an error so the user can retry;
                    // any other failure closes it.
                    if (HandleErrorMgr.checkCodeIsPwdError(result) && payDialog != null) {
                        payDialog.showPwdError(true);
                        return;
                    }
                    view.setTagText("修改失败");
                    dismissPayDialog();
                }
                break;
            case HANDLE_TYPE_SET_PLAN:
                if (result.isSuccess()) {
                    dismissPayDialog();
                    // The plan gets the returned id and next date before the result screen
                    // receives it; plan is not null here because submitPayPlan creates it before
                    // sending this request.
                    UpPlanInfo information = (UpPlanInfo) result.mData;
                    if (plan != null && information != null) {
                        plan.setPlanId(information.getPlanId());
                        plan.setScheNextDate(information.getScheNextDate());
                    }
                    view.setTagText("设置成功");
                    gotoPlanResult();
                } else {
                    // As for a modify, a wrong password keeps the dialog open; other failures show
                    // the server message and close it.
                    if (HandleErrorMgr.checkCodeIsPwdError(result) && payDialog != null) {
                        payDialog.showPwdError(true);
                        return;
                    }
                    view.setTagText(result.mErr.getMessage());
                    dismissPayDialog();
                }
                break;

            case HANDLE_TYPE_QUERY_PLAN:
                // Loading shown by requestSubmit is cleared whatever the outcome.
                view.hideLoading();
                if (result.isSuccess()) {
                    // The stored pay info lets showCardPicker build the dialog now.
                    accountInfo = (BankCardPayInfo) result.mData;
                    showCardPicker();
                } else {
                    view.setTagText(result.mErr.getMessage());
                }
                break;

            default:
                break;
        }
    }

    /* ---------------------------- payment -------------------------- */

    /**
     * Updates the pay dialog's plan details and the authorization agreement state.
     */
    private void updateAgreementView(boolean isShowAgreement) {
        if (payDialog == null || selectedCard == null) {
            return;
        }
        View dialog = payDialog.getContentView();
        if (dialog == null) {
            return;
        }
        View layAgreement = dialog.findViewById(R.id.lay_hb_pay_protocol);
        CheckBox cbBox = dialog.findViewById(R.id.cb_hb_pay_agree);
        TextView tvAgreement = dialog.findViewById(R.id.tv_hb_pay_protocol);
        TextView tvDetail = dialog.findViewById(R.id.tv_hb_pay_detail);
        TextView tvPlanMoney = dialog.findViewById(R.id.tv_hb_pay_planmoney);
        // The money line uses the amount set by showCycleDialog; the date text comes from the
        // view's plan time.
        String planMoney = FormatUtils.formatMoney(investAmount, null, "--", false);
        CharSequence ss = SpanBuilder.buildColorText("扣款日期: ", ContextCompat.getColor(view
                .getActivity(), R.color.fd_text_1), 14, view.getPlanTime(), ContextCompat.getColor(view
                .getActivity(), R.color.fd_red), 14);
        tvDetail.setText(ss);
        tvPlanMoney.setText("每期定投金额：" + planMoney);
        tvDetail.setVisibility(View.VISIBLE);
        tvPlanMoney.setVisibility(View.VISIBLE);
        payDialog.setConfirmText("下一步");
        // A signed or piggy card never shows the authorization row, and confirm is allowed only if
        // at least one bank list row is enabled.
        if (selectedCard == null ? false : (selectedCard.checkPaysign() || selectedCard.isPiggyCur())) {
            ViewUtils.setVisibility(layAgreement, View.GONE);
            boolean isEnable = false;
            if (cardAdapter != null) {
                for (int i = 0; i < cardAdapter.getCount(); i++) {
                    if (cardAdapter.isEnabled(i)) {
                        isEnable = true;
                        break;
                    }
                }
            }
            payDialog.setConfirmEnabled(isEnable);
        } else {
            // For an unsigned bank card, true hides the row and enables confirm; false shows the
            // row with the box checked, and unchecking it disables confirm through
            // setupAgreement's listener.
            if (isShowAgreement) {
                ViewUtils.setVisibility(layAgreement, View.GONE);
                payDialog.setConfirmEnabled(true);
            } else {
                ViewUtils.setVisibility(layAgreement, View.VISIBLE);
                setupAgreement(cbBox, tvAgreement);
                cbBox.setChecked(true);
                payDialog.setConfirmEnabled(true);
            }
        }
    }

    /**
     * Shows the clickable bank transfer authorization link and ties the checkbox to the confirm button.
     */
    private void setupAgreement(CheckBox cbAgreement, TextView tvAgreeBook) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String name = "《银行自动转账授权书》";
        SpannableString ss;
        ss = new SpannableString(name);
        // Tapping the title opens the authorization screen for the selected card with request code
        // 32.
        ss.setSpan(new ClickSpan().setListener(new ClickSpan.ClickListener() {

            @Override
            public void onClick(View v) {
                Bundle b = BindUtils.createBindArgs(3, selectedCard);
                b.putBoolean("IT_TYPE", false);
                b.putString("IT_NAME", "《银行自动转账授权书》");
                RouterHelper.launchFrag(view.getFragment(), "/user/FragAuthPaysign", b, 32);
            }
        }), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss);
        tvAgreeBook.setText(ssb);
        tvAgreeBook.setMovementMethod(LinkMovementMethod.getInstance());
        // Set before updateAgreementView checks the box, so that call also enables confirm through
        // this listener.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                payDialog.setConfirmEnabled(isChecked);
            }
        });
    }

    /*
     * Builds the card list: the piggy card entry first, then the bank cards with the
     * preferred card moved to the front, and picks the default selected card.
     */
    private void refreshBankCards() {
        // Without pay info the list is left as it is and only the default selection below is
        // chosen again.
        if (accountInfo != null) {
            // Prefer the card id returned with the pay info.
            if (!StringUtils.isEmpty(accountInfo.getCustBankId())) {
                selectedBankId = accountInfo.getCustBankId();
            } else {
                // Fallback: the card originally bound to the plan.
                if (plan != null) {
                    selectedBankId = plan.getCustBankId();
                }
            }

            // The piggy entry is, in order: a piggy card with the preferred id, a made-up piggy
            // entry for a bank card with that id, or the first soft piggy card when no id is
            // known; with no piggy list a made-up entry is always used.
            CustCard piggyCard = null;
            if (accountInfo.getPiggyBankList() != null && accountInfo.getPiggyBankList().size() > 0) {
                List<CustCard> piggyCards = accountInfo.getPiggyBankList();
                if (!StringUtils.isEmpty(selectedBankId)) {
                    // The loop has no break, so the last piggy card with the id wins.
                    for (CustCard card : piggyCards) {
                        if (!StringUtils.isEmpty(selectedBankId)
                                && StringUtils.isEqual(selectedBankId, card.getCustBankId())) {
                            piggyCard = card;
                        }
                    }
                    if (piggyCard == null) {
                        ArrayList<CustCard> bankCards = accountInfo.getBankList();
                        if (bankCards.size() > 0) {
                            for (CustCard card : bankCards) {
                                if (!StringUtils.isEmpty(selectedBankId)
                                        && StringUtils.isEqual(selectedBankId, card.getCustBankId())) {
                                    // The made-up entry is marked piggy and carries the preferred
                                    // id, a pay sign of 2 and an available amount of "0".
                                    piggyCard = new CustCard();
                                    piggyCard.setPiggyCur(true);
                                    piggyCard.setCustBankId(selectedBankId);
                                    piggyCard.setPaySign(2);
                                    piggyCard.setAvailAmt("0");
                                }
                            }
                        }
                    }
                } else {
                    List<CustCard> softPiggyCards = BankCardPayInfo.getSoftPiggyCards(investAmount,
                            accountInfo, "", isCreateMode);
                    piggyCard = softPiggyCards.get(0);
                }
            } else {
                piggyCard = new CustCard();
                piggyCard.setPiggyCur(true);
                piggyCard.setCustBankId(selectedBankId);
                piggyCard.setPaySign(2);
                piggyCard.setAvailAmt("0");
            }

            // bankCards is a copy of accountInfo's list, so the reordering and insertion below
            // leave accountInfo's bank list as it is and a repeated call adds no second piggy entry.
            this.bankCards = accountInfo.getBankList() == null ? null : new ArrayList<CustCard>(accountInfo.getBankList());
            if (this.bankCards == null) {
                bankCards = new ArrayList<CustCard>();
            }

            // Example: bank list [A, B, C] with preferred id B becomes [B, A, C], and the piggy
            // entry P then makes it [P, B, A, C].
            if (!StringUtils.isEmpty(selectedBankId)) {
                for (int i = 0; i < bankCards.size(); i++) {
                    CustCard card = bankCards.get(i);
                    if (StringUtils.isEqual(selectedBankId, card.getCustBankId())) {
                        bankCards.remove(card);
                        bankCards.add(0, card);
                        break;
                    }
                }
            }

            if (piggyCard != null && bankCards != null) {
                bankCards.add(0, piggyCard);
            } else if (accountInfo.getPiggyBankList() != null && accountInfo.getPiggyBankList().size() > 0) {
                bankCards.add(accountInfo.getPiggyBankList().get(0));
            }
        }

        if (bankCards != null && bankCards.size() > 0) {
            // An existing plan paid by bank card (pay mode "04") keeps its bank card selected, and
            // the match is marked not piggy.
            if (hasExistingPlan && plan != null
                    && StringUtils.isEqual("04", plan.getPayMode())
                    && accountInfo != null && accountInfo.getBankList() != null) {
                ArrayList<CustCard> dlBankCards = accountInfo.getBankList();
                for (CustCard card : dlBankCards) {
                    if (!StringUtils.isEmpty(selectedBankId)
                            && StringUtils.isEqual(selectedBankId, card.getCustBankId())) {
                        selectedCard = card;
                        selectedCard.setPiggyCur(false);
                    }
                }
                // With no match an earlier selection is kept; only when there is none does the
                // first entry win.
                if (selectedCard == null) {
                    selectedCard = bankCards.get(0);
                }
            } else {
                // Otherwise the first entry becomes the default, which is the piggy entry whenever
                // one was built.
                selectedCard = bankCards.get(0);
            }

            if (!isCreateMode) {
                // Outside create mode the selected card decides selectedBankId.
                selectedBankId = selectedCard.getCustBankId();
            }
        }
    }

    private void gotoResetPassword() {
        Bundle b = BundleBuilder.create("重置交易密码");
        b.putParcelable("IT_ENTITY", new ModifyReq(2));
        RouterHelper.launchFrag(view.getFragment(), "/user/FragPwdModify", b, 32);
    }

    private void gotoPlanResult() {
        // The result screen receives plan, which by now holds the returned id and next date.
        Bundle ext = BundleBuilder.create("");
        ext.putParcelable("IT_BEAN", plan);
        RouterHelper.launchFrag(view.getFragment(), "/gm/FragPlanResult", ext, REQUEST_PLAN_RESULT);
    }

    private void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    private void hideCycleDialog() {
        if (cycleDialog != null && cycleDialog.isShowing()) {
            cycleDialog.dismiss();
        }
    }

    @Override
    public void onDateSelected(String defColumn, String date) {
        // defColumn becomes the cycle sent with the plan.
        planCycle = defColumn;
        view.setMoneyText(date);
        hideCycleDialog();
        view.dismissLoading();
    }

    /* ---------------------------- submission -------------------------- */

    private void requestSubmit() {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        // Both modes need a product code; without it nothing is sent.
        if (isCreateMode) {
            if (StringUtils.isEmpty(productCode)) {
                view.setTagText("参数不对");
                return;
            }
        } else {
            if (StringUtils.isEmpty(productCode)) {
                view.setTagText("参数不对");
                return;
            }
        }
        view.showLoading();
        // Handle type 11 routes the response to HANDLE_TYPE_QUERY_PLAN, which opens the card
        // picker.
        FundTradeApi.requestGroupFixedRate(hboneNo, productCode, sourceCode, investAmount,
                AppConstants.channelTypes[1], null, 11, this);
    }

    private void submitPayPlan(CustCard card, String pwd, String payMode) {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        String cardId = card == null ? "" : card.getCustBankId();
        String cycle = planCycle;
        // The view's plan time is normalized against the cycle; the same value is stored on plan
        // and sent.
        String months = InvestPlanHelper.normalizeDate(view.getPlanTime(),
                planCycle);
        String money = investAmount;
        String planId = plan == null ? "" : plan.getPlanId();
        String code = productCode;
        String source = sourceCode;
        String frontJrnNoNew = "1";

        // Creating the plan here lets the set-plan response and the result screen work on the
        // create path.
        if (plan == null) {
            plan = new UpPlanInfo();
        }
        plan.setPlanType("7");
        plan.setPlanCycle("" + planCycle);
        plan.setPlanMoney(investAmount);
        plan.setPlanTime(months);

        // Flag "1" when the view reports a card, "2" otherwise.
        String replanFlag = view.hasCard() ? "1" : "2";

        // An empty plan id means create, answered under HANDLE_TYPE_SET_PLAN; otherwise modify,
        // answered under HANDLE_TYPE_MODIFY. After a successful create plan carries an id, so a
        // later submit from this presenter modifies.
        if (StringUtils.isEmpty(planId)) {
            // Create a new plan.
            FundTradeApi.requestScheduleInWithDeferral(hboneNo, pwd, "7", "3", cycle, months,
                    productName, cardId, money, payMode, source, code, frontJrnNoNew, replanFlag,
                    HANDLE_TYPE_SET_PLAN, this);
        } else {
            // Modify the existing plan.
            FundTradeApi.requestModifyScheduleWithDeferral(hboneNo, pwd, "7", "3", cycle, months,
                    cardId, money, productName, planId, payMode, source, code, frontJrnNoNew, replanFlag,
                    HANDLE_TYPE_MODIFY, this);
        }
    }
}
