/*
 * One record of an intelligent fixed investment plan, holding eleven string fields from the plan
 * ID to the application status memo. The only constructor takes a Parcel, so instances come from
 * CREATOR. The fields are then read through getters; there are no setters.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>智能定投</>
 */
public class IntelligentFixedBean implements Parcelable {

	/** 智能定投计划ID */
	private String scheId;

	/** 基金代码 */
	private String fundCode;

	/** 基金属性 */
	private String fundAttr;

	/** 申请金额(份额) */
	private String amount;

	/** 预计申请时间 */
	private String tradeDt;

	/** 成交进度状态 */
	private String tradeStatus;

	/** 扣费状态 */
	private String fee;

	/** 确认份额 */
	private String ackVol;

	/** 确认状态 */
	private String ackStatus;

	/** 申请状态 */
	private String appStatus;

	/** 申请状态描述信息 */
	private String appStatusMemo;

	/**
	 * Reads the eleven strings in exactly the order writeToParcel writes them; moving or adding a
	 * field on one side without the other would shift every later value.
	 */
	protected IntelligentFixedBean(Parcel in) {
		scheId = in.readString();
		fundCode = in.readString();
		fundAttr = in.readString();
		amount = in.readString();
		tradeDt = in.readString();
		tradeStatus = in.readString();
		fee = in.readString();
		ackVol = in.readString();
		ackStatus = in.readString();
		appStatus = in.readString();
		appStatusMemo = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(scheId);
		dest.writeString(fundCode);
		dest.writeString(fundAttr);
		dest.writeString(amount);
		dest.writeString(tradeDt);
		dest.writeString(tradeStatus);
		dest.writeString(fee);
		dest.writeString(ackVol);
		dest.writeString(ackStatus);
		dest.writeString(appStatus);
		dest.writeString(appStatusMemo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Used by Parcel readers, including createTypedArrayList in IntelligentFixedInfo, to rebuild
	 * single records and to allocate arrays of them.
	 */
	public static final Creator<IntelligentFixedBean> CREATOR = new Creator<IntelligentFixedBean>() {
		@Override
		public IntelligentFixedBean createFromParcel(Parcel in) {
			return new IntelligentFixedBean(in);
		}

		@Override
		public IntelligentFixedBean[] newArray(int size) {
			return new IntelligentFixedBean[size];
		}
	};

	public String getScheId() {
		return scheId;
	}

	public String getFundCode() {
		return fundCode;
	}

	public String getFundAttr() {
		return fundAttr;
	}

	public String getAmount() {
		return amount;
	}

	public String getTradeDt() {
		return tradeDt;
	}

	public String getTradeStatus() {
		return tradeStatus;
	}

	public String getFee() {
		return fee;
	}

	public String getAckVol() {
		return ackVol;
	}

	public String getAckStatus() {
		return ackStatus;
	}

	public String getAppStatus() {
		return appStatus;
	}

	public String getAppStatusMemo() {
		return appStatusMemo;
	}
}
