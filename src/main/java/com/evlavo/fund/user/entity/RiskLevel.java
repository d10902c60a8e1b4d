/*
 * Holds a customer's risk assessment data as strings: investor type and flag, exam and test state,
 * customer, fund and product risk levels with their texts, a matching rule and a tolerance score.
 * A few boolean helpers compare single fields with fixed codes, and one getter swaps empty
 * customer level text for a placeholder. The only constructor is private and is called by CREATOR.
 * It reads back the fourteen strings that writeToParcel writes, so the two methods define the
 * parcel layout together.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

/**
 * 风险测评等级
 */

public class RiskLevel implements Parcelable {

    /**
     * TYPE_SM is matched against investorFlag in isQualifiedInvestor, and TYPE_GM against
     * investorType in isProfessionalInvestor.
     */
    private static final String TYPE_SM = "1";// 是否私募
    private static final String TYPE_GM = "2";// 是否高端
    private static final String TYPE_ORG = "3";//是否机构投资者

    /**
     * 是否专业投资者
     */
    public boolean isProfessionalInvestor() {
        // Reads investorType through its getter and is true only for "2"; a type of "1" gives
        // false.
        return StringUtils.isEqual(TYPE_GM, getInvestorType());
    }

    /**
     * 是否合格投资者
     */
    public boolean isQualifiedInvestor() {
        // Reads investorFlag, not investorType, and is true only for "1"; a flag of "2" gives
        // false.
        return StringUtils.isEqual(TYPE_SM, getInvestorFlag());
    }

    /**
     * 投资者类别 1-个人投资者 2-机构投资者
     */
    private String investorType;
    /**
     * 合格投资者标识 1标志为合格投资者，2标志为非合格投资者
     */
    private String investorFlag;

    /**
     * True only when examType equals "1".
     */
    public boolean isTestSM() {
        return StringUtils.isEqual("1", getExamType());
    }

    /**
     * 是否需要强制测评 1是强制测评 2不是强制测评
     */
    public String getIsForceTest() {
        return isForceTest;
    }

    public void setIsForceTest(String isForceTest) {
        this.isForceTest = isForceTest;
    }

    /**
     * 私用
     */
    private String isForceTest;

    /**
     * 私用
     */
    private String examType;

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }


    /**
     * Raw level code; its display text is held separately in custRiskLevelStr.
     */
    private String custRiskLevel;

    public String getCustRiskLevel() {
        return custRiskLevel;
    }

    public void setCustRiskLevel(String custRiskLevel) {
        this.custRiskLevel = custRiskLevel;
    }

    public String getCustRiskLevelStr() {
        // Falls back to "--" when StringUtils.isEmpty reports the text empty. By contrast,
        // getFundRiskLevelStr and getProductRiskLevelStr return their fields unchanged.
        return StringUtils.isEmpty(custRiskLevelStr)?"--":custRiskLevelStr;
    }

    public void setCustRiskLevelStr(String custRiskLevelStr) {
        this.custRiskLevelStr = custRiskLevelStr;
    }

    private String custRiskLevelStr;
    /**
     * 私用
     */
    private String isTestRisk;
    /**
     * 私用
     */
    private String isTestExpire;

    public String getIsTestRisk() {
        return isTestRisk;
    }

    public void setIsTestRisk(String isTestRisk) {
        this.isTestRisk = isTestRisk;
    }

    public String getIsTestExpire() {
        return isTestExpire;
    }

    public void setIsTestExpire(String isTestExpire) {
        this.isTestExpire = isTestExpire;
    }

    /**
     * 基金风险等级
     */
    private String fundRiskLevel;

    public String getFundRiskLevel() {
        return fundRiskLevel;
    }

    public void setFundRiskLevel(String fundRiskLevel) {
        this.fundRiskLevel = fundRiskLevel;
    }

    public String getFundRiskLevelStr() {
        return fundRiskLevelStr;
    }

    public void setFundRiskLevelStr(String fundRiskLevelStr) {
        this.fundRiskLevelStr = fundRiskLevelStr;
    }

    private String fundRiskLevelStr;

    /**
     * 风险相匹配规则 1-严格匹配 2-基本匹配
     */
    private String riskRule;

    public String getRiskRule() {
        return riskRule;
    }

    public void setRiskRule(String riskRule) {
        this.riskRule = riskRule;
    }

    public String getProductRiskLevel() {
        return productRiskLevel;
    }

    public void setProductRiskLevel(String productRiskLevel) {
        this.productRiskLevel = productRiskLevel;
    }

    public String getProductRiskLevelStr() {
        return productRiskLevelStr;
    }

    public void setProductRiskLevelStr(String productRiskLevelStr) {
        this.productRiskLevelStr = productRiskLevelStr;
    }

    /**
     * 产品风险等级
     */
    private String productRiskLevel;
    /**
     * 产品风险等级（文字说明）
     */
    private String productRiskLevelStr;

    public String getInvestorType() {
        return investorType;
    }

    public void setInvestorType(String investorType) {
        this.investorType = investorType;
    }

    public String getInvestorFlag() {
        return investorFlag;
    }

    public void setInvestorFlag(String investorFlag) {
        this.investorFlag = investorFlag;
    }

    /**
     * There is no setter for this field; it is filled when the object is populated outside
     * the constructors or restored from a parcel.
     */
    public String getRiskToleranceScore() {
        return riskToleranceScore;
    }

    /**
     * 风险承受能力评估分数
     */
    private String riskToleranceScore;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen strings in a fixed order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls is the parcel format. A null field is written as a null string
        // and read back as null by the constructor.
        dest.writeString(this.investorType);
        dest.writeString(this.investorFlag);
        dest.writeString(this.examType);
        dest.writeString(this.custRiskLevel);
        dest.writeString(this.custRiskLevelStr);
        dest.writeString(this.isTestRisk);
        dest.writeString(this.isTestExpire);
        dest.writeString(this.fundRiskLevel);
        dest.writeString(this.fundRiskLevelStr);
        dest.writeString(this.riskRule);
        dest.writeString(this.productRiskLevel);
        dest.writeString(this.productRiskLevelStr);
        // isForceTest comes thirteenth, after productRiskLevelStr, even though it is declared near
        // the top. Its position in this list, not its declaration order, decides where it is read.
        dest.writeString(this.isForceTest);
        dest.writeString(this.riskToleranceScore);
    }

    /**
     * Reads the fourteen strings in the same order writeToParcel writes them; any change must be
     * made in both methods.
     */
    private RiskLevel(Parcel in) {
        // The first read must match the first write, investorType. A missing or extra read here
        // shifts every later field by one.
        this.investorType = in.readString();
        this.investorFlag = in.readString();
        this.examType = in.readString();
        this.custRiskLevel = in.readString();
        this.custRiskLevelStr = in.readString();
        this.isTestRisk = in.readString();
        this.isTestExpire = in.readString();
        this.fundRiskLevel = in.readString();
        this.fundRiskLevelStr = in.readString();
        this.riskRule = in.readString();
        this.productRiskLevel = in.readString();
        this.productRiskLevelStr = in.readString();
        this.isForceTest = in.readString();
        // This last read pairs with the last write of riskToleranceScore. An extra read after it
        // would consume whatever follows in the parcel.
        this.riskToleranceScore = in.readString();
    }

    /**
     * Because the only constructor is private, createFromParcel is the way this class's own API
     * hands out new instances.
     */
    public static final Creator<RiskLevel> CREATOR = new Creator<RiskLevel>() {
        @Override
        public RiskLevel createFromParcel(Parcel source) {
            return new RiskLevel(source);
        }

        @Override
        public RiskLevel[] newArray(int size) {
            return new RiskLevel[size];
        }
    };
}
