/*
 * Response body holding a fund's code, name and description, an amount string, an earning label
 * with its numeric value, and an integer count. It is built on AbsBody's header constructor.
 * Fields are package-private with getters and setters, and toString prints them all. As a
 * Parcelable, writeToParcel emits five strings, a double and an int, and the protected constructor
 * reads them back in that same order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

public class UpgradeLevelDto extends AbsBody implements Parcelable {

    String fundCode;
    String fundName;
    String fundDesc;
    String appAmt;
    String earnTypeText;
    /**
     * Primitive, so it defaults to 0.0 rather than null and travels as a double, not as text like
     * the fields above.
     */
    double earnValue;
    /**
     * Defaults to 0 when unset and is parcelled with writeInt.
     */
    int beanNum;


    /**
     * Strings appear in single quotes and numbers appear raw, e.g. earnValue=3.5, beanNum=20. A
     * null string prints as fundCode='null' because string concatenation renders null as that
     * text.
     */
    @Override
    public String toString() {
        return "UpgradeLevelDto{" +
                "fundCode='" + fundCode + '\'' +
                ", fundName='" + fundName + '\'' +
                ", fundDesc='" + fundDesc + '\'' +
                ", appAmt='" + appAmt + '\'' +
                ", earnTypeText='" + earnTypeText + '\'' +
                ", earnValue=" + earnValue +
                ", beanNum=" + beanNum +
                '}';
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundDesc() {
        return fundDesc;
    }

    public void setFundDesc(String fundDesc) {
        this.fundDesc = fundDesc;
    }

    public String getAppAmt() {
        return appAmt;
    }

    public void setAppAmt(String appAmt) {
        this.appAmt = appAmt;
    }

    public String getEarnTypeText() {
        return earnTypeText;
    }

    public void setEarnTypeText(String earnTypeText) {
        this.earnTypeText = earnTypeText;
    }

    public double getEarnValue() {
        return earnValue;
    }

    public void setEarnValue(double earnValue) {
        this.earnValue = earnValue;
    }

    public int getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(int beanNum) {
        this.beanNum = beanNum;
    }
    public UpgradeLevelDto(HeaderInfo headInfo) {
        super(headInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of five strings, one double and one int must match the Parcel constructor
     * exactly; any mismatch reads bytes of one type as another.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.fundDesc);
        dest.writeString(this.appAmt);
        dest.writeString(this.earnTypeText);
        dest.writeDouble(this.earnValue);
        dest.writeInt(this.beanNum);
    }

    /**
     * Reads the values back in the order writeToParcel writes them.
     */
    protected UpgradeLevelDto(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.fundDesc = in.readString();
        this.appAmt = in.readString();
        this.earnTypeText = in.readString();
        this.earnValue = in.readDouble();
        this.beanNum = in.readInt();
    }

    public static final Parcelable.Creator<UpgradeLevelDto> CREATOR = new Parcelable.Creator<UpgradeLevelDto>() {
        @Override
        public UpgradeLevelDto createFromParcel(Parcel source) {
            return new UpgradeLevelDto(source);
        }

        @Override
        public UpgradeLevelDto[] newArray(int size) {
            return new UpgradeLevelDto[size];
        }
    };
}
