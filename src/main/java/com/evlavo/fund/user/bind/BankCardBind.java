/*
 * Runs the add-card flow: startRequest sends a bind request tagged TYPE_BIND with this object as
 * its callback, and onReqNetFinished routes each reply by its handle type. A successful bind goes
 * to handleVerifyState. That either ends the flow, runs an auth-state query tagged TYPE_AUTH, or
 * picks a verification path from vefyType. Every outcome passes through onResult, onResultWithAuth
 * or onFailed, which build a CardAuthRequest that may reload the card list before finishing.
 * mStartTime is shared with the delayed web-page launch, and mAuthRequest is kept so a
 * request-code-11 result can replay the outcome.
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
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

public class BankCardBind extends BindAuthFlow {

    /**
     * Handle type passed to the bind request and read back from result.mReqOpt in
     * onReqNetFinished; it must stay different from TYPE_AUTH or the two replies cannot be told
     * apart.
     */
    private static final int TYPE_BIND = 1;

    private static final int TYPE_AUTH = 2;
    /**
     * 发起绑卡请求的时间
     */
    private long mStartTime;
    /**
     * 封装请求状态和结果
     */
    private CardAuthRequest mAuthRequest;

    public BankCardBind(BindInfo info, AtyEmpty modal) {
        super(info, modal);
    }

    @Override
    public void startRequest() {
        // Taken before the request goes out so handleVerifyType can measure elapsed time for its
        // 300 ms minimum before opening the web page.
        mStartTime = System.currentTimeMillis();
        // 第一步
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        CustCard custCard = bindInfo.getCustCard();
        // A missing card sends empty strings for all four card fields instead of failing here; the
        // line above still needs a current user.
        String bankAcct = custCard == null ? "" : custCard.getBankAcct();
        String bankRegionCode = custCard == null ? "" : custCard.getBankRegionCode();
        String provCode = custCard == null ? "" : custCard.getProvCode();
        String bankCode = custCard == null ? "" : custCard.getBankCode();
        // 绑卡
        bindCard(hboneNo, bankAcct, bankCode, bankRegionCode, provCode, getDeviceNo());
    }

    /**
     * toastOnly is stored only as needQuery (its negation), not as mToastOnly, so notifyResult
     * still ends the flow; for example onResult(true, null, true) reloads cards and then calls
     * finishWithSuccess.
     */
    @Override
    public void onResult(boolean useCardNet, String msg, boolean toastOnly) {
        // 刷新卡列表
        mAuthRequest = new CardAuthRequest(useCardNet, msg);
        mAuthRequest.setNeedQuery(!toastOnly);
        mAuthRequest.execute();
    }

    /**
     * toastOnly is always false here, so the flow always ends; needQuery is stored as forceReload.
     */
    @Override
    public void onResultWithAuth(boolean byNet, boolean needQuery, String message) {
        // 刷新卡列表
        mAuthRequest = new CardAuthRequest(byNet, needQuery, false, message).execute();
    }

    /**
     * With toastOnly true only the message is toasted and the flow stays open; otherwise byNet
     * decides between success and error.
     */
    @Override
    public void onFailed(boolean byNet, String message, boolean toastOnly) {
        mAuthRequest = new CardAuthRequest(byNet, false, toastOnly, message).execute();
    }

    /**
     * Holds how the flow should end. It is kept in mAuthRequest so a later verify-page result can
     * call notifyResult on the same object again.
     */
    private class CardAuthRequest {
        private boolean mUseNet;
        private boolean mForceReload;
        private boolean needQuery;
        private boolean mToastOnly;
        private boolean mRefreshFlag;
        private String mMessage;

        public void setNeedQuery(boolean needQuery) {
            this.needQuery = needQuery;
        }

        public CardAuthRequest(boolean useNet, String message) {
            mUseNet = useNet;
            mMessage = message;
        }

        public CardAuthRequest(boolean useNet, boolean forceReload, boolean toastOnly, String message) {
            mUseNet = useNet;
            mForceReload = forceReload;
            mToastOnly = toastOnly;
            mMessage = message;
        }

        /**
         * On the net path the progress is shown, the verified-card state is captured, and the card
         * list is queried; notifyResult runs inside the callback, after the cache is updated.
         * Without the net flag it runs at once.
         */
        public CardAuthRequest execute() {
            if (mUseNet) {
                showProgress("请稍候...");
                // Must be read before the query updates UserCache; refreshFlagFromCards sets
                // mRefreshFlag true only when there was no verified card before and at least one
                // after.
                final boolean hadVerified = BindUtils.hasVerifiedCards();
                AccountApi.queryCustBankCards(UserCache.getCurrentUser().getHboneNo(), 0, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // A result marked as coming from cache is ignored, so only a non-cached
                        // reply updates the cards and ends the flow. A failed reply still ends it,
                        // with the cache left as it was.
                        if (!result.isResultFromCache()) {
                            if (result.isSuccess()) {
                                UserCache.updateCards((CustCards) result.mData, null);
                            }
                            refreshFlagFromCards();
                            notifyResult();
                        }
                    }

                    private void refreshFlagFromCards() {
                        boolean hasCardsNow = BindUtils.hasVerifiedCards();
                        mRefreshFlag = !hadVerified && hasCardsNow;
                    }
                });
            } else {
                notifyResult();
            }
            return this;
        }

        /**
         * Decision order: toastOnly shows a toast when the message is non-empty and leaves the
         * flow open; otherwise mUseNet acts as the success flag. For example, onFailed(false, "x",
         * false) gives finishWithError("x").
         */
        public void notifyResult() {
            if (mToastOnly) {
                if (!StringUtils.isEmpty(mMessage)) {
                    AppLog.showToast(mMessage);
                }
            } else if (mUseNet) {
                finishWithSuccess();
            } else {
                finishWithError(mMessage);
            }
        }
    }

    /**
     * startRequest passes bankAcct as bankNo, bankCode as capitalMode, bankRegionCode as cityCode,
     * provCode as channelId and the device number as fundAccount; the reply comes back tagged
     * TYPE_BIND.
     */
    private void bindCard(String hboneNo, String bankNo, String capitalMode, String cityCode, String channelId,
        String fundAccount) {
        AccountApi.bindCard(hboneNo, bankNo, capitalMode, cityCode, channelId, fundAccount, TYPE_BIND, this);

    }

    /**
     * Starts the auth-state query rather than closing anything. Unlike startRequest it needs a
     * non-null card, and it reads the card's bank id after the small-payment step has updated it.
     */
    private void finishActivity() {
        // 查询鉴权状态
        final String hbUserId = UserCache.getCurrentUser().getHboneNo();
        CustCard custCard = bindInfo.getCustCard();
        String capitalMode = custCard.getBankCode();
        String bankId = custCard.getCustBankId();
        queryCardState(hbUserId, capitalMode, bankId, getDeviceNo(), TYPE_AUTH);
    }

    private void queryCardState(String hboneNo, String capitalMode, String bankId, String fundAccount, int type) {
        AccountApi.bindBankAuth(hboneNo, capitalMode, bankId, fundAccount, type, this);
    }

    /**
     * Replies with any handle type other than TYPE_BIND or TYPE_AUTH are ignored.
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // 请求完成，不管是成功还是失败
        int handleType = result.mReqOpt.getHandleType();
        // A bind failure becomes onResult(false, msg, false), which ends the flow through
        // finishWithError.
        if (TYPE_BIND == handleType) {
            if (result.isSuccess()) {
                // 绑卡成功
                handleVerifyState((BindAuthType) result.mData);
            } else {
                onResult(false, result.mErr.getMessage(), false);
            }
        } else if (TYPE_AUTH == handleType) {
            // 查询鉴权状态结束
            hideProgress();
            // The progress is hidden before either branch. A query failure becomes onResult(false,
            // msg, true), which still ends the flow with an error because toastOnly maps only to
            // needQuery.
            if (result.isSuccess()) {
                // 处理鉴权结果
                dispatchAuth((BindAuthType) result.mData);
            } else {
                // 查询鉴权状态失败
                onResult(false, result.mErr.getMessage(), true);
            }
        }

    }

    /**
     * 处理验卡
     */
    private void handleVerifyState(BindAuthType data) {

        // hideStep stays true except for vefyType "3", where handleVerifyType hides the step
        // itself and returns false; every other outcome hides the step at the end of this method.
        boolean hideStep = true;
        // An already-verified card is marked, toasted, and then either finished through a card
        // reload when its identify state is successful, or passed to dispatchAuth for the auth
        // step.
        boolean verifySuccess = BindUtils.isVerifySuccess(data.getCardVrfyStat());
        if (!verifySuccess) {
            // 处理每种认证方式
            hideStep = handleVerifyType(data);

            logInfo("选择验卡状态");
        } else {
            bindInfo.setVeried(true);
            AppLog.showToast("添加成功！");
            boolean authSuccess = BindUtils.isAuthSuccess(data.getCardIdentifyStat());
            if (authSuccess) {
                onResult(true, null, true);
            } else {
                logInfo("选择鉴权状态");
                // 已验卡未鉴权，执行鉴权流程
                dispatchAuth(data);
            }
        }
        // stepCallback may be null, so the hide call is guarded.
        if (hideStep && null != stepCallback) {
            stepCallback.onStepResult(View.GONE);
        }

    }

    /** 选择验卡状态 */
    private boolean handleVerifyType(BindAuthType data) {
        // Branches on vefyType as it stands. For "2", only a channel id other than "1013" fails;
        // with "1013" nothing happens here and true is returned.
        String vefyType = data.getVefyType();
        if ("2".equals(vefyType)) {
            if (!"1013".equals(data.getChannelId())) {
                notifyFailure("B2C非cp渠道");
            }
        } else if ("7".equals(vefyType)) {
            logInfo("选择-验卡状态-快捷");
            // The app contract number from the bind reply is passed straight to the quick-bind
            // step.
            openQuickBindStep1(data.getAppContractNo());
        } else if ("3".equals(vefyType)) {
            logInfo("选择-验卡状态-小额打款");
            // The step is hidden before the card operation starts, which is why this branch
            // returns false below.
            if (null != stepCallback) {
                stepCallback.onStepResult(View.GONE);
            }
            // On success the card's bank id is updated and marked bind-then-auth and verified
            // before finishActivity runs the TYPE_AUTH query; on error the progress is hidden and
            // the flow ends with the message.
            startCardOperation(TYPE_AUTH, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    updateCardBankId((CardAuthState) result);
                    bindInfo.setBindThenAuth(true);
                    bindInfo.setVeried(true);
                    AppLog.showToast("添加成功！");
                    finishActivity();
                    logInfo("小额鉴权打款成功，查询开始查询鉴权状态");
                }

                @Override
                public void onError(String msg) {
                    hideProgress();
                    onResult(false, msg, true);
                }
            });
            // false keeps handleVerifyState from hiding the step a second time.
            return false;
        } else if ("8".equals(vefyType)) {
            // Direct params are required for "8"; without them the flow fails and returns at once.
            if (data.getDirectParam() == null) {
                notifyFailure("不支持的验证方式");
                return true;
            }
            // supportHref "1" opens the signing page; "0" and any other value only show a toast
            // and leave the flow open.
            if ("1".equals(data.getDirectParam().getSupportHref())) {

                String bankCode = "";
                if (bindInfo != null && bindInfo.getCustCard() != null) {
                    bankCode = bindInfo.getCustCard().getBankCode();
                }
                // When the service reports isCode308 for the card's bank code and its app is
                // installed, the apply deal number is published on CmbCallbackBus before the
                // intent starts.
                if (ServiceLocator.getCmbService().isCode308(bankCode)
                    && ServiceLocator.getCmbService().isCmbAppInstalled()) {
                    // 如果是招商通道，直接唤起app签约
                    CmbCallbackBus.getMessageSubject().onNext(data.getDirectParam().getApplyDealNo());
                    // The encrypted params are used as the VIEW intent's URI. If no activity can
                    // handle it, the exception is only printed and the flow stays open.
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(data.getDirectParam().getEncryptParams()));
                        intent.setAction(Intent.ACTION_VIEW);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    long current = System.currentTimeMillis();
                    // 距发起请求不足300ms时，延迟到满300ms再跳转
                    if (current - mStartTime <= 300L) {
                        // Keeps the web page from opening sooner than 300 ms after startRequest:
                        // started at 1000 and now 1120 gives elapsed 120, so the launch is posted
                        // with delay 180. Elapsed exactly 300 posts with delay 0.
                        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != stepCallback) {
                                    stepCallback.onStepResult(View.GONE);
                                }
                                // The step is hidden and the bundle built only when the delayed
                                // runnable runs, so they reflect state at that moment.
                                Bundle args = BundleBuilder.create("银行卡验证", "IT_URL", data.getDirectParam().getDirectUrl(),
                                    "IT_VALUE_1", data.getDirectParam().getCallbackUrl(), "IT_VALUE_2", bindInfo,
                                    "IT_VALUE_3", data.getDirectParam().getEncryptParams(), "IT_VALUE_4",
                                    data.getDirectParam().getApplyDealNo(), "IT_TYPE",
                                    data.getDirectParam().getAcceptcharset());
                                // Request code 12 is not handled by onActivityResult in this
                                // class.
                                RouterHelper.launchFrag(activity, "/user/FragBankContractWebview", args, 12);
                            }
                        }, 300L - (current - mStartTime));
                    } else {
                        // Already past 300 ms, so the same launch runs immediately.
                        if (null != stepCallback) {
                            stepCallback.onStepResult(View.GONE);
                        }
                        Bundle args = BundleBuilder.create("银行卡验证", "IT_URL", data.getDirectParam().getDirectUrl(),
                            "IT_VALUE_1", data.getDirectParam().getCallbackUrl(), "IT_VALUE_2", bindInfo, "IT_VALUE_3",
                            data.getDirectParam().getEncryptParams(), "IT_VALUE_4",
                            data.getDirectParam().getApplyDealNo(), "IT_TYPE",
                            data.getDirectParam().getAcceptcharset());
                        RouterHelper.launchFrag(activity, "/user/FragBankContractWebview", args, 12);
                    }
                }
            } else if ("0".equals(data.getDirectParam().getSupportHref())) {
                AppLog.showToast("渠道不支持验卡");
            } else {
                AppLog.showToast("当前版本不支持该功能，请升级至最新版本");
            }
        } else {
            // 不支持的验卡，直接返回失败
            notifyFailure("不支持的验证方式");
        }
        // Every path except "3" reaches here, and the step is then hidden by handleVerifyState.
        return true;
    }

    /**
     * For code 11, no earlier outcome means endByVerifyPage decides from resultCode; otherwise the
     * stored request's notifyResult is replayed. super is always called, and its value is
     * returned.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the result of the verify step; the web-view launch uses 12 and is not handled
        // here.
        if (requestCode == 11 && mAuthRequest == null) {
            endByVerifyPage(resultCode);
        } else if (requestCode == 11) {
            mAuthRequest.notifyResult();
        }
        return super.onActivityResult(requestCode, resultCode, data);
    }
}
