/*
 * Records one id with a growing list of long time values, starting with the value given to the
 * constructor, and passes both through a Parcel. The list is created on first use by getTimes or
 * addTime, so callers never see null; writeToParcel sends the id and then the list, and the Parcel
 * constructor reads them back in that order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CharacterDetailTips implements Parcelable
{
    private String id;
    private List<Long> times;

    public CharacterDetailTips(String id, long time) {
        this.id = id;
        addTime(time);
    }

    public List<Long> getTimes() {
        // Lazy creation keeps the result non-null; the live list is returned, so edits by callers
        // change this object.
        if (times == null){
            times = new ArrayList<>();
        }
        return times;
    }

    /**
     * Duplicate times are kept, and no ordering is applied.
     */
    public void addTime(long time) {
        if(times == null){
            times = new ArrayList<>();
        }
        this.times.add(time);
    }

    public String getId() {
        return id;
    }

    protected CharacterDetailTips(Parcel in) {
        id = in.readString();
        // A fresh list is always made before readList fills it.
        times = new ArrayList<Long>();
        in.readList(times,Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // readList in the Parcel constructor reads these values back using the Long class loader.
        dest.writeList(times);
    }


    public static final Creator<CharacterDetailTips> CREATOR = new Creator<CharacterDetailTips>() {
        @Override
        public CharacterDetailTips createFromParcel(Parcel in) {
            return new CharacterDetailTips(in);
        }

        @Override
        public CharacterDetailTips[] newArray(int size) {
            return new CharacterDetailTips[size];
        }
    };
}
