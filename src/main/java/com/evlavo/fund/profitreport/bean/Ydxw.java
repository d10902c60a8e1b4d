package com.evlavo.fund.profitreport.bean;

/**
 * The behaviour analysis' reading behaviour (阅读行为): articles read, the share of users read more
 * than, the column read most, as of update_date.
 */
public class Ydxw {
    public String counts_info;
    public String beyond_rate;
    public String max_column;
    public String update_date;
}
