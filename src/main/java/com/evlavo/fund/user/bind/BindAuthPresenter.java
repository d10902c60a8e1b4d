/*
 * Asks the server for a bound card's auth step and passes the answer to dispatchAuth. startRequest
 * shows progress and sends bindBankAuth tagged with handle type 2; onReqNetFinished acts only on
 * answers with that type. Every ending goes through onResult, which either only shows a toast or
 * finishes the host activity.
 */
package com.evlavo.fund.user.bind;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.BindAuthType;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

/**
 * Auth flow (funcType 2) for a card already bound: asks the server for the card's auth step and
 * runs it; it has no page of its own.
 */
public class BindAuthPresenter extends BindAuthFlow {

    /**
     * Handle type sent with the request and matched again in onReqNetFinished.
     */
    private static final int TYPE_AUTH = 2;

    public BindAuthPresenter(BindInfo info, AtyEmpty activity) {
        super(info, activity);
    }

    @Override
    public void startRequest() {
        CustCard card = bindInfo.getCustCard();
        showProgress("请稍候...");
        // With no card, empty strings go out as bank code and card id rather than stopping here.
        AccountApi.bindBankAuth(UserCache.getCurrentUser().getHboneNo(), card == null ? "" : card.getBankCode(),
                card == null ? "" : card.getCustBankId(), getDeviceNo(), TYPE_AUTH, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (result.mReqOpt.getHandleType() == TYPE_AUTH) {
            hideProgress();
            if (result.isSuccess()) {
                dispatchAuth((BindAuthType) result.mData);
            } else {
                onResult(false, result.mErr.getMessage(), false);
            }
        }
    }

    @Override
    public void onResult(boolean isNet, String msg, boolean toastOnly) {
        if (toastOnly) {
            if (!StringUtils.isEmpty(msg)) {
                AppLog.showToast(msg);
            }
        } else if (isNet) {
            finishWithSuccess();
        } else {
            finishWithError(msg);
        }
    }

    @Override
    public void onResultWithAuth(boolean isNet, boolean isAuth, String msg) {
        // isAuth is not read, so dispatchAuth's poll error, which passes isNet true, reaches
        // finishWithSuccess.
        onResult(isNet, msg, false);
    }

    @Override
    public void onFailed(boolean isNet, String msg, boolean toastOnly) {
        // Every failure takes the non-success path; with toastOnly false the host closes
        // cancelled.
        onResult(false, msg, toastOnly);
    }
}
