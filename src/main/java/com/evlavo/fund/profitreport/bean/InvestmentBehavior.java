package com.evlavo.fund.profitreport.bean;

import java.util.List;

/** The investing behaviour: products in profit and loss by holding duration, and the product held longest. */
public class InvestmentBehavior {
    public List<Investments> investments;
    public String holdLongestProduct;
    public String holdDays;
}
