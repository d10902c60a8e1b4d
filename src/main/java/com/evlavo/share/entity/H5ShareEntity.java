/*
 * Parcelable wrapper around a list of ShareMsgFloat entries that H5SwitchShareEntity extends. The
 * list is written with writeList and read back with the class loader of ShareMsgFloat so that its
 * elements can be recreated.
 */
package com.evlavo.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class H5ShareEntity implements Parcelable {
	private List<ShareMsgFloat> shareInfos;

	public List<ShareMsgFloat> getShareInfos() {
		return shareInfos;
	}

	public void setShareInfos(List<ShareMsgFloat> shareInfos) {
		this.shareInfos = shareInfos;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this.shareInfos);
	}

	public H5ShareEntity() {
	}

	protected H5ShareEntity(Parcel in) {
		// The list is created here and filled in place by readList, so shareInfos is a new
		// ArrayList after unparcelling, even when no elements were read.
		this.shareInfos = new ArrayList<ShareMsgFloat>();
		in.readList(this.shareInfos, ShareMsgFloat.class.getClassLoader());
	}

	public static final Parcelable.Creator<H5ShareEntity> CREATOR = new Parcelable.Creator<H5ShareEntity>() {
		@Override
		public H5ShareEntity createFromParcel(Parcel source) {
			return new H5ShareEntity(source);
		}

		@Override
		public H5ShareEntity[] newArray(int size) {
			return new H5ShareEntity[size];
		}
	};
}
