/*
 * One medal record: name, ID, group ID, score, icon link, reward type, coupon code and name, and a
 * detail-link parameter string, all kept as strings with getters and setters. It is Parcelable and
 * writes and reads the nine strings in one fixed order. It is the type that MedalUnCheckResp wraps
 * as its domain field. toString prints every field by name.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalUncheck implements Parcelable {

	/** 勋章名称 */
	private String medalName;

	/** 勋章ID */
	private String medalId;

	/** 板块ID */
	private String groupId;

	/** 积分 */
	private String score;

	/** 勋章图标URL */
	private String medalIconUrl;

	/** 勋章奖励类型：6：优惠劵 ；8:红包 */
	private String rewardType;

	/** 卡劵编码 */
	private String coupon;

	/** 卡劵名称 */
	private String couponName;

	/** 勋章详情页链接 */
	private String medalDetailUrlParams;

	public String getMedalDetailUrlParams() {
		return medalDetailUrlParams;
	}

	public void setMedalDetailUrlParams(String medalDetailUrlParams) {
		this.medalDetailUrlParams = medalDetailUrlParams;
	}

	public String getMedalId() {
		return medalId;
	}

	public void setMedalId(String medalId) {
		this.medalId = medalId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public MedalUncheck() {}

	/**
	 * The nine writes follow declaration order, from medalName to medalDetailUrlParams; the Parcel
	 * constructor reads in the same order, so a new field must be added at the same position in
	 * both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(medalName);
		dest.writeString(medalId);
		dest.writeString(groupId);
		dest.writeString(score);
		dest.writeString(medalIconUrl);
		dest.writeString(rewardType);
		dest.writeString(coupon);
		dest.writeString(couponName);
		dest.writeString(medalDetailUrlParams);
	}

	/**
	 * Each read assigns whatever string sits at that position, so if the write order shifts,
	 * values land in the wrong fields with no error.
	 */
	protected MedalUncheck(Parcel in) {
		medalName = in.readString();
		medalId = in.readString();
		groupId = in.readString();
		score = in.readString();
		medalIconUrl = in.readString();
		rewardType = in.readString();
		coupon = in.readString();
		couponName = in.readString();
		medalDetailUrlParams = in.readString();
	}

	public static final Creator<MedalUncheck> CREATOR = new Creator<MedalUncheck>() {
		@Override
		public MedalUncheck createFromParcel(Parcel in) {
			return new MedalUncheck(in);
		}

		@Override
		public MedalUncheck[] newArray(int size) {
			return new MedalUncheck[size];
		}
	};

	public String getMedalName() {
		return medalName;
	}

	public void setMedalName(String medalName) {
		this.medalName = medalName;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	public String getRewardType() {
		return rewardType;
	}

	public void setRewardType(String rewardType) {
		this.rewardType = rewardType;
	}

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	/**
	 * Wraps every value in single quotes, so a null field prints as 'null' and an empty one as '';
	 * for example, a medal with only medalId set to 7 prints medalId='7' and medalName='null'.
	 */
	@Override
	public String toString() {
		return "MedalUncheck{" + "medalName='" + medalName + '\'' + ", medalId='" + medalId + '\'' + ", groupId='"
				+ groupId + '\'' + ", score='" + score + '\'' + ", medalIconUrl='" + medalIconUrl + '\''
				+ ", rewardType='" + rewardType + '\'' + ", coupon='" + coupon + '\'' + ", couponName='" + couponName
				+ '\'' + ", medalDetailUrlParams='" + medalDetailUrlParams + '\'' + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
