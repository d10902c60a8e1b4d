/*
 * Describes one discount entry: bank code, a float discount, custBankId, acitNo and the 存线购 rate
 * cxgDiscount, which is kept as a String. Instances are built only through the protected Parcel
 * constructor and CREATOR; PiggyBuyCardInfo reads its discountList with this CREATOR.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountInfo implements Parcelable {
    private String bankCode;
    /**
     * A float, while cxgDiscount below is a String, so the two rates use different Parcel calls.
     */
    private float discount;
    private String custBankId;
    private String acitNo;
    private String cxgDiscount; //存线购费率

    /**
     * Reads in the same order writeToParcel writes: String, float, then three Strings. Shifting
     * one read misaligns every later field.
     */
    protected DiscountInfo(Parcel in) {
        bankCode = in.readString();
        discount = in.readFloat();
        custBankId = in.readString();
        acitNo = in.readString();
        cxgDiscount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCode);
        dest.writeFloat(discount);
        dest.writeString(custBankId);
        dest.writeString(acitNo);
        dest.writeString(cxgDiscount);
    }

    public static final Creator<DiscountInfo> CREATOR = new Creator<DiscountInfo>() {
        @Override
        public DiscountInfo createFromParcel(Parcel in) {
            return new DiscountInfo(in);
        }

        @Override
        public DiscountInfo[] newArray(int size) {
            return new DiscountInfo[size];
        }
    };

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getDiscount() {
        return discount;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public String getCxgDiscount() {
        return cxgDiscount;
    }

    public void setCxgDiscount(String cxgDiscount) {
        this.cxgDiscount = cxgDiscount;
    }

    public String getAcitNo() {
        return acitNo;
    }

    public void setAcitNo(String acitNo) {
        this.acitNo = acitNo;
    }
}
