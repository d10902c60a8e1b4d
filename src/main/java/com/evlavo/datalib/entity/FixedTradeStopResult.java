/*
 * Carries the server's answer to stopping a fixed-amount saving plan: the external plan number and
 * the redemption confirm date, which may be empty. As a Parcelable it writes both strings and then
 * the inherited header mHeadInfo, and the private constructor reads them back in that same order.
 */
package com.evlavo.datalib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.fund.net.entity.common.HeaderInfo;

public class FixedTradeStopResult extends AbsBody implements Parcelable {
    //参数名	说明
    //externalDealNo	外部定期定额计划号
    //confirmDt	终止后赎回确认日期 YYYYMMDD 如果确认日期为空，客户端显示"下一个工作日"
    private String externalDealNo ;
    private String confirmDt ;

    public String getConfirmDt() {
        return confirmDt;
    }

    public void setConfirmDt(String confirmDt) {
        this.confirmDt = confirmDt;
    }

    public String getExternalDealNo() {
        return externalDealNo;
    }

    public void setExternalDealNo(String externalDealNo) {
        this.externalDealNo = externalDealNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(externalDealNo);
        dest.writeString(confirmDt);
        // writeParcelable records the class name along with the contents, so the reader needs a
        // class loader that can find HeaderInfo.
        dest.writeParcelable(mHeadInfo,0);
    }

    public FixedTradeStopResult(){}

    private FixedTradeStopResult(Parcel in){
        externalDealNo=in.readString();
        confirmDt=in.readString();
        // HeaderInfo's class loader lets the platform resolve the written class name. The header
        // is read after the two strings to match writeToParcel.
        mHeadInfo=in.readParcelable(HeaderInfo.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "StopFixedTradeResult{" +
                "externalDealNo='" + externalDealNo + '\'' +
                ", confirmDt='" + confirmDt + '\'' +
                '}';
    }

    public static final Creator<FixedTradeStopResult> CREATOR = new Creator<FixedTradeStopResult>() {
        @Override
        public FixedTradeStopResult createFromParcel(Parcel source) {
            return new FixedTradeStopResult(source);
        }

        @Override
        public FixedTradeStopResult[] newArray(int size) {
            return new FixedTradeStopResult[size];
        }
    };
}
