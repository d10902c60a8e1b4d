/*
 * Parcelable carrying a single total-amount string, written and read with one writeString and
 * readString pair. CREATOR routes createFromParcel through parseParcel to the protected
 * constructor, which is the only way to obtain an instance.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalAmtEntity implements Parcelable {

    private String totalAmt;
    protected TotalAmtEntity(Parcel in) {
        totalAmt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalAmt);
    }

  /**
   * Returns the string as read from the parcel; a null written by writeString comes back as null.
   */
  public   String getTotalAmt(){
        return  totalAmt;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TotalAmtEntity> CREATOR = new Creator() {
        public TotalAmtEntity parseParcel(Parcel parcel) {
            return new TotalAmtEntity(parcel);
        }

        public TotalAmtEntity[] newTypedArray(int size) {
            return new TotalAmtEntity[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }
    };
}
