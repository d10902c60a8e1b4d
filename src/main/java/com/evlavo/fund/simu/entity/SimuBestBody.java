/*
 * Carries a list of SimuBestItem products together with a separately supplied size string. Both
 * are flattened into a parcel in the order resultListSize, then resultList, and read back in that
 * order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 产品列表
 */

public class SimuBestBody extends AbsNormalBody implements Parcelable {

    /**
     * Kept as its own string; nothing here derives it from resultList.size().
     */
    private String resultListSize;
    private List<SimuBestItem> resultList;

    public String getResultListSize() {
        return resultListSize;
    }

    public List<SimuBestItem> getResultList() {
        return resultList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resultListSize);
        dest.writeTypedList(this.resultList);
    }

    public SimuBestBody() {
    }

    protected SimuBestBody(Parcel in) {
        this.resultListSize = in.readString();
        // Items are rebuilt through SimuBestItem.CREATOR; a list written as null comes back null.
        this.resultList = in.createTypedArrayList(SimuBestItem.CREATOR);
    }

    public static final Parcelable.Creator<SimuBestBody> CREATOR = new Parcelable.Creator<SimuBestBody>() {
        @Override
        public SimuBestBody createFromParcel(Parcel source) {
            return new SimuBestBody(source);
        }

        @Override
        public SimuBestBody[] newArray(int size) {
            return new SimuBestBody[size];
        }
    };
}
