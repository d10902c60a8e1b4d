/*
 * Minimal response header with a code, a description and an extras object that stays in memory
 * only, plus the "0000" success code. It is Parcelable and Serializable; parcelling carries only
 * code and desc, in a fixed order shared by writeToParcel and the protected Parcel constructor.
 */
package com.evlavo.fund.net.entity.common.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NormalHeaderInfo implements Parcelable, Serializable {
    /***
     * 应答码(responseCode)，成功
     */
    public static final String RESPONSE_RES_SUCCESS = "0000";

    private String code;
    private String desc;

    /**
     * Transient and never parcelled, so extras is null after a Java serialization or parcel round
     * trip.
     */
    private transient Object extras = null;

    /**
     * Returns the raw field, which may be null; no fallback value applies, unlike HeaderInfo's
     * code getters.
     */
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes code, then desc; the Parcel constructor must read them in that same order.
        dest.writeString(code);
        dest.writeString(desc);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NormalHeaderInfo> CREATOR = new Parcelable.Creator<NormalHeaderInfo>() {
        @Override
        public NormalHeaderInfo createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads code and then desc.
            return new NormalHeaderInfo(in);
        }

        @Override
        public NormalHeaderInfo[] newArray(int size) {
            return new NormalHeaderInfo[size];
        }
    };

    public Object getExtras() {
        return extras;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }


    @Override
    public String toString() {
        return "NormalHeaderInfo{" +
                "code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                ", extras=" + extras +
                '}';
    }

    /**
     * Needed because the Parcel constructor is declared, so Java does not add a default
     * constructor.
     */
    public NormalHeaderInfo() {
    }

    /**
     * Reads the two strings in write order; extras is left at its initial null.
     */
    protected NormalHeaderInfo(Parcel in) {
        this.code = in.readString();
        this.desc = in.readString();

    }
}
