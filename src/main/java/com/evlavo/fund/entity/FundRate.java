/*
 * Holds a fund's fee rates and trading permissions: original and discounted rates, a fee-free
 * flag, and "1"/"0" switches for plan investing, purchase, subscription and redemption. It also
 * holds the fund status, buy amount limits, an open-day flag, per-type rate rows, an SP-plan flag
 * and an optional memo. Boolean helpers turn the coded strings into checks callers can branch on,
 * and isBetweenValid bounds the maximum buy amount. It is both Parcelable and Serializable. The
 * nested RateTypeEntity is both as well, since the rate list travels inside it either way.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 基金的费率。
 * @FileName: com.evlavo.fund.entity.FundRate
 */
public class FundRate implements Parcelable,Serializable {

    /**
     * The isFree value that marks a fee-free fund, matching the "1" coding the other flags use.
     */
    public static final String FREE = "1";
    /**
     * The two IPO date fields are public and are not written by writeToParcel, so an instance
     * rebuilt through CREATOR has both null.
     */
    public String ipoEndDt;
    public String ipoStartDt;
    //基金费率是否免费 1=免费
    private String isFree;
    //基金的原始费率
    private String originalRate;
    //基金的折后费率
    private String discount;
    //基金是否允许定投 1=是；0=否
    private String allowDt;
    //基金是否允许申购 1=是；0=否
    private String allowSg;
    //基金是否允许认购 1=是；0=否
    private String allowRg;
    //基金是否允许赎回 1=是；0=否
    private String allowSh;
    //基金状态
    private String fundStat;
    //最小买入金额
    private String minAppAmt;
    //最大买入金额
    private String maxSumAmt;
    //基金是否支持开放日申购 1=是；0=否
    private String fundOpenflag;
    //费率相关信息
    private List<RateTypeEntity> rateList;

    //是否能创建 SP 计划 1=可以创建，0=不能创建
    private String canCreateSPPlan;

    //后台返回的定制文案，不一定有值
    public String fofLockMemo;

    public String getCanCreateSPPlan() {
        return canCreateSPPlan;
    }

    public boolean isCanCreateSPPlan() {
        return StringUtils.isEqual("1", canCreateSPPlan);
    }

    public boolean isAllowDt() {
        return StringUtils.isEqual("1",allowDt);
    }

    public boolean isAllowSg() {
        return StringUtils.isEqual("1",allowSg);
    }

    public boolean isAllowRg() {
        return StringUtils.isEqual("1",allowRg);
    }

    public boolean isAllowSh() {
        return StringUtils.isEqual("1",allowSh);
    }

    /**
     * True only when fundStat equals the code "a"; unlike the other flags, this code is a letter,
     * not "1".
     */
    public boolean isJjzz() {
        return StringUtils.isEqual("a",fundStat);
    }

    /**
     * Reports open-day purchase support when fundOpenflag is "1".
     */
    public boolean isSupportKs() {
        return StringUtils.isEqual("1",fundOpenflag);
    }
    public String getIsFree() {
        return isFree;
    }

    public String getOriginalRate() {
        return originalRate;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAllowDt() {
        return allowDt;
    }

    public String getAllowSg() {
        return allowSg;
    }

    public String getAllowRg() {
        return allowRg;
    }

    public String getFundStat() {
        return fundStat;
    }

    public String getMinAppAmt() {
        return minAppAmt;
    }

    public void setMinAppAmt(String minAppAmt) {
        this.minAppAmt = minAppAmt;
    }

    public String getMaxSumAmt() {
        return maxSumAmt;
    }

    public void setFundStat(String fundStat) {
        this.fundStat = fundStat;
    }

    public void setMaxSumAmt(String maxSumAmt) {
        this.maxSumAmt = maxSumAmt;
    }

    public String getFundOpenflag() {
        return fundOpenflag;
    }

    public String getAllowSh() {
        return allowSh;
    }

    /**
     * 最大买入金额是否处于 (0, 500万] 的区间
     */
    public boolean isBetweenValid(){
        // Parses maxSumAmt twice with 0 as the fallback, so an unparsable value gives 0 and fails
        // the first test. For example, "3000000" gives true and "5000000" gives true at the
        // inclusive bound, while "0" or "6000000" gives false.
        return FormatUtils.parseFloatOr(maxSumAmt,0F)>0&&FormatUtils.parseFloatOr(maxSumAmt,0F)<=5000000;
    }

    public List<RateTypeEntity> getRateList() {
        return rateList;
    }

    public FundRate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fourteen values are written in one order, with the typed rate list between fundOpenflag
     * and canCreateSPPlan. The Parcel constructor must read in exactly this sequence, and a null
     * rateList comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isFree);
        dest.writeString(this.originalRate);
        dest.writeString(this.discount);
        dest.writeString(this.allowDt);
        dest.writeString(this.allowSg);
        dest.writeString(this.allowRg);
        dest.writeString(this.allowSh);
        dest.writeString(this.fundStat);
        dest.writeString(this.minAppAmt);
        dest.writeString(this.maxSumAmt);
        dest.writeString(this.fundOpenflag);
        dest.writeTypedList(this.rateList);
        dest.writeString(this.canCreateSPPlan);
        dest.writeString(this.fofLockMemo);
    }

    protected FundRate(Parcel in) {
        this.isFree = in.readString();
        this.originalRate = in.readString();
        this.discount = in.readString();
        this.allowDt = in.readString();
        this.allowSg = in.readString();
        this.allowRg = in.readString();
        this.allowSh = in.readString();
        this.fundStat = in.readString();
        this.minAppAmt = in.readString();
        this.maxSumAmt = in.readString();
        this.fundOpenflag = in.readString();
        this.rateList = in.createTypedArrayList(RateTypeEntity.CREATOR);
        this.canCreateSPPlan = in.readString();
        this.fofLockMemo = in.readString();
    }

    public static final Parcelable.Creator<FundRate> CREATOR = new Parcelable.Creator<FundRate>() {
        @Override
        public FundRate createFromParcel(Parcel source) {
            return new FundRate(source);
        }

        @Override
        public FundRate[] newArray(int size) {
            return new FundRate[size];
        }
    };

    /**
     * One rate row: a rate type with its rate and discount strings, read-only apart from Parcel
     * restoration.
     */
    public static class RateTypeEntity implements Parcelable,Serializable{

        private String rateType;
        private String discount;
        private String rate;

        public String getRateType() {
            return rateType;
        }

        public String getDiscount() {
            return discount;
        }

        public String getRate() {
            return rate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rateType);
            dest.writeString(this.discount);
            dest.writeString(this.rate);
        }

        public RateTypeEntity() {
        }

        /**
         * Reads the three strings in the order writeToParcel writes them. FundRate relies on this
         * through CREATOR when rebuilding rateList.
         */
        protected RateTypeEntity(Parcel in) {
            this.rateType = in.readString();
            this.discount = in.readString();
            this.rate = in.readString();
        }

        public static final Parcelable.Creator<RateTypeEntity> CREATOR = new Parcelable.Creator<RateTypeEntity>() {
            @Override
            public RateTypeEntity createFromParcel(Parcel source) {
                return new RateTypeEntity(source);
            }

            @Override
            public RateTypeEntity[] newArray(int size) {
                return new RateTypeEntity[size];
            }
        };
    }
}
