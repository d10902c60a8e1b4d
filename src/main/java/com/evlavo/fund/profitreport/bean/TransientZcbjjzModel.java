package com.evlavo.fund.profitreport.bean;

/** A saved comparison choice: the product (productcode, empty for all) and the index compared against. */
public class TransientZcbjjzModel {
    public String productcode;
    public String zscode;
}
