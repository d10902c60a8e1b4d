/*
 * Drives card binding from the bind-limit upgrade request through verification and authentication.
 * startRequest sends the bind request, and onReqNetFinished routes replies by handle type:
 * TYPE_BIND replies go to verification handling and TYPE_AUTH replies to dispatchAuth. Depending
 * on the verify type, the flow reports a failure, opens a quick-bind step, polls a small-payment
 * check and then sends the auth request, or hands off to an external app or a web page. Results
 * and failures end in a CardQueryTask, which may reload the card cache before finishing with
 * success or an error.
 */
package com.evlavo.fund.user.bind;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.cmb.CmbCallbackBus;
import com.evlavo.fund.user.entity.BindAuthType;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CardAuthState;
import com.evlavo.fund.user.entity.CardUpgradeItem;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

/**
 * 银行卡绑定流程实现
 */
public class CardBindPresenter extends BindAuthFlow {
    /**
     * Handle types attached to the bind and auth requests; onReqNetFinished uses them to tell the
     * two replies apart.
     */
    public static final int TYPE_BIND = 1;
    public static final int TYPE_AUTH = 2;

    /**
     * The last task created by onResult, onResultWithAuth or onFailed; onActivityResult re-runs
     * its finish when request code 11 returns.
     */
    private CardQueryTask query;
    /**
     * Set by startRequest; the web-page branch of handleVerifyType uses it to keep at least 300 ms
     * between the request and opening the page.
     */
    private long startTime;

    public CardBindPresenter(BindInfo bindInfo, AtyEmpty activity) {
        super(bindInfo, activity);
    }

    @Override
    public void startRequest() {
        startTime = System.currentTimeMillis();
        // bindInfo must carry a card and an upgrade item, or this throws a NullPointerException.
        CustCard custCard = bindInfo.getCustCard();
        String custBankId = custCard.getCustBankId();
        String bankAcct = custCard.getBankAcct();
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        String bankCode = custCard.getBankCode();
        CardUpgradeItem item = bindInfo.getmUpgradeItem();
        requestBindCard(hboneNo, custBankId, bankAcct, bankCode, item.getChannelId(), item.getAuthType());
    }

    @Override
    public void onResult(boolean needNet, String msg, boolean isLoadcards) {
        // checkAuth and toastOnly stay false here, so the task always ends in finishWithSuccess or
        // finishWithError; isLoadcards is stored inverted as bindOnly.
        query = new CardQueryTask(needNet, msg);
        query.setBindOnly(!isLoadcards);
        query.load();
    }

    @Override
    public void onResultWithAuth(boolean needNet, boolean isAuthCard, String msg) {
        query = new CardQueryTask(needNet, isAuthCard, false, msg).load();
    }

    @Override
    public void onFailed(boolean needNet, String msg, boolean showToast) {
        // With showToast true, the task only shows msg as a toast and does not finish the flow;
        // otherwise it ends like onResult.
        query = new CardQueryTask(needNet, false, showToast, msg).load();
    }

    /**
     * Runs once a step ends: it optionally reloads the card list, then finishes. needNet decides
     * two things, whether to reload and whether finish reports success or an error.
     */
    private class CardQueryTask {
        private boolean needNet;
        private String message;
        private boolean checkAuth;
        private boolean authPassed;
        private boolean toastOnly;
        private boolean bindOnly;

        public void setBindOnly(boolean bindOnly) {
            this.bindOnly = bindOnly;
        }

        public CardQueryTask(boolean needNet, String msg) {
            this.needNet = needNet;
            this.message = msg;
        }

        public CardQueryTask(boolean needNet, boolean checkAuth, boolean toastOnly, String msg) {
            this.needNet = needNet;
            this.checkAuth = checkAuth;
            this.toastOnly = toastOnly;
            this.message = msg;
        }

        public CardQueryTask load() {
            if (needNet) {
                showProgress("请稍候...");
                // Snapshot taken before the reload so that authPassed can tell whether this reload
                // produced the first verified card.
                final boolean old = BindUtils.hasVerifiedCards();
                AccountApi.queryCustBankCards(UserCache.getCurrentUser().getHboneNo(), 0, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // Cached replies are skipped, so finish runs on the network reply; a
                        // failed network reply keeps the old cache but still finishes.
                        if (!result.isResultFromCache()) {
                            if (result.isSuccess()) {
                                UserCache.updateCards((CustCards) result.mData, null);
                            }
                            onResultValue();
                            finish();
                        }
                    }

                    private void onResultValue() {
                        boolean isVerify = BindUtils.hasVerifiedCards();
                        // True only when no verified card existed before and one exists now; e.g.
                        // false then true gives true, and true then true gives false.
                        authPassed = !old && isVerify;
                    }
                });
            } else {
                finish();
            }
            return this;
        }

        public void finish() {
            // toastOnly takes priority over needNet: an empty message shows nothing, and neither
            // finishWithSuccess nor finishWithError runs.
            if (toastOnly) {
                if (!StringUtils.isEmpty(message)) {
                    AppLog.showToast(message);
                }
                return;
            }
            // needNet true means success here; e.g. onResult(true, null, true) reloads the cards
            // and then calls finishWithSuccess, while onResult(false, msg, ...) skips the reload
            // and finishes with msg as the error.
            if (needNet) {
                finishWithSuccess();
            } else {
                finishWithError(message);
            }
        }
    }

    private void requestBindCard(String hboneNo, String custBankId, String bankAcct, String bankCode, String
            channelId, String authType) {
        AccountApi.bindLimitUpgrade(hboneNo, custBankId, bankAcct, bankCode, channelId, authType, TYPE_BIND, this);
    }

    /**
     * Despite its name, this sends the auth request for the current card with the device number;
     * its reply returns tagged TYPE_AUTH.
     */
    private void finishActivity() {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        CustCard custCard = bindInfo.getCustCard();
        requestBindAuth(hboneNo, custCard.getBankCode(), custCard.getCustBankId(), getDeviceNo(), TYPE_AUTH);
    }

    private void requestBindAuth(String hboneNo, String bankCode, String custBankId, String accountId, int type) {
        AccountApi.bindBankAuth(hboneNo, bankCode, custBankId, accountId, type, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Both requests use this object as their listener, so the handle type tells which reply
        // this is; any other type is ignored.
        int handleType = result.mReqOpt.getHandleType();
        if (TYPE_BIND == handleType) {
            if (result.isSuccess()) {
                handleVerifyResult((BindAuthType) result.mData);
            } else {
                // A bind failure ends the flow with the server message and no card reload.
                onResult(false, result.mErr.getMessage(), false);
            }
        } else if (TYPE_AUTH == handleType) {
            hideProgress();
            if (result.isSuccess()) {
                BindAuthType data = (BindAuthType) result.mData;
                dispatchAuth(data);
            } else {
                onResult(false, result.mErr.getMessage(), true);
            }
        }
    }

    private void handleVerifyResult(BindAuthType data) {
        boolean canNext = true;
        // Verify status "2" means the card is already verified, so the flow goes straight to
        // authentication or finishes.
        boolean isAuthExecuted = BindUtils.isVerifySuccess(data.getCardVrfyStat());
        if (!isAuthExecuted) {
            canNext = handleVerifyType(data);
            logDebug("选择验卡状态");
        } else {
            bindInfo.setVeried(true);
            AppLog.showToast("添加成功！");
            if (BindUtils.isAuthSuccess(data.getCardIdentifyStat())) {
                onResult(true, null, true);
            } else {
                logDebug("选择鉴权状态");
                dispatchAuth(data);
            }
        }

        // handleVerifyType returns false only for verify type 3, which hides the step itself
        // before polling; every other path hides it here.
        if (canNext && stepCallback != null) {
            stepCallback.onStepResult(View.GONE);
        }
    }

    protected boolean handleVerifyType(BindAuthType data) {
        boolean canNext = true;
        String vefyType = data.getVefyType();
        if ("2".equals(vefyType)) {
            // Type 2 reports a failure only when the channel is not 1013; with that channel
            // nothing else happens in this method.
            if (!"1013".equals(data.getChannelId())) {
                notifyFailure("B2C非cp渠道");
            }
        } else if ("7".equals(vefyType)) {
            logDebug("选择-验卡状态-快捷");
            openQuickBindStep1(data.getAppContractNo());
        } else if ("3".equals(vefyType)) {
            logDebug("选择-验卡状态-小额打款");
            if (null != stepCallback) {
                stepCallback.onStepResult(View.GONE);
            }
            // Polls card operation 2. On success the card is marked verified and the auth request
            // is sent; on failure the flow ends with the error message.
            startCardOperation(2, new ResultCallback() {
                @Override
                public void onSuccess(Object authState) {
                    // Runs before finishActivity, which reads the card's bank id from bindInfo.
                    updateCardBankId((CardAuthState) authState);

                    bindInfo.setBindThenAuth(true);
                    bindInfo.setVeried(true);
                    AppLog.showToast("添加成功！");
                    finishActivity();
                    logDebug("小额鉴权打款成功，查询开始查询鉴权状态");
                }

                @Override
                public void onError(String msg) {
                    hideProgress();
                    onResult(false, msg, true);
                }

            });
            canNext = false;
        } else if ("8".equals(vefyType)) {//招行直连
            // Without direct params this type cannot continue; returning true lets the caller hide
            // the step.
            if (null == data.getDirectParam()) {
                notifyFailure("不支持的验证方式");
                return true;
            }
            if ("1".equals(data.getDirectParam().getSupportHref())) {
                BindInfo bindInfo = this.bindInfo;
                String code = bindInfo != null && bindInfo.getCustCard() != null ? bindInfo.getCustCard().getBankCode()
                        : "";
                // Publishes the deal number on the bus, then opens the encrypted-params URI in the
                // external app; a launch failure, such as no matching activity, is only printed.
                if (ServiceLocator.getCmbService().isCode308(code) && ServiceLocator.getCmbService().isCmbAppInstalled()) {
                    CmbCallbackBus.getMessageSubject().onNext(data.getDirectParam().getApplyDealNo());
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(data.getDirectParam().getEncryptParams()));
                        intent.setAction(Intent.ACTION_VIEW);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    long l = System.currentTimeMillis();
                    // Keeps at least 300 ms after startRequest before opening the page; e.g. a
                    // reply 120 ms in delays the launch by 180 ms, while a reply 400 ms in opens
                    // it at once.
                    if (l - startTime <= 300) {
                        // 距开始不足300ms时延迟打开页面
                        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (stepCallback != null) {
                                    stepCallback.onStepResult(View.GONE);
                                }
                                // Both branches build the same Bundle and launch the contract web
                                // page with request code 12, so change them together.
                                Bundle arg = BundleBuilder.build("银行卡验证", "IT_URL", data
                                        .getDirectParam().getDirectUrl(), "IT_VALUE_1", data.getDirectParam()
                                        .getCallbackUrl(), "IT_VALUE_2", bindInfo, "IT_VALUE_3", data
                                        .getDirectParam().getEncryptParams(), "IT_VALUE_4", data.getDirectParam()
                                        .getApplyDealNo(), "IT_TYPE", data.getDirectParam().getAcceptcharset());
                                RouterHelper.launchFrag(activity, "/user/FragBankContractWebview", arg, 12);
                            }
                        }, 300 - (l - startTime));
                    } else {
                        if (stepCallback != null) {
                            stepCallback.onStepResult(View.GONE);
                        }
                        Bundle arg = BundleBuilder.build("银行卡验证", "IT_URL", data
                                .getDirectParam().getDirectUrl(), "IT_VALUE_1", data.getDirectParam()
                                .getCallbackUrl(), "IT_VALUE_2", bindInfo, "IT_VALUE_3", data
                                .getDirectParam().getEncryptParams(), "IT_VALUE_4", data.getDirectParam()
                                .getApplyDealNo(), "IT_TYPE", data.getDirectParam().getAcceptcharset());
                        RouterHelper.launchFrag(activity, "/user/FragBankContractWebview", arg, 12);
                    }
                }
            } else if ("0".equals(data.getDirectParam().getSupportHref())) {
                // For supportHref 0, or any other unlisted value, only a toast appears and canNext
                // stays true.
                AppLog.showToast("渠道不支持验卡");
            } else {
                AppLog.showToast("当前版本不支持该功能，请升级至最新版本");
            }
        } else {
            notifyFailure("不支持的验证方式");
        }

        return canNext;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11 finishes the pending task.
        if (requestCode == 11 && query == null) {
            // With no task pending, the verify page's result code decides the outcome; otherwise
            // the pending task finishes with the state it was built with.
            endByVerifyPage(resultCode);
        } else if (requestCode == 11) {
            query.finish();
        }
        // Every result, including code 11, is also passed to the base class.
        return super.onActivityResult(requestCode, resultCode, data);
    }
}
