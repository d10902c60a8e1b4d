package com.evlavo.fund.entity;

import java.util.List;

/**
 * 说明:市场观点平衡 (the balance type it belongs to, the opinion's name, time yyyyMMdd and text, and
 * the product types with their funds).
 */
public class BalanceOpinionBean {
    private String balanceType;
    private String opinionName;
    private String opinionTime;
    private String opinionDetail;
    private List<RatioBean> productTypeList;

    public String getBalanceType() {
        return balanceType;
    }

    public String getOpinionName() {
        return opinionName;
    }

    public String getOpinionTime() {
        return opinionTime;
    }

    public String getOpinionDetail() {
        return opinionDetail;
    }

    public List<RatioBean> getProductTypeList() {
        return productTypeList;
    }
}
