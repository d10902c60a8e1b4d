package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 银行卡验卡/鉴权状态 of one card, as the state queries and the small-payment step return it.
 */
public class CardAuthState extends AbsBody {
    private String custBankId;//客户银行卡id
    private String bankAcctVrfyStat;//验卡状态
    private String acctIdentifyStat;//鉴权状态
    private String paySign;//支付签约状态，2-已签约
    private String authState;//银行卡鉴权状态

    public String getCustBankId() {
        return custBankId;
    }

    public String getBankAcctVrfyStat() {
        return bankAcctVrfyStat;
    }

    public String getAcctIdentifyStat() {
        return acctIdentifyStat;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getAuthState() {
        return authState;
    }
}
