/*
 * Carries the outcome of a nickname change (a return code, a description and a success flag) and
 * moves it between Android components through Parcel. There are no setters, so only the parcel
 * constructor fills the fields; the public constructor leaves them null and false.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改昵称
 */
public class NickNameResult implements Parcelable {

	public NickNameResult() {
		super();
	}

	
	/**返回码*/
	public String getReturnCode() {
		return returnCode;
	}



	private String returnCode;
	/**信息描述*/
	private String description;
	private boolean success;
	
	
	public String getDescription() {
		return description;
	}



	public boolean isSuccess() {
		return success;
	}

	@Override
	public int describeContents() {
		return 0;
	}



	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.returnCode);
		dest.writeString(this.description);
		// The flag travels as a single byte, 1 for true and 0 for false, and the reader turns any
		// nonzero byte back into true.
		dest.writeByte(this.success ? (byte) 1 : (byte) 0);
	}

	protected NickNameResult(Parcel in) {
		this.returnCode = in.readString();
		this.description = in.readString();
		this.success = in.readByte() != 0;
	}

	public static final Parcelable.Creator<NickNameResult> CREATOR = new Parcelable.Creator<NickNameResult>() {
		@Override
		public NickNameResult createFromParcel(Parcel source) {
			return new NickNameResult(source);
		}

		@Override
		public NickNameResult[] newArray(int size) {
			return new NickNameResult[size];
		}
	};
}
