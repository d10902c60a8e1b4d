/*
 * Wraps a list of OpenInfo together with the inherited mHeadInfo and parcels them, list first and
 * header second. Unparceling uses no Parcel constructor: CREATOR builds an instance with a null
 * header, then fills the list and the header in the order writeToParcel wrote them.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;

public class OpenInfos extends AbsBody implements Parcelable {

    public static final Creator<OpenInfos> CREATOR = new Creator<OpenInfos>() {
        public OpenInfos createFromParcel(Parcel in) {
            OpenInfos info = new OpenInfos(null);
            // readTypedList adds into the list it is given, so the list is created first; after
            // this the field is never null, at worst empty.
            info.listOpenInfo = new ArrayList<OpenInfo>();
            in.readTypedList(info.listOpenInfo, OpenInfo.CREATOR);
            info.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());
            return info;
        }

        public OpenInfos[] newArray(int size) {
            return new OpenInfos[size];
        }
    };
    ArrayList<OpenInfo> listOpenInfo;

    public OpenInfos(HeaderInfo headObj) {
        super(headObj);
    }

    public OpenInfos() {
        super();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(listOpenInfo);
        dest.writeParcelable(mHeadInfo, 1);
    }

    public int describeContents() {
        return 0;
    }

    public ArrayList<OpenInfo> getListOpenInfo() {
        return listOpenInfo;
    }

    public void setListOpenInfo(ArrayList<OpenInfo> listOpenInfo) {
        this.listOpenInfo = listOpenInfo;
    }
}
