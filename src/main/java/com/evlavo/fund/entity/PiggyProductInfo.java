/*
 * Carries the piggy product's yields, its buy and sell flags and its NAV date, plus the reply
 * header from AbsBody, across Parcel boundaries. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, header first, or each value lands in the wrong field.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

/**
 * 说明:小金库产品信息 (the piggy product's yields, its buy and sell switches and its NAV date).
 */
public class PiggyProductInfo extends AbsBody implements Parcelable {
    /**七日年化收益率**/
    private String qrsy;
    /**万份收益**/
    private String wfsy;
    /**申购标志，1-可申购**/
    private int sgbz;
    /**赎回标志，1-可赎回**/
    private int shbz;
    /**净值日期 yyyyMMdd**/
    private String navDate;

    public PiggyProductInfo(HeaderInfo headInfo) {
        super(headInfo);
    }

    /**
     * Used by CREATOR; it sets the inherited mHeadInfo field directly instead of going through the
     * HeaderInfo constructor.
     */
    protected PiggyProductInfo(Parcel in) {
        // The header is read with this class's loader and must match the writeParcelable call that
        // comes first in writeToParcel.
        mHeadInfo = in.readParcelable(PiggyProductInfo.class.getClassLoader());
        qrsy = in.readString();
        wfsy = in.readString();
        sgbz = in.readInt();
        shbz = in.readInt();
        navDate = in.readString();
    }

    public static final Creator<PiggyProductInfo> CREATOR = new Creator<PiggyProductInfo>() {
        @Override
        public PiggyProductInfo createFromParcel(Parcel in) {
            return new PiggyProductInfo(in);
        }

        @Override
        public PiggyProductInfo[] newArray(int size) {
            return new PiggyProductInfo[size];
        }
    };

    public String getQrsy() {
        return qrsy;
    }

    public String getWfsy() {
        return wfsy;
    }

    /**
     * Returns the raw flag; per the field comment, 1 means purchase is open.
     */
    public int getSgbz() {
        return sgbz;
    }

    public int getShbz() {
        return shbz;
    }

    public String getNavDate() {
        return navDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mHeadInfo, flags);
        dest.writeString(qrsy);
        dest.writeString(wfsy);
        dest.writeInt(sgbz);
        dest.writeInt(shbz);
        dest.writeString(navDate);
    }
}
