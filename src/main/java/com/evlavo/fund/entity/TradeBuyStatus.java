/*
 * Response body built on AbsBody that reports whether buying is open, plus an expected confirm
 * date and a description, all as strings. It is parcelled as three strings followed by the
 * inherited header as a nested Parcelable. There is no Parcel constructor, so CREATOR builds an
 * instance with a null header and assigns the fields directly, reading them in the order they were
 * written.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

import java.io.Serializable;

public class TradeBuyStatus extends AbsBody implements Parcelable, Serializable {

    /** 0 开放 1 限购 */
    private String tradeStatus;
    /**预计确认日期 */
    private String expectConfirmDate;
    private String tradeFielDesc;

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getExpectConfirmDate() {
        return expectConfirmDate;
    }

    public void setExpectConfirmDate(String expectConfirmDate) {
        this.expectConfirmDate = expectConfirmDate;
    }

    public String getTradeFielDesc() {
        return tradeFielDesc;
    }

    public void setTradeFielDesc(String tradeFielDesc) {
        this.tradeFielDesc = tradeFielDesc;
    }

    @Override
    public String toString() {
        // Leaves out tradeFielDesc and the header.
        return "TradeBuyStatus [tradeStatus=" + tradeStatus + ", expectConfirmDate=" + expectConfirmDate + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // expectConfirmDate goes first, ahead of tradeStatus, which is the order CREATOR reads.
        dest.writeString(this.expectConfirmDate);
        dest.writeString(this.tradeStatus);
        dest.writeString(this.tradeFielDesc);
        dest.writeParcelable(this.mHeadInfo, 0);
    }

    public TradeBuyStatus(HeaderInfo headerInfo) {
        super(headerInfo);
    }

    public static final Creator<TradeBuyStatus> CREATOR = new Creator<TradeBuyStatus>() {
        @Override
        public TradeBuyStatus createFromParcel(Parcel source) {
            // Starts with a null header, which the readParcelable call below overwrites.
            TradeBuyStatus status = new TradeBuyStatus(null);
            status.expectConfirmDate = source.readString();
            status.tradeStatus = source.readString();
            status.tradeFielDesc = source.readString();
            // HeaderInfo's class loader lets the Parcel resolve the nested object's class; the
            // cast expects the written header to have been a HeaderInfo.
            status.mHeadInfo = (HeaderInfo) source.readParcelable(HeaderInfo.class.getClassLoader());
            return status;
        }

        @Override
        public TradeBuyStatus[] newArray(int size) {
            return new TradeBuyStatus[size];
        }
    };
}
