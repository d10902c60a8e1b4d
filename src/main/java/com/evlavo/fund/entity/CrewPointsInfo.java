/*
 * Carries a list of CrewPoint entries in a response body and lets it cross component boundaries as
 * a Parcel. The list is filled only by the Parcel constructor shown here, because there is no
 * setter and no public constructor. getPointsArray hands out the live field, not a copy.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.ArrayList;

public class CrewPointsInfo extends AbsNormalBody implements Parcelable {
    ArrayList<CrewPoint> pointsArray;


    protected CrewPointsInfo(Parcel in) {
        this.pointsArray = in.createTypedArrayList(CrewPoint.CREATOR);
    }

    public static final Parcelable.Creator<CrewPointsInfo> CREATOR = new Parcelable.Creator<CrewPointsInfo>() {
        @Override
        public CrewPointsInfo createFromParcel(Parcel source) {
            return new CrewPointsInfo(source);
        }

        @Override
        public CrewPointsInfo[] newArray(int size) {
            return new CrewPointsInfo[size];
        }
    };

    public ArrayList<CrewPoint> getPointsArray() {
        return pointsArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.pointsArray);
    }
}
