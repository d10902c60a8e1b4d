/*
 * Holds two lists of SectorItemArray entries, a regular one and a hot one, as a response body that
 * extends AbsNormalBody and can cross Android components as a Parcelable. writeToParcel and the
 * Parcel constructor both handle sectorItemArray first and hotSectorItemArray second.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class ZtxjRecommendBean extends AbsNormalBody implements Parcelable {

    private List<SectorItemArray> sectorItemArray;

    private List<SectorItemArray> hotSectorItemArray;

    /**
     * The accessor names keep the lowercase field spelling after set and get.
     */
    public void setsectorItemArray(List<SectorItemArray> sectorItemArray) {
        this.sectorItemArray = sectorItemArray;
    }

    public List<SectorItemArray> getsectorItemArray() {
        return sectorItemArray;
    }

    public void sethotSectorItemArray(List<SectorItemArray> hotSectorItemArray) {
        this.hotSectorItemArray = hotSectorItemArray;
    }

    public List<SectorItemArray> gethotSectorItemArray() {
        return hotSectorItemArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists share one element type, so swapping these writes without swapping the reads
        // would quietly exchange the two lists; a null list comes back as null.
        dest.writeTypedList(this.sectorItemArray);
        dest.writeTypedList(this.hotSectorItemArray);
    }

    /**
     * Leaves both lists null until they are set.
     */
    public ZtxjRecommendBean() {
    }

    protected ZtxjRecommendBean(Parcel in) {
        this.sectorItemArray = in.createTypedArrayList(SectorItemArray.CREATOR);
        this.hotSectorItemArray = in.createTypedArrayList(SectorItemArray.CREATOR);
    }

    public static final Creator<ZtxjRecommendBean> CREATOR = new Creator<ZtxjRecommendBean>() {
        @Override
        public ZtxjRecommendBean createFromParcel(Parcel source) {
            return new ZtxjRecommendBean(source);
        }

        @Override
        public ZtxjRecommendBean[] newArray(int size) {
            return new ZtxjRecommendBean[size];
        }
    };
}
