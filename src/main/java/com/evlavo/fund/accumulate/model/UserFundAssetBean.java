/*
 * Holds one product's accumulated-income figures and identifiers as strings. Each predicate tests
 * one field against one code: productType "0" to "3", protocolType "5" or "6", goldFundFlag "1"
 * and holdFlag "0".
 */
package com.evlavo.fund.accumulate.model;

import com.evlavo.lib.utils.StringUtils;

public class UserFundAssetBean {
    public String accumuIncome;
    public String accumuIncomeOfCurrentYear;
    public String accumuIncomeRate;
    public String accumuIncomeRateOfCurrentYear;
    public String productCode;
    public String productName;
    public String productType;
    public String goldFundFlag;//标识是否为金牌基金   1是0否
    public String protocolType;
    public String protocolNo;
    public String h5key;
    public String h5param;
    public String holdFlag;

    public boolean getGoldFundFlag() {
        return StringUtils.isEqual((Object) "1", (Object) goldFundFlag);
    }

    /**
     * Each of the four productType checks compares against a different code, so at most one is
     * true, and any other code makes all of them false.
     */
    public boolean isGmFund() {
        return StringUtils.isEqual((Object) "0", (Object) productType);
    }
    public boolean isGroup() {
        return StringUtils.isEqual((Object) "1", (Object) productType);
    }

    public boolean isHuoqi() {
        return StringUtils.isEqual((Object) "2", (Object) productType);
    }

    public boolean isDingqi() {
        return StringUtils.isEqual((Object) "3", (Object) productType);
    }

    /**
     * True only for holdFlag "0"; any other value counts as still held.
     */
    public boolean wasNoHold() {
        return StringUtils.isEqual((Object) holdFlag, (Object) "0");
    }

    public boolean isNjbGroup() {
        return StringUtils.isEqual((Object) "5", (Object) protocolType);
    }

    public boolean isCustomGroup() {
        return StringUtils.isEqual((Object) "6", (Object) protocolType);
    }
}
