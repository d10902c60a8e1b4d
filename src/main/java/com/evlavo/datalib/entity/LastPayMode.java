/*
 * Records the most recent payment: payment type, bank account, payment time and custBankId, all as
 * Strings. writeToParcel and the protected Parcel constructor move the four fields in the same
 * order. PiggyBuyCardInfo carries an instance as lastPayMode through writeParcelable and
 * readParcelable.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LastPayMode implements Parcelable {
    private String paymentType;
    private String bankAcct;
    private String paymentDtm;
    private String custBankId;

    /**
     * Four readString calls in writeToParcel's order. Because every field is a String, a swapped
     * order would not fail but would silently swap values; for example, bankAcct could land in
     * paymentType.
     */
    protected LastPayMode(Parcel in) {
        paymentType = in.readString();
        bankAcct = in.readString();
        paymentDtm = in.readString();
        custBankId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentType);
        dest.writeString(bankAcct);
        dest.writeString(paymentDtm);
        dest.writeString(custBankId);
    }

    public static final Creator<LastPayMode> CREATOR = new Creator<LastPayMode>() {
        @Override
        public LastPayMode createFromParcel(Parcel in) {
            return new LastPayMode(in);
        }

        @Override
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
}
