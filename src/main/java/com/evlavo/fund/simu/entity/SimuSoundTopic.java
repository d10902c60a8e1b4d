/*
 * Holds an album page response: the album header as a SimuSoundHead, the total count as a string
 * and the album's programme list. BaseResponse data goes first in the parcel, then the header, the
 * count and the list, in that order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class SimuSoundTopic extends BaseResponse {

    public static final Creator<SimuSoundTopic> CREATOR = new Creator<SimuSoundTopic>() {
        @Override
        public SimuSoundTopic createFromParcel(Parcel source) {
            return new SimuSoundTopic(source);
        }

        @Override
        public SimuSoundTopic[] newArray(int size) {
            return new SimuSoundTopic[size];
        }
    };
    private SimuSoundHead smAudioPage;
    private String totalCount;                         //专辑总数量
    private List<SimuSoundItem> smProgramList;
    /**
     * Returns smProgramList under a different name.
     */
    public List<SimuSoundItem> getSoundList(){
        return smProgramList;
    }

    public SimuSoundHead getSimuSoundHead() {
        return smAudioPage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public SimuSoundTopic() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.smAudioPage, flags);
        dest.writeString(this.totalCount);
        dest.writeTypedList(this.smProgramList);
    }

    protected SimuSoundTopic(Parcel in) {
        super(in);
        // The header was written with writeParcelable, so it is read with SimuSoundHead's class
        // loader; a null header comes back as null.
        this.smAudioPage = in.readParcelable(SimuSoundHead.class.getClassLoader());
        this.totalCount = in.readString();
        this.smProgramList = in.createTypedArrayList(SimuSoundItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
