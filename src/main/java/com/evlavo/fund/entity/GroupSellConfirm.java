/*
 * Holds the result of a group sell request: order status, expected confirm date and expected days
 * until funds arrive, all kept as raw strings. writeToParcel writes only the three strings
 * declared here, so any state inherited from AbsBody is not carried through a Parcel. The Parcel
 * constructor reads them back in the same order.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 标签：   orderStatus	String	订单状态	3正在确认 4 交易成功
 * <p>
 * expectConfirmDt	String	预期确认日期	yyyy-MM-dd
 * <p>
 * arrivalDt	String	预期资金到帐天数	T+3
 */
public class GroupSellConfirm extends AbsBody implements Parcelable {

    public GroupSellConfirm() {
    }

    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 预期确认日期
     */
    private String expectConfirmDt;
    /**
     * 预期资金到帐天数
     */
    private String arrivalDt;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String mOrderStatus) {
        orderStatus = mOrderStatus;
    }

    public String getExpectConfirmDt() {
        return expectConfirmDt;
    }

    /**
     * Stores the text unchecked; a value such as 2024-01-05 is not parsed, so a badly formatted
     * date passes through unchanged.
     */
    public void setExpectConfirmDt(String mExpectConfirmDt) {
        expectConfirmDt = mExpectConfirmDt;
    }

    public String getArrivalDt() {
        return arrivalDt;
    }

    /**
     * A value like T+3 stays a string; no day arithmetic happens here.
     */
    public void setArrivalDt(String mArrivalDt) {
        arrivalDt = mArrivalDt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderStatus);
        dest.writeString(expectConfirmDt);
        dest.writeString(arrivalDt);
    }

    /**
     * Reads in the order writeToParcel wrote: orderStatus, expectConfirmDt, arrivalDt.
     */
    protected GroupSellConfirm(Parcel in) {
        orderStatus = in.readString();
        expectConfirmDt = in.readString();
        arrivalDt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupSellConfirm> CREATOR = new Creator<GroupSellConfirm>() {
        @Override
        public GroupSellConfirm createFromParcel(Parcel source) {
            return new GroupSellConfirm(source);
        }

        @Override
        public GroupSellConfirm[] newArray(int size) {
            return new GroupSellConfirm[size];
        }
    };
}
