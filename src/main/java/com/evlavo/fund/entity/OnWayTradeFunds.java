/*
 * Parcelable body holding two lists of OnWayTradeFund, the unconfirmed records and a second trade
 * list, passed between components as one object.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * 在途交易列表  需要序列化
 */
public class OnWayTradeFunds extends AbsBody implements Parcelable {

	/** 未确认交易记录**/
	private List<OnWayTradeFund> unConfirmReocrds;

	private List<OnWayTradeFund> comTradeList;

	/**
	 * The lists come back in write order, unconfirmed first, and each element is rebuilt through
	 * OnWayTradeFund.CREATOR.
	 */
	protected OnWayTradeFunds(Parcel in) {
		unConfirmReocrds = in.createTypedArrayList(OnWayTradeFund.CREATOR);
		comTradeList = in.createTypedArrayList(OnWayTradeFund.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the two lists are written; nothing inherited from AbsBody goes into the Parcel.
		dest.writeTypedList(unConfirmReocrds);
		dest.writeTypedList(comTradeList);
	}

	@Override
	public int describeContents() {
		return 0;
	}


	public static final Creator<OnWayTradeFunds> CREATOR = new Creator<OnWayTradeFunds>() {
		@Override
		public OnWayTradeFunds createFromParcel(Parcel in) {
			return new OnWayTradeFunds(in);
		}

		@Override
		public OnWayTradeFunds[] newArray(int size) {
			return new OnWayTradeFunds[size];
		}
	};

	/**
	 * @return the unconfirmed trade records
	 */
	public List<OnWayTradeFund> getWayTradeList() {
		return unConfirmReocrds;
	}

	public List<OnWayTradeFund> getComTradeList() {
		return comTradeList;
	}
}
