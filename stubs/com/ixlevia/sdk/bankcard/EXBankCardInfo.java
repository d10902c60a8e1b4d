/*
 * Stand-in for the bank-card OCR SDK's result (com.ixlevia.sdk.bankcard, not in the tree, not served): the card
 * number read, as the scan screen hands it back.
 */
package com.ixlevia.sdk.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

public class EXBankCardInfo implements Parcelable {

    public String strNumbers;

    public EXBankCardInfo() {
    }

    protected EXBankCardInfo(Parcel in) {
        strNumbers = in.readString();
    }

    public static final Creator<EXBankCardInfo> CREATOR = new Creator<EXBankCardInfo>() {
        public EXBankCardInfo createFromParcel(Parcel in) {
            return new EXBankCardInfo(in);
        }

        public EXBankCardInfo[] newArray(int size) {
            return new EXBankCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strNumbers);
    }
}
