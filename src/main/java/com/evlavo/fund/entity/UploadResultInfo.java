/*
 * Response body carrying a return code and a description as strings. Setters let a result be
 * filled in after construction through the public no-argument constructor. As a Parcelable it
 * writes returnCode and then description, reads them back in that order, and CREATOR rebuilds
 * instances through the protected Parcel constructor.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class UploadResultInfo extends AbsBody implements Parcelable {

    private String returnCode;
    private String description;

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getReturnCode() {
        return returnCode;
    }
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes returnCode before description; the Parcel constructor must read them in that same
     * order, or the two strings trade places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeString(this.description);
    }

    /**
     * Builds an empty result whose two strings stay null until the setters run.
     */
    public UploadResultInfo() {
    }

    protected UploadResultInfo(Parcel in) {
        this.returnCode = in.readString();
        this.description = in.readString();
    }

    public static final Creator<UploadResultInfo> CREATOR = new Creator<UploadResultInfo>() {
        @Override
        public UploadResultInfo createFromParcel(Parcel source) {
            return new UploadResultInfo(source);
        }

        @Override
        public UploadResultInfo[] newArray(int size) {
            return new UploadResultInfo[size];
        }
    };
}
