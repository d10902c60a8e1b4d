/*
 * One profit row: a range name plus three rate strings, in the same order as JdsySubModel's Parcel
 * fields.
 */
package com.evlavo.fund.group.recommend.profit;

public class RecommendProfitItem{

    public String rangeName;
    public String zhhb;
    public String jzhb;
    public String cehb;

    public RecommendProfitItem() {
    }
    public RecommendProfitItem(String rangeName, String zhhb, String jzhb, String cehb) {
        this.rangeName = rangeName;
        this.zhhb = zhhb;
        this.jzhb = jzhb;
        this.cehb = cehb;
    }
}
