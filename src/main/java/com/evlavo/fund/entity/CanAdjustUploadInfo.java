/*
 * Mutable record of one fund entry: fund name and code, trade account, protocol id, share class,
 * portfolio percentage, and whether the fund is a portfolio fund. It implements both Parcelable
 * and Serializable, so it can travel through an Android Parcel or through standard Java
 * serialization. The Parcel layout does not follow declaration order: fundCode comes before
 * fundName and isLicai is written last. The Parcel constructor must read the fields in that same
 * order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CanAdjustUploadInfo implements Parcelable,Serializable{

	//基金简称
	private String fundName;
	//基金代码
	private String fundCode;
	//交易账户
	private String fundTxAcctNo;
	//协议id
	private String protocalNo;
	/**
	 * 是否为组合基金 0-不是  1-是
	 */
	private String isLicai;

	// A,B,T
	private String fundShareClass;
	/**各个组合基金投资的比例**/
	private String percent;
	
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
	
	/**
	 * Stored as given, with no check that it parses as a number.
	 */
	public void setPercent(String percent){
		this.percent=percent;
	}
	
	public String getProtocalNo() {
		return protocalNo;
	}

	public void setProtocalNo(String protocalNo) {
		this.protocalNo = protocalNo;
	}
	
	/**
	 * Lets callers create an empty instance and fill it through the setters, separately from the
	 * Parcel path.
	 */
	public CanAdjustUploadInfo() {

	}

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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.fundCode);
		dest.writeString(this.fundName);
		dest.writeString(this.fundTxAcctNo);
		dest.writeString(this.protocalNo);
		dest.writeString(this.fundShareClass);
		dest.writeString(this.percent);
		// isLicai is written last even though it is declared before fundShareClass, and the
		// constructor reads it last as well.
		dest.writeString(this.isLicai);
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
}
