/*
 * Parcelable value object for one fund holding, with every field kept as a string. The raw
 * `combinationType` code is turned into a display name from `AppConstants` by
 * `getCombinationType`, and it is tested directly by `isCustom` and `isRecommend`. `writeToParcel`
 * and the `Parcel` constructor must handle the fields in the same order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.lib.utils.StringUtils;

public class UserFundAssetBean implements Parcelable {
    private String code;
    private String codeName;
    private String codeType;
    private String toDate;
    private String accumTotalIncome;
    private String haveBalance;
    private String combinationType;
    private String productType;
    private String h5HoldUrlKey;
    private String h5HoldParam;

    public String getH5HoldUrlKey() {
        return h5HoldUrlKey;
    }

    public void setH5HoldUrlKey(String h5HoldUrlKey) {
        this.h5HoldUrlKey = h5HoldUrlKey;
    }

    public String getH5HoldParam() {
        return h5HoldParam;
    }

    public void setH5HoldParam(String h5HoldParam) {
        this.h5HoldParam = h5HoldParam;
    }

    public String getProductType() {
        return productType;
    }

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getToDate() {
        return toDate;
    }
    /**
     * Null gives null, "4" gives name index 1 and "5" gives index 2. Any other code, including an
     * empty string, falls to index 0.
     */
    public String getCombinationType(){
        if(combinationType==null){
            return null;
        }
        switch (combinationType){
            case "4":
                return AppConstants.COMBINATION_TYPE_NAMES[1];
            case "5":
                return AppConstants.COMBINATION_TYPE_NAMES[2];
            default:
                return AppConstants.COMBINATION_TYPE_NAMES[0];
        }
    }
    public boolean isCustom(){
        // Tests the same raw code that `getCombinationType` maps to name index 2.
        return StringUtils.isEqual("5",combinationType);
    }
    public boolean isRecommend(){
        // Tests the same raw code that `getCombinationType` maps to name index 1.
        return StringUtils.isEqual("4",combinationType);
    }

    public String getAccumTotalIncome() {
        return accumTotalIncome;
    }

    public String getHaveBalance() {
        return haveBalance;
    }

    @Override
    public int describeContents() {
        // Zero, since no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in the `Parcel` constructor exactly; a field added
        // on one side must be added at the same position on the other.
        dest.writeString(this.code);
        dest.writeString(this.codeName);
        dest.writeString(this.codeType);
        dest.writeString(this.toDate);
        dest.writeString(this.accumTotalIncome);
        dest.writeString(this.haveBalance);
        dest.writeString(this.combinationType);
        dest.writeString(this.productType);
        dest.writeString(this.h5HoldUrlKey);
        dest.writeString(this.h5HoldParam);
    }

    public UserFundAssetBean() {
    }

    /**
     * Reads back the strings in the order `writeToParcel` wrote them.
     */
    protected UserFundAssetBean(Parcel in) {
        this.code = in.readString();
        this.codeName = in.readString();
        this.codeType = in.readString();
        this.toDate = in.readString();
        this.accumTotalIncome = in.readString();
        this.haveBalance = in.readString();
        this.combinationType = in.readString();
        this.productType = in.readString();
        this.h5HoldUrlKey = in.readString();
        this.h5HoldParam = in.readString();
    }

    /**
     * Android unparcels this type through this field, so it must stay public static and named
     * `CREATOR`.
     */
    public static final Parcelable.Creator<UserFundAssetBean> CREATOR = new Parcelable.Creator<UserFundAssetBean>() {
        @Override
        public UserFundAssetBean createFromParcel(Parcel source) {
            return new UserFundAssetBean(source);
        }

        @Override
        public UserFundAssetBean[] newArray(int size) {
            return new UserFundAssetBean[size];
        }
    };
}
