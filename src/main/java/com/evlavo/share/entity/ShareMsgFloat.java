package com.evlavo.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One platform entry of a web page's share list (JSON): platform name ("screenShot" for a picture
 * of the page), texts, icon, link, the screenshot's own address and whether a QR code goes on it ("1").
 */
public class ShareMsgFloat implements Parcelable {
    private String platform;
    private String title;
    private String desc;
    private String icon;
    private String linkurl;
    private String screenShotUrl;
    private String needQRCode;
    /** "1" when the page wants to hear which platform was tapped. */
    private String callbackflag;

    public ShareMsgFloat() {
    }

    protected ShareMsgFloat(Parcel in) {
        platform = in.readString();
        title = in.readString();
        desc = in.readString();
        icon = in.readString();
        linkurl = in.readString();
        screenShotUrl = in.readString();
        needQRCode = in.readString();
        callbackflag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(icon);
        dest.writeString(linkurl);
        dest.writeString(screenShotUrl);
        dest.writeString(needQRCode);
        dest.writeString(callbackflag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareMsgFloat> CREATOR = new Creator<ShareMsgFloat>() {
        @Override
        public ShareMsgFloat createFromParcel(Parcel in) {
            return new ShareMsgFloat(in);
        }

        @Override
        public ShareMsgFloat[] newArray(int size) {
            return new ShareMsgFloat[size];
        }
    };

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getNeedQRCode() {
        return needQRCode;
    }

    public String getCallbackflag() {
        return callbackflag;
    }
}
