/*
 * Holds one bank card's balance record: card ID, bank code, account number, bank name, available
 * amount, total income and income not yet carried over. Every field is a string with a getter and
 * a setter. This class has no Parcel constructor. Instead, CREATOR makes an empty instance and
 * assigns each private field straight from the Parcel, which it may do because it is nested in the
 * class. toString prints every field.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HoldBankCardAvailRemain implements Parcelable{
    /**开户行ID**/
    private String custBankId;
    /**银行代码**/
    private  String bankCode;
    /** 银行账号**/
    private String   bankAcct;
    /**开户行名称**/
    private   String  bankName;
    /**剩余可用金额**/
    private String  availAmt;
    /**总收益**/
    private String  totalIncome;
    /**剩余份额待结转收益**/
    private String  unCarryOverIncome;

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

    public String getAvailAmt() {
        return availAmt;
    }

    public void setAvailAmt(String availAmt) {
        this.availAmt = availAmt;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getUnCarryOverIncome() {
        return unCarryOverIncome;
    }

    public void setUnCarryOverIncome(String unCarryOverIncome) {
        this.unCarryOverIncome = unCarryOverIncome;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * CREATOR also uses this constructor; the trailing semicolon is an empty member declaration
     * and has no effect.
     */
    public HoldBankCardAvailRemain(){};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is custBankId, bankCode, bankAcct, bankName, availAmt, totalIncome,
        // unCarryOverIncome. CREATOR.createFromParcel reads the same sequence, so a new field must
        // be added at the same position in both places.
        dest.writeString(custBankId);
        dest.writeString(bankCode);
        dest.writeString(bankAcct);
        dest.writeString(bankName);
        dest.writeString(availAmt);
        dest.writeString(totalIncome);
        dest.writeString(unCarryOverIncome);
    }

    /**
     * Concatenation turns each null field into the text null; an empty instance prints "custBankId
     * = null" and "=null" for each of the other six fields.
     */
    @Override
    public String toString() {
        return "HoldBankCardAvailRemain [" +
                " custBankId = " + custBankId +
                ",bankCode =" + bankCode+
                ",bankAcct =" + bankAcct+
                ",bankName =" + bankName+
                ",availAmt =" + availAmt+
                ",totalIncome =" + totalIncome+
                ",unCarryOverIncome ="+ unCarryOverIncome +"]";
    }

    public static final Parcelable.Creator<HoldBankCardAvailRemain> CREATOR = new Parcelable.Creator<HoldBankCardAvailRemain>() {
        @Override
        public HoldBankCardAvailRemain createFromParcel(Parcel source) {
            // Fills a fresh instance in write order. All seven fields are strings, so two swapped
            // lines would exchange values without any error.
            HoldBankCardAvailRemain bankCardAvailRemain=new HoldBankCardAvailRemain();
            bankCardAvailRemain.custBankId=source.readString();
            bankCardAvailRemain.bankCode=source.readString();
            bankCardAvailRemain.bankAcct=source.readString();
            bankCardAvailRemain.bankName=source.readString();
            bankCardAvailRemain.availAmt=source.readString();
            bankCardAvailRemain.totalIncome=source.readString();
            bankCardAvailRemain.unCarryOverIncome=source.readString();
            return bankCardAvailRemain;
        }

        @Override
        public HoldBankCardAvailRemain[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when reading
            // typed arrays.
            return new HoldBankCardAvailRemain[size];
        }
    };
}
