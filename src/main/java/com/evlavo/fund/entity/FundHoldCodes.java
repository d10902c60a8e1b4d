/*
 * Response body holding the user's held fund codes as plain strings and, separately, held funds as
 * code-and-name pairs for building a selected portfolio. Only the code list has a setter.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 持有基金编码。
 * @FileName: com.evlavo.fund.entity.FundHoldCodes
 */
public class FundHoldCodes extends AbsBody {

    //持有基金列表
    private List<String> fundCodes;

    //创建精选组合的持有基金
    private List<HoldFundModel> holdFundList;

    public void setFundCodes(List<String> fundCodes) {
        this.fundCodes = fundCodes;
    }

    public List<String> getFundCodes() {
        return fundCodes;
    }

    public List<HoldFundModel> getHoldFundList() {
        return holdFundList;
    }

    /**
     * Read-only code-and-name pair with no setters or constructor arguments.
     */
    public static class HoldFundModel{
        private String fundCode;
        private String fundName;

        public String getFundCode() {
            return fundCode;
        }

        public String getFundName() {
            return fundName;
        }
    }
}
