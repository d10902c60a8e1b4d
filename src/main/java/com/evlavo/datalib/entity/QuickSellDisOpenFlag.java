/*
 * Holds a distributor's open flag and today's unused and used amounts as strings, and carries them
 * through a Parcel in the order isOpen, disUnUsedAmt, disUsedAmt. As with QuickSellCustOpenFlag,
 * its only constructor takes a Parcel and must read the strings in the order writeToParcel writes
 * them.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickSellDisOpenFlag implements Parcelable {

	// 分销商是否开通
	private String isOpen;
	// 分销商今天可买入金额（万元）
	private String disUnUsedAmt;
	// 分销商今天已买入金额（万元）
	private String disUsedAmt;

	public String getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public String getDisUnUsedAmt() {
		return disUnUsedAmt;
	}

	public void setDisUnUsedAmt(String disUnUsedAmt) {
		this.disUnUsedAmt = disUnUsedAmt;
	}

	public String getDisUsedAmt() {
		return disUsedAmt;
	}

	public void setDisUsedAmt(String disUsedAmt) {
		this.disUsedAmt = disUsedAmt;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.isOpen);
		dest.writeString(this.disUnUsedAmt);
		dest.writeString(this.disUsedAmt);
	}

	public QuickSellDisOpenFlag(Parcel in) {
		this.isOpen = in.readString();
		this.disUnUsedAmt = in.readString();
		this.disUsedAmt = in.readString();
	}

	/**
	 * QuickSellOpenInfo reads this type with readParcelable, which locates this CREATOR by the
	 * class name written alongside the data.
	 */
	public static final Parcelable.Creator<QuickSellDisOpenFlag> CREATOR = new Parcelable.Creator<QuickSellDisOpenFlag>() {
		@Override
		public QuickSellDisOpenFlag createFromParcel(Parcel source) {
			return new QuickSellDisOpenFlag(source);
		}

		@Override
		public QuickSellDisOpenFlag[] newArray(int size) {
			return new QuickSellDisOpenFlag[size];
		}
	};
}
