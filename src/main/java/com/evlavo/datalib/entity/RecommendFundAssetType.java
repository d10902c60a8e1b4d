/*
 * Carries one asset type, a name and a code, as a response object that can cross Android
 * components in a Parcel. writeToParcel and the Parcel constructor handle assetName first, then
 * assetCode.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

public class RecommendFundAssetType extends BaseResponse implements Parcelable {
    public static final Creator<RecommendFundAssetType> CREATOR = new Creator<RecommendFundAssetType>() {
        @Override
        public RecommendFundAssetType createFromParcel(Parcel source) {
            return new RecommendFundAssetType(source);
        }

        @Override
        public RecommendFundAssetType[] newArray(int size) {
            return new RecommendFundAssetType[size];
        }
    };

    private String assetName;
    private String assetCode;

    @Override
    public String toString() {
        return "RecommendFundAssetType{" +
                "assetName='" + assetName + '\'' +
                ", assetCode='" + assetCode + '\'' +
                '}';
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.assetName);
        dest.writeString(this.assetCode);
    }

    /**
     * This is the only constructor in the class, so instances come from here or from CREATOR. It
     * must read assetName before assetCode to match writeToParcel, and a null string written there
     * reads back as null.
     */
    public RecommendFundAssetType(Parcel in) {
        this.assetName = in.readString();
        this.assetCode = in.readString();
    }
}
