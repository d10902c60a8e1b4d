/*
 * Carries a fund code, a business code and a trade date string between Android components as a
 * Parcelable. The only constructor shown reads from a Parcel, and CREATOR calls it to rebuild
 * objects written by writeToParcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FundTradeBean implements Parcelable {

    private String fundCode;
    private String mBusiCode;
    private String taTradeDt;

    protected FundTradeBean(Parcel in) {
        fundCode = in.readString();
        mBusiCode = in.readString();
        taTradeDt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in the same order the Parcel constructor reads them: fundCode, then
        // mBusiCode, then taTradeDt.
        dest.writeString(fundCode);
        dest.writeString(mBusiCode);
        dest.writeString(taTradeDt);
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getmBusiCode() {
        return mBusiCode;
    }

    public String getTaTradeDt() {
        return taTradeDt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FundTradeBean> CREATOR = new Creator<FundTradeBean>() {
        @Override
        public FundTradeBean createFromParcel(Parcel in) {
            return new FundTradeBean(in);
        }

        @Override
        public FundTradeBean[] newArray(int size) {
            return new FundTradeBean[size];
        }
    };
}
