/*
 * Wraps a list of AdItem entries in a response body based on AbsNormalBody and makes it
 * Parcelable. writeToParcel writes only dataArray, so only the list is carried through a Parcel.
 */
package com.evlavo.fund.init.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class AdListBody extends AbsNormalBody implements Parcelable {

    private List<AdItem> dataArray;

    public List<AdItem> getDataArray() {
        return dataArray;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dataArray);
    }

    public AdListBody() {
    }

    protected AdListBody(Parcel in) {
        // createTypedArrayList rebuilds each element with AdItem.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        this.dataArray = in.createTypedArrayList(AdItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdListBody> CREATOR = new Parcelable.Creator<AdListBody>() {
        @Override
        public AdListBody createFromParcel(Parcel source) {
            return new AdListBody(source);
        }

        @Override
        public AdListBody[] newArray(int size) {
            return new AdListBody[size];
        }
    };
}
