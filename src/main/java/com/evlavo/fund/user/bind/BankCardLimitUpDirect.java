package com.evlavo.fund.user.bind;

import java.io.Serializable;

/**
 * A card's bank-direct payment signing (written from the pay-sign pages): the bank end's note and type ("3": a
 * manual to follow) and the limit upgrade it offers.
 */
public class BankCardLimitUpDirect implements Serializable {

    private String bankEndMemo;
    private String bankEndType;
    private LimitUpDirectItem quotaIncreaseModel;

    public String getBankEndMemo() {
        return bankEndMemo;
    }

    public String getBankEndType() {
        return bankEndType;
    }

    public LimitUpDirectItem getQuotaIncreaseModel() {
        return quotaIncreaseModel;
    }
}
