/*
 * Carries the outcome of a deposit payment check: an error reason, a transaction status and an
 * arrival date, plus the inherited mHeadInfo. The only constructor takes a HeaderInfo and passes
 * it to AbsBody. CREATOR calls that constructor with null, fills the strings through the setters,
 * then assigns mHeadInfo from the Parcel, following writeToParcel's order.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 检查支付状态
* @class		: CurrDespositStatus
 */
public class CurrDespositStatus extends AbsBody implements Parcelable {

	private String errorReason;//错误原因
	/**
	 * Per the comment, "0" means failure and "1" means success. The value stays a string and is
	 * not checked in this class.
	 */
	private String txStatus;//交易状态 0：失败 1：成功
	private String incomeDate;//到账日期

	public String getErrorReason() {
		return errorReason;
	}

	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}

	public String getTxStatus() {
		return txStatus;
	}

	public void setTxStatus(String txStatus) {
		this.txStatus = txStatus;
	}

	public String getIncomeDate() {
		return incomeDate;
	}

	public void setIncomeDate(String incomeDate) {
		this.incomeDate = incomeDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CurrDespositStatus> CREATOR = new Creator<CurrDespositStatus>() {
		@Override
		public CurrDespositStatus createFromParcel(Parcel source) {
			// Passing null is acceptable here because mHeadInfo is overwritten from the Parcel a
			// few lines below.
			CurrDespositStatus status = new CurrDespositStatus(null);
			status.setErrorReason(source.readString());
			status.setTxStatus(source.readString());
			status.setIncomeDate(source.readString());
			status.mHeadInfo = source.readParcelable(HeaderInfo.class.getClassLoader());
			return status;
		}

		@Override
		public CurrDespositStatus[] newArray(int size) {
			return new CurrDespositStatus[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.errorReason);
		dest.writeString(this.txStatus);
		dest.writeString(this.incomeDate);
		// Written last with flags 0. The reader in CREATOR reads this nested value last as well.
		dest.writeParcelable(mHeadInfo,0);
	}

	public CurrDespositStatus(HeaderInfo headerInfo) {
		super(headerInfo);
	}
}
