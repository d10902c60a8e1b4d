package com.evlavo.fund.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the JSON replies: every reply carries the common header, {"common": {"responseCode",
 * "responseContent"}}, as the protobuf replies do; "1" is the code the callers take for success.
 * Subclasses write their own fields after the header and read them back after super(in).
 */
public class BaseResponse implements Parcelable {
    private Common common;

    public BaseResponse() {
    }

    protected BaseResponse(Parcel in) {
        this.common = in.readParcelable(Common.class.getClassLoader());
    }

    public Common getCommon() {
        return common;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.common, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel source) {
            return new BaseResponse(source);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    /** The reply's status: its code and the server's message for it. */
    public static class Common implements Parcelable {
        private String responseCode;
        private String responseContent;

        public Common() {
        }

        protected Common(Parcel in) {
            this.responseCode = in.readString();
            this.responseContent = in.readString();
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseContent() {
            return responseContent;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.responseCode);
            dest.writeString(this.responseContent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Common> CREATOR = new Creator<Common>() {
            @Override
            public Common createFromParcel(Parcel source) {
                return new Common(source);
            }

            @Override
            public Common[] newArray(int size) {
                return new Common[size];
            }
        };
    }
}
