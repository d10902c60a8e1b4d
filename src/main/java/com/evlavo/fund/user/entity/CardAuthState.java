package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 银行卡鉴权状态: the answer of the card auth-state query, its identify (auth) status and its bank
 * account verify status, in the codes BindUtils.getAuthStatus / getVerifyStatus read.
 */
public class CardAuthState extends AbsBody {
    private String acctIdentifyStat; // 鉴权状态
    private String bankAcctVrfyStat; // 验证状态

    public String getAcctIdentifyStat() {
        return acctIdentifyStat;
    }

    public String getBankAcctVrfyStat() {
        return bankAcctVrfyStat;
    }
}
