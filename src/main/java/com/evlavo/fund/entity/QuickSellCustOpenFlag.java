/*
 * Parcelable set of customer-level quick-sell figures: a flag plus unused and used amounts and
 * unused and used counts, all as strings. Its only constructor reads from a Parcel, so instances
 * are rebuilt through CREATOR, as when QuickSellOpenInfo reads its nested object with
 * readParcelable; setters can change the values afterwards.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickSellCustOpenFlag implements Parcelable {

    public static final Creator<QuickSellCustOpenFlag> CREATOR = new Creator<QuickSellCustOpenFlag>() {
        @Override
        public QuickSellCustOpenFlag createFromParcel(Parcel in) {
            return new QuickSellCustOpenFlag(in);
        }

        @Override
        public QuickSellCustOpenFlag[] newArray(int size) {
            return new QuickSellCustOpenFlag[size];
        }
    };
    /**
     * 是否在黑名单 1:在黑名单 0:不在
     */
    private String isOpen;
    /**
     * 未用份额
     */
    private String custUnUsedAmt;
    /**
     * 未用笔数
     */
    private String custUnUsedItems;
    /**
     * 已用份额
     */
    private String custUsedAmt;
    /**
     * 已用笔数
     */
    private String custUsedItems;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getCustUnUsedAmt() {
        return custUnUsedAmt;
    }

    public void setCustUnUsedAmt(String custUnUsedAmt) {
        this.custUnUsedAmt = custUnUsedAmt;
    }

    public String getCustUsedAmt() {
        return custUsedAmt;
    }

    public void setCustUsedAmt(String custUsedAmt) {
        this.custUsedAmt = custUsedAmt;
    }

    public String getCustUnUsedItems() {
        return custUnUsedItems;
    }

    public void setCustUnUsedItems(String custUnUsedItems) {
        this.custUnUsedItems = custUnUsedItems;
    }

    public String getCustUsedItems() {
        return custUsedItems;
    }

    public void setCustUsedItems(String custUsedItems) {
        this.custUsedItems = custUsedItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Amounts and counts are written interleaved, unused amount, unused count, used amount,
        // used count, which differs from the getter order; the Parcel constructor reads the same
        // interleaved order and must keep doing so.
        dest.writeString(isOpen);
        dest.writeString(custUnUsedAmt);
        dest.writeString(custUnUsedItems);
        dest.writeString(custUsedAmt);
        dest.writeString(custUsedItems);
    }

    /**
     * This is public, and since no other constructor is declared Java supplies no no-arg one, so
     * building an instance needs a Parcel.
     */
    public QuickSellCustOpenFlag(Parcel in) {
        isOpen = in.readString();
        custUnUsedAmt = in.readString();
        custUnUsedItems = in.readString();
        custUsedAmt = in.readString();
        custUsedItems = in.readString();
    }
}
