/*
 * Parcelable body gathering the opening information for the first quick-redemption page: a
 * white-list flag string and three nested flag objects. writeToParcel sends the three nested
 * objects in fixed order and then the string, and the Parcel constructor reads them back the same
 * way, each through its own class loader. Only the nested objects have setters; within this class
 * fundWhiteOpenflag is set only from a Parcel, and the AbsBody header is not parceled.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 说明:快速赎回第一个页面的相关开通信息
 */
public class QuickSellOpenInfo extends AbsBody implements Parcelable {

    /**余额赎回白名单 0:在白名单 1:不在*/
    private String fundWhiteOpenflag;

    private  QuickSellDisOpenFlag  disOpenflag;
    private  QuickSellFundOpenFlag fundOpenflag;
    private  QuickSellCustOpenFlag custBlackOpenflag;
    
    
    
    public QuickSellDisOpenFlag getDisOpenflag() {
        return disOpenflag;
    }

    public void setDisOpenflag(QuickSellDisOpenFlag disOpenflag) {
        this.disOpenflag = disOpenflag;
    }

    public QuickSellFundOpenFlag getFundOpenflag() {
        return fundOpenflag;
    }

    public void setFundOpenflag(QuickSellFundOpenFlag fundOpenflag) {
        this.fundOpenflag = fundOpenflag;
    }

    public QuickSellCustOpenFlag getCustBlackOpenflag() {
        return custBlackOpenflag;
    }

    public void setCustBlackOpenflag(QuickSellCustOpenFlag custBlackOpenflag) {
        this.custBlackOpenflag = custBlackOpenflag;
    }

    public String getFundWhiteOpenflag() {
        return fundWhiteOpenflag;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its fields, and for a null object
        // it writes a null marker that readParcelable turns back into null, so missing nested
        // flags survive the trip; flag 0 is passed to each nested writeToParcel.
        dest.writeParcelable( disOpenflag,0 );
        dest.writeParcelable( fundOpenflag,0 );
        dest.writeParcelable( custBlackOpenflag,0 );
        dest.writeString( fundWhiteOpenflag );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuickSellOpenInfo> CREATOR = new Creator<QuickSellOpenInfo>() {
        @Override
        public QuickSellOpenInfo createFromParcel(Parcel in) {
            return new QuickSellOpenInfo( in );
        }

        @Override
        public QuickSellOpenInfo[] newArray(int size) {
            return new QuickSellOpenInfo[size];
        }
    };

    public QuickSellOpenInfo() {
    }

    protected QuickSellOpenInfo(Parcel in) {
        disOpenflag = in.readParcelable( QuickSellDisOpenFlag.class.getClassLoader() );
        fundOpenflag = in.readParcelable( QuickSellFundOpenFlag.class.getClassLoader() );
        custBlackOpenflag = in.readParcelable( QuickSellCustOpenFlag.class.getClassLoader() );
        fundWhiteOpenflag = in.readString();
    }
}
