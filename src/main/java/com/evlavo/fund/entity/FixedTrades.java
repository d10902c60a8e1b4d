/*
 * Holds a list of FixedTradeItem records plus the response header inherited from AbsBody, and
 * parcels both. The public constructor takes a HeaderInfo, while the private Parcel constructor
 * reads the list first and then the header.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动检定交易列表
 */
public class FixedTrades extends AbsBody implements Parcelable{

	List<FixedTradeItem> fixedList = null;
	
	public FixedTrades(HeaderInfo headInfo) {
		super(headInfo);
	}
	
	/**
	 * The list is created empty before readTypedList fills it, because readTypedList writes into
	 * an existing list rather than returning one.
	 */
	private FixedTrades(Parcel src){
		fixedList = new ArrayList<FixedTradeItem>();
		src.readTypedList(fixedList, FixedTradeItem.CREATOR);
		// Read after the list to mirror writeToParcel. HeaderInfo's class loader is passed so
		// readParcelable can find HeaderInfo's CREATOR.
		mHeadInfo = src.readParcelable(HeaderInfo.class.getClassLoader());
	}

	public List<FixedTradeItem> getFixedList() {
		return fixedList;
	}

	public void setFixedList(List<FixedTradeItem> fixedList) {
		this.fixedList = fixedList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(fixedList);
		dest.writeParcelable(mHeadInfo, 0);
	}
	public static final Parcelable.Creator<FixedTrades> CREATOR = new Parcelable.Creator<FixedTrades>() {
		public FixedTrades createFromParcel(Parcel src) {
			return new FixedTrades(src);
		}

		public FixedTrades[] newArray(int size) {
			return new FixedTrades[size];
		}
	};
}
