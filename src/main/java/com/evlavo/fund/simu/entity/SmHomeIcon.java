/*
 * Describes one home-page icon entry with six strings: title, event, image address, content,
 * description and a new-marker. Five of them cross the Parcel in declaration order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmHomeIcon implements Parcelable {
    private String icontitle;
    private String iconEvent;
    private String iconimgurl;
    private String iconContent;
    private String iconDesc;

    public String getIconContent() {
        return iconContent;
    }

    public String getIcontitle() {
        return icontitle;
    }

    public String getIconEvent() {
        return iconEvent;
    }

    public String getIconimgurl() {
        return iconimgurl;
    }

    public String getIconDesc() {
        return iconDesc;
    }

    /** "1" for an icon the older function page marks new (not parcelled). */
    private String isNew;

    /**
     * Returns null on any instance rebuilt through CREATOR, because the Parcel constructor never
     * assigns isNew; compare it with the string "1" rather than treating it as a boolean.
     */
    public String getIsNew() {
        return isNew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings in declaration order, and the Parcel constructor reads them back in
        // that same order.
        dest.writeString(this.icontitle);
        dest.writeString(this.iconEvent);
        dest.writeString(this.iconimgurl);
        dest.writeString(this.iconContent);
        dest.writeString(this.iconDesc);
    }

    public SmHomeIcon() {
    }

    protected SmHomeIcon(Parcel in) {
        this.icontitle = in.readString();
        this.iconEvent = in.readString();
        this.iconimgurl = in.readString();
        this.iconContent = in.readString();
        this.iconDesc = in.readString();
    }

    public static final Parcelable.Creator<SmHomeIcon> CREATOR = new Parcelable.Creator<SmHomeIcon>() {
        @Override
        public SmHomeIcon createFromParcel(Parcel source) {
            return new SmHomeIcon(source);
        }

        @Override
        public SmHomeIcon[] newArray(int size) {
            return new SmHomeIcon[size];
        }
    };
}
