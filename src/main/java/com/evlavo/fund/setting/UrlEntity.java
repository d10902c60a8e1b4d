/*
 * Holds a display name and a value for one URL entry, and can be written to and rebuilt from a
 * Parcel, for example inside an Intent or Bundle.
 */
package com.evlavo.fund.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlEntity implements Parcelable{

    private String urlName;
    private String urlValue;

    public UrlEntity(String urlName, String urlValue) {
        this.urlName = urlName;
        this.urlValue = urlValue;
    }

    /**
     * Gets url name.
     *
     * @return the url name
     */
    public String getUrlName() {
        return urlName;
    }

    /**
     * Sets url name.
     *
     * @param urlName the url name
     */
    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }


    /**
     * Gets url value.
     *
     * @return the url value
     */
    public String getUrlValue() {
        return urlValue;
    }

    /**
     * Sets url value.
     *
     * @param urlValue the url value
     */
    public void setUrlValue(String urlValue) {
        this.urlValue = urlValue;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: name first, then value.
        dest.writeString(this.urlName);
        dest.writeString(this.urlValue);
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public UrlEntity() {
    }

    protected UrlEntity(Parcel in) {
        this.urlName = in.readString();
        this.urlValue = in.readString();
    }

    /**
     * Required by Parcelable. It rebuilds entries through the Parcel constructor and sizes arrays
     * for bulk reads.
     */
    public static final Parcelable.Creator<UrlEntity> CREATOR = new Parcelable.Creator<UrlEntity>() {
        @Override
        public UrlEntity createFromParcel(Parcel source) {
            return new UrlEntity(source);
        }

        @Override
        public UrlEntity[] newArray(int size) {
            return new UrlEntity[size];
        }
    };
}
