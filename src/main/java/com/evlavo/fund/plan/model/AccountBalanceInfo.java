/*
 * Holds one fund account's balance data as strings, plus a list of GroupSellRatioInfo entries, and
 * lets it travel between Android components as a Parcelable. The setters and getters pass values
 * straight through with no parsing or checks, so amounts keep whatever text form they were set
 * with. writeToParcel and the Parcel constructor must handle the fourteen fields in the same
 * order. CREATOR is what Android calls to rebuild an instance from that parcel.
 */
package com.evlavo.fund.plan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.entity.GroupSellRatioInfo;
import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class AccountBalanceInfo extends AbsBody implements Parcelable {

    private String productCode;
    private String protocolNo;
    /**
     * The amount fields are kept as text, so callers that need arithmetic must parse them; a null
     * value stays null through the parcel.
     */
    private String balanceAmt;
    private String availAmt;
    private String unconfirmedAmt;
    /**
     * 开放标记
     * */
    private String openFlag;
    // 基金账户对应的卡片的bankId
    private String custBankId;
    private String ispaying;
    private String isZaiTuTrade;

    /**
     * Each element is parcelled with GroupSellRatioInfo's own writer and CREATOR, so that class
     * must stay Parcelable for this one to parcel.
     */
    private List<GroupSellRatioInfo> ratioList;

    private String txPmtPaying;
    private String confirming;

    // 是否可继续追加定投
    private String isAppend;
    // 开放标记详情
    private String openFlagDetail;


    public String getConfirming() {
        return confirming;
    }

    public void setConfirming(String confirming) {
        this.confirming = confirming;
    }

    public String getTxPmtPaying() {
        return txPmtPaying;
    }

    public void setTxPmtPaying(String txPmtPaying) {
        this.txPmtPaying = txPmtPaying;
    }

    public List<GroupSellRatioInfo> getRatioList() {
        return ratioList;
    }

    public void setRatioList(List<GroupSellRatioInfo> ratioList) {
        this.ratioList = ratioList;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getBalanceAmt() {
        return balanceAmt;
    }

    public String getAvailAmt() {
        return availAmt;
    }

    public void setAvailAmt(String availAmt) {
        this.availAmt = availAmt;
    }

    public void setBalanceAmt(String balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public String getUnconfirmedAmt() {
        return unconfirmedAmt;
    }

    public void setUnconfirmedAmt(String unconfirmedAmt) {
        this.unconfirmedAmt = unconfirmedAmt;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public void setCustBankId(String custBankId) {
        this.custBankId = custBankId;
    }

    public String getIspaying() {
        return ispaying;
    }

    public void setIspaying(String ispaying) {
        this.ispaying = ispaying;
    }

    public String getIsZaiTuTrade() {
        return isZaiTuTrade;
    }

    public void setIsZaiTuTrade(String isZaiTuTrade) {
        this.isZaiTuTrade = isZaiTuTrade;
    }

    public String getIsAppend() {
        return isAppend;
    }

    public void setIsAppend(String isAppend) {
        this.isAppend = isAppend;
    }

    public String getOpenFlagDetail() {
        return openFlagDetail;
    }

    public void setOpenFlagDetail(String openFlagDetail) {
        this.openFlagDetail = openFlagDetail;
    }

    /**
     * Creates an empty instance with every field null, to be filled through the setters.
     */
    public AccountBalanceInfo() {
    }


    /**
     * Returning zero means none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one to one;
     * adding, removing or moving a line here without the same change there shifts every later
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productCode);
        dest.writeString(this.protocolNo);
        dest.writeString(this.balanceAmt);
        dest.writeString(this.availAmt);
        dest.writeString(this.unconfirmedAmt);
        dest.writeString(this.openFlag);
        dest.writeString(this.custBankId);
        dest.writeString(this.ispaying);
        dest.writeString(this.isZaiTuTrade);
        // writeTypedList records the list size first, or a null marker, so createTypedArrayList
        // can rebuild the list, including a null list.
        dest.writeTypedList(this.ratioList);
        dest.writeString(this.txPmtPaying);
        dest.writeString(this.confirming);
        dest.writeString(this.isAppend);
        dest.writeString(this.openFlagDetail);
    }

    /**
     * Rebuilds an instance only from a parcel made by writeToParcel, reading in exactly that
     * order, so the two must change together.
     */
    protected AccountBalanceInfo(Parcel in) {
        this.productCode = in.readString();
        this.protocolNo = in.readString();
        this.balanceAmt = in.readString();
        this.availAmt = in.readString();
        this.unconfirmedAmt = in.readString();
        this.openFlag = in.readString();
        this.custBankId = in.readString();
        this.ispaying = in.readString();
        this.isZaiTuTrade = in.readString();
        this.ratioList = in.createTypedArrayList(GroupSellRatioInfo.CREATOR);
        this.txPmtPaying = in.readString();
        this.confirming = in.readString();
        this.isAppend = in.readString();
        this.openFlagDetail = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Creator<AccountBalanceInfo> CREATOR = new Creator<AccountBalanceInfo>() {
        @Override
        public AccountBalanceInfo createFromParcel(Parcel in) {
            return new AccountBalanceInfo(in);
        }

        @Override
        public AccountBalanceInfo[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as Parcelable.Creator
            // requires.
            return new AccountBalanceInfo[size];
        }
    };
}
