/*
 * Holds a response body that pairs a list of PersonageItem entries with a follow count, a
 * person-count string, a focus flag and a dxtx string, and lets it travel inside Android Parcels.
 * writeToParcel and the Parcel constructor handle the same five values in the same order, with the
 * list fourth, and CREATOR is what the framework uses to rebuild an instance.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class PersonageItems extends AbsNormalBody implements Parcelable {

    private String followCount;
    private String isFocusAll;
    private String personSize;
    private String dxtx;

    public String getDxtx() {
        return dxtx;
    }

    public String getFollowCount() {
        return followCount;
    }

    /**
     * True only when the raw value is exactly "1"; "0" or any other text gives false.
     */
    public boolean isFocusAll() {
        return TextUtils.equals(isFocusAll, "1");
    }

    public String getPersonSize() {
        return personSize;
    }

    public List<PersonageItem> getPersonList() {
        return personList;
    }

    private List<PersonageItem> personList;


    public PersonageItems() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.followCount);
        dest.writeString(this.isFocusAll);
        dest.writeString(this.personSize);
        dest.writeTypedList(this.personList);
        dest.writeString(this.dxtx);
    }

    /**
     * Reads must mirror writeToParcel value for value; reordering one side alone would shift every
     * later value into the wrong field.
     */
    protected PersonageItems(Parcel in) {
        this.followCount = in.readString();
        this.isFocusAll = in.readString();
        this.personSize = in.readString();
        this.personList = in.createTypedArrayList(PersonageItem.CREATOR);
        this.dxtx = in.readString();
    }

    public static final Parcelable.Creator<PersonageItems> CREATOR = new Creator<PersonageItems>() {
        @Override
        public PersonageItems createFromParcel(Parcel source) {
            return new PersonageItems(source);
        }

        @Override
        public PersonageItems[] newArray(int size) {
            return new PersonageItems[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
