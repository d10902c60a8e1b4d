/*
 * Holds two lists of SmOptIncrementItem entries, addList and delList, and carries them through
 * Android parcels. Both lists use the same item type and CREATOR, so the parcel itself cannot tell
 * them apart; only the order, addList first and delList second, keeps them straight.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmOptIncrementBody extends AbsNormalBody implements  Parcelable {

    private List<SmOptIncrementItem> addList;
    private List<SmOptIncrementItem> delList;


    public List<SmOptIncrementItem> getAddList() {
        return addList;
    }


    public List<SmOptIncrementItem> getDelList() {
        return delList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.addList);
        dest.writeTypedList(this.delList);
    }

    public SmOptIncrementBody() {
    }

    protected SmOptIncrementBody(Parcel in) {
        // Swapping these two reads, or the two writes above, would still parse without error but
        // would turn added items into deleted ones and the reverse.
        this.addList = in.createTypedArrayList(SmOptIncrementItem.CREATOR);
        this.delList = in.createTypedArrayList(SmOptIncrementItem.CREATOR);
    }

    public static final Creator<SmOptIncrementBody> CREATOR = new Creator<SmOptIncrementBody>() {
        @Override
        public SmOptIncrementBody createFromParcel(Parcel source) {
            return new SmOptIncrementBody(source);
        }

        @Override
        public SmOptIncrementBody[] newArray(int size) {
            return new SmOptIncrementBody[size];
        }
    };
}
