/*
 * Holds six string settings and carries them between Android components as a Parcelable.
 * writeToParcel writes the six strings in declaration order, and the protected constructor,
 * reached through CREATOR, reads them back in that same order. The getters and setters expose each
 * value unchanged, with no parsing or validation.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PiggyFundTxOpenCfg implements Parcelable {



    private String subFlag;
    private String redeFlag;
    private String balanceFastRedeAmt;
    private String quickRedeFlag;
    private String savingBoxFundStat;
    private String newProductState;

    /**
     * This is the only constructor and it is protected, so code outside subclasses gets instances
     * from CREATOR. Each readString must sit at the same position as its matching writeString
     * below, or values land in the wrong field.
     */
    protected PiggyFundTxOpenCfg(Parcel in) {
        subFlag = in.readString();
        redeFlag = in.readString();
        balanceFastRedeAmt = in.readString();
        quickRedeFlag = in.readString();
        savingBoxFundStat =in.readString();
        newProductState =in.readString();
    }

    /**
     * The Parcelable contract requires this field; the system finds this static field by name to
     * rebuild instances and arrays.
     */
    public static final Creator<PiggyFundTxOpenCfg> CREATOR = new Creator<PiggyFundTxOpenCfg>() {
        @Override
        public PiggyFundTxOpenCfg createFromParcel(Parcel in) {
            return new PiggyFundTxOpenCfg(in);
        }

        @Override
        public PiggyFundTxOpenCfg[] newArray(int size) {
            return new PiggyFundTxOpenCfg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings survive the round trip because writeString and readString both encode null. The
     * flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subFlag);
        dest.writeString(redeFlag);
        dest.writeString(balanceFastRedeAmt);
        dest.writeString(quickRedeFlag);
        dest.writeString(savingBoxFundStat);
        dest.writeString(newProductState);
    }

    public String getSubFlag() {
        return subFlag;
    }

    public void setSubFlag(String subFlag) {
        this.subFlag = subFlag;
    }

    public String getRedeFlag() {
        return redeFlag;
    }

    public void setRedeFlag(String redeFlag) {
        this.redeFlag = redeFlag;
    }

    public String getBalanceFastRedeAmt() {
        return balanceFastRedeAmt;
    }

    public void setBalanceFastRedeAmt(String balanceFastRedeAmt) {
        this.balanceFastRedeAmt = balanceFastRedeAmt;
    }

    public String getQuickRedeFlag() {
        return quickRedeFlag;
    }

    public void setQuickRedeFlag(String quickRedeFlag) {
        this.quickRedeFlag = quickRedeFlag;
    }

    public String getSavingBoxFundStat() {
        return savingBoxFundStat;
    }

    public void setSavingBoxFundStat(String savingBoxFundStat) {
        this.savingBoxFundStat = savingBoxFundStat;
    }

    public String getNewProductState() {
        return newProductState;
    }

    public void setNewProductState(String newProductState) {
        this.newProductState = newProductState;
    }
}
