/*
 * Holds a fee discount for one bank card: a bank code, a customer card id, acitNo, a numeric
 * discount and cxgDiscount, a second discount kept as text. The only constructor reads from a
 * Parcel, so objects are built through CREATOR, and writeToParcel writes the same five values in
 * the same order.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
* <p>手续费信息</p>
*/
public class DiscountInfo implements Parcelable {

    private String bankCode , custBankId , acitNo, cxgDiscount;
    /**
     * discount is a primitive float that defaults to 0 and travels with writeFloat, while
     * cxgDiscount stays a string.
     */
    private float discount;

    /**
     * The read order differs from the declaration order: discount comes second, between bankCode
     * and custBankId.
     */
    protected DiscountInfo(Parcel in) {
        bankCode = in.readString();
        discount = in.readFloat();
        custBankId = in.readString();
        acitNo = in.readString();
        cxgDiscount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's read order one for one; a change to either side alone
        // misplaces every later value.
        dest.writeString(bankCode);
        dest.writeFloat(discount);
        dest.writeString(custBankId);
        dest.writeString(acitNo);
        dest.writeString(cxgDiscount);
    }

    @Override
    public int describeContents() {
        return 0;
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
