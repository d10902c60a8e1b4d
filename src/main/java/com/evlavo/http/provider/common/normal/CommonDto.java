/*
 * Counterpart of SimpleDto built on AbsNormalBody. It keeps an arbitrary body object beside a
 * NormalHeaderInfo and parcels the body as its string form, followed by the header.
 */
package com.evlavo.http.provider.common.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.NormalHeaderInfo;

/**
 * des: 基于此类获取未经处理接口返回的任意 json中body数据,不给JsonDto 则使用此默认的dto进行封装body数据.
 * 实际做法是将整个 json 串bodyXml 保存为一个string.
 */
public class CommonDto extends AbsNormalBody implements Parcelable {

	private Object body;

	public CommonDto(NormalHeaderInfo hiber, Object bodyStr) {
		super(hiber);
		body = bodyStr;
	}

	public String getbody() {
		// A null body yields "", so after a parcel round trip a null body becomes an empty string
		// and any other object becomes its toString text.
		return body == null ? "" : body.toString();
	}

	public Object getBodyObj() {
		return body;
	}

	public void setBody(String lead) {
		this.body = lead;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getbody());
		dest.writeParcelable(mHeadInfo, 1);
	}

	public static final Creator<CommonDto> CREATOR = new Creator<CommonDto>() {

		@Override
		public CommonDto[] newArray(int size) {
			return new CommonDto[size];
		}

		@Override
		public CommonDto createFromParcel(Parcel source) {
			// Starts with both fields null and fills them in the order writeToParcel wrote them.
			CommonDto dto = new CommonDto(null, null);
			dto.body = source.readString();
			dto.mHeadInfo = source.readParcelable(NormalHeaderInfo.class
					.getClassLoader());
			return dto;
		}

	};

	@Override
	public String toString() {
		return "CommonDto [body=" + body
				+ ", mHeadInfo=" + mHeadInfo + "]";
	}

}
