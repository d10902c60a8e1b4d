/*
 * Holds the result of putting money into a money-market fund: arrival time, contract number,
 * purchase amount, transaction number and earliest redemption date. It also carries the inherited
 * mHeadInfo. CREATOR builds an instance with the no-argument constructor, fills the strings
 * through the setters, then reads mHeadInfo as a nested Parcelable. writeToParcel writes the five
 * strings and then mHeadInfo in that same order, so the two must change together.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 存入货币基金
 */
public class CurrDeposite extends AbsBody implements Parcelable {

    private String arriveTime;// 到账时间
    private String contractNo;// 合同编号
    private String appAmt;// 申购金额
    private String dealNo;// 事务编号
    private String allowDt;// 允许赎回日

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAppAmt() {
        return appAmt;
    }

    public void setAppAmt(String appAmt) {
        this.appAmt = appAmt;
    }

    public String getDealNo() {
        return dealNo;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public String getAllowDt() {
        return allowDt;
    }

    public void setAllowDt(String allowDt) {
        this.allowDt = allowDt;
    }

    public CurrDeposite() {
    }

    /**
     * Returns the same static CREATOR instance as the field below.
     */
    public static Creator<CurrDeposite> getCreator() {
        return CREATOR;
    }

    public static final Creator<CurrDeposite> CREATOR = new Creator<CurrDeposite>() {

        @Override
        public CurrDeposite createFromParcel(Parcel in) {
            CurrDeposite dto = new CurrDeposite();
            dto.setArriveTime(in.readString());
            dto.setContractNo(in.readString());
            dto.setAppAmt(in.readString());
            dto.setDealNo(in.readString());
            dto.setAllowDt(in.readString());
            // Passes HeaderInfo's class loader so the nested object's class can be resolved while
            // unparceling. readParcelable returns null if null was written.
            dto.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
            return dto;
        }

        @Override
        public CurrDeposite[] newArray(int size) {
            return new CurrDeposite[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arriveTime);
        dest.writeString(contractNo);
        dest.writeString(appAmt);
        dest.writeString(dealNo);
        dest.writeString(allowDt);
        // writeParcelable hands PARCELABLE_WRITE_RETURN_VALUE on as the flags argument to
        // mHeadInfo's own writeToParcel. A null mHeadInfo is written as null.
        dest.writeParcelable(mHeadInfo, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    @Override
    public String toString() {
        return "SaveMoneyDto [arriveTime=" + arriveTime + ", contractNo=" + contractNo + ", appAmt=" + appAmt + "]";
    }

}
