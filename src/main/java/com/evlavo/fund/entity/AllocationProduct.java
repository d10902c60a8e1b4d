/*
 * Holds one allocation plan's weight and current holdings, together with the InvestmentProgram
 * items recommended under it. The setters for the three numeric fields accept strings and convert
 * them with NumberUtils.parseBigDecimal, so the getters hand back BigDecimal values. For
 * parcelling, the BigDecimals travel as Serializable objects and the nested list as typed
 * Parcelables, in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 组合计划产品
 */
public class AllocationProduct implements Parcelable {
    private String allocationCode;
    private String allocationName;
    private BigDecimal allocationWeight;
    private BigDecimal curHoldAmt;
    private BigDecimal curHoldWeight;
    private List<InvestmentProgram> recProductList;

    public String getAllocationCode() {
        return allocationCode;
    }

    public void setAllocationCode(String allocationCode) {
        this.allocationCode = allocationCode;
    }

    public String getAllocationName() {
        return allocationName;
    }

    public void setAllocationName(String allocationName) {
        this.allocationName = allocationName;
    }

    public BigDecimal getAllocationWeight() {
        return allocationWeight;
    }

    public void setAllocationWeight(String allocationWeight) {
        // Converts the string through NumberUtils.parseBigDecimal before storing; getter returns the converted BigDecimal.
        this.allocationWeight = NumberUtils.parseBigDecimal(allocationWeight);
    }

    public BigDecimal getCurHoldAmt() {
        return curHoldAmt;
    }

    public void setCurHoldAmt(String curHoldAmt) {
        this.curHoldAmt = NumberUtils.parseBigDecimal(curHoldAmt);
    }

    public List<InvestmentProgram> getRecProductList() {
        return recProductList;
    }

    public void setRecProductList(List<InvestmentProgram> recProductList) {
        this.recProductList = recProductList;
    }

    public BigDecimal getCurHoldWeight() {
        return curHoldWeight;
    }

    public void setCurHoldWeight(String curHoldWeight) {
        this.curHoldWeight = NumberUtils.parseBigDecimal(curHoldWeight);
    }

    public AllocationProduct() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allocationCode);
        dest.writeString(this.allocationName);
        // Parcel has no BigDecimal writer, so these values go through Java serialization.
        // readSerializable in the Parcel constructor casts each one back in the same order:
        // weight, amount, holding weight.
        dest.writeSerializable(this.allocationWeight);
        dest.writeSerializable(this.curHoldAmt);
        dest.writeSerializable(this.curHoldWeight);
        dest.writeTypedList(this.recProductList);
    }

    protected AllocationProduct(Parcel in) {
        this.allocationCode = in.readString();
        this.allocationName = in.readString();
        this.allocationWeight = (BigDecimal) in.readSerializable();
        this.curHoldAmt = (BigDecimal) in.readSerializable();
        this.curHoldWeight = (BigDecimal) in.readSerializable();
        // Each element is rebuilt through InvestmentProgram.CREATOR, so InvestmentProgram must
        // itself be Parcelable, with a writer and reader that match.
        this.recProductList = in.createTypedArrayList(InvestmentProgram.CREATOR);
    }

    public static final Parcelable.Creator<AllocationProduct> CREATOR = new Parcelable.Creator<AllocationProduct>() {
        @Override
        public AllocationProduct createFromParcel(Parcel source) {
            return new AllocationProduct(source);
        }

        @Override
        public AllocationProduct[] newArray(int size) {
            return new AllocationProduct[size];
        }
    };
}
