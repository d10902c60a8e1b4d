/*
 * Signs payment for a card already bound: startRequest sends a sign request tagged TYPE_PAY_SIGN
 * with this object as its callback, and onReqNetFinished hides the progress and hands the reply to
 * handlePaySignResult. A sign result code of "1" ends the flow through a card reload; otherwise
 * vefyType picks quick bind, the small-payment page, or direct signing through an app or a web
 * page. Outcomes are built as PaySignRequest objects, and the last one is kept in mAuthRequest so
 * request codes 11 and 13 can replay it.
 */
package com.evlavo.fund.user.bind;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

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
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.PaySignResult;
import com.evlavo.fund.user.transaction.AtyBindInput;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;

public class PaySignBind extends BindAuthFlow {
    /**
     * Handle type read back in onReqNetFinished to recognise the sign reply.
     */
    private static final int TYPE_PAY_SIGN = 1;
    /**
     * 发起签约请求的时间
     */
    private long mStartTime;
    /**
     * 封装请求状态和结果
     */
    private PaySignRequest mAuthRequest;

    public PaySignBind(BindInfo info, AtyEmpty modal) {
        super(info, modal);
    }

    @Override
    public void startRequest() {
        // Taken before the request so the web-page launch can be held until 300 ms after this
        // point.
        mStartTime = System.currentTimeMillis();
        // 第一步
        CustCard custCard = bindInfo.getCustCard();
        // Unlike BankCardBind, a null card fails here; the trade password comes from bindInfo, and
        // BindUtils.buildChannelsJson is sent as the fund-account argument.
        String custBankId = custCard.getCustBankId();
        String bankAcct = custCard.getBankAcct();
        String tradePwd = bindInfo.getTradePwd();
        // 签约
        paySign(UserCache.getCurrentUser().getHboneNo(), custBankId, bankAcct, tradePwd, custCard.getBankCode(), BindUtils.buildChannelsJson());
    }

    /**
     * toastOnly is not passed on, so every call ends the flow: useCardNet true gives success, and
     * false gives an error with msg.
     */
    @Override
    public void onResult(boolean useCardNet, String msg, boolean toastOnly) {
        mAuthRequest = new PaySignRequest(useCardNet, msg).execute();
    }

    /**
     * needQuery lands in mToastOnly, but notifyResult decides only by byNet, so the flow always
     * ends.
     */
    @Override
    public void onResultWithAuth(boolean byNet, boolean needQuery, String message) {
        // 刷新卡列表
        mAuthRequest = new PaySignRequest(byNet, needQuery, message).execute();
    }

    /**
     * Always ends the flow; with byNet false it shows the error message.
     */
    @Override
    public void onFailed(boolean byNet, String message, boolean toastOnly) {
        mAuthRequest = new PaySignRequest(byNet, false, message).execute();
    }

    /**
     * Same pattern as the bind flow's request object, without the toast-only branch; it is kept in
     * mAuthRequest for replay from onActivityResult.
     */
    private class PaySignRequest {
        private boolean mUseNet;
        private boolean mToastOnly;
        private String mMessage;

        public PaySignRequest(boolean useNet, String message) {
            mUseNet = useNet;
            mMessage = message;
        }

        public PaySignRequest(boolean useNet, boolean toastOnly, String message) {
            mUseNet = useNet;
            mToastOnly = toastOnly;
            mMessage = message;
        }

        public PaySignRequest execute() {
            if (mUseNet) {
                showProgress("请稍候...");
                AccountApi.queryCustBankCards(UserCache.getCurrentUser().getHboneNo(), 0, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // Cached replies are skipped, so only a fresh reply ends the flow. A
                        // failed reload still hides the progress and finishes with success,
                        // because mUseNet is true.
                        if (!result.isResultFromCache()) {
                            if (result.isSuccess()) {
                                UserCache.updateCards((CustCards) result.mData, null);
                            }
                            hideProgress();
                            notifyResult();
                        }
                    }
                });
            } else {
                notifyResult();
            }
            return this;
        }

        /**
         * mUseNet acts as the success flag: true gives finishWithSuccess, and false gives
         * finishWithError with the stored message.
         */
        public void notifyResult() {
            if (mUseNet) {
                finishWithSuccess();
            } else {
                finishWithError(mMessage);
            }
        }
    }

    /**
     * 支付签约
     */
    private void paySign(String hboneNo, String bindCardId, String bankNo, String tradePwd, String capitalMode, String fundAccount) {
        // startRequest passes custBankId as bindCardId, bankAcct as bankNo and bankCode as
        // capitalMode; the reply comes back tagged TYPE_PAY_SIGN.
        AccountApi.signHbPayment(hboneNo, bindCardId, bankNo, tradePwd, capitalMode, fundAccount, TYPE_PAY_SIGN, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

        // 请求完成，不管是成功还是失败
        int handleType = result.mReqOpt.getHandleType();
        // The progress is hidden before the result is handled; a sign failure becomes
        // onResult(false, msg, false), which ends the flow with the error.
        if (TYPE_PAY_SIGN == handleType) {
            // 签约请求结束
            hideProgress();
            if (result.isSuccess()) {
                // 处理签约结果
                handlePaySignResult((PaySignResult) result.mData);
            } else {
                // 签约失败
                onResult(false, result.mErr.getMessage(), false);
            }
        }
    }

    /**
     * 处理签约结果
     */
    private void handlePaySignResult(PaySignResult data) {
        String signResultCode = data.getSignResultCode();
        // Only "1" counts as signed; any other code, including null, goes on to vefyType, and an
        // unmatched vefyType ends the flow with an error.
        boolean success = "1".equals(signResultCode);
        if (success) {
            onResult(true, null, true);
        } else {
            String vefyType = data.getVefyType();
            if ("7".equals(vefyType)) {
                // No contract number comes from the sign reply here, so null is passed.
                openQuickBindStep1(null);
            } else if ("3".equals(vefyType)) {
                // Stored on bindInfo first because openPaysmallAuth takes no arguments.
                bindInfo.setAppContractNo(data.getAppContractNo());
                openPaysmallAuth();
            } else if ("8".equals(vefyType)) {
                // Missing direct params end the flow with an error.
                if (data.getDirectParam() == null) {
                    onResult(false, "渠道不支持验卡", false);
                    return;
                }
                if ("1".equals(data.getDirectParam().getSupportHref())) {
                    String bankCode = "";
                    if (bindInfo != null && bindInfo.getCustCard() != null) {
                        bankCode = bindInfo.getCustCard().getBankCode();
                    }
                    // The app path clears the loading view, which needs activity to be an
                    // AtyBindInput, and does so only while the activity is not finishing.
                    if (ServiceLocator.getCmbService().isCode308(bankCode)
                            && ServiceLocator.getCmbService().isCmbAppInstalled()) {
                        // 如果是招商通道，直接唤起app签约
                        if (null != activity && !activity.isFinishing()) {
                            ((AtyBindInput) activity).clearLoadingView();
                        }
                        // The apply deal number is published on CmbCallbackBus before the other
                        // app is opened.
                        CmbCallbackBus.getMessageSubject().onNext(data.getDirectParam().getApplyDealNo());
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(data.getDirectParam().getEncryptParams()));
                            intent.setAction(Intent.ACTION_VIEW);
                            activity.startActivity(intent);
                            // The activity is finished only after startActivity returns; if it
                            // throws, the exception is printed and the activity stays open.
                            if (activity instanceof Activity) {
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        long current = System.currentTimeMillis();
                        // 距发起请求不足300ms时，延迟到满300ms再跳转
                        if (current - mStartTime <= 300L) {
                            // Same 300 ms rule as the bind flow: elapsed 50 gives a delay of 250.
                            // The loading view is cleared inside the runnable, so it stays visible
                            // during the wait.
                            GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != activity) {
                                        ((AtyBindInput) activity).clearLoadingView();
                                    }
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
                            // Already past 300 ms, so the loading view is cleared and the page
                            // opened at once.
                            if (null != activity) {
                                ((AtyBindInput) activity).clearLoadingView();
                            }
                            Bundle args = BundleBuilder.create("银行卡验证", "IT_URL", data.getDirectParam().getDirectUrl(),
                                    "IT_VALUE_1", data.getDirectParam().getCallbackUrl(), "IT_VALUE_2", bindInfo,
                                    "IT_VALUE_3", data.getDirectParam().getEncryptParams(), "IT_VALUE_4",
                                    data.getDirectParam().getApplyDealNo(), "IT_TYPE",
                                    data.getDirectParam().getAcceptcharset());
                            RouterHelper.launchFrag(activity, "/user/FragBankContractWebview", args, 12);
                        }
                    }
                } else if ("0".equals(data.getDirectParam().getSupportHref())) {
                    // Both toasts leave the flow open without finishing.
                    AppLog.showToast("渠道不支持验卡");
                } else {
                    AppLog.showToast("当前版本不支持该功能，请升级至最新版本");
                }
            } else {
                // 不支持的验卡，直接返回失败
                onResult(false, "渠道不支持验卡", false);
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 and 13 are the results of the verify pages; 12, used for the web-view launch, is not
        // handled here.
        switch (requestCode) {
            // 11 and 13 share one path: with no stored outcome endByVerifyPage decides from
            // resultCode, otherwise the stored request is replayed. super is called for every
            // code.
            case 11:
            case 13:
                if (mAuthRequest == null) {
                    endByVerifyPage(resultCode);
                } else {
                    mAuthRequest.notifyResult();
                }
                break;
        }
        return super.onActivityResult(requestCode, resultCode, data);

    }
}
