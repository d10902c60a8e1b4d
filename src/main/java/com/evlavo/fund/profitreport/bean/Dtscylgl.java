package com.evlavo.fund.profitreport.bean;

/**
 * The behaviour analysis' profit chance by fixed-investment duration (定投时长盈利概率): under 1 year,
 * 1 to 3 years and over 3 years, in percent, as of update_date.
 */
public class Dtscylgl {
    public String auto_incomerate_one;
    public String auto_incomerate_two;
    public String auto_incomerate_three;
    public String update_date;
}
