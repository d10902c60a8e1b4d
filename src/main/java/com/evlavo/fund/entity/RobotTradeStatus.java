/*
 * Parcelable trade status extending AbsBody: seven strings and a FundDetailInfo list, all
 * read-only through getters. The protected Parcel constructor is the only way to build one here,
 * so values arrive only through a Parcel. writeToParcel and that constructor must keep the same
 * field order, and only the fields declared in this class are written.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.ArrayList;

public class RobotTradeStatus extends AbsBody implements Parcelable{

    private String amount;
    private String appDt;
    private String allowDt;
    private String tradeStatus;
    private String createDtm;
    private String productCode;
    private String productName;
    private ArrayList<FundDetailInfo> fundDetailList;

    protected RobotTradeStatus(Parcel in) {
        amount = in.readString();
        appDt = in.readString();
        allowDt = in.readString();
        tradeStatus = in.readString();
        createDtm = in.readString();
        productCode = in.readString();
        productName = in.readString();
        // createTypedArrayList returns an ArrayList, which matches the field type, or null when
        // the writer stored a null list as -1.
        fundDetailList = in.createTypedArrayList(FundDetailInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(appDt);
        dest.writeString(allowDt);
        dest.writeString(tradeStatus);
        dest.writeString(createDtm);
        dest.writeString(productCode);
        dest.writeString(productName);
        // Each FundDetailInfo is written through its own writeToParcel, after a count.
        dest.writeTypedList(fundDetailList);
    }

    public static final Creator<RobotTradeStatus> CREATOR = new Creator<RobotTradeStatus>() {
        @Override
        public RobotTradeStatus createFromParcel(Parcel in) {
            return new RobotTradeStatus(in);
        }

        @Override
        public RobotTradeStatus[] newArray(int size) {
            return new RobotTradeStatus[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getAppDt() {
        return appDt;
    }

    public String getAllowDt() {
        return allowDt;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getCreateDtm() {
        return createDtm;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object.
     */
    public ArrayList<FundDetailInfo> getFundDetailList() {
        return fundDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
