package com.evlavo.fund.profitreport.bean;

/**
 * The behaviour analysis' profit chance by holding duration (投资时长盈利概率), for single products and
 * for portfolios: under 1 year, 1 to 3 years and over 3 years, in percent, as of update_date.
 */
public class Tzscylgl {
    public String product_incomerate_one;
    public String product_incomerate_two;
    public String product_incomerate_three;
    public String comb_incomerate_one;
    public String comb_incomerate_two;
    public String comb_incomerate_three;
    public String update_date;
}
