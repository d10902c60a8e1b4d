/*
 * A response type that adds a list of RecommendItem to BaseResponse and carries both across a
 * Parcel. Parcelling calls BaseResponse first, so the base fields always come before dataArray in
 * the stream.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;
import com.evlavo.fund.common.entity.RecommendItem;

import java.util.List;

public class SmSearchHot extends BaseResponse {

    private List<RecommendItem> dataArray;

    public List<RecommendItem> getDataArray() {
        return dataArray;
    }

    public SmSearchHot() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.dataArray);
    }

    protected SmSearchHot(Parcel in) {
        // super(in) must run first because writeToParcel wrote the base fields before the list.
        super(in);
        this.dataArray = in.createTypedArrayList(RecommendItem.CREATOR);
    }

    public static final Parcelable.Creator<SmSearchHot> CREATOR = new Parcelable.Creator<SmSearchHot>() {
        @Override
        public SmSearchHot createFromParcel(Parcel source) {
            return new SmSearchHot(source);
        }

        @Override
        public SmSearchHot[] newArray(int size) {
            return new SmSearchHot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
