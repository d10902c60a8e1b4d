package com.evlavo.fund.user.entity;

/**
 * 储蓄罐资产: the piggy bank's balance as the property query answers it (amounts as text, yuan).
 */
public class PiggyProperty {
    /*总余额*/
    private String balanceAmt;
    /*可用金额*/
    private String avaliAmt;
    /*已结转收益*/
    public String settledAmt;
    /*未结转收益*/
    private String unSettleAmt;
    /*充值在途金额*/
    public String depositUnackAmt;
    /*冻结金额*/
    public String reserveFrzVol;

    public String getBalanceAmt() {
        return balanceAmt;
    }

    public String getAvaliAmt() {
        return avaliAmt;
    }

    public String getUnSettleAmt() {
        return unSettleAmt;
    }
}
