/*
 * Response body with a list of holdings. Each HoldEntity carries product, protocol, amount, income
 * and day fields as strings, plus a selection flag and a code field. isEmpty treats a missing list
 * and a zero-length list alike, so one call covers both cases before getHoldList is read.
 */
package com.evlavo.fund.entity.main;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class HomeZjRobotHoldEntitiy extends AbsBody {

    /**
     * The null test runs first, so size() is never called on a null list. A body without holdList
     * returns true, and one with three holdings returns false.
     */
    public boolean isEmpty(){
        return  holdList==null||holdList.size()==0;
    }
    private List<HoldEntity> holdList;

    public List<HoldEntity> getHoldList() {
        return holdList;
    }

    public void setHoldList(List<HoldEntity> holdList) {
        this.holdList = holdList;
    }

    /**
     * productCode, productFeature, totalAmt and balanceAmt have getters only. Nothing in this
     * class changes them once the object holds them; the remaining fields also have setters.
     */
    public static class HoldEntity {
        /**
         * productCode : JJ001
         * productName : 测试产品 购房宝
         * protocolNo : 201904300000008199
         * protocolType : 3
         * productFeature : 02
         * totalAmt : 0.01
         * balanceAmt : 0.01
         * accumIncome : 0
         * incomeDt :
         * holdDays : 0
         */
        private boolean isChoose;
        private String productCode;
        private String productName;
        private String protocolNo;
        private String protocolType;
        private String productFeature;
        private String totalAmt;
        private String balanceAmt;
        private String accumIncome;
        private String incomeDt;
        private String holdDays;
        /**
         * Not among the sample keys. It is read and written only through getCode and setCode.
         */
        private String code;

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getProtocolNo() {
            return protocolNo;
        }

        public String getProtocolType() {
            return protocolType;
        }

        public String getProductFeature() {
            return productFeature;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public String getBalanceAmt() {
            return balanceAmt;
        }

        public String getAccumIncome() {
            return accumIncome;
        }

        public String getIncomeDt() {
            return incomeDt;
        }

        public String getHoldDays() {
            return holdDays;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProtocolType(String protocolType) {
            this.protocolType = protocolType;
        }

        public void setProtocolNo(String protocolNo) {
            this.protocolNo = protocolNo;
        }

        public void setAccumIncome(String accumIncome) {
            this.accumIncome = accumIncome;
        }

        public void setHoldDays(String holdDays) {
            this.holdDays = holdDays;
        }

        public void setIncomeDt(String incomeDt) {
            this.incomeDt = incomeDt;
        }
    }
}
