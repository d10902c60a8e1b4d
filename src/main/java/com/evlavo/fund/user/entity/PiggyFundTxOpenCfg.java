/*
 * Carries fund trading switches as strings and moves them through Parcel, nested inside
 * PiggyBuyCardInfo's parcel. The switches are the subscription, redemption and quick-redemption
 * flags, a quick-redemption amount limit, a fund status and a new-product state. Nothing here
 * parses or validates a value; every getter returns the raw text.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** 
 * {"subFlag":"0",	//0：开放,1：不开放
"redeFlag":"0",		//0：开放,1：不开放
"quickRedeFlag":"0,	//0：开放,1：不开放
"balanceFastRedeAmt":"33333", 	//财富E点通余额宝快速赎回最高金额
"savingBoxFundStat":"1", 	//财富宝基金状态 1：已发行，2：未发行
"newProductState":"1"}	//新产品状态	1|"封包期产品"；0|"新客专享产品"；2|"会员专享产品"	
 */
public class PiggyFundTxOpenCfg implements Parcelable {
    
    private String subFlag;
    private String redeFlag;
    /**
     * The amount limit stays a string, so callers must parse it themselves. A null or non-numeric
     * value passes through unchanged.
     */
    private String balanceFastRedeAmt;
    private String quickRedeFlag;
    private String savingBoxFundStat;
    private String newProductState;

    /**
     * Reads subFlag, redeFlag, balanceFastRedeAmt, quickRedeFlag, savingBoxFundStat and
     * newProductState in declaration order, not the order of the class comment. writeToParcel uses
     * this same order.
     */
    protected PiggyFundTxOpenCfg(Parcel in) {
        subFlag = in.readString();
        redeFlag = in.readString();
        balanceFastRedeAmt = in.readString();
        quickRedeFlag = in.readString();
        savingBoxFundStat = in.readString();
        newProductState = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subFlag);
        dest.writeString(redeFlag);
        dest.writeString(balanceFastRedeAmt);
        dest.writeString(quickRedeFlag);
        dest.writeString(savingBoxFundStat);
        dest.writeString(newProductState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
