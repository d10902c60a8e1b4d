/*
 * Polls the bank-card verify-state query until the returned CardAuthState carries the field chosen
 * by the check type, then hands that state to the ResultCallback through RetryRequest.
 */
package com.evlavo.fund.user.bind;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.entity.CardAuthState;

public class CardAuthRetry extends RetryRequest {
    public static final int CHECK_BANK_ACCT = 1;
    public static final int CHECK_PAY_SIGN = 3;
    /**
     * CHECK_PAY_SIGN and CHECK_PAY_SIGN_ALT share the value 3, so either one selects the pay-sign
     * branch.
     */
    public static final int CHECK_PAY_SIGN_ALT = 3;
    public static final int CHECK_AUTH_STATE = 4;//银行卡鉴权状态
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

    public CardAuthRetry(ResultCallback callback, int checkStat, String... params) {
        super(callback);
        this.params = params;
        this.checkType = checkStat;
        // Allows up to three delayed re-queries after failing replies, so at most four responses
        // are checked.
        setMaxRetries(3);
    }

    @Override
    public void doRequest() {
        // params must hold at least five strings, or this throws ArrayIndexOutOfBoundsException.
        AccountApi.queryBankCardVerifyStat(params[0], params[1], params[2], params[3], params[4], 0, this);
    }


    public CardAuthState parseAuthState(ReqResult<ReqNetOpt> res) {
        if (res.isSuccess() && res.mData != null) {
            return (CardAuthState) res.mData;
        }
        return null;
    }

    public boolean isStateValid(CardAuthState r) {
        if (r == null) {
            return false;
        }

        // Checks only that the field is present, not its value; any type other than 1, 3 or 4
        // accepts any non-null state at once.
        if (checkType == CHECK_BANK_ACCT) {
            return r.getBankAcctVrfyStat() != null;
        } else if (checkType == CHECK_PAY_SIGN) {
            return r.getPaySign() != null;
        } else if (checkType == CHECK_AUTH_STATE) {
            return r.getAuthState() != null;
        }

        return true;
    }
}
