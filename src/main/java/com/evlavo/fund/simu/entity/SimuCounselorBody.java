/*
 * Holds one contact profile as five strings (picture URL, name, phone, email and introduction),
 * read through getters only. It adds Parcelable support on top of AbsNormalBody.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * 理财顾问
 */

public class SimuCounselorBody extends AbsNormalBody implements Parcelable {

    private String pictureUrl;
    private String consName;
    private String consPhone;
    private String consEmail;
    private String consIntroduce;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getConsName() {
        return consName;
    }

    public String getConsPhone() {
        return consPhone;
    }

    public String getConsEmail() {
        return consEmail;
    }

    public String getConsIntroduce() {
        return consIntroduce;
    }





    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the five strings in declaration order, and the Parcel constructor reads them in
        // that same order. Fields that were never set stay null and come back as null.
        dest.writeString(this.pictureUrl);
        dest.writeString(this.consName);
        dest.writeString(this.consPhone);
        dest.writeString(this.consEmail);
        dest.writeString(this.consIntroduce);
    }

    /**
     * Leaves all five fields null; outside the Parcel constructor nothing in this class assigns
     * them.
     */
    public SimuCounselorBody() {
    }

    protected SimuCounselorBody(Parcel in) {
        this.pictureUrl = in.readString();
        this.consName = in.readString();
        this.consPhone = in.readString();
        this.consEmail = in.readString();
        this.consIntroduce = in.readString();
    }

    /**
     * Android uses this to turn a parcel back into a body through the protected constructor, and
     * to allocate arrays of the requested size.
     */
    public static final Parcelable.Creator<SimuCounselorBody> CREATOR = new Parcelable.Creator<SimuCounselorBody>() {
        @Override
        public SimuCounselorBody createFromParcel(Parcel source) {
            return new SimuCounselorBody(source);
        }

        @Override
        public SimuCounselorBody[] newArray(int size) {
            return new SimuCounselorBody[size];
        }
    };
}
