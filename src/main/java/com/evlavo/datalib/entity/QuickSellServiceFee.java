/*
 * Holds a fund's code, type, service fee rate and discount, and a nav value with its date, all as
 * unparsed strings, and moves them through a Parcel. The parcel order differs from the field
 * order: the discount is written and read before the rate.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickSellServiceFee  implements Parcelable {
    private String fundCode;
    private String fundType;
    private String serviceFeeRate;
    private String serviceFeeDisc;
    private String nav;
    private String navDt;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getServiceFeeRate() {
        return serviceFeeRate;
    }

    public void setServiceFeeRate(String serviceFeeRate) {
        this.serviceFeeRate = serviceFeeRate;
    }

    public String getServiceFeeDisc() {
        return serviceFeeDisc;
    }

    public void setServiceFeeDisc(String serviceFeeDisc) {
        this.serviceFeeDisc = serviceFeeDisc;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    public String getNavDt() {
        return navDt;
    }

    public void setNavDt(String navDt) {
        this.navDt = navDt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order fundCode, fundType, serviceFeeDisc, serviceFeeRate, nav, navDt. Both fee
     * values are strings, so swapping the two fee lines here without doing the same in
     * writeToParcel would silently exchange rate and discount.
     */
    public QuickSellServiceFee(Parcel in) {
        fundCode = in.readString();
        fundType = in.readString();
        serviceFeeDisc = in.readString();
        serviceFeeRate = in.readString();
        nav = in.readString();
        navDt = in.readString();
    }

    public static final Creator<QuickSellServiceFee> CREATOR = new Creator<QuickSellServiceFee>() {
        @Override
        public QuickSellServiceFee createFromParcel(Parcel in) {
            return new QuickSellServiceFee(in);
        }

        @Override
        public QuickSellServiceFee[] newArray(int size) {
            return new QuickSellServiceFee[size];
        }
    };

    /**
     * Must list the fields in exactly the constructor's order, so that a Parcel written here and
     * read there puts each value back into its own field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fundCode);
        dest.writeString(fundType);
        dest.writeString(serviceFeeDisc);
        dest.writeString(serviceFeeRate);
        dest.writeString(nav);
        dest.writeString(navDt);
    }
}
