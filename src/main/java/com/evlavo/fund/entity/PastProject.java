/*
 * Parcelable body for a page of past-project results: a total record count kept as a string and a
 * list of PastProjectItem. writeToParcel and the Parcel constructor both handle total before the
 * list, and each item is rebuilt through PastProjectItem.CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 往期项目 列表
 */
public class PastProject extends AbsNormalBody implements Parcelable {
    private String total;//总记录数
    private List<PastProjectItem> resultList;

    public String getTotal() {
        return total;
    }

    public List<PastProjectItem> getResultList() {
        return resultList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(total);
        parcel.writeTypedList(resultList);
    }

    /**
     * Leaves both fields null; they have no setters, so within this class only the Parcel
     * constructor fills them.
     */
    public PastProject() {
    }

    protected PastProject(Parcel in) {
        total = in.readString();
        resultList = in.createTypedArrayList(PastProjectItem.CREATOR);
    }

    public static final Creator<PastProject> CREATOR = new Creator<PastProject>() {
        @Override
        public PastProject createFromParcel(Parcel in) {
            return new PastProject(in);
        }

        @Override
        public PastProject[] newArray(int size) {
            return new PastProject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
