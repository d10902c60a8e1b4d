/*
 * Holds the list of short-term plan schedule entries from a response body and moves it through
 * Android Parcels. Only the list is parcelled, and each entry is written and rebuilt by
 * PlanScheduleItem's own writer and CREATOR.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 短期计划调度信息
 */
public class PlanScheduleInfo extends AbsBody implements Parcelable {

	/**短期计划调度信息*/
	private List<PlanScheduleItem> scheduleStat;
	
	public List<PlanScheduleItem> getScheduleStat() {
		return scheduleStat;
	}

	public void setScheduleStat(List<PlanScheduleItem> scheduleStat) {
		this.scheduleStat = scheduleStat;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The list is the only value in the parcel; a null list comes back null and an empty list
		// comes back empty.
		dest.writeTypedList(scheduleStat);
	}

	/**
	 * Leaves the list null until setScheduleStat is called.
	 */
	public PlanScheduleInfo() {
	}

	protected PlanScheduleInfo(Parcel in) {
		// Reads exactly what writeToParcel wrote, one typed list, using the element class's
		// CREATOR.
		scheduleStat = in.createTypedArrayList(PlanScheduleItem.CREATOR);
	}

	public static final Creator<PlanScheduleInfo> CREATOR = new Creator<PlanScheduleInfo>() {
		@Override
		public PlanScheduleInfo createFromParcel(Parcel source) {
			return new PlanScheduleInfo(source);
		}

		@Override
		public PlanScheduleInfo[] newArray(int size) {
			return new PlanScheduleInfo[size];
		}
	};
}
