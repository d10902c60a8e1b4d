/*
 * Parcelable body describing the next scheduled investment: user number, schedule type, count
 * setting and next run date, all kept as strings. Setters and the no-arg constructor let callers
 * build one directly, while the Parcel constructor and writeToParcel move the four strings in one
 * shared order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 功能描述:查询下次定投
 */
public class PlanScheduleItem extends AbsBody implements Parcelable {
	/** 用户编号 **/
	private String custNo;
	/** 定投类型 :1天、2周、3月 **/
	private String scheType;
	/** 定投次数设置-1无限次、>1有限次 **/
	private String scheCount;
	/** 下次定投时间+定投周期 **/
	private String nextRunDate;

	public String getCustNo() {
		return custNo;
	}

	public void setCustNo(String custNo) {
		this.custNo = custNo;
	}

	public String getScheType() {
		return scheType;
	}

	public void setScheType(String scheType) {
		this.scheType = scheType;
	}

	/**
	 * Returned as stored with no parsing, so callers compare or convert the text themselves.
	 */
	public String getScheCount() {
		return scheCount;
	}

	public void setScheCount(String scheCount) {
		this.scheCount = scheCount;
	}

	public String getNextRunDate() {
		return nextRunDate;
	}

	public void setNextRunDate(String nextRunDate) {
		this.nextRunDate = nextRunDate;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order custNo, scheType, scheCount, nextRunDate must match the Parcel constructor;
		// the header from AbsBody is not written.
		dest.writeString(custNo);
		dest.writeString(scheType);
		dest.writeString(scheCount);
		dest.writeString(nextRunDate);
	}

	public PlanScheduleItem() {
	}

	protected PlanScheduleItem(Parcel in) {
		custNo = in.readString();
		scheType = in.readString();
		scheCount = in.readString();
		nextRunDate = in.readString();
	}

	public static final Creator<PlanScheduleItem> CREATOR = new Creator<PlanScheduleItem>() {
		@Override
		public PlanScheduleItem createFromParcel(Parcel in) {
			return new PlanScheduleItem(in);
		}

		@Override
		public PlanScheduleItem[] newArray(int size) {
			return new PlanScheduleItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
