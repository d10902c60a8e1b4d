/*
 * Carries coupon counts (all, new, used, converted, invalid) plus an unread flag and an unread
 * count, extends AbsBody and parcels itself. The counts are held as String, so callers must parse
 * them before comparing or adding. toString lists every field for logging.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 优惠券统计实体类
 */
public class CouponCountInfo extends AbsBody implements Parcelable {

	private String amountAll;
	private String amountNew;
	private String amountUsed;
	private String amountConverted;
	private String amountInvalid;
	private boolean unread;// 是否有未读优惠券
	private String unreadNum;// 未读卡券数量
	public boolean isUnread() {
		return unread;
	}
	public void setUnread(boolean unread) {
		this.unread = unread;
	}
	public String getUnreadNum() {
		return unreadNum;
	}
	public void setUnreadNum(String unreadNum) {
		this.unreadNum = unreadNum;
	}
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
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Six strings are written in this order: all, new, used, converted, invalid, unread count.
		// The Parcel constructor reads the same six in the same order.
		dest.writeString(this.amountAll);
		dest.writeString(this.amountNew);
		dest.writeString(this.amountUsed);
		dest.writeString(this.amountConverted);
		dest.writeString(this.amountInvalid);
		dest.writeString(this.unreadNum);
	}
	/**
	 * CREATOR can be declared before the constructors because the anonymous class calls the Parcel
	 * constructor only at run time.
	 */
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
	public CouponCountInfo() {
	}
	protected CouponCountInfo(Parcel in) {
		this.amountAll = in.readString();
		this.amountNew = in.readString();
		this.amountUsed = in.readString();
		this.amountConverted = in.readString();
		this.amountInvalid = in.readString();
		this.unreadNum = in.readString();
	}
	@Override
	public String toString() {
		return "CouponCountInfo{" +
				"amountAll='" + amountAll + '\'' +
				", amountNew='" + amountNew + '\'' +
				", amountUsed='" + amountUsed + '\'' +
				", amountConverted='" + amountConverted + '\'' +
				", amountInvalid='" + amountInvalid + '\'' +
				", unread='" + unread + '\'' +
				", unreadNum='" + unreadNum + '\'' +
				'}';
	}
}
