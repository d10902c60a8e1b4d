/*
 * Parcelable body pairing an ad image string with a click-action string, plus the inherited
 * header. The Parcel constructor and writeToParcel keep the order image, click action, header, and
 * OpenInfos relies on CREATOR to rebuild each of its list elements.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 功能描述:自定义startactivity 转跳串
 */
public class OpenInfo extends AbsBody implements Parcelable {
	/** 广告图片**/
	private String adImg=null;
	/** 点击事件**/
	private String onClick=null;


	protected OpenInfo(Parcel in) {
		adImg = in.readString();
		onClick = in.readString();
		// The header is read last with HeaderInfo's class loader so the Parcel can resolve that
		// class; it must stay last because writeToParcel writes it last.
		mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
	}

	public OpenInfo(HeaderInfo headInfo) {
		super(headInfo);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(adImg);
		dest.writeString(onClick);
		dest.writeParcelable(mHeadInfo,0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OpenInfo> CREATOR = new Creator<OpenInfo>() {
		@Override
		public OpenInfo createFromParcel(Parcel in) {
			return new OpenInfo(in);
		}

		@Override
		public OpenInfo[] newArray(int size) {
			return new OpenInfo[size];
		}
	};

	public String getAdImg() {
		return adImg;
	}

	public void setAdImg(String adImg) {
		this.adImg = adImg;
	}

	public String getOnClick() {
		return onClick;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
}
