/*
 * Parcelable body holding a list of OpenInfo entries plus the inherited header. Its CREATOR
 * rebuilds the object by hand: it builds an instance with a null header, then reads the list and
 * the header in the order writeToParcel wrote them.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.util.ArrayList;

/**
 * 功能描述:自定义链接集合
 */
public class OpenInfos extends AbsBody implements Parcelable {

    ArrayList<OpenInfo>  listOpenInfo ;

    public OpenInfos(HeaderInfo headInfo) {
        super(headInfo);
    }

    public OpenInfos() {
    }

    public static final Creator<OpenInfos> CREATOR = new Creator<OpenInfos>() {
        @Override
        public OpenInfos createFromParcel(Parcel in) {
            OpenInfos infos = new OpenInfos(null);
            // readTypedList fills a list it is given rather than creating one, so a fresh list has
            // to be assigned first.
            infos.listOpenInfo = new ArrayList<>();
            in.readTypedList(infos.listOpenInfo, OpenInfo.CREATOR);
            infos.mHeadInfo = in.readParcelable(HeaderInfo.class.getClassLoader());

            return infos;
        }

        @Override
        public OpenInfos[] newArray(int size) {

            return new OpenInfos[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList( listOpenInfo );
        // The header goes after the list, matching the read order in CREATOR; the flag value is
        // passed on to HeaderInfo's writeToParcel.
        dest.writeParcelable(mHeadInfo,1);
    }

    public ArrayList<OpenInfo> getListOpenInfo() {
        return listOpenInfo;
    }

    public void setListOpenInfo(ArrayList<OpenInfo> listOpenInfo) {
        this.listOpenInfo = listOpenInfo;
    }
}
