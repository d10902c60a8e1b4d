/*
 * Holds one fund's timing row: its code and name, plus paired date and duration strings for
 * confirmation, receipt and dividend receipt. It is a read-only Parcelable with getters only.
 * writeToParcel writes the eight strings in declaration order and the Parcel constructor reads
 * them back in that order, which lets FundAckTime rebuild its list through CREATOR.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单个基金确认时间。
 *
 * @FileName: com.evlavo.fund.entity.FundAckTimeItem
 */
public class FundAckTimeItem implements Parcelable {
    private String fundCode;
    private String fundName;
    //确认日期
    private String confirmDt;
    //确认用时长
    private String confirmDays;
    //到账日期
    private String receiptDt;
    //到账日期时长
    private String receiptDays;
    //分红到账时间
    private String profitDt;
    //分红到账日期时长
    private String profitDays;

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public String getConfirmDt() {
        return confirmDt;
    }

    public String getConfirmDays() {
        return confirmDays;
    }

    public String getReceiptDt() {
        return receiptDt;
    }

    public String getReceiptDays() {
        return receiptDays;
    }

    public String getProfitDt() {
        return profitDt;
    }

    public String getProfitDays() {
        return profitDays;
    }

    /**
     * Leaves every field null, and no setter exists, so within this class only the Parcel
     * constructor assigns them.
     */
    public FundAckTimeItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.confirmDt);
        dest.writeString(this.confirmDays);
        dest.writeString(this.receiptDt);
        dest.writeString(this.receiptDays);
        dest.writeString(this.profitDt);
        dest.writeString(this.profitDays);
    }

    /**
     * The order here must match writeToParcel one-for-one, since Parcel strings carry no names.
     * Swapping two reads would silently put, for example, receiptDays into receiptDt.
     */
    protected FundAckTimeItem(Parcel in) {
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.confirmDt = in.readString();
        this.confirmDays = in.readString();
        this.receiptDt = in.readString();
        this.receiptDays = in.readString();
        this.profitDt = in.readString();
        this.profitDays = in.readString();
    }

    /**
     * FundAckTime uses this when it calls createTypedArrayList to rebuild its fundList.
     */
    public static final Parcelable.Creator<FundAckTimeItem> CREATOR = new Parcelable.Creator<FundAckTimeItem>() {
        @Override
        public FundAckTimeItem createFromParcel(Parcel source) {
            return new FundAckTimeItem(source);
        }

        @Override
        public FundAckTimeItem[] newArray(int size) {
            return new FundAckTimeItem[size];
        }
    };
}
