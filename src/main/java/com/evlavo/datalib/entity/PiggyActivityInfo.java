/*
 * Parcelable holder for the signed 存线购 activity: custBankId, a float discount, status and acitNo.
 * writeToParcel and the protected Parcel constructor use the same order: String, float, String,
 * String. PiggyBuyCardInfo carries one as piggyActivity.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存线购活动的签约的  custBankId 和折扣率
 */
public class PiggyActivityInfo implements Parcelable {
    private String custBankId;
    private float discount;
    private String status;
    private String acitNo;

    /**
     * The only constructor; discount is read with readFloat between two readString calls, matching
     * writeFloat in the same slot of writeToParcel.
     */
    protected PiggyActivityInfo(Parcel in) {
        custBankId = in.readString();
        discount = in.readFloat();
        status = in.readString();
        acitNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(custBankId);
        // An unset discount stays 0.0 and round-trips as 0.0.
        dest.writeFloat(discount);
        dest.writeString(status);
        dest.writeString(acitNo);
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
