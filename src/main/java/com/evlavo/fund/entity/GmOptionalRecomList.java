/*
 * Extends BaseResponse with a list of RecommendItem entries and parcels it after the base fields.
 * writeToParcel lets BaseResponse write its own data first and then appends the list. The Parcel
 * constructor mirrors this by calling super(in) before reading the list, so the base layout is
 * consumed before the list.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;
import com.evlavo.fund.common.entity.RecommendItem;

import java.util.List;

public class GmOptionalRecomList extends BaseResponse {

    private List<RecommendItem> favoriteRemmendFundsInfo;

    public List<RecommendItem> getFavoriteRemmendFundsInfo() {
        return favoriteRemmendFundsInfo;
    }

    public void setFavoriteRemmendFundsInfo(List<RecommendItem> favoriteRemmendFundsInfo) {
        this.favoriteRemmendFundsInfo = favoriteRemmendFundsInfo;
    }


    public GmOptionalRecomList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super call must stay first both here and in the Parcel constructor. Moving it in
        // either place would make the list read start inside the base fields.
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
