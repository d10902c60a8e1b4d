/*
 * Holds two strings, adImg and onClick, plus the inherited mHeadInfo, and parcels all three. The
 * write order is adImg, onClick, then mHeadInfo, and the Parcel constructor reads in that order;
 * OpenInfos relies on OpenInfo.CREATOR to read its list.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

public class OpenInfo extends AbsBody implements Parcelable {

    public static final Creator<OpenInfo> CREATOR = new Creator<OpenInfo>() {
        public OpenInfo createFromParcel(Parcel in) {
            return new OpenInfo(in);
        }

        public OpenInfo[] newArray(int size) {
            return new OpenInfo[size];
        }
    };
    private String adImg = null;
    private String onClick = null;

    /**
     * mHeadInfo is an inherited field filled here directly; the HeaderInfo class loader lets the
     * Parcel find that class, and a header written as null comes back as null.
     */
    protected OpenInfo(Parcel src) {
        this.adImg = src.readString();
        this.onClick = src.readString();
        mHeadInfo = src.readParcelable(HeaderInfo.class.getClassLoader());

    }

    public OpenInfo(HeaderInfo headObj) {
        super(headObj);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adImg);
        dest.writeString(this.onClick);
        dest.writeParcelable(mHeadInfo, 0);
    }

    public int describeContents() {
        return 0;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getOnClick() {
        return onClick;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }


}
