/*
 * Holds an account's assets split by category, plus the total, each as a string. Nothing checks
 * that the parts add up to the total. Only these six strings go through the parcel, and the
 * no-argument constructor leaves them all null.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

public class RangeAccBean extends AbsBody implements Parcelable{

    // 公募基金
    private String pubFund;
    // 私募基金
    private String priFund;
    // 十块钱
    private String piggy;
    // 保险
    private String insur;
    // 固定收益
    private String fixed;
    // 总资产
    private String total;

    public RangeAccBean() {

    }

    public String getPubFund() {
        return pubFund;
    }

    public void setPubFund(String pubFund) {
        this.pubFund = pubFund;
    }

    public String getPriFund() {
        return priFund;
    }

    public void setPriFund(String priFund) {
        this.priFund = priFund;
    }

    public String getPiggy() {
        return piggy;
    }

    public void setPiggy(String piggy) {
        this.piggy = piggy;
    }

    public String getInsur() {
        return insur;
    }

    public void setInsur(String insur) {
        this.insur = insur;
    }

    public String getFixed() {
        return fixed;
    }

    public void setFixed(String fixed) {
        this.fixed = fixed;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order pubFund, priFund, piggy, insur, fixed, total must match the Parcel
        // constructor; a field inserted in only one place shifts every later value.
        dest.writeString(this.pubFund);
        dest.writeString(this.priFund);
        dest.writeString(this.piggy);
        dest.writeString(this.insur);
        dest.writeString(this.fixed);
        dest.writeString(this.total);
    }

    /**
     * Reads the six strings in the same order writeToParcel wrote them; nothing from the parent
     * body is read.
     */
    protected RangeAccBean(Parcel in) {
        this.pubFund = in.readString();
        this.priFund = in.readString();
        this.piggy = in.readString();
        this.insur = in.readString();
        this.fixed = in.readString();
        this.total = in.readString();
    }

    public static final Parcelable.Creator<RangeAccBean> CREATOR = new Parcelable.Creator<RangeAccBean>() {
        @Override
        public RangeAccBean createFromParcel(Parcel source) {
            return new RangeAccBean(source);
        }

        @Override
        public RangeAccBean[] newArray(int size) {
            return new RangeAccBean[size];
        }
    };
}
