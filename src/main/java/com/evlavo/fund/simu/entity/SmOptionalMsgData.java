/*
 * A URL string and a list of SmOptionalMsgItem, extending AbsNormalBody and made Parcelable. Only
 * the url and the list go through the parcel, url first, and getters are the only accessors.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmOptionalMsgData extends AbsNormalBody implements Parcelable {
    private String url;
    private List<SmOptionalMsgItem> dataArray;

    public String getUrl() {
        return url;
    }

    public List<SmOptionalMsgItem> getDataArray() {
        return dataArray;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Writes the list count and then each item through its own writeToParcel; a null list
        // comes back null.
        dest.writeTypedList(this.dataArray);
    }

    public SmOptionalMsgData() {
    }

    protected SmOptionalMsgData(Parcel in) {
        this.url = in.readString();
        // Items are rebuilt through SmOptionalMsgItem.CREATOR in the order they were written.
        this.dataArray = in.createTypedArrayList(SmOptionalMsgItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmOptionalMsgData> CREATOR = new Creator<SmOptionalMsgData>() {
        @Override
        public SmOptionalMsgData createFromParcel(Parcel source) {
            return new SmOptionalMsgData(source);
        }

        @Override
        public SmOptionalMsgData[] newArray(int size) {
            return new SmOptionalMsgData[size];
        }
    };
}
