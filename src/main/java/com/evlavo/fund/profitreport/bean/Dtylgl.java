package com.evlavo.fund.profitreport.bean;

/**
 * The behaviour analysis' fixed-investment profit chance (定投盈利概率): the share of users with and
 * without fixed investments who made a profit, in percent, as of update_date.
 */
public class Dtylgl {
    public String auto_incomerate;
    public String unauto_incomerate;
    public String update_date;
}
