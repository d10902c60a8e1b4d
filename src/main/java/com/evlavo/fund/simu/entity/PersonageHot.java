/*
 * Wraps a response body that holds only a list of people, and parcels that one list, rebuilding
 * its elements with PersonageItem.CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 热门人
 */
public class PersonageHot extends AbsNormalBody implements Parcelable {

    private List<PersonageItem> hotPersonList;// 热门人列表

    public List<PersonageItem> getHotPersonList() {
        return hotPersonList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the whole parcel payload. A null list is written as a marker and read back
        // as null rather than as an empty list.
        dest.writeTypedList(this.hotPersonList);
    }

    public PersonageHot() {
    }

    protected PersonageHot(Parcel in) {
        this.hotPersonList = in.createTypedArrayList(PersonageItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PersonageHot> CREATOR =
            new Parcelable.Creator<PersonageHot>() {
                @Override
                public PersonageHot createFromParcel(Parcel source) {
                    return new PersonageHot(source);
                }

                @Override
                public PersonageHot[] newArray(int size) {
                    return new PersonageHot[size];
                }
            };
}
