/*
 * Presenter for a plan-setup screen that creates a new plan of type "2" or edits an existing one,
 * depending on whether the passed UpPlanInfo carries an id. isReady starts the flow. It fires the
 * tag-config and can-set-date requests, then either fills the view from the plan or loads cards
 * and asks for an arrival date. The date picker (onDateSelected), onSelectDay and the card dialog
 * fill the shared fields cycle, money and selectedCard, which onNextStep validates before the
 * password dialog submits a create or modify request. Every network reply comes back through
 * onReqNetFinished, which routes it by the handle type given when the request was sent.
 */
package com.evlavo.fund.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.dialog.OnDateSelectedListener;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.common.proto.ScrapContentProto;
import com.evlavo.fund.dialog.MessageDialog;
import com.evlavo.fund.dialog.PlanDataPickDialog;
import com.evlavo.fund.entity.PiggyDrawLimit;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.plan.model.ArrivalDateBody;
import com.evlavo.fund.plan.model.CanSetDateBody;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.hbpay.PayContract;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 取出设置
 */
public class PlanDrawSettingProxy extends BasePresenterImpl<PlanModifyContract.PlanModifyView> implements OnDateSelectedListener
        , IReqNetFinished, PlanModifyContract.PlanModifyPresenter {
    /**
     * Each request is tagged with one of these handle types so onReqNetFinished can route its
     * reply; REQ_PLAN_RESULT is instead the request code for the result page, matched in onResult.
     */
    private static final int HANDLE_CARDS = 3, HANDLE_MODIFY_PLAN = 4, HANDLE_CREATE_PLAN = 5, REQ_PLAN_RESULT = 6;
    private static final int HANDLE_PLAN_TAGS = 7, HANDLE_DRAW_LIMIT = 6, HANDLE_ARRIVE_DATE = 8, HANDLE_CAN_SET_DATE = 9;
    private AbsHbFrag frag;
    /**
     * A null plan or one without an id means create mode; after a successful create it receives
     * the server's plan id and next schedule date before being handed to the result page.
     */
    private UpPlanInfo plan;
    /**
     * 周期
     */
    private String cycle;
    /**
     * Kept as a field so the network reply can stop its progress state, flag a password error or
     * dismiss it.
     */
    PayDialog pwdDialog;
    /**
     * Its custBankId is sent as the paysign; while it is null onNextStep refuses to continue.
     */
    CustCard selectedCard;
    PayDialog cardDialog;
    /**
     * Held so showVerifyDialog does not open a second picker while one is showing, and so
     * onDateSelected can close it.
     */
    PlanDataPickDialog verifyDialog;
    /**
     * Only written by onSelectDay; onNextStep turns it into a BigDecimal, so a non-numeric value
     * would throw there.
     */
    private String money;
    /**
     * 修改计划
     */
    boolean isModify = false;
    /**
     * Stays null until the can-set-date reply arrives, and is passed as-is to the date picker.
     */
    private String cancelDate;
    /**
     * Filled by handleLimitResult from a successful HANDLE_DRAW_LIMIT reply.
     */
    PiggyDrawLimit drawLimit;

    public PlanDrawSettingProxy(AbsHbFrag frag, UpPlanInfo plan) {
        // Default cycle for a new plan; isReady replaces it with the plan's own cycle in modify
        // mode.
        this.cycle = "2";
        this.frag = frag;
        this.plan = plan;

    }

    @Override
    public void isReady() {
        // Modify mode is chosen only when a plan with a non-empty id was passed in.
        if (plan != null && !StringUtils.isEmpty(plan.getPlanId())) {
            isModify = true;
            cycle = plan.getPlanCycle();
        }
        // Both modes need the tag options and the can-set-date value, so these two requests are
        // sent first.
        requestByType(HANDLE_PLAN_TAGS);
        requestByType(HANDLE_CAN_SET_DATE);
        if (isModify) {
            fillPlanForEdit();
        } else {
            requestByType(HANDLE_CARDS);
            // In create mode this asks for the arrival date using the default cycle and whatever
            // the view currently returns from getAmount.
            onCancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the bind flow behind a login check; on RESULT_OK a default card is picked only when
        // none is selected yet, so an earlier choice is kept.
        Bundle bundle = BindUtils.createBindArgs(1, null);
        LoginNavigator.launchAfterLogin(frag, bundle, 2, new LoginCallback() {
            @Override
            public void onResult(int reqType, final Bundle args, final LoginResult loginResult) {
                if (reqType == Activity.RESULT_OK) {
                    CustCards custCards = UserCache.getCards();
                    if (selectedCard == null) {
                        selectedCard = selectDefaultCard(custCards);
                        showBankCardInfo();
                    }
                }
            }
        }, 1026);
    }

    @Override
    public void onSelectCard(String sub) {
        showVerifyDialog(sub);
    }

    @Override
    public void onNextStep() {
        if (selectedCard == null) {
            view.showNote("请选择银行卡");
            return;
        }
        if (StringUtils.isEmpty(money)) {
            view.showNote("请填写金额");
            return;
        }

        String paysign = selectedCard.getCustBankId();
        // 修改计划时内容未变则不提交
        if (!isModify || view.checkValid(paysign, cycle, money)) {
            BigDecimal bigDecimal = new BigDecimal(money);
            // compareTo returns -1 only for an amount below InvestPlanHelper.HUNDRED, so an amount
            // equal to it is accepted.
            if (-1 == bigDecimal.compareTo(InvestPlanHelper.HUNDRED)) {
                view.showNote("取出金额不得低于100元");
                return;
            }
            showPwdDialog();
        } else {
            if (isModify)
                view.showNote("未修改计划内容");
        }
    }

    private void showPwdDialog() {
        PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(frag);
        // The builder is password-only; pwdDialog is first set from getDialog and then replaced by
        // the instance returned from show().
        pwdDialog = builder
                .setMode(PayContract.PayMode.MODE_ONLY_PWD_VIEW)
                .setPasswordListener(new PayContract.PasswordListener() {
                    @Override
                    public void onPwdCallback(String s, Object o1, int type) {
                        // Progress stays on until onReqNetFinished handles the create or modify
                        // reply.
                        pwdDialog.showProgress(true);
                        // A plan is created on demand in create mode so the result page has a bean
                        // to show.
                        if (plan == null) {
                            plan = new UpPlanInfo();
                        }
                        // view.getPlanId supplies the plan name and view.getAmount supplies the
                        // plan time sent with the request.
                        String planid = view.getPlanId();
                        String planTime = view.getAmount();
                        plan.setPlanType("2");
                        plan.setPlanCycle(cycle + "");
                        plan.setPlanName(planid);
                        plan.setPlanTime(planTime);
                        plan.setPlanMoney(money);
                        plan.setCustBankId(selectedCard == null ? "" : selectedCard.getCustBankId());
                        String hboneno = UserCache.getCurrentUser().getHboneNo();
                        String paysign = selectedCard == null ? "" : selectedCard.getCustBankId();
                        String period = cycle;
                        String fixedAmt = money;
                        // The execute date sent to the server is derived from the view's time
                        // value and the current cycle by InvestPlanHelper.normalizeDate.
                        String executedate = InvestPlanHelper.normalizeDate(planTime, cycle);
                        String explancode = isModify ? plan.getPlanId() : "";
                        String planName = planid;
                        // An empty plan code, always the case in create mode, selects the create
                        // call; otherwise the existing plan is modified.
                        if (StringUtils.isEmpty(explancode)) {
                            FundTradeApi.requestScheduleIn(hboneno, s, "2", "3", period, executedate
                                    , paysign, fixedAmt, planName, explancode, "", "", HANDLE_CREATE_PLAN, PlanDrawSettingProxy.this);
                        } else {
                            FundTradeApi.requestModifySchedule(hboneno, s, "2", "3"
                                    , paysign, period, executedate, fixedAmt, planName, explancode, HANDLE_MODIFY_PLAN, PlanDrawSettingProxy.this);
                        }

                    }
                }).setLauncherListener(new PayContract.LauncherListener() {
                    @Override
                    public void onLauncher() {
                        openResetPwd();
                    }
                }).getDialog();
        pwdDialog = builder.show();
    }

    @Override
    public void onSelectDay(String s) {
        // The only place money is written; its argument is taken as the plan amount.
        money = s;
    }

    private void openResetPwd() {
        Bundle bundle = BundleBuilder.buildArgs("重置交易密码");
        bundle.putParcelable("IT_ENTITY", new ModifyReq(2));
        // Opens password reset with request code 32, which onResult does not act on.
        RouterHelper.launchFrag(frag, "/user/FragPwdModify", bundle, 32);
    }

    @Override
    public void onResult(final int requestCode, final int resultCode, Intent data) {
        // Only the result page opened by openResultPage, returning RESULT_OK, triggers showResult.
        if (requestCode == REQ_PLAN_RESULT && resultCode == Activity.RESULT_OK) {
            view.showResult(false, null);

        }
    }

    @Override
    public void onSubmit() {
        // A notice with an empty cancel text and a confirm button; no action is attached to either
        // button.
        MessageDialog submitDialog = new MessageDialog.Builder(frag.getActivity())
                .setContent("\u53d7\u76f8\u5173\u6cd5\u5f8b\u6cd5\u89c4\u53ca\u8282\u5047\u65e5\u9650\u5236\uff0c\u5b9a\u5b58\u8ba1\u5212\u6267\u884c\u65e5\u671f\u4e3a\u8bbe\u7f6e\u65e5\u671f\u524d\u4e00\u4e2a\u4ea4\u6613\u65e5\uff0c\u5230\u8d26\u65e5\u671f\u4e3a\u8ba1\u5212\u6267\u884c\u65e5\u7684\u540e\u4e00\u4e2a\u4ea4\u6613\u65e5\u3002\u8be6\u89c1\u670d\u52a1\u534f\u8bae\u3002")
                .setCancelText("").setSubmitText("确认")
                .create();
        submitDialog.show();
    }

    @Override
    public void onCancel() {
        String period = cycle;
        // Uses the view's current time value, so this must run after the view shows the chosen
        // date; the reply is handled in the HANDLE_ARRIVE_DATE branch.
        String executedate = InvestPlanHelper.normalizeDate(view.getAmount(), cycle);
        FundTradeApi.requestScheduleArriveDate(UserCache.getCurrentUser().getHboneNo(), "2", period, executedate, HANDLE_ARRIVE_DATE, PlanDrawSettingProxy.this);
    }

    @Override
    public void onDateSelected(String type, String text) {
        // Stores the picked cycle, shows its text, closes the picker and asks again for the
        // arrival date that matches the new choice.
        this.cycle = type;
        view.showBank(text);
        if (verifyDialog != null && verifyDialog.isShowing())
            verifyDialog.dismiss();
        onCancel();
    }

    private void fillPlanForEdit() {
        if (plan != null) {
            view.showButtonText("确认修改");
            view.showPlanName(plan.getPlanName());
            CustCards custCards = UserCache.getCards();
            if (custCards != null) {
                // The plan's bank id is looked up by id or account among cached cards; if nothing
                // matches, showBankCardInfo shows nothing.
                selectedCard = custCards.getCardByIdOrAcct(plan.getCustBankId());

            }
            showBankCardInfo();
            view.showAmount(plan.getPlanMoney());

            // Cycle "1" keeps a full date and reformats it from yyyyMMdd to yyyy-MM-dd. Cycle "2"
            // stores a day of month, and parseInt drops leading zeros, so "05" shows as 每月5日; a
            // non-numeric time would throw.
            if (StringUtils.isEqual((Object) "1", (Object) plan.getPlanCycle())) {
                String format = DateUtils.formatDate(plan.getPlanTime(), "yyyyMMdd", "yyyy-MM-dd");
                view.showBank(format);
            } else if (StringUtils.isEqual((Object) "2", (Object) plan.getPlanCycle())) {
                view.showBank("每月" + (StringUtils.isEmpty(plan.getPlanTime()) ? "" : Integer.parseInt(plan.getPlanTime()) + "") + "日");
            }
            onCancel();
        }
    }

    private void openResultPage() {
        Bundle bundle = BundleBuilder.buildArgs("");
        // The plan, with the id and next date filled from the create reply, is passed to the
        // result page.
        bundle.putParcelable("IT_BEAN", plan);
        RouterHelper.launchFrag(frag, "/gm/FragPlanResult", bundle, REQ_PLAN_RESULT);
    }

    private void showBankCardInfo() {
        // Does nothing while no card is selected.
        if (selectedCard != null)
            view.showStatus(selectedCard.checkPaysign(), selectedCard.getBankName(), selectedCard.getBankAcct(), selectedCard.getBankCode(), selectedCard.getAvailAmt());
    }

    @Override
    public void onResume() {
        // Only soft cards are offered in this dialog, and a new dialog is built only when none is
        // showing.
        List<CustCard> custCards = UserCache.getCards().getSoftCards();
        if (custCards != null && custCards.size() > 0) {
            if (cardDialog == null || !cardDialog.isShowing()) {

                final String defaultBankId = selectedCard != null ? selectedCard.getCustBankId() : null;
                final PiggyCardAdapter adapter = new PiggyCardAdapter(frag.getActivity(), custCards
                         , defaultBankId, "0", false,true);
                PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(frag);
                builder.setIcon(R.drawable.icon_cplan_money, true, true)
                        .setTitle("储蓄罐活期")
                        .setExtraView(PayContract.ViewSlot.HEADER_VIEW, R.layout.hb_pay_sub_mode_head_layout, 0)
                        .setBankAdapter(adapter
                        ).setAccountCard(selectedCard, 0)
                        .setConfirmText("确定")
                        .setMode(PayContract.PayMode.MODE_ONLY_CARD_VIEW)
                        .setOnCardSelectListener(new PayContract.OnCardSelectListener() {
                            @Override
                            public void onCardSelect(PayContract.CardType listType, Object o, int position) {
                                // The selection takes effect immediately and moves the adapter
                                // highlight; the card display is refreshed only when the dialog
                                // completes.
                                selectedCard = (CustCard) o;
                                adapter.setSelectedBankId(selectedCard.getCustBankId());
                            }
                        }).setOnCompleteListener(new PayContract.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        showBankCardInfo();
                    }
                }).getDialog();
                cardDialog = builder.show();


            }
        } else {
            view.showNote("银行卡信息有误");
        }
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> req) {

        // Replies arriving after the fragment is gone or finishing are dropped, because the view
        // and dialogs are no longer usable.
        if (frag == null || frag.getActivity() == null || frag.getActivity().isFinishing())
            return;
        int handletype = req.mReqOpt.getHandleType();
        boolean cache = req.isResultFromCache();
        if (handletype == HANDLE_CARDS) {
            handleCardResult(req, cache);
        } else if (handletype == HANDLE_DRAW_LIMIT) {
            handleLimitResult(req);
        } else if (handletype == HANDLE_PLAN_TAGS) {
            handleTagsResult(req);
        } else if (HANDLE_CREATE_PLAN == handletype || HANDLE_MODIFY_PLAN == handletype) {
            if (req.isSuccess()) {
                if (pwdDialog != null && pwdDialog.isShowing()) {
                    pwdDialog.dismiss();
                }
                if (handletype == HANDLE_CREATE_PLAN) {

                    // The create reply carries the new plan id and next schedule date, which are
                    // copied into plan before the result page opens.
                    UpPlanInfo upPlanInfo = (UpPlanInfo) req.mData;
                    if (plan != null && upPlanInfo != null) {
                        plan.setPlanId(upPlanInfo.getPlanId());
                        plan.setScheNextDate(upPlanInfo.getScheNextDate());
                    }


                }

                // A modify stays on this screen and reports success; a create opens the result
                // page instead.
                if (handletype == HANDLE_MODIFY_PLAN) {
                    view.showResult(false, null);
                    view.showNote("修改成功");
                } else {
                    openResultPage();
                }
            } else {
                // A password error keeps the dialog open with an error mark so the user can retry;
                // any other error shows the message and closes it.
                if (HandleErrorMgr.checkCodeIsPwdError(req) && pwdDialog != null) {
                    pwdDialog.showPwdError(true);
                } else {
                    view.showNote(req.mErr.getMessage());
                    if (pwdDialog != null && pwdDialog.isShowing()) {
                        pwdDialog.dismiss();
                    }
                }
            }

        } else if (HANDLE_CAN_SET_DATE == handletype) {
            // cancelDate is overwritten only by a successful reply with a non-empty value, so a
            // failure keeps the previous value.
            if (req.isSuccess() && req.mData != null) {
                CanSetDateBody body = (CanSetDateBody) req.mData;
                if (body != null && !StringUtils.isEmpty(body.getCansetdate())) {
                    cancelDate = body.getCansetdate();
                }
            }
        } else if (HANDLE_ARRIVE_DATE == handletype) {
            // On failure, or when the reply has no arrival date, the view gets an empty string
            // instead of a stale value.
            if (req.isSuccess() && req.mData != null) {
                ArrivalDateBody body = (ArrivalDateBody) req.mData;
                if (body != null && !StringUtils.isEmpty(body.getArraivedate())) {
                    view.setPlanId(body.getArraivedate());
                } else {
                    view.setPlanId("");
                }
            } else {
                view.setPlanId("");
                view.showNote(req.mErr.getMessage());
            }
        }
    }

    /**
     * Tag and can-set-date requests reply through a NetCallback bound to the fragment; card and
     * limit requests call this presenter directly.
     */
    private void requestByType(int what) {
        if (HANDLE_CARDS == what) {
            AccountApi.queryCustBankCards(UserCache.getCurrentUser().getHboneNo(), what, PlanDrawSettingProxy.this);
        } else if (HANDLE_PLAN_TAGS == what) {
            FundApi.getInvestPlanConfig("zjlcjh", what, new NetCallback(this, frag));
        } else if (HANDLE_DRAW_LIMIT == what) {
            // An empty account number is sent when no card is selected or the card has no id.
            String accountNo = selectedCard != null && selectedCard.getCustBankId() != null ? selectedCard.getCustBankId() : "";
            FundTradeApi.requestQuickRedeemLimit(UserCache.getCurrentUser().getHboneNo(), accountNo, what, this);
        } else if (HANDLE_CAN_SET_DATE == what) {
            FundTradeApi.requestScheduleCanSetDate("", what, new NetCallback(this, frag));
        }
    }

    private void handleLimitResult(ReqResult<ReqNetOpt> req) {
        if (req.isSuccess()) {
            drawLimit = (PiggyDrawLimit) req.mData;
        } else {
            view.showNote(req.mErr.getMessage());
        }
    }


    private void handleCardResult(ReqResult<ReqNetOpt> req, boolean cache) {
        // Cached card replies are ignored. A fresh reply updates UserCache only on success, but
        // the selection is refreshed either way from whatever the cache holds.
        if (!cache) {
            if (req.isSuccess()) {
                UserCache.updateCards((CustCards) req.mData, null);
            }
            refreshCardInfo();
        }
    }

    private void handleTagsResult(ReqResult<ReqNetOpt> req) {
        if (req.isSuccess()) {
            ScrapContentProto.ScrapContentProtoInfo planiInfo = (ScrapContentProto.ScrapContentProtoInfo) req.mData;
            if (planiInfo != null) {
                String planTags = planiInfo.getPlanTags();
                if (!StringUtils.isEmpty(planTags)) {
                    // Tags are separated by '|', so "a|b|c" becomes three options; the regex needs
                    // the escape because '|' alone means alternation.
                    String[] split = planTags.split("\\|");
                    view.showOptions(split);

                }
                String planImageUrl = planiInfo.getPlanImageUrl();
                if (!StringUtils.isEmpty(planImageUrl)) {
                    // The image URL from the config is passed to view.showError.
                    view.showError(planImageUrl);
                }

            }
        }
    }

    /**
     * Prefers the first soft card when its available amount parses above zero; otherwise it falls
     * back to the first of all cards. It returns null when there are no cards, and a non-numeric
     * amount would make parseDouble throw.
     */
    private CustCard selectDefaultCard(CustCards custCards) {
        CustCard custCard = null;
        if (custCards != null) {
            List<CustCard> custCards1 = custCards.getSoftCards();
            if (custCards1 != null && custCards1.size() > 0) {
                String availAmt = custCards1.get(0).getAvailAmt();
                if (!StringUtils.isEmpty(availAmt) && Double.parseDouble(availAmt) > 0) {
                    custCard = custCards1.get(0);
                }
            }
            if (custCard == null && custCards.getCustCards() != null && custCards.getCustCards().size() > 0) {
                custCard = custCards.getCustCards().get(0);
            }
        }
        return custCard;
    }

    private void refreshCardInfo() {
        // Without bound cards only the keyboard is hidden and the current selection is left
        // unchanged; otherwise the selection is replaced by the default card.
        if (!BindUtils.hasCustCards()) {
            view.hideKeyboard();
            return;
        }

        CustCards custCards = UserCache.getCards();
        selectedCard = selectDefaultCard(custCards);

        showBankCardInfo();
    }

    private void showVerifyDialog(String sub) {
        if (verifyDialog == null || !verifyDialog.isShowing()) {
            // Each opening builds a fresh picker from the current cycle, the given sub value and
            // cancelDate, with this presenter as listener so onDateSelected receives the choice.
            verifyDialog = new PlanDataPickDialog(frag.getActivity(), cycle, sub, this, 2, false, cancelDate);
            verifyDialog.show();
        }
    }


}
