/*
 * Response wrapper that pairs a HeaderInfo with a body of any type. getbody turns the body into a
 * string, and parcelling writes that string followed by the header, so a body that is not a String
 * comes back as its string form.
 */
package com.evlavo.fund.net.entity.common;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleDto extends AbsBody implements Parcelable {
    private Object body;

    public SimpleDto(HeaderInfo head, Object body) {
        super(head);
        this.body = body;
    }

    public Object getBodyObj() {
        return body;
    }

    public String getbody() {
        return bodyIsNull(body) ? "" : body.toString();
    }

    /**
     * The body counts as empty when it is null, when its toString is "", or when its toString is
     * the literal "null"; for example, a body of "null" makes getbody return "".
     */
    private boolean bodyIsNull(Object body) {
        return null == body || "".equals(body.toString()) || "null".equals(body.toString());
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

        // Body first, then header, the same order createFromParcel reads; an empty body is written
        // as "", not null.
        dest.writeString(getbody());
        dest.writeParcelable(this.mHeadInfo, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    public static final Parcelable.Creator<SimpleDto> CREATOR = new Parcelable.Creator<SimpleDto>() {
        @Override
        public SimpleDto createFromParcel(Parcel in) {
            // Starts with null head and body, then fills both fields directly from the parcel.
            SimpleDto cd = new SimpleDto(null, null);
            cd.body = in.readString();
            cd.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
            return cd;
        }

        @Override
        public SimpleDto[] newArray(int size) {
            return new SimpleDto[size];
        }
    };

    @Override
    public String toString() {
        return "SimpleDto [body=" + body + ", mHeadInfo=" + mHeadInfo + "]";
    }
}
