package com.evlavo.fund.profitreport.bean;

/** One row of the comparison dialog: a product by name and code, and the index it is compared against. */
public class TransientCompareBaseLineModel {
    public String productName;
    public String productCode;
    public CompareBaseLineZslb.Zslb zb;

    public TransientCompareBaseLineModel(String productName, String productCode) {
        this.productName = productName;
        this.productCode = productCode;
    }
}
