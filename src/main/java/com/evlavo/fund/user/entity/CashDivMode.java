/*
 * Holds a contract number, a deal code and a deal message as an AbsBody response, and carries
 * those three strings through Android Parcels. writeToParcel and the Parcel constructor process
 * them in the same order, and CREATOR is how the constructor is reached.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class CashDivMode extends AbsBody implements Parcelable {
    private String contractNo;
    private String dealCode;
    private String dealMsg;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getDealCode() {
        return dealCode;
    }

    public void setDealCode(String dealCode) {
        this.dealCode = dealCode;
    }

    public String getDealMsg() {
        return dealMsg;
    }

    public void setDealMsg(String dealMsg) {
        this.dealMsg = dealMsg;
    }

    /**
     * Leaves all three fields null until setters or deserialisation fill them.
     */
    public CashDivMode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is contractNo, dealCode, dealMsg. The constructor below must read in this
        // order, since the Parcel holds no field names.
        dest.writeString(this.contractNo);
        dest.writeString(this.dealCode);
        dest.writeString(this.dealMsg);
    }

    protected CashDivMode(Parcel in) {
        this.contractNo = in.readString();
        this.dealCode = in.readString();
        this.dealMsg = in.readString();
    }

    public static final Parcelable.Creator<CashDivMode> CREATOR =
            new Parcelable.Creator<CashDivMode>() {
                @Override
                public CashDivMode createFromParcel(Parcel source) {
                    return new CashDivMode(source);
                }

                @Override
                public CashDivMode[] newArray(int size) {
                    return new CashDivMode[size];
                }
            };


}
