/*
 * Parcelable record of one money fund's code, name and total amount, all strings with getters
 * only. The Creator sends createFromParcel to parseParcel, which calls the Parcel constructor, and
 * sends newArray to newTypedArray. The interface methods and the typed helpers therefore build the
 * same objects.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class FundAmountEntity implements Parcelable {

    private String fundCode; //	string	基金代码
    private String fundName; //	string	货币基金名称
    private String totalAmt; //	string	货币基金总金额


    /**
     * The only constructor, so every instance is rebuilt from a Parcel. It reads code, name and
     * amount in the order writeToParcel writes them.
     */
    protected FundAmountEntity(Parcel in) {
        fundCode = in.readString();
        fundName = in.readString();
        totalAmt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fundCode);
        dest.writeString(fundName);
        dest.writeString(totalAmt);
    }


    public   String getFundCode(){
        return  fundCode;
    }
    public   String getFundName(){
        return  fundName;
    }
    public   String getTotalAmt(){
        return  totalAmt;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared with a raw Creator, so createFromParcel and newArray return Object and Object[].
     * The typed helpers supply the concrete FundAmountEntity values behind them.
     */
    public static final Creator<FundAmountEntity> CREATOR = new Creator() {
        public FundAmountEntity parseParcel(Parcel parcel) {
            return new FundAmountEntity(parcel);
        }

        public FundAmountEntity[] newTypedArray(int size) {
            return new FundAmountEntity[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }
    };
}
