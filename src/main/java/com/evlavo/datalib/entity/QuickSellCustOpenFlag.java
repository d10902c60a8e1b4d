/*
 * Holds an open flag and today's used and unused amounts and counts, all as strings with no
 * parsing here, and carries them through a Parcel. The only declared constructor takes a Parcel,
 * so this class declares no no-argument constructor. The write order is isOpen, custUnUsedAmt,
 * custUnUsedItems, custUsedAmt, custUsedItems, and the constructor reads in exactly that order,
 * which is not the order of the getters.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickSellCustOpenFlag implements Parcelable {

	// 客户是否开通
	private String isOpen;
	// 客户今天可买入余额（万元）
	private String custUnUsedAmt;
	// 客户今天可买入笔数
	private String custUnUsedItems;
	// 客户今天已买入金额（万元）
	private String custUsedAmt;
	// 客户今天已买入笔数
	private String custUsedItems;

	public String getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public String getCustUnUsedAmt() {
		return custUnUsedAmt;
	}

	public void setCustUnUsedAmt(String custUnUsedAmt) {
		this.custUnUsedAmt = custUnUsedAmt;
	}

	public String getCustUsedAmt() {
		return custUsedAmt;
	}

	public void setCustUsedAmt(String custUsedAmt) {
		this.custUsedAmt = custUsedAmt;
	}

	public String getCustUnUsedItems() {
		return custUnUsedItems;
	}

	public void setCustUnUsedItems(String custUnUsedItems) {
		this.custUnUsedItems = custUnUsedItems;
	}
	
	public String getCustUsedItems() {
		return custUsedItems;
	}

	public void setCustUsedItems(String custUsedItems) {
		this.custUsedItems = custUsedItems;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.isOpen);
		dest.writeString(this.custUnUsedAmt);
		dest.writeString(this.custUnUsedItems);
		dest.writeString(this.custUsedAmt);
		dest.writeString(this.custUsedItems);
	}

	/**
	 * Public, unlike the protected Parcel constructors of several other classes here, so any
	 * caller holding a Parcel positioned at these five strings can build one.
	 */
	public QuickSellCustOpenFlag(Parcel in) {
		this.isOpen = in.readString();
		this.custUnUsedAmt = in.readString();
		this.custUnUsedItems = in.readString();
		this.custUsedAmt = in.readString();
		this.custUsedItems = in.readString();
	}

	public static final Parcelable.Creator<QuickSellCustOpenFlag> CREATOR = new Parcelable.Creator<QuickSellCustOpenFlag>() {
		@Override
		public QuickSellCustOpenFlag createFromParcel(Parcel source) {
			return new QuickSellCustOpenFlag(source);
		}

		@Override
		public QuickSellCustOpenFlag[] newArray(int size) {
			return new QuickSellCustOpenFlag[size];
		}
	};
}
