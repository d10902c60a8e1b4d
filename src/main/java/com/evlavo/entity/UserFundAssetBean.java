/*
 * Carries one fund holding as strings (code, name, type, date, accumulated income, balance,
 * combination type and product type) and exposes them through getters, with no setters in this
 * class. getCombinationType is the one getter that maps its raw value to an entry of
 * Actions.COMBINATION_TYPE_NAMES instead of returning it as stored. The two Parcel methods write
 * and read all eight fields in one fixed order.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.core.Actions;

public class UserFundAssetBean implements Parcelable {
    private String code;
    private String codeName;
    private String codeType;
    private String toDate;
    private String accumTotalIncome;
    private String haveBalance;
    private String combinationType;
    private String productType;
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

    public String getCombinationType() {
        // A missing value yields null rather than the default name, so callers must handle null.
        if (combinationType == null) {
            return null;
        }
        // Maps the raw code to a name index: "4" gives index 1, "5" gives index 2, and any other
        // non-null string, such as "" or "7", falls back to index 0.
        switch (combinationType){
            case "4":
                return Actions.COMBINATION_TYPE_NAMES[1];
            case "5":
               return Actions.COMBINATION_TYPE_NAMES[2];
            default:
                return Actions.COMBINATION_TYPE_NAMES[0];
        }
    }

    public String getAccumTotalIncome() {
        return accumTotalIncome;
    }

    public String getHaveBalance() {
        return haveBalance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.codeName);
        dest.writeString(this.codeType);
        dest.writeString(this.toDate);
        dest.writeString(this.accumTotalIncome);
        dest.writeString(this.haveBalance);
        dest.writeString(this.combinationType);
        dest.writeString(this.productType);
    }

    public UserFundAssetBean() {
    }

    /**
     * The field order here must match writeToParcel exactly: code, codeName, codeType, toDate,
     * accumTotalIncome, haveBalance, combinationType, productType.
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
    }

    public static final Creator<UserFundAssetBean> CREATOR = new Creator<UserFundAssetBean>() {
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
