/*
 * Holds a single count, kept as text, and parcels it as one string.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UnConfirmInfo implements Parcelable
{

    private String totalCount;

    /**
     * The only constructor, and it is protected, so within this code instances come from CREATOR
     * reading a Parcel.
     */
    protected UnConfirmInfo(Parcel in)
    {
        totalCount = in.readString();
    }

    public static final Creator<UnConfirmInfo> CREATOR = new Creator<UnConfirmInfo>()
    {
        @Override
        public UnConfirmInfo createFromParcel(Parcel in)
        {
            return new UnConfirmInfo(in);
        }

        @Override
        public UnConfirmInfo[] newArray(int size)
        {
            return new UnConfirmInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(totalCount);
    }

    public String getTotalCount()
    {
        return totalCount;
    }
}
