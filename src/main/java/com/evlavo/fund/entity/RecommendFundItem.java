/*
 * A bean for one recommended fund, with every value kept as a string behind getters and setters.
 * It is Parcelable so it can be put in an Intent or Bundle. The Parcel constructor and
 * writeToParcel handle the six fields in one fixed order: code, name, type, income value, income
 * type, reason.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One recommended fund: code, name, type, the income shown for it and why it is recommended. */
public class RecommendFundItem implements Parcelable {
    private String productCode;
    private String productName;
    private String fundType;
    private String incomeValue;
    private String incomeType;
    private String recommendReason;

    /**
     * Leaves every field null until the setters fill it.
     */
    public RecommendFundItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    protected RecommendFundItem(Parcel in) {
        this.productCode = in.readString();
        this.productName = in.readString();
        this.fundType = in.readString();
        this.incomeValue = in.readString();
        this.incomeType = in.readString();
        this.recommendReason = in.readString();
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    /**
     * The income is stored as text and never parsed here, so an empty or non-numeric value passes
     * through unchanged.
     */
    public String getIncomeValue() {
        return incomeValue;
    }

    public void setIncomeValue(String incomeValue) {
        this.incomeValue = incomeValue;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
        dest.writeString(this.fundType);
        dest.writeString(this.incomeValue);
        dest.writeString(this.incomeType);
        dest.writeString(this.recommendReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel calls createFromParcel to rebuild one item per call and newArray to allocate typed
     * arrays of them.
     */
    public static final Creator<RecommendFundItem> CREATOR = new Creator<RecommendFundItem>() {
        @Override
        public RecommendFundItem createFromParcel(Parcel source) {
            return new RecommendFundItem(source);
        }

        @Override
        public RecommendFundItem[] newArray(int size) {
            return new RecommendFundItem[size];
        }
    };
}
