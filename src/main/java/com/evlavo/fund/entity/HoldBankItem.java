/*
 * Holds one bank-card row of a holding as strings and carries it between Android components
 * through Parcel. Getters and setters fill and read the fields. writeToParcel flattens all
 * thirteen fields in a fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order. No value is parsed or checked, so amounts and volumes stay
 * exactly as text, and a null field passes through the parcel as null.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HoldBankItem implements Parcelable {

    private String totalAmt;
    private String balanceVol;
    private String availVol;
    private String currentIncome;
    private String unCarryOverIncome;
    private String custBankId;
    private String bankAcct;
    private String bankName;
    private String bankCode;

    /**
     * Public and also wrapped by getExtras and setExtras, so callers can change it directly. It is
     * parceled tenth, right after bankCode.
     */
    public String extras;
    private String portfolioBalanceVol;
    private String portfolioAvailVol;
    private String volType;   //1为金额放入时    2为百分比放入时

    public String getVolType() {
        return volType;
    }

    public void setVolType(String volType) {
        this.volType = volType;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getBalanceVol() {
        return balanceVol;
    }

    public void setBalanceVol(String balanceVol) {
        this.balanceVol = balanceVol;
    }

    public String getAvailVol() {
        return availVol;
    }

    public void setAvailVol(String availVol) {
        this.availVol = availVol;
    }

    public String getCurrentIncome() {
        return currentIncome;
    }

    public void setCurrentIncome(String currentIncome) {
        this.currentIncome = currentIncome;
    }

    public String getUnCarryOverIncome() {
        return unCarryOverIncome;
    }

    public void setUnCarryOverIncome(String unCarryOverIncome) {
        this.unCarryOverIncome = unCarryOverIncome;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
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

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getPortfolioBalanceVol() {
        return portfolioBalanceVol;
    }

    public void setPortfolioBalanceVol(String portfolioBalanceVol) {
        this.portfolioBalanceVol = portfolioBalanceVol;
    }

    public String getPortfolioAvailVol() {
        return portfolioAvailVol;
    }

    public void setPortfolioAvailVol(String portfolioAvailVol) {
        this.portfolioAvailVol = portfolioAvailVol;
    }

    @Override
    public String toString() {
        // Prints only the nine fields from totalAmt to bankCode. Extras, both portfolio volumes
        // and volType do not appear in the text.
        return "HoldBankItem [totalAmt=" + totalAmt + ", balanceVol=" + balanceVol + ", availVol=" + availVol
                + ", currentIncome=" + currentIncome + ", unCarryOverIncome=" + unCarryOverIncome + ", custBankId="
                + custBankId + ", bankAcct=" + bankAcct + ", bankName=" + bankName + ", bankCode=" + bankCode + "]";
    }

    /**
     * Builds an empty item that the setters then fill. It is separate from the Parcel constructor,
     * which fills every field at once.
     */
    public HoldBankItem() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, since every field is a plain
        // string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. The Parcel constructor must read each field at the
        // same position, so a field added here must be added there at the same place, or every
        // later field shifts into the wrong variable.
        dest.writeString(this.totalAmt);
        dest.writeString(this.balanceVol);
        dest.writeString(this.availVol);
        dest.writeString(this.currentIncome);
        dest.writeString(this.unCarryOverIncome);
        dest.writeString(this.custBankId);
        dest.writeString(this.bankAcct);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCode);
        dest.writeString(this.extras);
        dest.writeString(this.portfolioBalanceVol);
        dest.writeString(this.portfolioAvailVol);
        dest.writeString(this.volType);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. readString gives null
     * wherever null was written.
     */
    protected HoldBankItem(Parcel in) {
        this.totalAmt = in.readString();
        this.balanceVol = in.readString();
        this.availVol = in.readString();
        this.currentIncome = in.readString();
        this.unCarryOverIncome = in.readString();
        this.custBankId = in.readString();
        this.bankAcct = in.readString();
        this.bankName = in.readString();
        this.bankCode = in.readString();
        this.extras = in.readString();
        this.portfolioBalanceVol = in.readString();
        this.portfolioAvailVol = in.readString();
        this.volType = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild items, including arrays and
     * typed lists of them, from a parcel.
     */
    public static final Parcelable.Creator<HoldBankItem> CREATOR = new Parcelable.Creator<HoldBankItem>() {
        @Override
        public HoldBankItem createFromParcel(Parcel source) {
            return new HoldBankItem(source);
        }

        @Override
        public HoldBankItem[] newArray(int size) {
            // Only allocates the array; every slot starts null until the caller fills it.
            return new HoldBankItem[size];
        }
    };
}
