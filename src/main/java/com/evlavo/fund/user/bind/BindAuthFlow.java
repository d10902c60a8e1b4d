package com.evlavo.fund.user.bind;

import android.app.Activity;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.BindAuthType;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CardAuthState;
import com.evlavo.fund.user.entity.CustCard;

/**
 * The verify and auth steps the card flows share: the quick-bind and small-payment pages (opened
 * for request code 11, whose result the flows read in onActivityResult), the small-payment state
 * poll (CardAuthRetry) and the auth-state poll after a card is verified (CardStateRetry).
 */
public abstract class BindAuthFlow extends BindFlowBase {

    /** Request code of the verify pages this flow opens. */
    protected static final int REQ_VERIFY = 11;

    public BindAuthFlow(BindInfo info, AtyEmpty activity) {
        super(info, activity);
    }

    /** 快捷验卡: the bank's SMS check, for the contract number given (kept when null). */
    protected void openQuickBindStep1(String appContractNo) {
        if (appContractNo != null) {
            bindInfo.setAppContractNo(appContractNo);
        }
        RouterHelper.launchFrag(activity, "/user/FragQuickBindStep1",
                BundleBuilder.create("快捷验卡", "IT_ENTITY", bindInfo), REQ_VERIFY);
    }

    /** 小额打款验证 page for the card of this flow. */
    protected void openPaysmallAuth() {
        RouterHelper.launchFrag(activity, "/user/FragAuthPaysmall",
                BundleBuilder.create("小额打款验证", "IT_ENTITY", bindInfo), REQ_VERIFY);
    }

    /**
     * A verify page came back while no request of this flow waits on it (it was opened before any
     * result): its outcome ends the flow, a passed check with the card list reloaded.
     */
    protected void endByVerifyPage(int resultCode) {
        onResult(resultCode == Activity.RESULT_OK, null, false);
    }

    /**
     * 小额打款: polls the card's verify state until the bank account's state is known and hands the
     * CardAuthState to the callback (or the error once the retries are spent).
     */
    protected void startCardOperation(int type, ResultCallback callback) {
        logDebug("card operation " + type);
        showProgress("请稍候...");
        CustCard card = bindInfo.getCustCard();
        new CardAuthRetry(callback, CardAuthRetry.CHECK_BANK_ACCT, UserCache.getCurrentUser().getHboneNo(),
                card == null ? "" : card.getBankCode(), card == null ? "" : card.getCustBankId(),
                card == null ? "" : card.getBankAcct(), getDeviceNo()).doRequest();
    }

    /** Takes the card id the bank operation answered with. */
    protected void updateCardBankId(CardAuthState state) {
        CustCard card = bindInfo.getCustCard();
        if (state != null && card != null && state.getCustBankId() != null) {
            card.setCustBankId(state.getCustBankId());
        }
    }

    /**
     * 鉴权: a card already authenticated ends the flow with success; otherwise the auth state is
     * polled until the account is identified, and the flow ends with the card list refreshed.
     */
    protected void dispatchAuth(BindAuthType data) {
        if (data != null && BindUtils.isAuthSuccess(data.getCardIdentifyStat())) {
            onResult(true, null, false);
            return;
        }
        CustCard card = bindInfo.getCustCard();
        showProgress("请稍候...");
        new CardStateRetry(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                hideProgress();
                onResult(true, null, false);
            }

            @Override
            public void onError(String msg) {
                hideProgress();
                onResultWithAuth(true, false, msg);
            }
        }, CardStateRetry.CHECK_ACCT_IDENTIFY, UserCache.getCurrentUser().getHboneNo(),
                card == null ? "" : card.getBankAcct(), card == null ? "" : card.getCustBankId(), "0").doRequest();
    }
}
