/*
 * Holds the audio home response: banner items, topic icon items and the latest programme list. It
 * extends BaseResponse, so the base class writes and reads its part of the parcel first, followed
 * by the three typed lists in a fixed order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class SimuSoundHome extends BaseResponse {

    public static final Creator<SimuSoundHome> CREATOR = new Creator<SimuSoundHome>() {
        @Override
        public SimuSoundHome createFromParcel(Parcel source) {
            return new SimuSoundHome(source);
        }

        @Override
        public SimuSoundHome[] newArray(int size) {
            return new SimuSoundHome[size];
        }
    };
    private List<SimuSoundAdvItem> bannerList;          //滚动条
    private List<SimuSoundTopicItem> iconList;
    private List<SimuSoundItem> smProgramList;          //最新上课列表

    public List<SimuSoundAdvItem> getBannerList() {
        return bannerList;
    }

    public List<SimuSoundItem> getSmProgramList() {
        return smProgramList;
    }

    public List<SimuSoundTopicItem> getIconList() {
        return iconList;
    }

    public SimuSoundHome() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The lists go bannerList, iconList, smProgramList; the constructor must read them in that
        // order with matching CREATORs, and a null list is restored as null.
        dest.writeTypedList(this.bannerList);
        dest.writeTypedList(this.iconList);
        dest.writeTypedList(this.smProgramList);
    }

    protected SimuSoundHome(Parcel in) {
        super(in);
        this.bannerList = in.createTypedArrayList(SimuSoundAdvItem.CREATOR);
        this.iconList = in.createTypedArrayList(SimuSoundTopicItem.CREATOR);
        this.smProgramList = in.createTypedArrayList(SimuSoundItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
