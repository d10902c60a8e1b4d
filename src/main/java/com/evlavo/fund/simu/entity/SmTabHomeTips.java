package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One headline tip of the private-fund home (SmHome.smttMsgList): its type (ZX news, YB report,
 * SP video, YP audio), title, the sub name and id an audio tip opens, the page url and the
 * compliance flag (hegui "1" asks for the risk check before opening).
 */
public class SmTabHomeTips implements Parcelable {

    private String type;
    private String title;
    private String subName;
    private String id;
    private String url;
    private String hegui;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubName() {
        return subName;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getHegui() {
        return hegui;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subName);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.hegui);
    }

    public SmTabHomeTips() {
    }

    protected SmTabHomeTips(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.subName = in.readString();
        this.id = in.readString();
        this.url = in.readString();
        this.hegui = in.readString();
    }

    public static final Creator<SmTabHomeTips> CREATOR = new Creator<SmTabHomeTips>() {
        @Override
        public SmTabHomeTips createFromParcel(Parcel source) {
            return new SmTabHomeTips(source);
        }

        @Override
        public SmTabHomeTips[] newArray(int size) {
            return new SmTabHomeTips[size];
        }
    };
}
