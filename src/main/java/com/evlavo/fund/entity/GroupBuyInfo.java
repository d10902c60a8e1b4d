package com.evlavo.fund.entity;

/**
 * 说明:组合批量购买中的一只基金 (fund code and the amount to buy), sent in batchfunds.
 */
public class GroupBuyInfo {
    private String fundCode;
    private String appAmt;

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setAppAmt(String appAmt) {
        this.appAmt = appAmt;
    }
}
