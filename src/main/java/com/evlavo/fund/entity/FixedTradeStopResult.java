/*
 * Holds the reply to a plan-stop request, an external deal number and a confirm date, plus the
 * header inherited from AbsBody, and is Parcelable. The parcel carries two strings and then
 * mHeadInfo, and the private constructor reads them back in that order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 定投撤单
 */

public class FixedTradeStopResult extends AbsBody implements Parcelable {
	/** 外部交易号 **/
	private String	externalDealNo;
	/** 终止日期 **/
	private String	confirmDt;

	public String getConfirmDt() {
		return confirmDt;
	}

	public void setConfirmDt(String confirmDt) {
		this.confirmDt = confirmDt;
	}

	public String getExternalDealNo() {
		return externalDealNo;
	}

	public void setExternalDealNo(String externalDealNo) {
		this.externalDealNo = externalDealNo;
	}

	public FixedTradeStopResult() {
	}

	@Override
	public String toString() {
		// The text is labelled StopFixedTradeResult rather than the class name, so logs must be
		// searched for that label.
		return "StopFixedTradeResult{" + "externalDealNo='" + externalDealNo + '\'' + ", confirmDt='" + confirmDt + '\'' + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.externalDealNo);
		dest.writeString(this.confirmDt);
		dest.writeParcelable(this.mHeadInfo, 0);
	}
	/**
	 * Private, so a parcel can rebuild an instance only through CREATOR.
	 */
	private FixedTradeStopResult(Parcel in) {
		this.externalDealNo = in.readString();
		this.confirmDt = in.readString();
		// Reads the header with HeaderInfo's class loader so that the Parcel can create that type.
		// The read must follow the two strings, because writeToParcel writes the header last.
		this.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<FixedTradeStopResult> CREATOR = new Parcelable.Creator<FixedTradeStopResult>() {
		@Override
		public FixedTradeStopResult createFromParcel(Parcel source) {
			return new FixedTradeStopResult(source);
		}

		@Override
		public FixedTradeStopResult[] newArray(int size) {
			return new FixedTradeStopResult[size];
		}
	};
}
