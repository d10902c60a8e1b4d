/*
 * Public-field fund entry; the transient fields are skipped by serializers that honour transient.
 */
package com.evlavo.fund.entity;

public class FundHoldInRecommendGroup {
    public String jjdm;
    public String jjjc;
    public String zhbl;
    public transient boolean isNewFund;
    public transient boolean isCanBuy;
    public transient String wzfl;
}
