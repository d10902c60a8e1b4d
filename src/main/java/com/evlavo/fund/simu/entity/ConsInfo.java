/*
 * Response wrapper that adds a nested ConsBean, a code, an H5 URL and a success flag to
 * BaseResponse, and parcels all of it. The parent's fields are written and read first through
 * super, then this class's own in a fixed order, so the two directions must stay in step.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

public class ConsInfo extends BaseResponse implements Parcelable {

    private ConsBean data;
    private String code;
    private String h5Url;
    private boolean success;

    public ConsBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getH5Url() {
        return h5Url;
    }

    public ConsInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must go first because the Parcel constructor calls super(in) before reading
        // the rest.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.code);
        dest.writeString(this.h5Url);
        // The boolean is stored as a single byte, 1 or 0.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    protected ConsInfo(Parcel in) {
        super(in);
        // ConsBean's class loader is needed to rebuild the nested Parcelable; a null data written
        // earlier reads back as null.
        this.data = in.readParcelable(ConsBean.class.getClassLoader());
        this.code = in.readString();
        this.h5Url = in.readString();
        this.success = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConsInfo> CREATOR = new Creator<ConsInfo>() {
        @Override
        public ConsInfo createFromParcel(Parcel source) {
            return new ConsInfo(source);
        }

        @Override
        public ConsInfo[] newArray(int size) {
            return new ConsInfo[size];
        }
    };
}
