/*
 * Carries a list of HoldBankCardAvailRemain with the inherited mHeadInfo through a Parcel. Unlike
 * OpenInfos, the header is written before the list, and CREATOR reads them in that same order
 * after constructing with a null header.
 */
package com.evlavo.datalib.entity;

import com.evlavo.fund.entity.HoldBankCardAvailRemain;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;

public class PiggyCardAvails extends AbsBody implements Parcelable {

	private ArrayList<HoldBankCardAvailRemain> list = null;

	public PiggyCardAvails(HeaderInfo headObj) {
		super(headObj);
	}

	public ArrayList<HoldBankCardAvailRemain> getList() {
		return list;
	}

	public void setList(ArrayList<HoldBankCardAvailRemain> list) {
		this.list = list;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// Moving this line below the list write would break reading unless CREATOR is changed the
		// same way.
		dest.writeParcelable(mHeadInfo, 1);
		dest.writeTypedList(list);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PiggyCardAvails> CREATOR = new Parcelable.Creator<PiggyCardAvails>() {
		public PiggyCardAvails createFromParcel(Parcel in) {
			PiggyCardAvails info = new PiggyCardAvails(null);
			info.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
			// The list is created before readTypedList, which adds into it, so an unparceled
			// instance always has a non-null list.
			info.list = new ArrayList<HoldBankCardAvailRemain>();
			in.readTypedList(info.list, HoldBankCardAvailRemain.CREATOR);
			return info;
		}

		public PiggyCardAvails[] newArray(int size) {
			return new PiggyCardAvails[size];
		}
	};
}
