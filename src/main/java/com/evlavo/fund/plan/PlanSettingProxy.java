/*
 * Drives a screen that creates or modifies a recurring deposit plan. It loads plan config, piggy
 * product info and bank cards, and lets the user pick a card, cycle, date and amount; it then
 * takes the trade password and sends a create or modify request. Every request carries one of the
 * TYPE_ handle types, and onReqNetFinished routes each reply by that value. init sets mIsModify
 * from whether the passed UpPlanInfo has a plan id, which later steers the date picker, the
 * validation in submit and the request chosen. mSelectedCard, mPlanCycle and mMoney are filled by
 * dialogs and callbacks and read at submit time.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evlavo.component.ClickSpan;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.dialog.OnDateSelectedListener;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.common.proto.ScrapContentProto;
import com.evlavo.fund.dialog.PlanDataPickDialog;
import com.evlavo.fund.entity.PiggyProductInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.entity.PaySignResult;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.fund.user.setting.BankChoiceAdapter;
import com.evlavo.fund.user.transaction.carddetail.CardLimitUtils;
import com.evlavo.hbpay.PayContract;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.List;

public class PlanSettingProxy extends BasePresenterImpl<PlanSettingContract.PlanSettingView> implements OnDateSelectedListener,
    IReqNetFinished, PlanSettingContract.PlanSettingPresenter {

    /**
     * True only when init saw a non-empty plan id; switches the screen into modify mode.
     */
    boolean mIsModify = false;
    /**
     * Reused date picker; showDatePicker builds a new one only when this is null or not showing.
     */
    PlanDataPickDialog mSelectDialog;
    /**
     * Card the plan will debit; set by the card dialog, bind results and card loads, and it must
     * pass checkPaysign before submit continues.
     */
    CustCard mSelectedCard;
    /**
     * Card picker dialog, kept so updateSignView and onActivityResult can change or re-check it
     * while it is open.
     */
    PayDialog mCardDialog;
    /**
     * Password dialog, kept so the create or modify reply can dismiss it or flag a wrong password.
     */
    PayDialog mPwdDialog;

    /**
     * Request code for the bind flow started by launchBind; onActivityResult matches it to refresh
     * the selected card.
     */
    private static final int REQUEST_CODE_CARD = 33;

    /**
     * Handle types passed with each request and read back from mReqOpt.getHandleType() in
     * onReqNetFinished to route the reply; REQUEST_PLAN_RESULT is instead the request code for the
     * result page.
     */
    private static final int TYPE_SCRAP = 1;
    private static final int TYPE_PIGGY = 2;
    private static final int TYPE_CARD = 3;
    private static final int TYPE_MODIFY = 4;
    private static final int TYPE_CREATE = 5;
    private static final int REQUEST_PLAN_RESULT = 6;

    private AbsHbFrag mFragment;
    private UpPlanInfo mPlanInfo;
    /**
     * Raw amount text from setMoney; submit parses it as a BigDecimal, so non-numeric text throws
     * NumberFormatException there.
     */
    private String mMoney;
    private String mPlanCycle = "2";//默认每月

    /**
     * A null info, or one without a plan id, means a new plan is being created.
     */
    public PlanSettingProxy(AbsHbFrag frag, UpPlanInfo info) {
        this.mFragment = frag;
        this.mPlanInfo = info;
    }

    @Override
    public void init() {
        if (mPlanInfo != null) {
            if (!StringUtils.isEmpty(mPlanInfo.getPlanId())) {
                //传入数据都为String, 如为空, 表示为初始化创建
                mIsModify = true;
                // Modify mode takes the cycle from the existing plan, replacing the default.
                mPlanCycle = mPlanInfo.getPlanCycle();
            }
        }

        // 获取刮刮乐数据
        requestData(TYPE_SCRAP);
        // 获取零钱计划数据
        requestData(TYPE_PIGGY);

        if (mIsModify) {// 修改传入进来 用户信息
            showModifyInfo();
        } else {// 无传入数据 用户信息
            // Only create mode loads cards from the network; modify mode looks up the plan's card
            // in UserCache in showModifyInfo.
            requestData(TYPE_CARD);
        }

        checkRisk();
    }

    private void showModifyInfo() {
        if (mPlanInfo == null) {
            return;
        }
        view.showDate("确认修改");
        view.showCycle(mPlanInfo.getPlanName());
        view.showStatus(true, mPlanInfo.getBankName(), mPlanInfo.getBankAcct(), mPlanInfo
            .getBankCode());
        view.setAmount(mPlanInfo.getPlanMoney());
        // Looks up the plan's card in the cached card list by its custBankId.
        mSelectedCard = UserCache.getCards().getCardByIdOrAcct(mPlanInfo.getCustBankId());
        // Cycle "1" shows planTime as a full date, reformatted from yyyyMMdd to yyyy-MM-dd; cycle
        // "2" shows a day of the month; any other cycle sets no note.
        if (StringUtils.isEqual("1", mPlanInfo.getPlanCycle())) {
            String dateStr = DateUtils.convertFormat(mPlanInfo.getPlanTime(), "yyyyMMdd",
                "yyyy-MM-dd");
            view.showNote(dateStr);
        } else if (StringUtils.isEqual("2", mPlanInfo.getPlanCycle())) {
            // parseInt drops leading zeros, so a planTime of "05" shows as 每月5日; an empty planTime
            // leaves the day blank, and non-digit text throws NumberFormatException.
            view.showNote("每月" + (StringUtils.isEmpty(mPlanInfo.getPlanTime()) ? "" : Integer
                .parseInt(mPlanInfo.getPlanTime())) + "日");
        }
    }

    private void checkRisk() {
        RiskLevel riskLevel = UserCache.getRiskLevel();
        // Professional investors skip the risk test expiry check, and a null risk level skips it
        // too.
        if (riskLevel != null && !riskLevel.isProfessionalInvestor()) {
            RiskEvaluationHelper.checkRiskTestExpiredFlags(mFragment, false, true);
        }
    }

    @Override
    public void showCardDialog() {
        List<CustCard> custCardList = UserCache.getCards().getCustCards();
        if (custCardList != null && custCardList.size() > 0) {
            // Guards against stacking a second dialog while one is open; a dismissed dialog is
            // rebuilt from the current card list.
            if (mCardDialog == null || !mCardDialog.isShowing()) {
                BankChoiceAdapter adapter = new BankChoiceAdapter(mFragment.getActivity(),
                    custCardList, mSelectedCard);
                PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(mFragment);
                builder.setTitle("请选择一张存钱银行卡").setExtraView(PayContract.ViewSlot.FOOTER_VIEW, 0,
                    R.layout.hb_pay_sub_mode_bottom_layout).setBankAdapter(adapter).setAccountCard(mSelectedCard, 0)
                    .setConfirmText("确定").setMode(PayContract.PayMode.MODE_ONLY_CARD_VIEW).setOnCardSelectListener(new
                    PayContract.OnCardSelectListener() {
                    @Override
                    public void onCardSelect(PayContract.CardType listType, Object item, int
                        position) {
                        // Picking a card updates the shared field and the adapter at once and
                        // refreshes the sign section to match.
                        mSelectedCard = (CustCard) item;
                        adapter.setSelectedCard(mSelectedCard);
                        updateSignView();
                    }
                }).setOnCompleteListener(new PayContract.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // Confirm hands off to onCardSubmit, which either accepts the card or
                        // starts signing.
                        onCardSubmit();
                    }
                }).buildView();
                mCardDialog = builder.show();
                // Called after show so the sign section reflects the card preselected when the
                // dialog opens.
                updateSignView();
            }
        } else {
            // With no cached cards no dialog opens and only a message goes to view.setPlanId.
            view.setPlanId("银行卡信息有误");
        }

    }

    /**
     * Accepts the selected card when it is null or already passes checkPaysign; an unsigned card
     * first goes through requestPaySign.
     */
    private void onCardSubmit() {
        if (mSelectedCard == null || mSelectedCard.checkPaysign()) {
            selectCard(mSelectedCard);
        } else {
            requestPaySign();
        }
    }

    private void updateSignView() {
        if (mCardDialog != null) {
            View popView = mCardDialog.getContentView();
            if (popView != null) {
                View signView = popView.findViewById(R.id.lay_hb_pay_protocol);
                CheckBox cbSign = (CheckBox) popView.findViewById(R.id.cb_hb_pay_agree);
                TextView tvSign = (TextView) popView.findViewById(R.id.tv_hb_pay_protocol);
                // A signed card hides the agreement and enables 确定; an unsigned card shows the
                // agreement, checked, with 下一步; with no card the agreement is hidden and confirm
                // is disabled.
                if (mSelectedCard != null && mSelectedCard.checkPaysign()) {
                    ViewUtils.setVisibility(signView, View.GONE);
                    mCardDialog.setConfirmText("确定");
                    mCardDialog.setConfirmEnabled(true);
                } else if (mSelectedCard != null) {
                    ViewUtils.setVisibility(signView, View.VISIBLE);
                    // The box starts checked, so confirm starts enabled until the user unchecks
                    // it.
                    cbSign.setChecked(true);
                    setupSignProtocol(cbSign, tvSign);

                    mCardDialog.setConfirmText("下一步");
                    if (mSelectedCard != null) {
                        mCardDialog.setConfirmEnabled(true);
                    } else {
                        mCardDialog.setConfirmEnabled(false);
                    }
                } else {
                    ViewUtils.setVisibility(signView, View.GONE);
                    mCardDialog.setConfirmEnabled(false);
                }
            }
        }
    }

    /**
     * 处理点击支付授权协议,进入协议
     */
    private void setupSignProtocol(CheckBox cbSign, TextView tvSign) {
        SpannableStringBuilder spb = new SpannableStringBuilder();
        SpannableString spFund = new SpannableString("《银行自动转账授权书》");
        // The whole bracketed title is clickable and opens the authorization page with request
        // code 32, passing the selected card through createBindArgs(3, ...).
        spFund.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle b = BindUtils.createBindArgs(3, mSelectedCard);
                b.putBoolean("IT_TYPE", false);
                b.putString("IT_NAME", "《银行自动转账授权书》");
                RouterHelper.navigate(view, "/user/FragAuthPaysign", b, 32);
            }
        }), 0, spFund.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.append(spFund);
        tvSign.setText(spb);
        // Sets LinkMovementMethod so taps reach the span inside the TextView.
        tvSign.setMovementMethod(LinkMovementMethod.getInstance());
        // Unchecking the agreement disables the dialog's confirm button, and checking it enables
        // it again.
        cbSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCardDialog.setConfirmEnabled(isChecked);
            }
        });
    }

    /**
     * Asks the server to sign payment for the selected card; nothing happens for a null card or a
     * failed reply.
     */
    private void requestPaySign() {
        if (mSelectedCard != null) {
            String custBankIdS = mSelectedCard.getCustBankId();
            String cardId = mSelectedCard.getBankAcct();
            AccountApi.signHbPayment(UserCache.getCurrentUser().getHboneNo(), custBankIdS, cardId, "",
                mSelectedCard.getBankCode(), BindUtils.buildChannelsJson(), 1, new
                    IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
                            if (rst.isSuccess()) {
                                PaySignResult data = (PaySignResult) rst.mData;
                                // A verify type of "6" only logs, so the card is not selected and
                                // no bind flow starts.
                                if (StringUtils.isEqual("6", data.getVefyType())) {//渠道不支持验卡
                                    AppLog.log("渠道不支持验卡");
                                } else {
                                    Bundle bd = new Bundle();
                                    BindInfo bindInfo = new BindInfo();
                                    bindInfo.setFuncType(3);
                                    bindInfo.setCustCard(mSelectedCard);
                                    bd.putParcelable("IT_BEAN", bindInfo);
                                    // Otherwise the card is selected and the bind flow starts; its
                                    // outcome returns through onActivityResult with
                                    // REQUEST_CODE_CARD.
                                    selectCard(mSelectedCard);
                                    launchBind(3);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void showDatePicker(String cycle) {
        if (mSelectDialog == null || !mSelectDialog.isShowing()) {
            // isFixed is false only when modifying a plan whose cycle is "1"; a new plan, or a
            // modified plan on cycle "2", gets true.
            boolean isFixed = !mIsModify || !StringUtils.isEqual("1", mPlanCycle);
            mSelectDialog = new PlanDataPickDialog(mFragment.getActivity(), mPlanCycle, cycle,
                this, 1, isFixed, "");
            mSelectDialog.show();
        }
    }

    /**
     * Checks in order: a signed card, a non-empty amount, in modify mode view.checkValid, then the
     * amount limits; each failure passes one message to view.setPlanId and stops before the
     * password dialog.
     */
    @Override
    public void submit() {
        //校验是否有银行卡，以及是否签约
        if (mSelectedCard == null || !mSelectedCard.checkPaysign()) {
            view.setPlanId("请选择银行卡");
        } else {
            if (StringUtils.isEmpty(mMoney)) {
                view.setPlanId("请填写金额");
                return;
            }

            String cardId = mSelectedCard.getCustBankId();
            // In create mode checkValid is never called; in modify mode a false result ends with
            // the 未修改计划内容 message.
            if (!mIsModify || view.checkValid(cardId, mPlanCycle, mMoney)) {
                BigDecimal money = new BigDecimal(mMoney);
                BigDecimal singleQuato = CardLimitUtils.getSingleLimitDecimal(mSelectedCard);
                BigDecimal dayQuato = CardLimitUtils.getDailyLimitDecimal(mSelectedCard);
                // BigDecimal.compareTo returns -1, 0 or 1, so 99.99 is rejected and exactly 100
                // passes; the amount then must not exceed the card's single limit, then its daily
                // limit.
                if (money.compareTo(InvestPlanHelper.HUNDRED) == -1) {
                    view.setPlanId("存入金额不得低于100元");
                    return;
                } else if (money.compareTo(singleQuato) == 1) {
                    view.setPlanId("存入金额不得超过银行卡单笔限额");
                    return;
                } else if (money.compareTo(dayQuato) == 1) {
                    view.setPlanId("存入金额不得超过银行卡当日限额");
                    return;
                }
                showPwdDialog();
            } else {
                if (mIsModify) {
                    view.setPlanId("未修改计划内容");
                }
            }
        }
    }

    /**
     * The password callback builds and sends the request and shows progress on the dialog;
     * onReqNetFinished later dismisses it or flags a wrong password.
     */
    private void showPwdDialog() {
        PayDialog.PayDialogBuilder pwdBuilder = new PayDialog.PayDialogBuilder(mFragment);
        pwdBuilder.setMode(PayContract.PayMode.MODE_ONLY_PWD_VIEW).setPasswordListener(new PayContract.PasswordListener() {
            @Override
            public void onPwdCallback(String pwd, Object extend, int fromWay) {
                mPwdDialog.showProgress(true);
                // A create without passed info gets a fresh UpPlanInfo here, which
                // launchPlanResult later sends to the result page.
                if (mPlanInfo == null) {
                    mPlanInfo = new UpPlanInfo();
                }
                String planName = view.getPlanName();
                mPlanInfo.setPlanType("1");
                mPlanInfo.setPlanCycle(mPlanCycle + "");
                mPlanInfo.setPlanName(planName);
                // mPlanInfo keeps the view's raw plan time, while the request uses the value
                // normalized for the cycle below.
                mPlanInfo.setPlanTime(view.getPlanTime());
                mPlanInfo.setPlanMoney(mMoney);
                mPlanInfo.setCustBankId(mSelectedCard == null ? "" : mSelectedCard.getCustBankId());

                String userId = UserCache.getCurrentUser().getHboneNo();
                String custBankId = mSelectedCard == null ? "" : mSelectedCard.getCustBankId();
                String planCycle = mPlanCycle;
                String planTime = view.getPlanTime();

                planTime = InvestPlanHelper.normalizeDate(planTime, mPlanCycle);
                String planMoney = mMoney;
                String planId = mIsModify ? mPlanInfo.getPlanId() : "";
                // An empty plan id sends a create tagged TYPE_CREATE; a plan id, present in modify
                // mode, sends a modify tagged TYPE_MODIFY, and both replies come back to this
                // presenter.
                if (StringUtils.isEmpty(planId)) {
                    FundTradeApi.requestScheduleIn(userId, pwd, "1", "3", planCycle, planTime,
                        custBankId, planMoney, planName, planId, "", "", PlanSettingProxy
                            .this.TYPE_CREATE, PlanSettingProxy.this);
                } else {
                    FundTradeApi.requestModifySchedule(userId, pwd, "1", "3", custBankId, planCycle,
                        planTime, planMoney, planName, planId, PlanSettingProxy
                            .this.TYPE_MODIFY, PlanSettingProxy.this);
                }
            }
        }).setLauncherListener(new PayContract.LauncherListener() {
            @Override
            public void onLauncher() {
                resetTradePwd();
            }
        }).buildView();

        mPwdDialog = pwdBuilder.show();
    }

    private void resetTradePwd() {
        Bundle args = BundleBuilder.createArgs("重置交易密码");
        args.putParcelable("IT_ENTITY", new ModifyReq(2));
        RouterHelper.navigate(mFragment, "/user/FragPwdModify", args, 32);
    }

    @Override
    public void setMoney(String money) {
        mMoney = money;
    }

    /**
     * Runs the login navigator's bind flow; on RESULT_OK it picks the first signed cached card,
     * but only when no card was selected, so an existing choice is kept.
     */
    @Override
    public void bindCard() {
        final Bundle b = BindUtils.createBindArgs(1, null);
        LoginNavigator.navigate(mFragment, b, 2, new LoginCallback() {
            @Override
            public void onResult(int resultCode, Bundle bundle, LoginResult login) {
                if (resultCode == Activity.RESULT_OK) {
                    CustCards cards = UserCache.getCards();
                    if (mSelectedCard == null) {
                        mSelectedCard = findSignedCard(cards);
                        showCardStatus();
                    }
                }
            }
        }, 1026);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<CustCard> cardList = null;
        // Request code 6 equals REQUEST_PLAN_RESULT, used by launchPlanResult; on RESULT_OK the
        // view gets showResult(false, null).
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {// 计划结果页返回后刷新页面
            view.showResult(false, null);
        } else if (requestCode == REQUEST_CODE_CARD && resultCode == Activity.RESULT_OK) {
            // A failure reading the card cache is printed and leaves cardList null, which skips
            // the steps below.
            try {
                cardList = UserCache.getCards().getCustCards();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Swaps the selected card for the cache entry with the same non-empty custBankId, so
            // its refreshed sign status is used.
            if (mSelectedCard != null && cardList != null && cardList.size() > 0) {
                for (CustCard c : cardList) {
                    if (!StringUtils.isEmpty(mSelectedCard.getCustBankId()) && !StringUtils.isEmpty(c
                        .getCustBankId())
                        && StringUtils.isEqual(mSelectedCard.getCustBankId(), c.getCustBankId())) {
                        mSelectedCard = c;
                        break;
                    }
                }
            }

            // Retries the submit: a card that now passes checkPaysign is accepted and selectCard
            // closes the dialog, while a card still unsigned restarts requestPaySign.
            if (cardList != null && mCardDialog.isShowing()) {
                onCardSubmit();
            }
        }
    }

    private void showCardStatus() {
        if (mSelectedCard != null) {
            view.showStatus(mSelectedCard.checkPaysign(), mSelectedCard.getBankName(),
                mSelectedCard.getBankAcct(), mSelectedCard.getBankCode());
        }
    }

    /**
     * Each request passes its type as the handle type so onReqNetFinished can route the reply;
     * other values send nothing.
     */
    private void requestData(int type) {
        switch (type) {
            case TYPE_SCRAP:
                FundApi.getInvestPlanConfig("zjqqjh", type, this);
                break;
            case TYPE_PIGGY:
                FundTradeApi.requestPiggyProductInfo(type, this);
                break;
            case TYPE_CARD:
                AccountApi.queryCustBankCards(UserCache.getCurrentUser().getHboneNo(), type, this);
                break;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        int reqType = result.mReqOpt.getHandleType();
        // Only the card handler uses the cache flag.
        boolean local = result.isResultFromCache();
        if (reqType == TYPE_PIGGY) {
            handlePiggyResult(result);
        } else if (reqType == TYPE_SCRAP) {
            handleScrapResult(result);
        } else if (reqType == TYPE_CARD) {
            handleCardsResult(result, local);
        } else if (reqType == TYPE_CREATE || reqType == this.TYPE_MODIFY) {
            // Create and modify replies share the password-dialog handling.
            if (result.isSuccess()) {
                if (mPwdDialog != null && mPwdDialog.isShowing()) {
                    mPwdDialog.dismiss();
                }

                if (reqType == TYPE_CREATE) {
                    UpPlanInfo data = (UpPlanInfo) result.mData;
                    if (data != null) {
                        // Copies the new plan id and next schedule date into mPlanInfo before it
                        // goes to the result page.
                        mPlanInfo.setPlanId(data.getPlanId());
                        mPlanInfo.setScheNextDate(data.getScheNextDate());
                    }
                }

                if (reqType == TYPE_MODIFY) {
                    view.showResult(false, null);
                    view.setPlanId("修改成功");
                } else {
                    launchPlanResult();
                }
            } else {
                // A password error with a dialog present flags it and returns, leaving the dialog
                // open for another try; without a dialog it falls through to the messages below.
                if (HandleErrorMgr.checkCodeIsPwdError(result)) {
                    if (mPwdDialog != null) {
                        mPwdDialog.showPwdError(true);
                        return;
                    }
                }

                // Modify failures show a fixed message, while create failures show the server's
                // error message.
                if (reqType == TYPE_MODIFY) {
                    view.setPlanId("修改失败");
                } else {
                    view.setPlanId(result.mErr.getMessage());
                }

                if (mPwdDialog != null && mPwdDialog.isShowing()) {
                    mPwdDialog.dismiss();
                }
            }
        }
    }

    private void handleScrapResult(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess()) {
            ScrapContentProto.ScrapContentProtoInfo info = (ScrapContentProto.ScrapContentProtoInfo) result
                .mData;
            if (info != null) {
                String planTags = info.getPlanTags();
                if (!StringUtils.isEmpty(planTags)) {
                    // split takes a regex, so the pipe is escaped; "a|b|c" yields three options.
                    String[] op = planTags.split("\\|");
                    view.showOptions(op);
                }
                String imgUrl = info.getPlanImageUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    view.showError(imgUrl);
                }
            }
        }
    }

    private void handlePiggyResult(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess()) {
            PiggyProductInfo info = (PiggyProductInfo) result.mData;
            if (info != null) {
                view.setTagText(info.getQrsy());
            }
        } else {
            // Failed piggy requests go to the shared trade error handler.
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }

    private void handleCardsResult(ReqResult<ReqNetOpt> result, boolean fromCache) {
        // Cached replies are ignored; only a network reply updates the cache and reselects a card.
        if (!fromCache) {
            if (result.isSuccess()) {
                UserCache.updateCards((CustCards) result.mData, null);
            }
            // Runs even when the request failed, picking from whatever the cache already holds,
            // and replaces any earlier selection.
            mSelectedCard = findSignedCard(UserCache.getCards());
            showCardStatus();
        }
    }

    /**
     * Returns the first card in list order that passes checkPaysign, or null for a null or empty
     * list or one with no signed card.
     */
    private CustCard findSignedCard(CustCards cards) {
        CustCard ret = null;
        if (cards != null) {
            if (cards.getCustCards() != null && cards.getCustCards().size() > 0) {
                for (int i = 0; i < cards.getCustCards().size(); i++) {
                    if (cards.getCustCards().get(i).checkPaysign()) {
                        ret = cards.getCustCards().get(i);
                        break;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 跳转交易结果页面
     */
    private void launchPlanResult() {
        // REQUEST_PLAN_RESULT routes the return to onActivityResult.
        Bundle b = BundleBuilder.createArgs("");
        b.putParcelable("IT_BEAN", mPlanInfo);
        RouterHelper.navigate(mFragment, "/gm/FragPlanResult", b, REQUEST_PLAN_RESULT);
    }

    @Override
    public void onDateSelected(String date, String formatDate) {
        // The first argument is kept as mPlanCycle and the formatted text goes to showNote; the
        // picker closes after a choice.
        mPlanCycle = date;
        view.showNote(formatDate);
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
        }
    }

    /**
     * Always stores the card, even null; the view status updates for any non-null card, but the
     * card dialog closes only for a signed one, so an unsigned choice keeps it open.
     */
    private void selectCard(CustCard cardInfo) {
        mSelectedCard = cardInfo;
        if (mSelectedCard != null) {
            view.showStatus(mSelectedCard.checkPaysign(), mSelectedCard.getBankName(), mSelectedCard
                .getBankAcct(), mSelectedCard.getBankCode());

            if (mSelectedCard.checkPaysign()) {
                if (mCardDialog != null && mCardDialog.isShowing()) {
                    mCardDialog.dismiss();
                }
            }
        }
    }

    private void launchBind(int type) {
        // Only type 3 starts a flow; it uses REQUEST_CODE_CARD so the result reaches
        // onActivityResult.
        if (type == 3) {
            final Bundle b = BindUtils.createBindArgs(3, mSelectedCard);
            LoginNavigator.navigateForResult(mFragment, b, 4, REQUEST_CODE_CARD,
                1026);
        }
    }
}
