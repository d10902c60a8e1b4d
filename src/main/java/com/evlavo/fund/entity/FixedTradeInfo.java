/*
 * Carries two lists of FixedTradeItem, ended plans and plans in progress, and parcels both as
 * typed lists. The in-progress list is written and read first, the reverse of the field
 * declarations. The two calls in writeToParcel and in the constructor must therefore stay in the
 * same order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 基金定投列表
 * 
 */
public class FixedTradeInfo extends AbsBody  implements Parcelable{



	/**智能定投结束*/
	List<FixedTradeItem>  endPlanList;
	/***进行中*/
	List<FixedTradeItem>  ingPlanList;

	public List<FixedTradeItem> getIngPlanList() {
		return ingPlanList;
	}

	public List<FixedTradeItem> getEndPlanList() {
		return endPlanList;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(ingPlanList);
		dest.writeTypedList(endPlanList);
	}

	public FixedTradeInfo() {
	}

	protected FixedTradeInfo(Parcel in) {
		// createTypedArrayList rebuilds each element through FixedTradeItem.CREATOR, so each item
		// must round-trip through its own parcel code.
		this.ingPlanList = in.createTypedArrayList(FixedTradeItem.CREATOR);
		this.endPlanList = in.createTypedArrayList(FixedTradeItem.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	public static final Creator<FixedTradeInfo> CREATOR = new Creator<FixedTradeInfo>() {
		@Override
		public FixedTradeInfo createFromParcel(Parcel source) {
			return new FixedTradeInfo(source);
		}

		@Override
		public FixedTradeInfo[] newArray(int size) {
			return new FixedTradeInfo[size];
		}
	};
}
