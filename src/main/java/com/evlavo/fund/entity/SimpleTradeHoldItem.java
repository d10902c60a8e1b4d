/*
 * Carries one fund holding for trade use as mostly string fields, set and read through plain
 * accessors, and moves between Android components as a Parcel. writeToParcel writes fifteen
 * strings, then the double, then the boolean as a byte, and the Parcel constructor reads them back
 * in exactly that order. CREATOR calls that constructor when the framework rebuilds an instance. A
 * field added later must be written and read at the same position in both methods, or every value
 * after it lands on the wrong field.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleTradeHoldItem implements Parcelable {

    private String fundCode;
    private String fundName;
    private String fundType;
    private String fundSubType;
    private String fundShareClass;
    private String fundTxAcctNo;
    private String protocalNo;

    private String fundHoldAmt;
    private String fundTotalAmt;
    private String unConfirmBuyAmt;
    private String canRedeemFlag;
    private String portfolioBalanceVol;
    private String availAmt;
    private String balanceVol;
    /**
     * The only boolean field; its accessors are isMaxHold() and setMaxHold(), and it travels in a
     * Parcel as a single byte.
     */
    private boolean isMaxHold;
    /**
     * The only numeric field; unlike the amounts above it is a double, so it defaults to 0.0 and
     * is written with writeDouble rather than as text.
     */
    private double canAdjustPercent;

    private String fundOpenMode;

    public String getAvailAmt() {
        return availAmt;
    }

    public void setAvailAmt(String availAmt) {
        this.availAmt = availAmt;
    }

    public String getBalanceVol() {
        return balanceVol;
    }

    public void setBalanceVol(String balanceVol) {
        this.balanceVol = balanceVol;
    }

    public double getCanAdjustPercent() {
        return canAdjustPercent;
    }

    public void setCanAdjustPercent(double canAdjustPercent) {
        this.canAdjustPercent = canAdjustPercent;
    }

    public String getCanRedeemFlag() {
        return canRedeemFlag;
    }

    public void setCanRedeemFlag(String canRedeemFlag) {
        this.canRedeemFlag = canRedeemFlag;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundHoldAmt() {
        return fundHoldAmt;
    }

    public void setFundHoldAmt(String fundHoldAmt) {
        this.fundHoldAmt = fundHoldAmt;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundOpenMode() {
        return fundOpenMode;
    }

    public void setFundOpenMode(String fundOpenMode) {
        this.fundOpenMode = fundOpenMode;
    }

    public String getFundShareClass() {
        return fundShareClass;
    }

    public void setFundShareClass(String fundShareClass) {
        this.fundShareClass = fundShareClass;
    }

    public String getFundSubType() {
        return fundSubType;
    }

    public void setFundSubType(String fundSubType) {
        this.fundSubType = fundSubType;
    }

    public String getFundTotalAmt() {
        return fundTotalAmt;
    }

    public void setFundTotalAmt(String fundTotalAmt) {
        this.fundTotalAmt = fundTotalAmt;
    }

    public String getFundTxAcctNo() {
        return fundTxAcctNo;
    }

    public void setFundTxAcctNo(String fundTxAcctNo) {
        this.fundTxAcctNo = fundTxAcctNo;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public boolean isMaxHold() {
        return isMaxHold;
    }

    public void setMaxHold(boolean maxHold) {
        isMaxHold = maxHold;
    }

    public String getPortfolioBalanceVol() {
        return portfolioBalanceVol;
    }

    public void setPortfolioBalanceVol(String portfolioBalanceVol) {
        this.portfolioBalanceVol = portfolioBalanceVol;
    }

    public String getProtocalNo() {
        return protocalNo;
    }

    public void setProtocalNo(String protocalNo) {
        this.protocalNo = protocalNo;
    }

    public String getUnConfirmBuyAmt() {
        return unConfirmBuyAmt;
    }

    public void setUnConfirmBuyAmt(String unConfirmBuyAmt) {
        this.unConfirmBuyAmt = unConfirmBuyAmt;
    }

    /**
     * Needed beside the Parcel constructor so callers can build an item and fill it through
     * setters; all strings start null, canAdjustPercent 0.0 and isMaxHold false.
     */
    public SimpleTradeHoldItem() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors, which fits here since only
        // strings, a double and a byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire layout and differs from declaration order, so it must stay
        // matched with the Parcel constructor below.
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.fundType);
        dest.writeString(this.fundSubType);
        dest.writeString(this.fundShareClass);
        dest.writeString(this.fundTxAcctNo);
        dest.writeString(this.protocalNo);
        dest.writeString(this.fundHoldAmt);
        dest.writeString(this.fundTotalAmt);
        dest.writeString(this.unConfirmBuyAmt);
        dest.writeString(this.canRedeemFlag);
        dest.writeString(this.portfolioBalanceVol);
        dest.writeString(this.availAmt);
        dest.writeString(this.balanceVol);
        // fundOpenMode is declared apart from the other strings but written here, after balanceVol
        // and before the double; the reader takes it at the same step.
        dest.writeString(this.fundOpenMode);
        dest.writeDouble(this.canAdjustPercent);
        // The boolean is encoded as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isMaxHold ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the exact sequence writeToParcel wrote them: the strings first, then
     * readDouble, then readByte.
     */
    protected SimpleTradeHoldItem(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.fundType = in.readString();
        this.fundSubType = in.readString();
        this.fundShareClass = in.readString();
        this.fundTxAcctNo = in.readString();
        this.protocalNo = in.readString();
        this.fundHoldAmt = in.readString();
        this.fundTotalAmt = in.readString();
        this.unConfirmBuyAmt = in.readString();
        this.canRedeemFlag = in.readString();
        this.portfolioBalanceVol = in.readString();
        this.availAmt = in.readString();
        this.balanceVol = in.readString();
        this.fundOpenMode = in.readString();
        this.canAdjustPercent = in.readDouble();
        this.isMaxHold = in.readByte() != 0;
    }

    /**
     * The Parcelable machinery looks up this public static field by name to recreate items and
     * arrays of them.
     */
    public static final Creator<SimpleTradeHoldItem> CREATOR = new Creator<SimpleTradeHoldItem>() {
        @Override
        public SimpleTradeHoldItem createFromParcel(Parcel source) {
            return new SimpleTradeHoldItem(source);
        }

        @Override
        public SimpleTradeHoldItem[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the framework to fill.
            return new SimpleTradeHoldItem[size];
        }
    };
}
