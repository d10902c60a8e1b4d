/*
 * Carries a holding's status code, bank-card ID and purchase status as three strings through an
 * Android Parcel. writeToParcel and the protected Parcel constructor both use the order status,
 * custBankId, buyStatus, and CREATOR rebuilds instances through that constructor. The no-arg
 * constructor leaves all three fields null.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签：   status  String【持仓状态】
 * <p>
 * 1投资中2追加投资中3暂停投资4申请退出中5已投终止6已退出7新买中【无持仓份额】8投资完成
 * <p>
 * custBankId  String【银行卡ID】
 * <p>
 * buyStatus  String【购买状态】
 */
public class GroupHoldStatus implements Parcelable {

    /**
     * 持仓状态
     */
    private String status;
    /**
     * 银行卡ID
     */
    private String custBankId;
    /**
     * 购买状态
     */
    private String buyStatus;

    public String getStatus() {
        return status;
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public String getCustBankId() {
        return custBankId;
    }

    public static final Creator<GroupHoldStatus> CREATOR = new Creator<GroupHoldStatus>() {
        @Override
        public GroupHoldStatus createFromParcel(Parcel source) {
            return new GroupHoldStatus(source);
        }

        @Override
        public GroupHoldStatus[] newArray(int size) {
            return new GroupHoldStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so an unset field
        // comes back as null after the round trip.
        dest.writeString(status);
        dest.writeString(custBankId);
        dest.writeString(buyStatus);
    }

    public GroupHoldStatus() {
    }

    protected GroupHoldStatus(Parcel in) {
        status = in.readString();
        custBankId = in.readString();
        buyStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
