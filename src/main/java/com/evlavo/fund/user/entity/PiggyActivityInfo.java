/*
 * Describes a promotion tied to a bank card: a card id, a float discount, a status string and an
 * activity number. It travels inside PiggyBuyCardInfo's parcel, and setters let callers change any
 * field after it is read.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PiggyActivityInfo implements Parcelable {
    
    private String custBankId;
    private float discount;
    private String status;
    private String acitNo; 

    /**
     * This is the only constructor, so instances come from CREATOR. It reads string, float,
     * string, string, matching writeToParcel.
     */
    protected PiggyActivityInfo(Parcel in) {
        custBankId = in.readString();
        discount = in.readFloat();
        status = in.readString();
        acitNo = in.readString();
    }

    public static final Creator<PiggyActivityInfo> CREATOR = new Creator<PiggyActivityInfo>() {
        @Override
        public PiggyActivityInfo createFromParcel(Parcel in) {
            return new PiggyActivityInfo(in);
        }

        @Override
        public PiggyActivityInfo[] newArray(int size) {
            return new PiggyActivityInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(custBankId);
        // The discount is written with writeFloat and must be read with readFloat at the same
        // position, or every later field is misread.
        dest.writeFloat(discount);
        dest.writeString(status);
        dest.writeString(acitNo);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getAcitNo() {
        return acitNo;
    }

    public void setAcitNo(String acitNo) {
        this.acitNo = acitNo;
    }

}
