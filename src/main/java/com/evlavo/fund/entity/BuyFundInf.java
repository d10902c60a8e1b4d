/*
 * Carries what a buy screen needs for one fund: purchase limits, risk level, status codes and a
 * fee-rate list, all stored as strings on top of the header held by AbsBody. Most fields have
 * getters and setters, but fundPauseSate has no setter, so within this class only createFromParcel
 * assigns it. writeToParcel and CREATOR work as a pair. Together they move eleven strings, then
 * the typed fee-rate list, then the header Parcelable, and the reader must take them back in
 * exactly that order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * 续存信息,买入
 *
 */
@SuppressWarnings("serial")
public class BuyFundInf extends AbsBody implements Parcelable {
    /** 最小申购金额 */
    private String minAppAmt;
    /** 最大申购金额 */
    private String maxAppAmt;
    /** 最小追加额 */
    private String minSuppleAmt;
    /** 风险等级 */
    private String fundRiskLevel;
    /** 基金交易类型 0:指定金额买入,1:份额买入,2:分红方式 */
    private String fundAttr;
    /** 基金类型 */
    private String fundType;
    /**是否可交易，0：停止申购，1：限制申购，5：暂停申购，6：1元申购 **/
    private String fundStatus;
    /** A/B 类份额 */
    private String shareClass;
    /** 费率信息 */
    private List<FeeRateInf> feeRateList;

    /** 后台清算单位行状:0.没有暂停期 大于0表示暂停期天数*/
    private String fundPauseSate;

    private String confirmDt;
    private String hbFundStatus;

    public String getFundPauseSate() {
        return fundPauseSate;
    }

    public String getConfirmDt() {
        return confirmDt;
    }

    public void setConfirmDt(String confirmDt) {
        this.confirmDt = confirmDt;
    }

    public String getHbFundStatus() {
        return hbFundStatus;
    }

    public void setHbFundStatus(String hbFundStatus) {
        this.hbFundStatus = hbFundStatus;
    }

    public String getMinSuppleAmt() {
        return minSuppleAmt;
    }

    public void setMinSuppleAmt(String minSuppleAmt) {
        this.minSuppleAmt = minSuppleAmt;
    }

    public String getMinAppAmt() {
        return minAppAmt;
    }

    public void setMinAppAmt(String minAppAmt) {
        this.minAppAmt = minAppAmt;
    }

    public String getMaxAppAmt() {
        return maxAppAmt;
    }

    public void setMaxAppAmt(String maxAppAmt) {
        this.maxAppAmt = maxAppAmt;
    }

    public String getFundRiskLevel() {
        return fundRiskLevel;
    }

    public void setFundRiskLevel(String fundRiskLevel) {
        this.fundRiskLevel = fundRiskLevel;
    }

    @Override
    public String toString() {
        // Prints nine of the fields. fundPauseSate, confirmDt, hbFundStatus and the header are
        // left out, so this output alone will not show them.
        return "BuyFundInf [minAppAmt=" + minAppAmt + ", maxAppAmt=" + maxAppAmt + ", minSuppleAmt=" + minSuppleAmt
                + ", fundRiskLevel=" + fundRiskLevel + ", fundAttr=" + fundAttr + ", fundType=" + fundType
                + ", fundStatus=" + fundStatus + ", shareClass=" + shareClass + ", feeRateList=" + feeRateList + "]";
    }

    public String getFundAttr() {
        return fundAttr;
    }

    public void setFundAttr(String fundAttr) {
        this.fundAttr = fundAttr;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFundStatus() {
        return fundStatus;
    }

    public void setFundStatus(String fundStatus) {
        this.fundStatus = fundStatus;
    }

    public String getShareClass() {
        return shareClass;
    }

    public void setShareClass(String shareClass) {
        this.shareClass = shareClass;
    }

    public List<FeeRateInf> getFeeRateList() {
        return feeRateList;
    }

    public void setFeeRateList(List<FeeRateInf> feeRateList) {
        this.feeRateList = feeRateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with createFromParcel, where each readString takes the
        // next string in sequence. Adding or moving a line here without the same change there
        // shifts every later field into the wrong slot.
        dest.writeString(this.minAppAmt);
        dest.writeString(this.maxAppAmt);
        dest.writeString(this.minSuppleAmt);
        dest.writeString(this.fundRiskLevel);
        dest.writeString(this.fundAttr);
        dest.writeString(this.fundType);
        dest.writeString(this.fundStatus);
        // fundPauseSate sits between fundStatus and shareClass rather than in declaration order,
        // and the reader takes it from this same position.
        dest.writeString(this.fundPauseSate);
        dest.writeString(this.shareClass);
        dest.writeString(this.confirmDt);
        dest.writeString(this.hbFundStatus);
        // writeTypedList writes each FeeRateInf through that class's own writeToParcel, so
        // FeeRateInf's field order shapes this part of the parcel.
        dest.writeTypedList(this.feeRateList);
        // The header inherited from AbsBody goes last, with flags 0, after every field of this
        // class.
        dest.writeParcelable(this.mHeadInfo, 0);
    }


    /**
     * Passes the header up to AbsBody. createFromParcel calls this with null and then sets
     * mHeadInfo from the parcel.
     */
    public BuyFundInf(HeaderInfo headerInfo) {
        super(headerInfo);
    }


    /**
     * Rebuilds the object field by field rather than through a Parcel constructor, starting from
     * the header-taking constructor with a null header.
     */
    public static final Creator<BuyFundInf> CREATOR = new Creator<BuyFundInf>() {
        @Override
        public BuyFundInf createFromParcel(Parcel in) {
            BuyFundInf buyFundInf = new BuyFundInf(null);
            buyFundInf.minAppAmt = in.readString();
            buyFundInf.maxAppAmt = in.readString();
            buyFundInf.minSuppleAmt = in.readString();
            buyFundInf.fundRiskLevel = in.readString();
            buyFundInf.fundAttr = in.readString();
            buyFundInf.fundType = in.readString();
            buyFundInf.fundStatus = in.readString();
            buyFundInf.fundPauseSate = in.readString();
            buyFundInf.shareClass =in.readString();
            buyFundInf.confirmDt = in.readString();
            buyFundInf.hbFundStatus = in.readString();
            // A fresh list is made first because readTypedList fills an existing list. As a
            // result, a restored object always holds a non-null list, even when the parcel carried
            // no entries.
            buyFundInf.feeRateList = new ArrayList<>();
            in.readTypedList(buyFundInf.feeRateList, FeeRateInf.CREATOR);
            // Passing HeaderInfo's class loader lets readParcelable find the creator for the
            // header that was written last.
            buyFundInf.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
            return buyFundInf;
        }

        @Override
        public BuyFundInf[] newArray(int size) {
            return new BuyFundInf[size];
        }
    };

}
