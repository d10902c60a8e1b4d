/*
 * Response wrapper that pairs a NormalHeaderInfo with a body of any type. Parcelling writes the
 * body as a string followed by the header, so a body restored from a parcel is always a String.
 */
package com.evlavo.fund.net.entity.common.normal;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonDto extends AbsNormalBody implements Parcelable {
    private Object body;

    public CommonDto(NormalHeaderInfo head, Object body) {
        super(head);
        this.body = body;
    }

    public Object getBodyObj() {
        return body;
    }

    public String getbody() {
        // Only null becomes ""; unlike SimpleDto, a body whose string is "" or "null" is returned
        // unchanged.
        return null == body ? "" : body.toString();
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Body string first, then header, the same order createFromParcel reads; a null body is
        // written as "".
        dest.writeString(getbody());
        dest.writeParcelable(this.mHeadInfo, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    public static final Parcelable.Creator<CommonDto> CREATOR = new Parcelable.Creator<CommonDto>() {
        @Override
        public CommonDto createFromParcel(Parcel in) {
            CommonDto cd = new CommonDto(null, null);
            cd.body = in.readString();
            // NormalHeaderInfo's class loader lets the parcel find that header's CREATOR.
            cd.mHeadInfo = in.readParcelable(NormalHeaderInfo.class.getClassLoader());
            return cd;
        }

        @Override
        public CommonDto[] newArray(int size) {
            return new CommonDto[size];
        }
    };

    @Override
    public String toString() {
        return "CommonDto [body=" + body + ", mHeadInfo=" + mHeadInfo + "]";
    }
}
