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
}
