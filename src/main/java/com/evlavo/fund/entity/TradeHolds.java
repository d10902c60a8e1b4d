/*
 * Wraps a list of TradeHoldItem under a response header passed to the AbsBody base class, and
 * makes the pair Parcelable. The header is written first and the list second. CREATOR reads them
 * back in that order, building the object through the header constructor before filling its list.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;
import java.util.List;

public class TradeHolds extends AbsBody implements Parcelable
{

	/**
	 * Null until setTradeHoldItems is called; after unparcelling through CREATOR it is always a
	 * fresh ArrayList.
	 */
	List<TradeHoldItem> list = null;
	public TradeHolds(HeaderInfo headInfo)
	{
		super(headInfo);
	}

	public void setTradeHoldItems(List<TradeHoldItem> list) {
		this.list = list;
	}
	public List<TradeHoldItem> getTradeHoldItems () {
		return list;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// mHeadInfo is the header held by the base class. It goes first so the reader can hand it
		// to the constructor before the list is read.
		dest.writeParcelable(mHeadInfo, 1);
		dest.writeTypedList(list);
	}

	public static final Creator<TradeHolds> CREATOR = new Creator<TradeHolds>()
	{

		@Override
		public TradeHolds createFromParcel(Parcel source)
		{
			TradeHolds t = new TradeHolds((HeaderInfo) source.readParcelable(HeaderInfo.class.getClassLoader()));
			// readTypedList fills an existing list rather than creating one, so the list must be
			// allocated first.
			t.list = new ArrayList<>();
			source.readTypedList(t.list, TradeHoldItem.CREATOR);
			return t;
		}

		@Override
		public TradeHolds[] newArray(int size)
		{
			return new TradeHolds[size];
		}
	};
}
