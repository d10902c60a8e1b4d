/*
 * Carries one description string on top of BaseResponse and moves it across Android Parcels.
 * writeToParcel and the Parcel constructor handle only that string, so the two must stay in step.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

public class CommonInfo extends BaseResponse implements Parcelable {
	private String description = null;

	public CommonInfo() {
	}

	protected CommonInfo(Parcel in) {
		description = in.readString();
	}

	public String getDescription() {
		return description;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(description);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcel rebuilds instances through this field, which calls the protected Parcel constructor.
	 */
	public static final Creator<CommonInfo> CREATOR = new Creator<CommonInfo>() {
		@Override
		public CommonInfo createFromParcel(Parcel in) {
			return new CommonInfo(in);
		}

		@Override
		public CommonInfo[] newArray(int size) {
			return new CommonInfo[size];
		}
	};
}
