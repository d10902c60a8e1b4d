/*
 * Carries a recommended-fund response on top of BaseResponse: item lists, asset-type lists, a
 * generation time and the current type code. For parcelling it chains to BaseResponse, so the base
 * fields are written first by super.writeToParcel and read first by super(in), followed by the two
 * typed lists and two strings.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class HbRecommendFund60Bean extends BaseResponse implements Parcelable {

    private List<RecommendFundItemList> recommendItemArray;
    private List<RecommendFundAssetType> assetTypeArray;
    private String generateTime;
    private String curTypeCode;

    public HbRecommendFund60Bean() {
    }

    public List<RecommendFundItemList> getRecommendItemArray() {
        return recommendItemArray;
    }

    public void setRecommendItemArray(List<RecommendFundItemList> fundRecommendList) {
        this.recommendItemArray = fundRecommendList;
    }

    public List<RecommendFundAssetType> getAssetTypeArray() {
        return assetTypeArray;
    }

    public void setAssetTypeArray(List<RecommendFundAssetType> assetTypeArray) {
        this.assetTypeArray = assetTypeArray;
    }

    public String getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    public String getCurTypeCode() {
        return curTypeCode;
    }

    public void setCurTypeCode(String curTypeCode) {
        this.curTypeCode = curTypeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields before this class's, and super(in) in the Parcel
        // constructor consumes them first. Moving either call shifts the position of every later
        // field in the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.recommendItemArray);
        dest.writeTypedList(this.assetTypeArray);
        dest.writeString(this.generateTime);
        dest.writeString(this.curTypeCode);
    }

    protected HbRecommendFund60Bean(Parcel in) {
        super(in);
        // RecommendFundItemList and RecommendFundAssetType must each provide a CREATOR that
        // matches how writeTypedList wrote them. A null list on the write side comes back as null
        // here.
        this.recommendItemArray = in.createTypedArrayList(RecommendFundItemList.CREATOR);
        this.assetTypeArray = in.createTypedArrayList(RecommendFundAssetType.CREATOR);
        this.generateTime = in.readString();
        this.curTypeCode = in.readString();
    }

    public static final Creator<HbRecommendFund60Bean> CREATOR = new Creator<HbRecommendFund60Bean>() {
        @Override
        public HbRecommendFund60Bean createFromParcel(Parcel source) {
            return new HbRecommendFund60Bean(source);
        }

        @Override
        public HbRecommendFund60Bean[] newArray(int size) {
            return new HbRecommendFund60Bean[size];
        }
    };
}
