/*
 * Holds six text fields of a deposit result plus the header inherited from AbsBody, and moves all
 * seven through a Parcel. writeToParcel appends mHeadInfo after the strings. CREATOR rebuilds the
 * object with the no-arg constructor, assigns the private fields directly, and reads the header
 * last with HeaderInfo's class loader.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

public class CurrDeposite extends AbsBody implements Parcelable {

    private String arriveTime;
    private String contractNo;
    private String appAmt;
    private String dealNo;
    private String allowDt;
    private String couponFlag;

    @Override
    public String toString() {
        return "CurrDeposite{" +
                "arriveTime='" + arriveTime + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", appAmt='" + appAmt + '\'' +
                ", dealNo='" + dealNo + '\'' +
                ", allowDt='" + allowDt + '\'' +
                ", couponFlag='" + couponFlag + '\'' +
                '}';
    }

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

    public String getCouponFlag() {
        return couponFlag;
    }

    public void setCouponFlag(String couponFlag) {
        this.couponFlag = couponFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same CREATOR instance declared below, for callers that want it through a method.
     */
    public static Creator<CurrDeposite> getCreator() {
        return CREATOR;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(arriveTime);
        parcel.writeString(contractNo);
        parcel.writeString(appAmt);
        parcel.writeString(dealNo);
        parcel.writeString(allowDt);
        parcel.writeString(couponFlag);
        // The flags value passed here is forwarded to HeaderInfo's own writeToParcel. A null
        // header is recorded as null and reads back as null.
        parcel.writeParcelable(mHeadInfo,1);
    }


    public static final Creator<CurrDeposite> CREATOR = new Creator<CurrDeposite>() {
        @Override
        public CurrDeposite createFromParcel(Parcel parcel) {
            // There is no Parcel constructor, so the object is built empty and its private fields
            // are set directly. The anonymous class may do this because it is nested in
            // CurrDeposite.
            CurrDeposite mCurrDeposite = new CurrDeposite();
            mCurrDeposite.arriveTime = parcel.readString();
            mCurrDeposite.contractNo = parcel.readString();
            mCurrDeposite.appAmt = parcel.readString();
            mCurrDeposite.dealNo = parcel.readString();
            mCurrDeposite.allowDt = parcel.readString();
            mCurrDeposite.couponFlag = parcel.readString();
            // The class loader is needed because readParcelable must find HeaderInfo's CREATOR by
            // class name. Without a suitable loader, unmarshalling can fail with a class-not-found
            // error.
            mCurrDeposite.mHeadInfo = parcel.readParcelable(HeaderInfo.class.getClassLoader());
            return mCurrDeposite;
        }

        @Override
        public CurrDeposite[] newArray(int i) {
            return new CurrDeposite[i];
        }
    };
}
