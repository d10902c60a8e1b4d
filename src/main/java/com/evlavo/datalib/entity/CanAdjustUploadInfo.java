/*
 * Stores one selectable fund row from a rebalancing list: code, name, share class, trade account,
 * an isLicai flag, a percent and a protocol number, each with a getter and setter. An instance can
 * travel as a Parcelable, through CREATOR and the Parcel constructor, or through Java
 * serialization via Serializable. Both paths carry the same seven strings. The Parcel order
 * differs from the field declaration order, so the writer and reader must keep matching each other
 * rather than the declarations.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @其他说明:用来存储调仓可选基金列表中column1.column2...的数据
 */
public class CanAdjustUploadInfo implements Parcelable, Serializable {
    private String fundCode;
    private String fundName;
    private String fundShareClass;
    private String fundTxAcctNo;
    private String isLicai;
    /**
     * Kept as a string. Nothing here parses it or checks its range.
     */
    private String percent;
    private String protocalNo;//协议号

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

    public String getFundShareClass() {
        return fundShareClass;
    }

    public void setFundShareClass(String fundShareClass) {
        this.fundShareClass = fundShareClass;
    }

    public String getFundTxAcctNo() {
        return fundTxAcctNo;
    }

    public void setFundTxAcctNo(String fundTxAcctNo) {
        this.fundTxAcctNo = fundTxAcctNo;
    }

    public String getIsLicai() {
        return isLicai;
    }

    public void setIsLicai(String isLicai) {
        this.isLicai = isLicai;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getProtocalNo() {
        return protocalNo;
    }

    public void setProtocalNo(String protocalNo) {
        this.protocalNo = protocalNo;
    }

    /**
     * CREATOR is static, so it is not part of the serialized form; only the instance string fields
     * are.
     */
    public static final Creator<CanAdjustUploadInfo> CREATOR = new Creator<CanAdjustUploadInfo>() {
        @Override
        public CanAdjustUploadInfo createFromParcel(Parcel source) {
            return new CanAdjustUploadInfo(source);
        }

        @Override
        public CanAdjustUploadInfo[] newArray(int size) {
            return new CanAdjustUploadInfo[size];
        }
    };

    /**
     * Writes fundCode, fundName, fundTxAcctNo, protocalNo, fundShareClass, percent, then isLicai.
     * This is not the declaration order, and the Parcel constructor reads in exactly this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.fundTxAcctNo);
        dest.writeString(this.protocalNo);
        dest.writeString(this.fundShareClass);
        dest.writeString(this.percent);
        dest.writeString(this.isLicai);
    }

    public CanAdjustUploadInfo() {
    }

    protected CanAdjustUploadInfo(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.fundTxAcctNo = in.readString();
        this.protocalNo = in.readString();
        this.fundShareClass = in.readString();
        this.percent = in.readString();
        this.isLicai = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
