/*
 * Carries a single follow flag as a request body that can be passed between Android components
 * through a Parcel. CREATOR rebuilds it from the same one string that writeToParcel writes.
 */
package com.evlavo.fund.logupload.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class CollectionBody extends AbsNormalBody implements Parcelable {

    /**
     *  是否关注
     */
    private String   isCollection;

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only isCollection is written. A new field must be written here and read back in the same
        // order in the Parcel constructor.
        dest.writeString(this.isCollection);
    }

    public CollectionBody() {
    }

    protected CollectionBody(Parcel in) {
        this.isCollection = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectionBody> CREATOR = new Creator<CollectionBody>() {
        @Override
        public CollectionBody createFromParcel(Parcel source) {
            return new CollectionBody(source);
        }

        @Override
        public CollectionBody[] newArray(int size) {
            return new CollectionBody[size];
        }
    };
}
