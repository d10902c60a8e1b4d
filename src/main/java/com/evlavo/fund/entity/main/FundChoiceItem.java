/*
 * Describes one recommended fund with twenty-one string fields covering income figures and bounds,
 * links, recommendation texts, flags and a code, and moves it through a Parcel. Most fields have a
 * getter and a setter. productManager and recommendValue1 have only getters, so they are set only
 * when an object is rebuilt from a Parcel. writeToParcel and the Parcel constructor list the
 * fields in the same fixed order, and any added field must be written and read at the same
 * position.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 精选基金推荐
 */
public class FundChoiceItem implements Parcelable {

    // 基金的类型
    private String fundType;
    // 预期收益率值
    private String incomeValue;
    // 产品期限
    private String productAddr;
    //基金经理
    private String productManager;

    //基金名称
    private String name;
    //基金标签
    private String label;
    //收益率名称
    private String incomeName;
    //自定义收益率
    private String isCustom;
    //是否区间
    private String isInterval;
    //收益率最低值
    private String incomeValueMin;
    //收益率最高值
    private String incomeValueMax;
    //跳转链接
    private String urlLink;
    //立即购买链接
    private String buyUrl;
    //推荐理由
    private String recommendReason;
    //推荐理由1
    private String recommendName1;
    //推荐理由值
    private String recommendValue1;
    //推荐理由2
    private String recommendName2;
    //产品特色
    private String productFeature;
    //是否为热销产品
    private String isHot;
    //产品图片链接
    private String picUrl;
    //基金代码
    private String code;

    /**
     * The class never checks fundType, so any value set here is written to the Parcel as it is.
     */
    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    /**
     * Income figures are strings, so a rate keeps whatever formatting it arrived with.
     */
    public String getIncomeValue() {
        return incomeValue;
    }

    public void setIncomeValue(String incomeValue) {
        this.incomeValue = incomeValue;
    }

    public String getProductAddr() {
        return productAddr;
    }

    public void setProductAddr(String productAddr) {
        this.productAddr = productAddr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    /**
     * isCustom, isInterval and isHot are held as strings rather than booleans, and this class
     * never interprets their text.
     */
    public String getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(String isCustom) {
        this.isCustom = isCustom;
    }

    public String getIsInterval() {
        return isInterval;
    }

    public void setIsInterval(String isInterval) {
        this.isInterval = isInterval;
    }

    /**
     * incomeValueMin and incomeValueMax are stored independently, and nothing here checks that
     * both are set or that the minimum is not above the maximum.
     */
    public String getIncomeValueMin() {
        return incomeValueMin;
    }

    public void setIncomeValueMin(String incomeValueMin) {
        this.incomeValueMin = incomeValueMin;
    }

    public String getIncomeValueMax() {
        return incomeValueMax;
    }

    public void setIncomeValueMax(String incomeValueMax) {
        this.incomeValueMax = incomeValueMax;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }


    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    /**
     * recommendName1 is written next to recommendValue1 in the Parcel, but only the name has a
     * setter. recommendName2 has no value field of its own.
     */
    public String getRecommendName1() {
        return recommendName1;
    }

    public void setRecommendName1(String recommendName1) {
        this.recommendName1 = recommendName1;
    }

    public String getRecommendName2() {
        return recommendName2;
    }

    public void setRecommendName2(String recommendName2) {
        this.recommendName2 = recommendName2;
    }

    public String getProductFeature() {
        return productFeature;
    }

    public void setProductFeature(String productFeature) {
        this.productFeature = productFeature;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * productManager has no setter, so it can be assigned only by the Parcel constructor.
     */
    public String getProductManager() {
        return productManager;
    }


    /**
     * recommendValue1 has no setter, so on an object made with the no-argument constructor it is
     * always null.
     */
    public String getRecommendValue1() {
        return recommendValue1;
    }

    /**
     * Builds a single-line debug text by joining name='value' pairs. A null field prints as null
     * because string concatenation turns a null reference into that text. For example, with code
     * set to 000001 the text ends in code='000001'}.
     */
    @Override
    public String toString() {
        return "HBChoiceItem{" +
                "fundType='" + fundType + '\'' +
                ", incomeValue='" + incomeValue + '\'' +
                ", productAddr='" + productAddr + '\'' +
                ", name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", incomeName='" + incomeName + '\'' +
                ", isCustom='" + isCustom + '\'' +
                ", isInterval='" + isInterval + '\'' +
                ", incomeValueMin='" + incomeValueMin + '\'' +
                ", incomeValueMax='" + incomeValueMax + '\'' +
                ", urlLink='" + urlLink + '\'' +
                ", buyUrl='" + buyUrl + '\'' +
                ", recommendReason='" + recommendReason + '\'' +
                ", recommendName1='" + recommendName1 + '\'' +
                ", recommendName2='" + recommendName2 + '\'' +
                ", productFeature='" + productFeature + '\'' +
                ", isHot='" + isHot + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    /**
     * Every field starts null and is filled through the setters.
     */
    public FundChoiceItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-one fields as one string each. The flags argument is not used because no
     * nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fundType);
        parcel.writeString(incomeValue);
        parcel.writeString(productAddr);
        parcel.writeString(productManager);
        parcel.writeString(name);
        parcel.writeString(label);
        parcel.writeString(incomeName);
        parcel.writeString(isCustom);
        parcel.writeString(isInterval);
        parcel.writeString(incomeValueMin);
        parcel.writeString(incomeValueMax);
        parcel.writeString(urlLink);
        parcel.writeString(buyUrl);
        parcel.writeString(recommendReason);
        parcel.writeString(recommendName1);
        // recommendValue1 sits between recommendName1 and recommendName2 here and in the
        // constructor, so the position of every later field depends on it.
        parcel.writeString(recommendValue1);
        parcel.writeString(recommendName2);
        parcel.writeString(productFeature);
        parcel.writeString(isHot);
        parcel.writeString(picUrl);
        parcel.writeString(code);
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray allocates a
     * null-filled array of the given length.
     */
    public static final Creator<FundChoiceItem> CREATOR = new Creator<FundChoiceItem>() {
        @Override
        public FundChoiceItem createFromParcel(Parcel parcel) {
            return new FundChoiceItem(parcel);
        }

        @Override
        public FundChoiceItem[] newArray(int i) {
            return new FundChoiceItem[i];
        }
    };

    /**
     * Reads the fields back in exactly writeToParcel's sequence. Because every field is a string,
     * a misordered read raises no error but shifts values into the wrong fields. For example,
     * skipping the productManager read would put the name into productManager and move every later
     * field by one.
     */
    protected FundChoiceItem(Parcel in) {

        fundType = in.readString();
        incomeValue = in.readString();
        productAddr = in.readString();
        productManager = in.readString();
        name = in.readString();
        label = in.readString();
        incomeName = in.readString();
        isCustom = in.readString();
        isInterval = in.readString();
        incomeValueMin = in.readString();
        incomeValueMax = in.readString();
        urlLink = in.readString();
        buyUrl = in.readString();
        recommendReason = in.readString();
        recommendName1 = in.readString();
        recommendValue1 = in.readString();
        recommendName2 = in.readString();
        productFeature = in.readString();
        isHot = in.readString();
        picUrl = in.readString();
        // code is the last string read, so whatever follows this object in the Parcel starts right
        // after it.
        code = in.readString();
    }
}
