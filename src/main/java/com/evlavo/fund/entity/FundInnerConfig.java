/*
 * Describes one fund in an internally configured allocation: code, investment ratio, name, type,
 * ratio category, risk level, available shares and a holding mark, plus a chart percentage, a
 * colour and an origin type. Its compareTo orders entries first by ratioType in reverse, then by
 * numeric risk level ascending within one ratioType. A list sorted with it therefore groups
 * categories and puts smaller risk numbers first. It is Parcelable, writing eight strings, a float
 * and two ints in one fixed order that the Parcel constructor mirrors.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * @FileName: com.evlavo.fund.entity.FundInnerConfig
 * 内部配置基金投资比例
 */
public final class FundInnerConfig implements Parcelable, Comparable<FundInnerConfig> {
    // 基金代码
    private String fundCode;
    // 投资比例
    private String investmentRatio;
    // 基金名称
    private String fundName;
    // 基金类型
    private String fundType;
    // 比较类型
    private String ratioType;
    // 风险等级
    private String ristLevel;
    // 份额
    private String availVol;
    // 是否持有基金
    private String isMark;
    // 百分比
    private float percent;
    // 颜色值
    private int color;
    // 基金归属（内部配置基金/持有基金）
    private int type;// 1为内部基金 2为持有基金

    public String getIsMark() {
        return isMark;
    }

    public void setIsMark(String isMark) {
        this.isMark = isMark;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getInvestmentRatio() {
        return investmentRatio;
    }

    public void setInvestmentRatio(String investmentRatio) {
        this.investmentRatio = investmentRatio;
    }

    /**
     * Sets only the code and ratio; percent, color and type stay 0 and the other strings stay null
     * until set.
     */
    public FundInnerConfig(String fundCode, String investmentRatio) {
        this.fundCode = fundCode;
        this.investmentRatio = investmentRatio;
    }

    public FundInnerConfig() {
    }

    /**
     * Converts the risk level string to an int for comparison. It falls back to 0 when the string
     * is empty or parsing throws, and parseIntOrDefault is also given 0 as its default. For
     * example, "3" gives 3, while "" gives 0, so levels that cannot be read sort alongside level
     * 0.
     */
    private int getIntRiskLevel(String level) {
        if (!StringUtils.isEmpty(level)) {
            try {
                return NumberUtils.parseIntOrDefault(level, 0);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * A null argument returns -1, placing this object before it. Within the same ratioType, risk
     * "2" against "5" returns -1, and "5" against "2" returns 1. Equal levels return 0, and
     * because Collections.sort is stable, such ties keep their input order.
     */
    @Override
    public int compareTo(FundInnerConfig o) {
        if (o == null) {
            return -1;
        }
        if (StringUtils.isEqual(getRatioType(), o.getRatioType())) {
            if (getIntRiskLevel(getRistLevel()) > getIntRiskLevel(o.getRistLevel())) {
                return 1;
            } else if (getIntRiskLevel(getRistLevel()) == getIntRiskLevel(o.getRistLevel())) {
                return 0;
            } else {
                return -1;
            }
        } else {
            // Reversed on purpose: the argument is compared against this object, so "B" sorts
            // before "A". A null ratioType sorts after any non-null one.
            if (getRatioType() == null || o.getRatioType() == null) {
                return getRatioType() == null ? 1 : -1;
            }
            return o.getRatioType().compareTo(getRatioType());
        }
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getRatioType() {
        return ratioType;
    }

    public void setRatioType(String ratioType) {
        this.ratioType = ratioType;
    }

    public String getRistLevel() {
        return ristLevel;
    }

    public void setRistLevel(String ristLevel) {
        this.ristLevel = ristLevel;
    }

    @Override
    public String toString() {
        // Omits isMark, availVol and type, so log output does not show holding status or origin.
        return "FundInnerConfig{" +
                "fundCode='" + fundCode + '\'' +
                ", investmentRatio='" + investmentRatio + '\'' +
                ", fundName='" + fundName + '\'' +
                ", fundType='" + fundType + '\'' +
                ", ratioType='" + ratioType + '\'' +
                ", ristLevel='" + ristLevel + '\'' +
                ", percent=" + percent +
                ", color=" + color +
                '}';
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float mPercent) {
        this.percent = mPercent;
    }

    public String getAvailVol() {
        return availVol;
    }

    public void setAvailVol(String availVol) {
        this.availVol = availVol;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isMark and availVol are written after ristLevel, not in declaration order, and the float and
     * two ints follow the strings. The Parcel constructor must match this order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.investmentRatio);
        dest.writeString(this.fundName);
        dest.writeString(this.fundType);
        dest.writeString(this.ratioType);
        dest.writeString(this.ristLevel);
        dest.writeString(this.isMark);
        dest.writeString(this.availVol);
        dest.writeFloat(this.percent);
        dest.writeInt(this.color);
        dest.writeInt(this.type);
    }

    protected FundInnerConfig(Parcel in) {
        this.fundCode = in.readString();
        this.investmentRatio = in.readString();
        this.fundName = in.readString();
        this.fundType = in.readString();
        this.ratioType = in.readString();
        this.ristLevel = in.readString();
        this.isMark = in.readString();
        this.availVol = in.readString();
        this.percent = in.readFloat();
        this.color = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<FundInnerConfig> CREATOR = new Creator<FundInnerConfig>() {
        @Override
        public FundInnerConfig createFromParcel(Parcel source) {
            return new FundInnerConfig(source);
        }

        @Override
        public FundInnerConfig[] newArray(int size) {
            return new FundInnerConfig[size];
        }
    };
}
