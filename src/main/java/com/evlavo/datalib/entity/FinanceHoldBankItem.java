/*
 * Carries one bank-card position within a fund holding as ten nullable strings and passes it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel move the
 * fields in one fixed order, so the two must always change together. FinanceHoldDetail relies on
 * this same pair when it parcels its fundBalDtlList. isFinalCanRedeem is the only member that
 * interprets a value rather than just storing it.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FinanceHoldBankItem implements Parcelable {

    private String totalAmt;
    private String balanceVol;
    private String availVol;
    private String currentIncome;
    private String custBankId;
    private String bankAcct;
    private String bankName;
    private String bankCode;
    private String canRedeemFlag;
    private String allowRedeemDt;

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

    public String getCanRedeemFlag() {
        return canRedeemFlag;
    }

    /**
     * Returns true only when canRedeemFlag is exactly "0"; any other text, including null or "00",
     * gives false. Calling equals on the literal keeps a null flag from throwing.
     */
    public boolean isFinalCanRedeem() {
        return "0".equals(this.canRedeemFlag);
    }

    public void setCanRedeemFlag(String canRedeemFlag) {
        this.canRedeemFlag = canRedeemFlag;
    }

    public String getAllowRedeemDt() {
        return allowRedeemDt;
    }

    public void setAllowRedeemDt(String allowRedeemDt) {
        this.allowRedeemDt = allowRedeemDt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. createFromParcel reads the same ten values in the
        // same sequence, so inserting, dropping or reordering a line on one side shifts every
        // later field on the other.
        dest.writeString(totalAmt);
        dest.writeString(balanceVol);
        dest.writeString(availVol);
        dest.writeString(currentIncome);
        dest.writeString(custBankId);
        dest.writeString(bankAcct);
        dest.writeString(bankName);
        dest.writeString(bankCode);
        dest.writeString(canRedeemFlag);
        dest.writeString(allowRedeemDt);
    }

    public static final Creator<FinanceHoldBankItem> CREATOR = new Creator<FinanceHoldBankItem>() {
        @Override
        public FinanceHoldBankItem[] newArray(int size) {
            return new FinanceHoldBankItem[size];
        }

        @Override
        public FinanceHoldBankItem createFromParcel(Parcel source) {
            // The item is built through the implicit no-argument constructor and filled by direct
            // field access, which works because the anonymous CREATOR sits inside the class. The
            // reads follow the write order exactly, ending with allowRedeemDt.
            FinanceHoldBankItem item = new FinanceHoldBankItem();
            item.totalAmt = source.readString();
            item.balanceVol = source.readString();
            item.availVol = source.readString();
            item.currentIncome = source.readString();
            item.custBankId = source.readString();
            item.bankAcct = source.readString();
            item.bankName = source.readString();
            item.bankCode = source.readString();
            item.canRedeemFlag = source.readString();
            item.allowRedeemDt = source.readString();
            return item;
        }
    };

    @Override
    public String toString() {
        // The text label is MoneyManageHoldBankItem rather than the class name, so search logs for
        // that label when tracing these objects.
        return "MoneyManageHoldBankItem [totalAmt=" + totalAmt + ", balanceVol=" + balanceVol + ", availVol=" + availVol
                + ", currentIncome=" + currentIncome + ", custBankId=" + custBankId + ", bankAcct=" + bankAcct
                + ", bankName=" + bankName + ", bankCode=" + bankCode + ", canRedeemFlag = " + canRedeemFlag
                + ",allowRedeemDt = " + allowRedeemDt + "]";
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are written.
        return 0;
    }

}
