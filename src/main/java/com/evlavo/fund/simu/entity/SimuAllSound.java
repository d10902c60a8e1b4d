/*
 * Wraps a response list of SimuSoundItem entries, returned by getSoundList. It is made Parcelable
 * by writing the list with writeTypedList and rebuilding it with createTypedArrayList through
 * SimuSoundItem.CREATOR.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

/**
 *
 * <p>
 *     品牌声音列表项
 * </p>
 */
public class SimuAllSound extends BaseResponse {

    private List<SimuSoundItem> smProgramList;

    public List<SimuSoundItem> getSoundList() {
        return smProgramList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the item list goes into the parcel, and the read constructor restores just that
        // list; a null list comes back as null.
        dest.writeTypedList(this.smProgramList);
    }

    public SimuAllSound() {
    }

    protected SimuAllSound(Parcel in) {
        this.smProgramList = in.createTypedArrayList(SimuSoundItem.CREATOR);
    }

    public static final Parcelable.Creator<SimuAllSound> CREATOR = new Parcelable.Creator<SimuAllSound>() {
        @Override
        public SimuAllSound createFromParcel(Parcel source) {
            return new SimuAllSound(source);
        }

        @Override
        public SimuAllSound[] newArray(int size) {
            return new SimuAllSound[size];
        }
    };
}
