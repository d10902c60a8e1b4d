/*
 * Holds counts of a user's coupons (total owned, usable, used, transferred and expired), each as a
 * string, with getters, setters and Parcel support. It extends AbsBody, but its writeToParcel and
 * Parcel constructor move only these five strings. The order is amountAll, amountNew, amountUsed,
 * amountConverted, amountInvalid.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class CouponCountInfo extends AbsBody implements Parcelable {

	/**
	 * The counts are strings, so nothing here ties amountAll to the other four. Comparing a sum
	 * would require parsing them first.
	 */
	private String amountAll;// 共拥有
	private String  amountNew;// 可使用
	private String  amountUsed;// 已使用
	private String  amountConverted;// 已转让
	private String  amountInvalid;// 已失效

	public String getAmountAll() {
		return amountAll;
	}

	public void setAmountAll(String amountAll) {
		this.amountAll = amountAll;
	}

	public String getAmountNew() {
		return amountNew;
	}

	public void setAmountNew(String amountNew) {
		this.amountNew = amountNew;
	}

	public String getAmountUsed() {
		return amountUsed;
	}

	public void setAmountUsed(String amountUsed) {
		this.amountUsed = amountUsed;
	}

	public String getAmountConverted() {
		return amountConverted;
	}

	public void setAmountConverted(String amountConverted) {
		this.amountConverted = amountConverted;
	}

	public String getAmountInvalid() {
		return amountInvalid;
	}

	public void setAmountInvalid(String amountInvalid) {
		this.amountInvalid = amountInvalid;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CouponCountInfo> CREATOR = new Creator<CouponCountInfo>() {
		@Override
		public CouponCountInfo createFromParcel(Parcel source) {
			return new CouponCountInfo(source);
		}

		@Override
		public CouponCountInfo[] newArray(int size) {
			return new CouponCountInfo[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.amountAll);
		dest.writeString(this.amountNew);
		dest.writeString(this.amountUsed);
		dest.writeString(this.amountConverted);
		dest.writeString(this.amountInvalid);
	}

	public CouponCountInfo() {
	}

	/**
	 * Reads the five counts in the same order writeToParcel writes them. The no-argument
	 * constructor above is a separate path and leaves all five null.
	 */
	protected CouponCountInfo(Parcel in) {
		this.amountAll = in.readString();
		this.amountNew = in.readString();
		this.amountUsed = in.readString();
		this.amountConverted = in.readString();
		this.amountInvalid = in.readString();
	}
}
