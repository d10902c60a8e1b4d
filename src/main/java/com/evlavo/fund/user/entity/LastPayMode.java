/*
 * Records the payment type, masked card number, payment time and bank type of a last payment, each
 * held as a string, and makes the record Parcelable. The only constructor here takes a Parcel, so
 * inside this class new instances come from CREATOR, and the setters change them afterwards.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LastPayMode implements Parcelable {
    private String paymentType;
    private String bankAcct;    //银行卡迷雾卡号
    private String paymentDtm;    //支付时间
    private String custBankId;    //银行类型

    /**
     * Reads the four strings in the exact order writeToParcel writes them. Changing the order on
     * one side only would put, for example, the payment time into custBankId.
     */
    protected LastPayMode(Parcel in) {
        this.paymentType = in.readString();
        this.bankAcct = in.readString();
        this.paymentDtm = in.readString();
        this.custBankId = in.readString();
    }

    /**
     * Writes the four strings in the fixed order paymentType, bankAcct, paymentDtm, custBankId. A
     * null field is written as a null marker and reads back as null.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(paymentType);
        out.writeString(bankAcct);
        out.writeString(paymentDtm);
        out.writeString(custBankId);
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it rebuilds the
     * record from a parcel, so the field must keep this name.
     */
    public static final Parcelable.Creator<LastPayMode> CREATOR = new Creator<LastPayMode>() {
        public LastPayMode createFromParcel(Parcel in) {
            return new LastPayMode(in);
        }

        public LastPayMode[] newArray(int size) {
            return new LastPayMode[size];
        }
    };

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getBankAcct() {
        return bankAcct;
    }

    public void setBankAcct(String bankAcct) {
        this.bankAcct = bankAcct;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public String getPaymentDtm() {
        return paymentDtm;
    }

    public void setPaymentDtm(String paymentDtm) {
        this.paymentDtm = paymentDtm;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
