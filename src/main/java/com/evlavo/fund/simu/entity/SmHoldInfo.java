/*
 * Wraps a list of held fund items so it can be parcelled. Only the funds list is written: each
 * element goes through SmHoldItem's own writeToParcel and is rebuilt with SmHoldItem.CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class SmHoldInfo extends AbsBody implements Parcelable {
    /**
     * Read-only from outside, since there is no setter; apart from the Parcel constructor nothing
     * here assigns it, so it is null on a fresh instance.
     */
    private List<SmHoldItem> funds ;

    public List < SmHoldItem > getFunds () {
        return funds;
    }


    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeTypedList (this.funds);
    }

    public SmHoldInfo () {
    }

    protected SmHoldInfo (Parcel in) {
        this.funds = in.createTypedArrayList (SmHoldItem.CREATOR);
    }

    public static final Parcelable.Creator<SmHoldInfo> CREATOR = new Parcelable.Creator<SmHoldInfo> () {
        @Override
        public SmHoldInfo createFromParcel (Parcel source) {
            return new SmHoldInfo (source);
        }

        @Override
        public SmHoldInfo[] newArray (int size) {
            return new SmHoldInfo[size];
        }
    };
}
