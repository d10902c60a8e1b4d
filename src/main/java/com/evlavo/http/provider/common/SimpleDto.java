/*
 * Wraps a HeaderInfo and an arbitrary body object whose string form serves as the raw body text.
 * Parcelling writes the body as that string and then nests the header, so after a round trip
 * getBodyObj returns a String, and an empty string if the body was null.
 */
package com.evlavo.http.provider.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des: 基于此类获取未经处理接口返回的任意 json中body数据,不给JsonDto 则使用此默认的dto进行封装body数据.
 * 实际做法是将整个 json 串bodyXml 保存为一个string.
 */
public class SimpleDto extends AbsBody implements Parcelable {

    private Object body;

    public SimpleDto (HeaderInfo hiber, Object bodyStr) {
        super(hiber);
        body = bodyStr;
    }

    public String getbody() {
        // A null body reads as an empty string, and that empty string is also what gets parcelled.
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
        // Body goes before header; createFromParcel reads them in the same order.
        dest.writeString(getbody());
        dest.writeParcelable(mHeadInfo, 1);
    }

    public static final Creator<SimpleDto> CREATOR = new Creator<SimpleDto>() {

        @Override
        public SimpleDto[] newArray(int size) {
            return new SimpleDto[size];
        }

        @Override
        public SimpleDto createFromParcel(Parcel source) {
            // Both arguments start null, and the fields are then filled straight from the parcel.
            SimpleDto dto = new SimpleDto(null, null);
            dto.body = source.readString();
            dto.mHeadInfo = source.readParcelable(HeaderInfo.class
                    .getClassLoader());
            return dto;
        }

    };

    @Override
    public String toString() {
        return "SimpleDto [body=" + body
                + ", mHeadInfo=" + mHeadInfo + "]";
    }

}
