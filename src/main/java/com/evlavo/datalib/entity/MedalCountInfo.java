/*
 * Holds two amounts as strings, totalAmount and latestAmount, and carries them across an Android
 * Parcel. writeToParcel writes totalAmount then latestAmount, and the Parcel constructor reads
 * them back in that same order, so a new field must be added at the same position in both methods.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class MedalCountInfo extends AbsBody implements Parcelable{

	private String totalAmount;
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
		// A null amount is written as a null string and comes back as null.
		dest.writeString(this.totalAmount);
		dest.writeString(this.latestAmount);
	}
	public MedalCountInfo() {
	}
	protected MedalCountInfo(Parcel in) {
		this.totalAmount = in.readString();
		this.latestAmount = in.readString();
	}
	public static final Creator<MedalCountInfo> CREATOR = new Creator<MedalCountInfo>() {
		public MedalCountInfo createFromParcel(Parcel source) {
			return new MedalCountInfo(source);
		}

		public MedalCountInfo[] newArray(int size) {
			return new MedalCountInfo[size];
		}
	};
	
}
