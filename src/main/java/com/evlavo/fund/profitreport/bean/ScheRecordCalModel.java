package com.evlavo.fund.profitreport.bean;

/**
 * The fixed-investment statistics: days since the first plan was made, successful periods and the
 * total invested, the number of plans and the longest running plan's fund and days.
 */
public class ScheRecordCalModel {
    public String lastCreateDay;
    public String successTimes;
    public String totalAmount;
    public String schduleNum;
    public String fundName;
    public String lastEffectiveCreateDay;
}
