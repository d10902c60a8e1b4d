/*
 * Describes a bank card in a protocol context: a customer card id, bank code, account, bank name
 * and an onlyShow marker, all strings. It can be built through the public constructor and setters,
 * or rebuilt from a Parcel by CREATOR.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProtocolData implements Parcelable {

    private String custBankId;
    private String bankCode;
    private String bankAcct;
    private String bankName;
    /**
     * onlyShow is stored as free text, and nothing in this class interprets it.
     */
    private String onlyShow;
    public ProtocolData() {
    }
    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankAcct() {
        return bankAcct;
    }

    public void setBankAcct(String bankAcct) {
        this.bankAcct = bankAcct;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOnlyShow() {
        return onlyShow;
    }

    public void setOnlyShow(String onlyShow) {
        this.onlyShow = onlyShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings in declaration order, and the protected parcel constructor below
        // reads them in that order. A new field must be added to both at the same position.
        dest.writeString(custBankId);
        dest.writeString(bankCode);
        dest.writeString(bankAcct);
        dest.writeString(bankName);
        dest.writeString(onlyShow);
    }
    protected ProtocolData(Parcel in) {
        custBankId = in.readString();
        bankCode = in.readString();
        bankAcct = in.readString();
        bankName = in.readString();
        onlyShow = in.readString();
    }

    public static final Creator<ProtocolData> CREATOR = new Creator<ProtocolData>() {
        @Override
        public ProtocolData createFromParcel(Parcel in) {
            return new ProtocolData(in);
        }

        @Override
        public ProtocolData[] newArray(int size) {
            return new ProtocolData[size];
        }
    };

}
