/*
 * One short-term plan schedule entry: customer number, plan type, record count and next run date,
 * all kept as strings with no parsing or checks. The four values are parcelled in a fixed order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 短期计划调度信息
 */
public class PlanScheduleItem extends AbsBody implements Parcelable {

	/**客户号*/
	private String custNo;
	/**计划类型*/
	private String scheType;
	/**记录数*/
	private String scheCount;
	/**计划下次操作时间*/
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
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is custNo, scheType, scheCount, nextRunDate. A new field must go at the
		// same position here and in the Parcel constructor, or every later value shifts into the
		// wrong field.
		dest.writeString(custNo);
		dest.writeString(scheType);
		dest.writeString(scheCount);
		dest.writeString(nextRunDate);
	}

	/**
	 * All four fields stay null until their setters are called.
	 */
	public PlanScheduleItem() {
	}

	/**
	 * Mirrors the write order exactly; for example, reading nextRunDate before scheCount would
	 * swap those two values.
	 */
	protected PlanScheduleItem(Parcel in) {
		custNo = in.readString();
		scheType = in.readString();
		scheCount = in.readString();
		nextRunDate = in.readString();
	}

	public static final Creator<PlanScheduleItem> CREATOR = new Creator<PlanScheduleItem>() {
		@Override
		public PlanScheduleItem createFromParcel(Parcel source) {
			return new PlanScheduleItem(source);
		}

		@Override
		public PlanScheduleItem[] newArray(int size) {
			return new PlanScheduleItem[size];
		}
	};
}
