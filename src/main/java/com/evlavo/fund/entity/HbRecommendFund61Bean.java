/*
 * Models a recommended-fund result as Serializable beans on top of AbsNormalBody: a list of Result
 * groups, each naming an asset by name and code and holding the RecommendFundEntity rows for that
 * asset. RecommendFundEntity keeps every value as a String except xunan, which is an int, so
 * numeric and date values must be parsed by whatever displays them. Every nested type must stay
 * Serializable so the whole tree can be serialized in one piece, for example into an Intent extra.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.io.Serializable;
import java.util.List;

public class HbRecommendFund61Bean extends AbsNormalBody implements Serializable {
    private List<Result> resultList;

    public List<Result> getResultList() {
        return resultList;
    }

    public void setResultList(List<Result> resultList) {
        this.resultList = resultList;
    }

    /**
     * One asset group. fundList starts null and stays null until setFundList is called or
     * deserialization fills it.
     */
    public static class Result implements Serializable {
        private String assetName;
        private String assetCode;
        private List<RecommendFundEntity> fundList;

        public String getAssetName() {
            return assetName;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public void setAssetCode(String assetCode) {
            this.assetCode = assetCode;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes a caller makes to it show
         * up in this Result.
         */
        public List<RecommendFundEntity> getFundList() {
            return fundList;
        }

        public void setFundList(List<RecommendFundEntity> fundList) {
            this.fundList = fundList;
        }
    }

    public static class RecommendFundEntity implements Serializable {
        private String fundCode;
        private String fundName;
        private String recommendDate;
        private String style;
        private String recommendTimeLength;
        /**
         * isCollection is a String, not a boolean, so callers compare its text rather than testing
         * it as a flag.
         */
        private String isCollection;

        private String hb1z;
        private String hb1y;
        private String hb3y;
        private String hb1n;
        private String hbcl;
        private String hbce;
        /**
         * xunan is the only int field. After default construction it reads as 0, whereas the
         * String fields read as null.
         */
        private int xunan;
        private String fundType;//基金类型
        /**
         * nowDate, qrsy and wfsy have getters but no setters, so only deserialization or
         * reflection can give them values.
         */
        private String nowDate;//系统当前时间
        private String qrsy;//七日收益
        private String wfsy;//万份收益
        private String hbNeedShow;//货币型是否需要显示历史收益（对应c端展示的两种样式），1表示需要显示预估累计收益/持有00基金天，  0表示需要显示历史收益率：
        private String hbNeetShowTxt;//货币型是否需要显示历史收益是  的文本；

        public String getFundCode() {
            return fundCode;
        }

        public void setFundCode(String fundCode) {
            this.fundCode = fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public String getRecommendDate() {
            return recommendDate;
        }

        public void setRecommendDate(String recommendDate) {
            this.recommendDate = recommendDate;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getRecommendTimeLength() {
            return recommendTimeLength;
        }

        public void setRecommendTimeLength(String recommendTimeLength) {
            this.recommendTimeLength = recommendTimeLength;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getHb1z() {
            return hb1z;
        }

        public void setHb1z(String hb1z) {
            this.hb1z = hb1z;
        }

        public String getHb1y() {
            return hb1y;
        }

        public void setHb1y(String hb1y) {
            this.hb1y = hb1y;
        }

        public String getHb3y() {
            return hb3y;
        }

        public void setHb3y(String hb3y) {
            this.hb3y = hb3y;
        }

        public String getHb1n() {
            return hb1n;
        }

        public void setHb1n(String hb1n) {
            this.hb1n = hb1n;
        }

        public String getHbcl() {
            return hbcl;
        }

        public void setHbcl(String hbcl) {
            this.hbcl = hbcl;
        }

        public String getHbce() {
            return hbce;
        }

        public void setHbce(String hbce) {
            this.hbce = hbce;
        }



        public String getHbNeedShow() {
            return hbNeedShow;
        }

        public void setHbNeedShow(String hbNeedShow) {
            this.hbNeedShow = hbNeedShow;
        }

        public String getHbNeetShowTxt() {
            return hbNeetShowTxt;
        }

        public void setHbNeetShowTxt(String hbNeetShowTxt) {
            this.hbNeetShowTxt = hbNeetShowTxt;
        }

        public int getXunan() {
            return xunan;
        }

        public void setXunan(int xunan) {
            this.xunan = xunan;
        }

        public String getFundType() {
            return fundType;
        }

        public void setFundType(String fundType) {
            this.fundType = fundType;
        }

        public String getNowDate() {
            return nowDate;
        }

        public String getQrsy() {
            return qrsy;
        }

        public String getWfsy() {
            return wfsy;
        }
    }
}
