/*
 * Describes one held fund with four read-only strings: code, short name, product type and asset,
 * parcelled in a fixed order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmHoldItem implements Parcelable {
   private String fundCode;
   private String fundNameAbbr;
   private String productType;
   private String fundAsset;

    public String getFundAsset () {
        return fundAsset;
    }

    public String getFundCode () {
        return fundCode;
    }

    public String getFundNameAbbr () {
        return fundNameAbbr;
    }

    public String getProductType () {
        return productType;
    }

    /**
     * Leaves all four fields null; there is no setter, so in the code shown only the Parcel
     * constructor fills them in.
     */
    public SmHoldItem (){}

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // The order must match the Parcel constructor: fundCode, fundNameAbbr, productType,
        // fundAsset. The asset value is kept as a string, so any number formatting is left to the
        // caller.
        dest.writeString (this.fundCode);
        dest.writeString (this.fundNameAbbr);
        dest.writeString (this.productType);
        dest.writeString (this.fundAsset);
    }

    protected SmHoldItem (Parcel in) {
        this.fundCode = in.readString ();
        this.fundNameAbbr = in.readString ();
        this.productType = in.readString ();
        this.fundAsset = in.readString ();
    }

    public static final Parcelable.Creator<SmHoldItem> CREATOR = new Parcelable.Creator<SmHoldItem> () {
        @Override
        public SmHoldItem createFromParcel (Parcel source) {
            return new SmHoldItem (source);
        }

        @Override
        public SmHoldItem[] newArray (int size) {
            return new SmHoldItem[size];
        }
    };

}
