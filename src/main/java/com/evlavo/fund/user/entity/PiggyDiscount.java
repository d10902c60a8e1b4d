/*
 * Pairs an activity number with a discount, both kept as strings, and passes them through Parcel.
 * Instances come from the parcel constructor via CREATOR, and setters allow later changes.
 */
package com.evlavo.fund.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** {"acitNo":"h7","discount":"0.0090","ratio":"0.95"} */

public class PiggyDiscount implements Parcelable {
    private String acitNo = null;
    /**
     * The discount stays a string, so its exact text survives the parcel round trip; converting it
     * to a number is left to callers.
     */
    private String discount = null;

    protected PiggyDiscount(Parcel in) {
        acitNo = in.readString();
        discount = in.readString();
    }

    public static final Creator<PiggyDiscount> CREATOR = new Creator<PiggyDiscount>() {
        @Override
        public PiggyDiscount createFromParcel(Parcel in) {
            return new PiggyDiscount(in);
        }

        @Override
        public PiggyDiscount[] newArray(int size) {
            return new PiggyDiscount[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes acitNo and then discount, and the parcel constructor reads them in the same
        // order.
        dest.writeString(acitNo);
        dest.writeString(discount);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAcitNo() {
        return acitNo;
    }

    public void setAcitNo(String acitNo) {
        this.acitNo = acitNo;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

}
