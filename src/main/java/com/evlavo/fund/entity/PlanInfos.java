/*
 * Parcelable body wrapping a list of UpPlanInfo fixed-investment plan records. Only the list goes
 * through the Parcel: the Parcel constructor rebuilds it with UpPlanInfo.CREATOR, and the header
 * from AbsBody is not carried across.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.plan.model.UpPlanInfo;

import java.util.List;

/**
 * 功能描述:定投信息
 */
public class PlanInfos extends AbsBody implements Parcelable{

	public static final Creator<PlanInfos> CREATOR = new Creator<PlanInfos>() {

		@Override
		public PlanInfos createFromParcel(Parcel source) {
			return new PlanInfos(source);
		}

		@Override
		public PlanInfos[] newArray(int size) {
			return new PlanInfos[size];
		}
	};
	
	public PlanInfos(HeaderInfo headInfo) {
		super(headInfo);
	}


	/**
	 *查询有无定投记录
	 */
	private List<UpPlanInfo> plan;
	
	
	
	/**
	 * A null list written by writeTypedList comes back as null from createTypedArrayList, so an
	 * absent plan list survives the round trip.
	 */
	protected PlanInfos(Parcel in){
		plan = in.createTypedArrayList(UpPlanInfo.CREATOR);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(plan);
	}


	
	
	/**
	 *有无定投记录
	 */
	public List<UpPlanInfo> getPlan() {
		return plan;
	}

	/**
	 *有无定投记录
	 */
	public void setPlan(List<UpPlanInfo> plan) {
		this.plan = plan;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
