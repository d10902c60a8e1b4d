/*
 * Groups fund entries into three lists and reports whether all of them are empty. Each entry is a
 * nested FundEntity that carries name, code, share and amount figures, risk level and other
 * display fields as strings. FundEntity also turns its raw protocol code into a channel label from
 * AppConstants.channelTypes. Both classes are Serializable.
 */
package com.evlavo.fund.user.entity;

import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.lib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class RiskFundResultEntity implements Serializable {

    List<FundEntity> fundList;

    List<FundEntity> groupList;

    List<FundEntity> highList;


    /**
     * True only when each of the three lists is null or empty. For example, fundList null,
     * groupList empty and highList holding one entry gives false.
     */
    public boolean isEmpty() {
        return (fundList == null || fundList.isEmpty())
                && (groupList == null || groupList.isEmpty())
                && (highList == null || highList.isEmpty());
    }

    public List<FundEntity> getFundList() {
        return fundList;
    }

    public List<FundEntity> getGroupList() {
        return groupList;
    }

    public List<FundEntity> getHighList() {
        return highList;
    }

    public void setFundList(List<FundEntity> fundList) {
        this.fundList = fundList;
    }

    public void setGroupList(List<FundEntity> groupList) {
        this.groupList = groupList;
    }

    public void setHighList(List<FundEntity> highList) {
        this.highList = highList;
    }


    public static class FundEntity implements Serializable {

        private String fundName;

        private String fundCode;

        /**
         * 类型：
         * 5普通交易、6-独立账户交易
         * 11 联合运营-新股
         */
        private String protocolType;

        private String protocolNo;

        /** 余额份额 */
        private String balanceVol;
        /** 未确认份额 */
        private String unConfirmedVol;
        /** 未确认金额 */
        private String unConfirmedAmt;

        private String fundRiskLevel;

        private String fundRiskLevelMemo;

        private String h5HoldUrlKey;

        private String h5HoldParam;

        /**
         * Sets only these three fields. The rest have no setters and stay null on objects built
         * this way.
         */
        public FundEntity(String fundName, String fundCode, String fundRiskLevel) {
            this.fundName = fundName;
            this.fundCode = fundCode;
            this.fundRiskLevel = fundRiskLevel;
        }

        public String getFundCode() {
            return fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        /**
         * Maps the raw code to a label. Null stays null, "5" gives channelTypes[1], "6" gives
         * channelTypes[2], and "11" is returned unchanged. Any other value, such as "7" or "",
         * falls through to channelTypes[0].
         */
        public String getProtocolType() {
            if(protocolType == null){
                return null;
            }
            switch (protocolType) {
                case "5":
                    return AppConstants.channelTypes[1];
                case "6":
                    return AppConstants.channelTypes[2];
                case "11":
                    return protocolType;
            }
            return AppConstants.channelTypes[0];
        }

        /**
         * Tests the raw protocolType, not the label from getProtocolType, so it is true only for
         * "6".
         */
        public boolean isCustom() {
            return StringUtils.isEqual("6", protocolType);
        }

        public String getProtocolNo() {
            return protocolNo;
        }

        public String getBalanceVol() {
            return balanceVol;
        }

        public String getUnConfirmedVol() {
            return unConfirmedVol;
        }

        public String getUnConfirmedAmt() {
            return unConfirmedAmt;
        }

        public String getFundRiskLevel() {
            return fundRiskLevel;
        }

        public String getFundRiskLevelMemo() {
            return fundRiskLevelMemo;
        }

        public String getH5HoldUrlKey() {
            return h5HoldUrlKey;
        }

        public String getH5HoldParam() {
            return h5HoldParam;
        }
    }

}
