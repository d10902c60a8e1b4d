package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of a card bind/auth flow (BindUtils.createBindArgs): the function type, the card and whether
 * the extra bind parameters go with it; handed to the flow's screens under "IT_ENTITY".
 */
public class BindInfo implements Parcelable {

    private int funcType;
    private CustCard custCard;
    private boolean mExtParmsFucBind;

    public BindInfo() {
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public void setCustCard(CustCard custCard) {
        this.custCard = custCard;
    }

    public void setmExtParmsFucBind(boolean extParmsFucBind) {
        this.mExtParmsFucBind = extParmsFucBind;
    }

    protected BindInfo(Parcel in) {
        funcType = in.readInt();
        custCard = in.readParcelable(CustCard.class.getClassLoader());
        mExtParmsFucBind = in.readByte() != 0;
        appContractNo = in.readString();
        veried = in.readByte() != 0;
        bindThenAuth = in.readByte() != 0;
        mUpgradeItem = in.readParcelable(CardUpgradeItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(funcType);
        dest.writeParcelable(custCard, flags);
        dest.writeByte(mExtParmsFucBind ? (byte) 1 : (byte) 0);
        dest.writeString(appContractNo);
        dest.writeByte(veried ? (byte) 1 : (byte) 0);
        dest.writeByte(bindThenAuth ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mUpgradeItem, flags);
    }

    public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
        @Override
        public BindInfo createFromParcel(Parcel source) {
            return new BindInfo(source);
        }

        @Override
        public BindInfo[] newArray(int size) {
            return new BindInfo[size];
        }
    };

    // the flow's state, as its screens read and set it: the contract number of an SMS step, whether
    // the card is verified, whether authorisation follows the binding, and the quota upgrade chosen

    private String appContractNo;
    private boolean veried;
    private boolean bindThenAuth;
    private CardUpgradeItem mUpgradeItem;

    public int getFuncType() {
        return funcType;
    }

    public CustCard getCustCard() {
        return custCard;
    }

    public boolean ismExtParmsFucBind() {
        return mExtParmsFucBind;
    }

    public String getAppContractNo() {
        return appContractNo;
    }

    public void setAppContractNo(String appContractNo) {
        this.appContractNo = appContractNo;
    }

    public boolean isVeried() {
        return veried;
    }

    public void setVeried(boolean veried) {
        this.veried = veried;
    }

    public boolean isBindThenAuth() {
        return bindThenAuth;
    }

    public void setBindThenAuth(boolean bindThenAuth) {
        this.bindThenAuth = bindThenAuth;
    }

    public CardUpgradeItem getmUpgradeItem() {
        return mUpgradeItem;
    }

    public void setmUpgradeItem(CardUpgradeItem upgradeItem) {
        this.mUpgradeItem = upgradeItem;
    }

    /** "1" when the flow raises the card's quota (an upgrade item is chosen), else "0". */
    public String isUpgrade() {
        return mUpgradeItem != null ? "1" : "0";
    }

    /** The channel of the chosen quota upgrade, or null. */
    public String getUpgradeChannelId() {
        return mUpgradeItem != null ? mUpgradeItem.getChannelId() : null;
    }

    /** Whether the flow can run: it needs the card. */
    public boolean checkParams() {
        return custCard != null;
    }

    /** A WrapException flag (above WrapException's own) telling the flow's caller to leave the whole bind/auth flow. */
    public static final int NEED_EXIT_BINDAUTH = 1 << 10;

    /** The trade password the pay-sign flow (funcType 3) sends with its signing request; not parcelled. */
    private String tradePwd;

    public String getTradePwd() {
        return tradePwd;
    }
}
