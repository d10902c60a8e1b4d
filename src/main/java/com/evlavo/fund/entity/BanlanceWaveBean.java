package com.evlavo.fund.entity;

/**
 * 说明:买卖平衡 (the balance type it belongs to, its sponsor's title and text, and the execution
 * time and deviation notes).
 */
public class BanlanceWaveBean {
    private String balanceType;
    private String sponsorTitle;
    private String sponsorDesc;
    private String execTimeDesc;
    private String deviationDesc;

    public String getBalanceType() {
        return balanceType;
    }

    public String getSponsorTitle() {
        return sponsorTitle;
    }

    public String getSponsorDesc() {
        return sponsorDesc;
    }

    public String getExecTimeDesc() {
        return execTimeDesc;
    }

    public String getDeviationDesc() {
        return deviationDesc;
    }
}
