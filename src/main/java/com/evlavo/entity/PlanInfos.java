/*
 * Wraps the list of plan items from a response body. Only that list is written to a parcel, so the
 * header passed to the public constructor does not survive a parcel round trip.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.plan.entity.PlanItem;

import java.util.List;

public class PlanInfos extends AbsBody implements Parcelable {

	public PlanInfos(HeaderInfo info) {
		super(info);
	}

	private List<PlanItem> plan;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList records a null list as a marker, so the parcel constructor gets null back
		// rather than an empty list.
		dest.writeTypedList(plan);
	}

	protected PlanInfos(Parcel in) {
		// Must use PlanItem's CREATOR because writeToParcel wrote the items through
		// writeTypedList.
		plan = in.createTypedArrayList(PlanItem.CREATOR);
	}

	public static final Creator<PlanInfos> CREATOR = new Creator<PlanInfos>() {

		public PlanInfos createFromParcel(Parcel source) {
			return new PlanInfos(source);
		}

		public PlanInfos[] newArray(int size) {
			return new PlanInfos[size];
		}
	};

	public List<PlanItem> getPlan() {
		return plan;
	}

	public void setPlan(List<PlanItem> plan) {
		this.plan = plan;
	}

}
