/*
 * Names one fund asset type by a display name and a code. It extends BaseResponse and carries both
 * strings through a parcel in a fixed order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

public class RecommendFundAssetType extends BaseResponse implements Parcelable {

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
        // assetName is written first and assetCode second, the same order the Parcel constructor
        // reads them back.
        dest.writeString(this.assetName);
        dest.writeString(this.assetCode);
    }

    /**
     * This is the only constructor, so code outside the platform's CREATOR has to supply a Parcel
     * to get an instance. Neither this constructor nor writeToParcel touches anything inherited
     * from BaseResponse, so no such state crosses a parcel.
     */
    public RecommendFundAssetType(Parcel in) {
        this.assetName = in.readString();
        this.assetCode = in.readString();
    }

    /**
     * createFromParcel hands the parcel to the public constructor above, so the two creation paths
     * behave the same.
     */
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
}
