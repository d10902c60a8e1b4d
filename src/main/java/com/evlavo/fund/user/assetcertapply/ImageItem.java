package com.evlavo.fund.user.assetcertapply;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The picture AtyBitImageViewPreview shows (extra "BigImageParam"): a drawable resource, or an
 * address to load; the address wins when both are set, -1 means no resource.
 */
public class ImageItem implements Parcelable {

    public int drawableResId = -1;
    public String url;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        drawableResId = in.readInt();
        url = in.readString();
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(drawableResId);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
