/*
 * Parcelable group of switch options made of a title, a multiple-choice flag kept as a string, and
 * a list of FloatSwitchMsg entries. writeToParcel and the Parcel constructor handle the fields in
 * the same order: title, flag, then list. That order must stay in step on both sides, or every
 * later read shifts. Only getters are exposed, so code outside the class cannot set the fields
 * directly.
 */
package com.evlavo.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FloatSwitchEntity implements Parcelable {
    private String title;
    private String isMultipleChoice;
    private List<FloatSwitchMsg> lists;

    public String getTitle() {
        return title;
    }

    public String getIsMultipleChoice() {
        return isMultipleChoice;
    }

    public List<FloatSwitchMsg> getLists() {
        return lists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(isMultipleChoice);
        // A null list is written as a marker, and createTypedArrayList in the Parcel constructor
        // turns it back into null.
        dest.writeTypedList(lists);
    }

    public FloatSwitchEntity() {
    }

    protected FloatSwitchEntity(Parcel in) {
        title = in.readString();
        isMultipleChoice = in.readString();
        lists =in.createTypedArrayList(FloatSwitchMsg.CREATOR);
    }

    public static final Parcelable.Creator<FloatSwitchEntity> CREATOR = new Parcelable.Creator<FloatSwitchEntity>() {
        @Override
        public FloatSwitchEntity createFromParcel(Parcel source) {
            return new FloatSwitchEntity(source);
        }

        @Override
        public FloatSwitchEntity[] newArray(int size) {
            return new FloatSwitchEntity[size];
        }
    };
}
