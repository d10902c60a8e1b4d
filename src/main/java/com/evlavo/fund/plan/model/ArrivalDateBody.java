/*
 * Carries a single arraivedate string as an AbsBody that can be parcelled. writeToParcel and the
 * Parcel constructor each handle only that one string, so they stay in step as long as nothing is
 * added to just one side.
 */
package com.evlavo.fund.plan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class ArrivalDateBody extends AbsBody implements Parcelable {

    private String arraivedate;

    public String getArraivedate() {
        return arraivedate;
    }

    public void setArraivedate(String arraivedate) {
        this.arraivedate = arraivedate;
    }


    /**
     * Android finds this static field by name when it reads this class from a parcel.
     */
    public static final Creator<ArrivalDateBody> CREATOR = new Creator<ArrivalDateBody>() {
        @Override
        public ArrivalDateBody createFromParcel(Parcel source) {
            return new ArrivalDateBody(source);
        }

        @Override
        public ArrivalDateBody[] newArray(int size) {
            return new ArrivalDateBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arraivedate);
    }

    public ArrivalDateBody() {
    }

    protected ArrivalDateBody(Parcel in) {
        this.arraivedate = in.readString();
    }

}
