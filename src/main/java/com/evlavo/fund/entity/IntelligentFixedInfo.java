/*
 * A paged list of intelligent fixed investment records. The total row count, total page count and
 * current page number are kept as strings beside the record list. It is Parcelable and nests each
 * IntelligentFixedBean through a typed list, so the page data and the records travel together.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * <p>智能定投</>
 */
public class IntelligentFixedInfo extends AbsBody implements Parcelable {

	/** 总行数 */
	private String totalCount;

	/** 总页数 */
	private String totalPage;

	/** 页码 */
	private String pageNo;

	/** 定投交易信息 */
	private List<IntelligentFixedBean> scheRecordList;

	protected IntelligentFixedInfo(Parcel in) {
		totalCount = in.readString();
		totalPage = in.readString();
		pageNo = in.readString();
		// The three page strings come first and the record list last, mirroring writeToParcel;
		// each record is rebuilt by IntelligentFixedBean.CREATOR.
		scheRecordList = in.createTypedArrayList(IntelligentFixedBean.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(totalCount);
		dest.writeString(totalPage);
		dest.writeString(pageNo);
		dest.writeTypedList(scheRecordList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<IntelligentFixedInfo> CREATOR = new Creator<IntelligentFixedInfo>() {
		@Override
		public IntelligentFixedInfo createFromParcel(Parcel in) {
			return new IntelligentFixedInfo(in);
		}

		@Override
		public IntelligentFixedInfo[] newArray(int size) {
			return new IntelligentFixedInfo[size];
		}
	};

	public String getTotalCount() {
		return totalCount;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public String getPageNo() {
		return pageNo;
	}

	public List<IntelligentFixedBean> getScheRecordList() {
		return scheRecordList;
	}
}
