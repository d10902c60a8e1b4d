/*
 * Response that adds a list of RecommendItem entries to BaseResponse and keeps it across Parcels.
 * Writing calls the base class first and then writes the list. Reading calls super(in) first and
 * then reads the list. The base class must consume exactly what its own writeToParcel produced, or
 * the list is read from the wrong position.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;
import com.evlavo.fund.common.entity.RecommendItem;

import java.util.List;

public class GmOptionalRecomList extends BaseResponse{
    private List<RecommendItem> favoriteRemmendFundsInfo;

    public List<RecommendItem> getFavoriteRemmendFundsInfo() {
        return favoriteRemmendFundsInfo;
    }

    public void setFavoriteRemmendFundsInfo(List<RecommendItem> info) {
        this.favoriteRemmendFundsInfo = info;
    }

    public GmOptionalRecomList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.favoriteRemmendFundsInfo);
    }

    protected GmOptionalRecomList(Parcel in) {
        super(in);
        this.favoriteRemmendFundsInfo = in.createTypedArrayList(RecommendItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared on this class so that unparceling yields a GmOptionalRecomList with its list rather
     * than a plain BaseResponse.
     */
    public static final Parcelable.Creator<GmOptionalRecomList> CREATOR = new Parcelable.Creator<GmOptionalRecomList>() {
        @Override
        public GmOptionalRecomList createFromParcel(Parcel source) {
            return new GmOptionalRecomList(source);
        }

        @Override
        public GmOptionalRecomList[] newArray(int size) {
            return new GmOptionalRecomList[size];
        }
    };
}
