/*
 * Carries a single cansetdate string as a parcelable AbsBody, without parsing its content; the
 * value written by writeToParcel is the one the Parcel constructor reads back.
 */
package com.evlavo.fund.plan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class CanSetDateBody extends AbsBody implements Parcelable {

    private String cansetdate;

    public String getCansetdate() {
        return cansetdate;
    }

    public void setCansetdate(String cansetdate) {
        this.cansetdate = cansetdate;
    }


    public static final Creator<CanSetDateBody> CREATOR = new Creator<CanSetDateBody>() {
        @Override
        public CanSetDateBody createFromParcel(Parcel in) {
            return new CanSetDateBody(in);
        }

        @Override
        public CanSetDateBody[] newArray(int size) {
            return new CanSetDateBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cansetdate);
    }

    /**
     * The no-argument constructor leaves cansetdate null until it is set.
     */
    public CanSetDateBody() {
    }

    /**
     * Reads exactly one string, matching the single write in writeToParcel.
     */
    protected CanSetDateBody(Parcel in) {
        this.cansetdate = in.readString();
    }
}
