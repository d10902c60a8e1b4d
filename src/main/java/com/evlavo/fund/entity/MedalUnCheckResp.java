/*
 * Wraps a single MedalUncheck under the name domain, with accessors, a toString that embeds the
 * medal's own text, and Parcel support that nests the wrapped medal.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 勋章因子</>
 */
public class MedalUnCheckResp implements Parcelable {

    /** 勋章因子 */
    MedalUncheck domain;

    @Override
    public String toString() {
        return "MedalList{" + "data=" + domain + '}';
    }

    public MedalUncheck getDomain() {
        return domain;
    }

    public void setDomain(MedalUncheck domain) {
        this.domain = domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class along with its data, so the reader can
        // find MedalUncheck's CREATOR.
        dest.writeParcelable(this.domain, flags);
    }

    public MedalUnCheckResp() {
    }

    protected MedalUnCheckResp(Parcel in) {
        // Passes MedalUncheck's own class loader so the class named in the Parcel can be resolved
        // when the object is rebuilt.
        this.domain = in.readParcelable(MedalUncheck.class.getClassLoader());
    }

    public static final Parcelable.Creator<MedalUnCheckResp> CREATOR = new Parcelable.Creator<MedalUnCheckResp>() {
        @Override
        public MedalUnCheckResp createFromParcel(Parcel source) {
            return new MedalUnCheckResp(source);
        }

        @Override
        public MedalUnCheckResp[] newArray(int size) {
            return new MedalUnCheckResp[size];
        }
    };
}
