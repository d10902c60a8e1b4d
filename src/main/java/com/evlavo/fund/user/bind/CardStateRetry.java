/*
 * Polls the card auth-state query and succeeds only when the CardAuthState has reached the success
 * value for the selected check; otherwise RetryRequest retries it on a timer.
 */
package com.evlavo.fund.user.bind;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.entity.CardAuthState;

/**
 * 卡鉴权状态查询重试
 */
public class CardStateRetry extends RetryRequest {
    public static final int CHECK_ACCT_IDENTIFY = 1;

    public static final int CHECK_BANK_VERIFY = 2;
    public static final int CHECK_PAY_SIGN = 3;
    public static final int CHECK_PAY_SIGN_AUTH = 4;
    public static final int CHECK_ALL_MASK = 15;

    private String[] params;
    private int checkType;

    @Override
    public boolean checkResult(Object data) {
        return isStateValid((CardAuthState) data);
    }

    @Override
    public Object parseResult(ReqResult result) {
        return parseAuthState(result);
    }

    public CardStateRetry(ResultCallback callback, int checkStat, String... params) {
        super(callback);
        this.params = params;
        this.checkType = checkStat;
        // CHECK_ALL_MASK doubles as the retry limit: 15 retries at the default 2000 ms delay keep
        // polling for about 30 s after the first reply.
        setMaxRetries(CHECK_ALL_MASK);
    }

    @Override
    public void doRequest() {
        // params must hold at least four strings.
        AccountApi.queryBankCardAuthState(params[0], params[1], params[2], params[3], 0, this);
    }


    public CardAuthState parseAuthState(ReqResult<ReqNetOpt> res) {
        // A reply whose handle type is not 0, a failed reply, or empty data all parse to null and
        // so count as not ready.
        if (res.mReqOpt.getHandleType() == 0 && res.isSuccess() && res.mData != null) {
            return (CardAuthState) res.mData;
        }

        return null;
    }

    public boolean isStateValid(CardAuthState r) {
        if (r == null) {
            return false;
        }

        // Checks values, not just presence; e.g. CHECK_BANK_VERIFY with status "3" maps to
        // VRFY_ERROR and keeps polling. Types 3 and 4 both need pay-sign "2", and an unknown type
        // never passes, so it runs until the retry limit.
        if (checkType == CHECK_ACCT_IDENTIFY) {
            return BindUtils.isAuthSuccess(r.getAcctIdentifyStat());
        } else if (checkType == CHECK_BANK_VERIFY) {
            return BindUtils.isVerifySuccess(r.getBankAcctVrfyStat());
        } else if (checkType == CHECK_PAY_SIGN) {
            return "2".equals(r.getPaySign());
        } else if (checkType == CHECK_PAY_SIGN_AUTH) {
            return "2".equals(r.getPaySign());
        }
        return false;
    }
}
