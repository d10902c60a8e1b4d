/*
 * Medal statistics holding two amount strings, a total and a latest value, with getters and
 * setters. It is Parcelable, and writeToParcel writes the two strings in a fixed order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * <p>勋章统计信息</>
 */
public class MedalCountInfo extends AbsBody implements Parcelable {

	/** 总收益 */
	private String totalAmount;

	/** 累计收益 */
	private String latestAmount;

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getLatestAmount() {
		return latestAmount;
	}

	public void setLatestAmount(String latestAmount) {
		this.latestAmount = latestAmount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.totalAmount);
		dest.writeString(this.latestAmount);
	}

	public MedalCountInfo() {
	}

	/**
	 * Reads totalAmount before latestAmount, the same order writeToParcel uses; swapping either
	 * side would exchange the two values.
	 */
	protected MedalCountInfo(Parcel in) {
		this.totalAmount = in.readString();
		this.latestAmount = in.readString();
	}

	public static final Parcelable.Creator<MedalCountInfo> CREATOR = new Parcelable.Creator<MedalCountInfo>() {
		@Override
		public MedalCountInfo createFromParcel(Parcel source) {
			return new MedalCountInfo(source);
		}

		@Override
		public MedalCountInfo[] newArray(int size) {
			return new MedalCountInfo[size];
		}
	};
}
