/*
 * Wraps the list of homepage activity pictures and finds a usable one for a given node code.
 * getPicture walks the list in order and skips entries whose link or image is empty. The list
 * moves across Parcels as a typed list through HomeActivityPic.CREATOR.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HomeActivityPics implements Parcelable {
    public List<HomeActivityPic> getHomepageActivityValue() {
        return homepageActivityValue;
    }


    /**
     * Returns null when the list is null or empty, or when no entry matches. For entries A (node
     * "x", empty url) and B (node "x", url and image set), getPicture("x") skips A and returns B.
     */
    public HomeActivityPic getPicture(String nodeCode) {
        if (getHomepageActivityValue() == null || getHomepageActivityValue().size() == 0) {
            return null;
        }
        // first picture of the node that has both a link and an image
        for (HomeActivityPic picture : getHomepageActivityValue()) {
            if (StringUtils.isEqual((Object) nodeCode, (Object) picture.getNodeCode())
                    && !StringUtils.isEmpty(picture.getUrlValue()) && !StringUtils.isEmpty(picture.getImgValue())) {
                return picture;
            }
        }
        return null;
    }

    private List<HomeActivityPic> homepageActivityValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.homepageActivityValue);
    }

    public HomeActivityPics() {
    }

    protected HomeActivityPics(Parcel in) {
        this.homepageActivityValue = in.createTypedArrayList(HomeActivityPic.CREATOR);
    }

    public static final Creator<HomeActivityPics> CREATOR = new Creator<HomeActivityPics>() {
        @Override
        public HomeActivityPics createFromParcel(Parcel source) {
            return new HomeActivityPics(source);
        }

        @Override
        public HomeActivityPics[] newArray(int size) {
            return new HomeActivityPics[size];
        }
    };
}
