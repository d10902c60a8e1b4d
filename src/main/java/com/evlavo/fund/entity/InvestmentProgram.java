/*
 * Describes one product in an investment plan: codes, names, link, tag, lock period label and
 * allocation type, plus BigDecimal amounts and weights and a flag marking the last item. Every
 * field is set and read through getters and setters. It is Parcelable so it can move between
 * components. The Parcel format mixes a byte for the flag, plain strings and serialized BigDecimal
 * values, and the constructor that reads it must follow writeToParcel field for field.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;

/**
 * <p>
 * 投资方案</>
 */
public class InvestmentProgram implements Parcelable {

    /** 是否是最后一个 */
    private boolean isLast;

    /** 产品代码 */
    private String productCode;

    /** 产品名称 */
    private String productName;

    /** 组合详情页链接 */
    private String productUrl;

    /** 推荐标签：0：普通，1：推荐，2：新上，3：热销 */
    private String productTag;

    /** 锁定期开放期标签 封闭期和开放期组合 */
    private String productTimeLimit;

    /** 配置类型代码 */
    private String allocationCode;

    /** 配置类型名称 */
    private String allocationName;

    /** 单个产品最低购买金额 */
    private BigDecimal productBuyAmt;

    /** 产品配置比例 */
    private BigDecimal productLimit;

    /** 调仓周期最低权重 */
    private BigDecimal adjustWeight;

    /** 组合类型比例 */
    private BigDecimal alloWeight;

    /** 是否允许追加 0-不允许；1-允许 */
    private String allowGm;

    public String getAllowGm() {
        return allowGm;
    }

    public void setAllowGm(String allowGm) {
        this.allowGm = allowGm;
    }

    public BigDecimal getAlloWeight() {
        return alloWeight;
    }

    public void setAlloWeight(BigDecimal alloWeight) {
        this.alloWeight = alloWeight;
    }

    /**
     * Two setters share the name setProductLimit: this one stores the given BigDecimal as is,
     * while the String version further down converts the text through NumberUtils.parseBigDecimal
     * before storing it.
     */
    public void setProductLimit(BigDecimal productLimit) {
        this.productLimit = productLimit;
    }

    public BigDecimal getAdjustWeight() {
        return adjustWeight;
    }

    public void setAdjustWeight(BigDecimal adjustWeight) {
        this.adjustWeight = adjustWeight;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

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

    /**
     * The flag holds only what a caller last set; nothing in this class derives it from a position
     * in a list.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public BigDecimal getProductBuyAmt() {
        return productBuyAmt;
    }

    public void setProductBuyAmt(BigDecimal productBuyAmt) {
        this.productBuyAmt = productBuyAmt;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public BigDecimal getProductLimit() {
        return productLimit;
    }

    /**
     * The overload is chosen by the argument's static type, so a String argument always goes
     * through the parse step.
     */
    public void setProductLimit(String productLimit) {
        this.productLimit = NumberUtils.parseBigDecimal(productLimit);
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductTag() {
        return productTag;
    }

    public void setProductTag(String productTag) {
        this.productTag = productTag;
    }

    public String getProductTimeLimit() {
        return productTimeLimit;
    }

    public void setProductTimeLimit(String productTimeLimit) {
        this.productTimeLimit = productTimeLimit;
    }

    public InvestmentProgram() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false, and is read back as true
        // for any nonzero byte.
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.productUrl);
        dest.writeString(this.productTag);
        dest.writeString(this.productTimeLimit);
        dest.writeString(this.allocationCode);
        dest.writeString(this.allocationName);
        // BigDecimal has no dedicated Parcel method, so the four amounts and weights go through
        // Java serialization, in the same order the reader casts them back.
        dest.writeSerializable(this.productBuyAmt);
        dest.writeSerializable(this.productLimit);
        dest.writeSerializable(this.adjustWeight);
        dest.writeSerializable(this.alloWeight);
        dest.writeString(this.allowGm);
    }

    protected InvestmentProgram(Parcel in) {
        // Reads in the same sequence as writeToParcel: the flag, seven strings, four BigDecimal
        // values, then allowGm.
        this.isLast = in.readByte() != 0;
        this.productCode = in.readString();
        this.productName = in.readString();
        this.productUrl = in.readString();
        this.productTag = in.readString();
        this.productTimeLimit = in.readString();
        this.allocationCode = in.readString();
        this.allocationName = in.readString();
        // Each cast assumes the serialized object at that position is a BigDecimal; reordering the
        // writes would make these casts fail.
        this.productBuyAmt = (BigDecimal) in.readSerializable();
        this.productLimit = (BigDecimal) in.readSerializable();
        this.adjustWeight = (BigDecimal) in.readSerializable();
        this.alloWeight = (BigDecimal) in.readSerializable();
        this.allowGm = in.readString();
    }

    public static final Parcelable.Creator<InvestmentProgram> CREATOR = new Parcelable.Creator<InvestmentProgram>() {
        @Override
        public InvestmentProgram createFromParcel(Parcel source) {
            return new InvestmentProgram(source);
        }

        @Override
        public InvestmentProgram[] newArray(int size) {
            return new InvestmentProgram[size];
        }
    };
}
