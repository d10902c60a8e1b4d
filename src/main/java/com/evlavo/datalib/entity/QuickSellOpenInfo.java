/*
 * Bundles three flag objects, for distributor, fund and customer, plus the fundWhiteOpenflag
 * string, and carries them through a Parcel. Each flag object is written with writeParcelable,
 * which records its class name before its data, so the Parcel constructor can rebuild it with
 * readParcelable and that class's loader; a flag that was null is written as null and read back as
 * null. The read order must match the write order: the three flags first, then the string.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class QuickSellOpenInfo extends AbsBody implements Parcelable {

	// 分销商开通标志
	private QuickSellDisOpenFlag disOpenflag;
	// 基金开通标志
	private QuickSellFundOpenFlag fundOpenflag;
	// 客户开通标志
	private QuickSellCustOpenFlag custBlackOpenflag;
	// 基金客户白名单标志
	private String fundWhiteOpenflag;

	public QuickSellDisOpenFlag getDisOpenflag() {
		return disOpenflag;
	}

	public void setDisOpenflag(QuickSellDisOpenFlag disOpenflag) {
		this.disOpenflag = disOpenflag;
	}

	public QuickSellFundOpenFlag getFundOpenflag() {
		return fundOpenflag;
	}

	public void setFundOpenflag(QuickSellFundOpenFlag fundOpenflag) {
		this.fundOpenflag = fundOpenflag;
	}

	public QuickSellCustOpenFlag getCustBlackOpenflag() {
		return custBlackOpenflag;
	}

	public void setCustBlackOpenflag(QuickSellCustOpenFlag custBlackOpenflag) {
		this.custBlackOpenflag = custBlackOpenflag;
	}

	/**
	 * This class has no setter for fundWhiteOpenflag; the only assignment it makes is in the
	 * Parcel constructor.
	 */
	public String getFundWhiteOpenflag() {
		return fundWhiteOpenflag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.disOpenflag, 0);
		dest.writeParcelable(this.fundOpenflag, 0);
		dest.writeParcelable(this.custBlackOpenflag, 0);
		dest.writeString(this.fundWhiteOpenflag);
	}

	/**
	 * Leaves all four fields null.
	 */
	public QuickSellOpenInfo() {
	}

	protected QuickSellOpenInfo(Parcel in) {
		this.disOpenflag = in.readParcelable(QuickSellDisOpenFlag.class.getClassLoader());
		this.fundOpenflag = in.readParcelable(QuickSellFundOpenFlag.class.getClassLoader());
		this.custBlackOpenflag = in.readParcelable(QuickSellCustOpenFlag.class.getClassLoader());
		this.fundWhiteOpenflag = in.readString();
	}

	public static final Parcelable.Creator<QuickSellOpenInfo> CREATOR = new Parcelable.Creator<QuickSellOpenInfo>() {
		@Override
		public QuickSellOpenInfo createFromParcel(Parcel source) {
			return new QuickSellOpenInfo(source);
		}

		@Override
		public QuickSellOpenInfo[] newArray(int size) {
			return new QuickSellOpenInfo[size];
		}
	};
}
