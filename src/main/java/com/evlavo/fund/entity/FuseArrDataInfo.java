/*
 * Wraps a list of FuseFundInfo entries together with the header kept by the response body base
 * class, and parcels both. writeToParcel writes the header before the list, and CREATOR reads them
 * back in that order. CREATOR builds the object through the header constructor before filling its
 * list.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;
import java.util.List;

public class FuseArrDataInfo extends AbsBody implements Parcelable {

    private List<FuseFundInfo> list;

    public FuseArrDataInfo(HeaderInfo headerInfo) {
        super(headerInfo);
    }

    public List<FuseFundInfo> getList() {
        return list;
    }

    public void setList(ArrayList<FuseFundInfo> list) {
        this.list = list;
    }

    public static final Creator<FuseArrDataInfo> CREATOR = new Creator<FuseArrDataInfo>() {
        @Override
        public FuseArrDataInfo createFromParcel(Parcel source) {
            FuseArrDataInfo fuseArrDataInfo = new FuseArrDataInfo((HeaderInfo) source.readParcelable(
                    HeaderInfo.class.getClassLoader()));
            // readTypedList fills a list that already exists, so a fresh ArrayList is set here
            // first; the object is built without a list.
            fuseArrDataInfo.list = new ArrayList<>();
            source.readTypedList(fuseArrDataInfo.list, FuseFundInfo.CREATOR);
            return fuseArrDataInfo;
        }

        @Override
        public FuseArrDataInfo[] newArray(int size) {
            return new FuseArrDataInfo[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mHeadInfo,1);
        dest.writeTypedList(this.list);
    }

    public FuseArrDataInfo() {
    }

    @Override
    public String toString() {
        // Only the list is printed; the header is left out.
        return "FuseArrDataInfo{" +
               "list=" + list +
               '}';
    }
}
