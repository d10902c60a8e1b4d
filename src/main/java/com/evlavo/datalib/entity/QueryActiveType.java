/*
 * Holds an int flag needActive and a list of mobile strings alongside the inherited mHeadInfo, and
 * parcels them in the order needActive, mobiles, header. CREATOR rebuilds an instance with the
 * implicit no-argument constructor and assigns the fields directly in that same order instead of
 * using a Parcel constructor.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryActiveType extends AbsBody implements Parcelable {

	private int needActive;
	private List<String> mobiles;

	public int getNeedActive() {
		return needActive;
	}

	public void setNeedActive(int needActive) {
		this.needActive = needActive;
	}

	public List<String> getMobiles() {
		return mobiles;
	}

	public void setMobiles(List<String> mobiles) {
		this.mobiles = mobiles;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(this.needActive);
		// writeList tags each element with its type, so reading back passes a class loader.
		dest.writeList(this.mobiles);
		dest.writeParcelable(this.mHeadInfo, 0);
	}

	@Override
	public String toString() {
		// Prints needActive and the list's own toString, for example needActive=1, mobiles=[a, b];
		// the header is not included.
		return "QueryAccountActiveInf [needActive=" + needActive + ", mobiles=" + mobiles + "]";
	}

	

	public static final Creator<QueryActiveType> CREATOR = new Creator<QueryActiveType>() {
		public QueryActiveType[] newArray(int size) {
			return new QueryActiveType[size];
		}

		public QueryActiveType createFromParcel(Parcel in) {
			QueryActiveType type = new QueryActiveType();
			type.needActive = in.readInt();
			// readList adds into the given list, so it must exist first
			type.mobiles = new ArrayList<String>();
			in.readList(type.mobiles, QueryActiveType.class.getClassLoader());
			type.mHeadInfo = (HeaderInfo) in.readParcelable(QueryActiveType.class.getClassLoader());
			return type;
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

}
