/*
 * Records one sync operation as three strings, a code, a status and an operation time, and parcels
 * them. The public constructor takes code before status, while the Parcel layout puts status
 * first; writer and reader both use status, code, operateTime.
 */
package com.evlavo.fund.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSyncOptBean implements Parcelable{
	private String status;
	private String code;
	private String operateTime;
	
	/**
	 * Argument order is code, status, operateTime, which differs from the field order, so callers
	 * must pass code first.
	 */
	public UserSyncOptBean(String code, String status, String operateTime) {
		this.status = status;
		this.code = code;
		this.operateTime = operateTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Reads the operateTime field; its getter and setter use the name operationTime.
	 */
	public String getOperationTime() {
		return operateTime;
	}

	public void setOperationTime(String operationTime) {
		this.operateTime = operationTime;
	}

	@Override
	public String toString() {
		return "UserSelfFund [status=" + status + ", code=" + code
				+ ", operationTime=" + operateTime + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.status);
		dest.writeString(this.code);
		dest.writeString(this.operateTime);
	}

	/**
	 * Reads in the same order writeToParcel writes: status, code, operateTime.
	 */
	protected UserSyncOptBean(Parcel in) {
		this.status = in.readString();
		this.code = in.readString();
		this.operateTime = in.readString();
	}

	public static final Parcelable.Creator<UserSyncOptBean> CREATOR = new Parcelable.Creator<UserSyncOptBean>() {
		@Override
		public UserSyncOptBean createFromParcel(Parcel source) {
			return new UserSyncOptBean(source);
		}

		@Override
		public UserSyncOptBean[] newArray(int size) {
			return new UserSyncOptBean[size];
		}
	};
}
