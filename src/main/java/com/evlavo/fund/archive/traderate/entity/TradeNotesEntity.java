/*
 * Holds the fee and timing details for one fund's trade notice. They are kept as raw strings,
 * flags and lists of FundRate rows, read back through getters or public fields. Three groups of
 * fields, prefixed rg, sg and sh, each carry an ack date, an acks value and a profit or receipt
 * date. Each group is matched by a memo string and a FundRate list. The helper tests take the raw
 * code as an argument instead of reading a field.
 */
package com.evlavo.fund.archive.traderate.entity;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class TradeNotesEntity extends AbsBody {

    /**
     * Tests only the value passed in, not the fundOpenflag field, and returns true solely for the
     * exact string "1"; to check this entity's own flag a caller passes getFundOpenflag().
     */
    public boolean isFundOpenflag(String fundOpenflag) {
        return StringUtils.equals(fundOpenflag, "1");
    }

    /**
     * Maps a share-class code to a bracketed suffix: "A" gives "(前端)", "B" gives "(后端)", and any
     * other code, such as "C", gives an empty string, so concatenating the result adds nothing.
     */
    public String getFundShareClassLabel(String shareClass) {
        if(StringUtils.equals(shareClass,"A")) {
            return "(前端)";
        }
        if(StringUtils.equals(shareClass,"B")) {
            return "(后端)";
        }
        return "";
    }

    /**
     * Same rule as isFundOpenflag: it reads only its argument and is true only for "1"; the
     * entity's own status is available through getFundStat().
     */
    public boolean isRengou(String fundoPenStat) {
        return StringUtils.equals(fundoPenStat, "1");
    }

    //基金分类：开放式/封闭式
    private String fundOpenflag;
    /**
     * Public with no getter, so callers read this flag by direct field access.
     */
    public String fastRedeemFlag;
    //基金状态：是否认购
    private String fundStat;
    //基金份额级别
    private String fundShareClass;

    //开放日期
    private String ipoStartDt;
    private String ipoEndDt;
    //最低认购金额
    private String minAmt;
    //基金管理费
    private String jjglfMemo;
    //基金托管费
    private String jjtgfMemo;
    //基金销售服务费
    private String jjxsfwfMemo;

    private String tradeDt;//申请日期
    private String nowDtm;//当前时间

    /**认购费说明*/
    private String rgAckDt;
    private String rgAcks;
    private String rgProfitDt;
    /**申购费说明*/
    private String sgAckDt;
    private String sgAcks;
    private String sgProfitDt;
    /**赎回费说明*/
    private String shAckDt;
    private String shAcks;
    private String shReceiptDt;
    /**
     * These two redemption receipt dates sit alongside shReceiptDt but, like maxAmt, have no
     * getters and are read as public fields.
     */
    public String shReceiptDtPiggy;
    public String shReceiptDtFastRedeem;
    public String maxAmt;

    private String rgAcksMemo;//单笔认购费--比例说明
    private String sgAcksMemo;//单笔申购费--比例说明
    private String shReceiptMemo;//单笔赎回费--比例说明
    private String qtfzMemo;//其他费用及基金总份额说明

    /**
     * Each list holds the FundRate rows of one fee table; the getters hand back the stored
     * reference, so a list never assigned comes back null.
     */
    private List<FundRate> rgList;
    private List<FundRate> sgList;
    private List<FundRate> shList;
    //定投金额
    private List<FundRate> dtList;

    public String getFundStat() {
        return fundStat;
    }

    public String getMinAmt() {
        return minAmt;
    }

    /**
     * 是否支持定投
     */
    private boolean allowDt;

    public boolean isAllowDt() {
        return allowDt;
    }

    /**
     * Each allow flag is a primitive boolean, so it reads false unless a value has been assigned
     * to it.
     */
    public boolean isAllowSg() {
        return allowSg;
    }

    public boolean isAllowRg() {
        return allowRg;
    }

    public boolean isAllowSh() {
        return allowSh;
    }

    /**
     * 是否支持普通申购
     */
    private boolean allowSg;

    /**
     * 是否支持认购
     */
    private boolean allowRg;
    /**
     * 是否支持普通赎回
     */
    private boolean allowSh;

    public String getFundOpenflag() {
        return fundOpenflag;
    }

    public String getJjglfMemo() {
        return jjglfMemo;
    }

    public String getJjtgfMemo() {
        return jjtgfMemo;
    }

    public String getJjxsfwfMemo() {
        return jjxsfwfMemo;
    }

    public String getTradeDt() {
        return tradeDt;
    }

    public String getNowDtm() {
        return nowDtm;
    }

    public String getRgAckDt() {
        return rgAckDt;
    }

    public String getRgAcks() {
        return rgAcks;
    }

    public String getRgProfitDt() {
        return rgProfitDt;
    }

    public String getSgAckDt() {
        return sgAckDt;
    }

    public String getSgAcks() {
        return sgAcks;
    }

    public String getSgProfitDt() {
        return sgProfitDt;
    }

    public String getShAckDt() {
        return shAckDt;
    }

    public String getShAcks() {
        return shAcks;
    }

    public String getShReceiptDt() {
        return shReceiptDt;
    }

    public String getIpoStartDt() {
        return ipoStartDt;
    }

    public String getIpoEndDt() {
        return ipoEndDt;
    }

    public String getFundShareClass() {
        return fundShareClass;
    }

    public String getRgAcksMemo() {
        return rgAcksMemo;
    }

    public String getSgAcksMemo() {
        return sgAcksMemo;
    }

    public String getShReceiptMemo() {
        return shReceiptMemo;
    }

    public String getQtfzMemo() {
        return qtfzMemo;
    }

    public List<FundRate> getRgList() {
        return rgList;
    }

    public List<FundRate> getSgList() {
        return sgList;
    }

    public List<FundRate> getShList() {
        return shList;
    }

    public List<FundRate> getDtList() {
        return dtList;
    }

    /**
     * One row of a rate table: rateSection holds the range the row applies to, and the fee fields
     * hold the rate text for that range. Every value stays a string, with no parsing or numeric
     * checks here.
     */
    public static class FundRate {


        /**
         * Public, like the three memo fields below, and has no getter; only rateSection, feeRate,
         * dkFeeRate and cxgFeeRate are exposed through methods.
         */
        public String zhkFeeRate;

        /**
         * 日期区间(或则金额区间)
         */
        private String rateSection;
        /**
         * 优惠费率（或固定费用）
         */
        private String feeRate;

        /**
         * 定投优惠费率
         */
        private String dkFeeRate;
        /**
         * 超过份额
         */
        private String cxgFeeRate;


        /**
         * 分红优惠费率-注释
         */
        public String zhkDisFeeRateMemo;

        /**
         * 定投优惠费率-注释
         */
        public String dkDisFeeRateMemo;
        /**
         * 超过份额费率-注释
         */
        public String cxgDisFeeRateMemo;


        public String getRateSection() {
            return rateSection;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public String getDkFeeRate() {
            return dkFeeRate;
        }

        public String getCxgFeeRate() {
            return cxgFeeRate;
        }

        /**
         * The sole setter in FundRate, letting a caller replace the section text after the row has
         * been filled.
         */
        public void setRateSection(String rateSection) {
            this.rateSection = rateSection;
        }
    }

}
