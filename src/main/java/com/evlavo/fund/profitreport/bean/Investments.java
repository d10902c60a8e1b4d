package com.evlavo.fund.profitreport.bean;

/** One holding-duration bucket of the investing behaviour (investYears "1" under 1 year, "2" 1 to 3, "3" over 3): products in profit and in loss. */
public class Investments {
    public String investYears;
    public String profitProducts;
    public String lossProducts;
}
