/*
 * Holds one recommended fund entry as string fields plus an int selection flag, and lets it pass
 * between Android components through Parcel. writeToParcel and the Parcel constructor must visit
 * all fourteen fields in the same order, because a Parcel carries no field names, only values in
 * sequence. CREATOR is the static entry point Android uses to rebuild single instances and arrays
 * of them.
 */
package com.evlavo.fund.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendItem implements Parcelable{

	private String jjdm;//基金代码
	private String jjjc;//基金简称
	private String jjfl;//基金分类
	private String reason;//荐基理由
	private String hb1y;//1y后模型跑出的超出基准的表现
	private String hbdesc;//表现个数值
	private String ordidx;//下面的排列序号
	private String position;//recommend，selected
	private String hmtj;  //后台标注基金 是否是推荐基金(0:不是，1:是)
	private String isNew; // 是否是最新基金(0:不是，1:是)
	private String isHot; // 是否是热门热销基金(0:不是，1:是)
	private String isZs; //是否是榜单基金(0:不是，1:是)
	/**
	 * The only non-string field; it is written with writeInt, so an item that never had it set
	 * travels as 0 rather than null.
	 */
	private int selectFlag;
	private String recommendType;
	public String getHmtj() {
		return hmtj;
	}
	public void setHmtj(String hmtj) {
		this.hmtj = hmtj;
	}
	public String getJjdm() {
		return jjdm;
	}
	public String getJjfl() {
		return jjfl;
	}
	public void setJjdm(String jjdm) {
		this.jjdm = jjdm;
	}
	public String getJjjc() {
		return jjjc;
	}
	public void setJjjc(String jjjc) {
		this.jjjc = jjjc;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getHb1y() {
		return hb1y;
	}
	public void setHb1y(String hb1y) {
		this.hb1y = hb1y;
	}
	public void setJjfl(String jjfl) {
		this.jjfl = jjfl;
	}
	
	public String getHbdesc() {
		return hbdesc;
	}
	public void setHbdesc(String hbdesc) {
		this.hbdesc = hbdesc;
	}
	public String getIsNew() {
		return isNew;
	}
	public String getIsZs() {
		return isZs;
	}
	public String getIsHot() {
		return isHot;
	}
	public String getOrdidx() {
		return ordidx;
	}
	public void setOrdidx(String ordidx) {
		this.ordidx = ordidx;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public int getSelectFlag() {
		return selectFlag;
	}
	public void setSelectFlag(int selectFlag) {
		this.selectFlag = selectFlag;
	}
	public String getRecommendType() {
		return recommendType;
	}
	public void setRecommendType(String recommendType) {
		this.recommendType = recommendType;
	}
	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the wire format: selectFlag sits between position and recommendType,
		// and the Parcel constructor reads it at the same spot. Adding or moving a field in only
		// one of the two methods shifts every later value into the wrong field.
		dest.writeString(this.jjdm);
		dest.writeString(this.jjjc);
		dest.writeString(this.jjfl);
		dest.writeString(this.reason);
		dest.writeString(this.hb1y);
		dest.writeString(this.hbdesc);
		dest.writeString(this.ordidx);
		dest.writeString(this.position);
		dest.writeInt(this.selectFlag);
		dest.writeString(this.recommendType);
		dest.writeString(this.hmtj);
		dest.writeString(this.isNew);
		dest.writeString(this.isHot);
		dest.writeString(this.isZs);
	}

	/**
	 * Used by code that fills the item through setters; until then every string field is null and
	 * selectFlag is 0.
	 */
	public RecommendItem() {
	}

	protected RecommendItem(Parcel in) {
		// Reads the fields in exactly the order writeToParcel wrote them.
		this.jjdm = in.readString();
		this.jjjc = in.readString();
		this.jjfl = in.readString();
		this.reason = in.readString();
		this.hb1y = in.readString();
		this.hbdesc = in.readString();
		this.ordidx = in.readString();
		this.position = in.readString();
		this.selectFlag = in.readInt();
		this.recommendType = in.readString();
		this.hmtj = in.readString();
		this.isNew = in.readString();
		this.isHot = in.readString();
		this.isZs = in.readString();
	}

	/**
	 * Android looks up this static field by name to recreate RecommendItem objects from a Parcel.
	 */
	public static final Creator<RecommendItem> CREATOR = new Creator<RecommendItem>() {
		@Override
		public RecommendItem createFromParcel(Parcel source) {
			return new RecommendItem(source);
		}

		@Override
		public RecommendItem[] newArray(int size) {
			return new RecommendItem[size];
		}
	};
}
