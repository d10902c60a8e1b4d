/*
 * Holds one fee-rate record, with every value kept as a string and an optional list of per-bank
 * rates, so it can be passed between Android components as a Parcelable. writeToParcel writes the
 * eleven string fields, then the bank list as a typed list, then cxgDiscountFeeRate. The private
 * Parcel constructor, reached through CREATOR, reads them back in that same order, and any
 * mismatch shifts every later value into the wrong field. bankCode and bankDiscountFeeRate have no
 * setter, so within this class they are assigned only when read from a parcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 费率信息项实体
 */
public class FeeRateInf implements Parcelable {
    /**
     * 算费方式
     */
    private String getFeeRateMethod;
    /**
     * 固定收费
     */
    private String constantFee;
    /**
     * 最小收费金额
     */
    private String minFeeAmt;
    /**
     * 最大收费金额
     */
    private String maxFeeAmt;
    /**
     * 基金公司手续费费率
     */
    private String feeRate;
    /**
     * 代销分成比例
     */
    private String agentFeeRate;
    /**
     * 最小手续费
     */
    private String minFee;
    /**
     * 最大手续费
     */
    private String maxFee;
    /**
     * 银行code
     */
    private String bankCode;
    /**
     * 银行优惠费率
     */
    private String bankDiscountFeeRate;
    /**
     * Parcelled after bankFeeRateList rather than with the other rates, so the reading side must
     * take it last as well.
     */
    private String cxgDiscountFeeRate;
    /**
     * 最小代销分成比例
     */
    private String minAgentFeeRate;
    /**
     * 银行优惠费率列表
     */
    private List<BankFeeRateInfo> bankFeeRateList;

    /**
     * @return the getFeeRateMethod
     */
    public String getGetFeeRateMethod() {
        return getFeeRateMethod;
    }

    /**
     * @param getFeeRateMethod the getFeeRateMethod to set
     */
    public void setGetFeeRateMethod(String getFeeRateMethod) {
        this.getFeeRateMethod = getFeeRateMethod;
    }

    /**
     * @return the bankCode
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * There is no matching setter, so this value can only come from a parcel.
     */
    public String getBankDiscountFeeRate() {
        return bankDiscountFeeRate;
    }

    /**
     * @return the constantFee
     */
    public String getConstantFee() {
        return constantFee;
    }

    /**
     * @param constantFee the constantFee to set
     */
    public void setConstantFee(String constantFee) {
        this.constantFee = constantFee;
    }

    /**
     * @return the minFeeAmt
     */
    public String getMinFeeAmt() {
        return minFeeAmt;
    }

    /**
     * @param minFeeAmt the minFeeAmt to set
     */
    public void setMinFeeAmt(String minFeeAmt) {
        this.minFeeAmt = minFeeAmt;
    }

    /**
     * @return the maxFeeAmt
     */
    public String getMaxFeeAmt() {
        return maxFeeAmt;
    }

    /**
     * @param maxFeeAmt the maxFeeAmt to set
     */
    public void setMaxFeeAmt(String maxFeeAmt) {
        this.maxFeeAmt = maxFeeAmt;
    }

    /**
     * @return the feeRate
     */
    public String getFeeRate() {
        return feeRate;
    }

    /**
     * @param feeRate the feeRate to set
     */
    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    /**
     * @return the agentFeeRate
     */
    public String getAgentFeeRate() {
        return agentFeeRate;
    }

    /**
     * @param agentFeeRate the agentFeeRate to set
     */
    public void setAgentFeeRate(String agentFeeRate) {
        this.agentFeeRate = agentFeeRate;
    }

    /**
     * @return the minFee
     */
    public String getMinFee() {
        return minFee;
    }

    /**
     * @param minFee the minFee to set
     */
    public void setMinFee(String minFee) {
        this.minFee = minFee;
    }

    /**
     * @return the maxFee
     */
    public String getMaxFee() {
        return maxFee;
    }

    /**
     * @param maxFee the maxFee to set
     */
    public void setMaxFee(String maxFee) {
        this.maxFee = maxFee;
    }

    /**
     * @return the bankFeeRateList
     */
    public List<BankFeeRateInfo> getBankFeeRateList() {
        return bankFeeRateList;
    }

    /**
     * @param bankFeeRateList the bankFeeRateList to set
     */
    public void setBankFeeRateList(List<BankFeeRateInfo> bankFeeRateList) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // this object and are included when it is parcelled.
        this.bankFeeRateList = bankFeeRateList;
    }

    /**
     * @return the minAgentFeeRate
     */
    public String getMinAgentFeeRate() {
        return minAgentFeeRate;
    }

    /**
     * @param minAgentFeeRate the minAgentFeeRate to set
     */
    public void setMinAgentFeeRate(String minAgentFeeRate) {
        this.minAgentFeeRate = minAgentFeeRate;
    }

    /**
     * Prints the method, amount and rate fields and the bank list, but not bankCode,
     * bankDiscountFeeRate, minAgentFeeRate or cxgDiscountFeeRate, so those values do not appear in
     * log output.
     */
    @Override
    public String toString() {
        return "FeeRateInf [getFeeRateMethod=" + getFeeRateMethod + ", constantFee=" + constantFee
                + ", minFeeAmt=" + minFeeAmt + ", maxFeeAmt=" + maxFeeAmt + ", feeRate=" + feeRate
                + ", agentFeeRate=" + agentFeeRate + ", minFee=" + minFee + ", maxFee=" + maxFee
                + ", bankFeeRateList=" + bankFeeRateList + "]";
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: eleven strings, then the typed list, then
        // cxgDiscountFeeRate. The constructor below must read in exactly this order, so any new
        // field has to be added at the same position in both places.
        dest.writeString(getFeeRateMethod);
        dest.writeString(constantFee);
        dest.writeString(minFeeAmt);
        dest.writeString(maxFeeAmt);
        dest.writeString(feeRate);
        dest.writeString(agentFeeRate);
        dest.writeString(minFee);
        dest.writeString(maxFee);
        dest.writeString(bankCode);
        dest.writeString(bankDiscountFeeRate);
        dest.writeString(minAgentFeeRate);
        dest.writeTypedList(bankFeeRateList);
        dest.writeString(cxgDiscountFeeRate);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, for example
     * when a containing object reads a list of FeeRateInf.
     */
    public static final Parcelable.Creator<FeeRateInf> CREATOR =
            new Parcelable.Creator<FeeRateInf>() {
                @Override
                public FeeRateInf createFromParcel(Parcel in) {
                    return new FeeRateInf(in);
                }

                @Override
                public FeeRateInf[] newArray(int size) {
                    return new FeeRateInf[size];
                }
            };

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * needed for plain construction.
     */
    public FeeRateInf() {
    }

    /**
     * Reached only through CREATOR, because the constructor is private.
     */
    private FeeRateInf(Parcel in) {
        getFeeRateMethod = in.readString();
        constantFee = in.readString();
        minFeeAmt = in.readString();
        maxFeeAmt = in.readString();
        feeRate = in.readString();
        agentFeeRate = in.readString();
        minFee = in.readString();
        maxFee = in.readString();
        bankCode = in.readString();
        bankDiscountFeeRate = in.readString();
        minAgentFeeRate = in.readString();
        // readTypedList fills an existing list instead of returning a new one, so an empty list is
        // created first and the field is always non-null after unparcelling.
        bankFeeRateList = new ArrayList<>();
        in.readTypedList(bankFeeRateList, BankFeeRateInfo.CREATOR);
        // Read last to match writeToParcel, where this value follows the typed list.
        cxgDiscountFeeRate = in.readString();
    }

    public String getCxgDiscountFeeRate() {
        return cxgDiscountFeeRate;
    }

    public void setCxgDiscountFeeRate(String cxgDiscountFeeRate) {
        this.cxgDiscountFeeRate = cxgDiscountFeeRate;
    }
}
