/*
 * Holds one fund's investment state inside a fixed-amount plan group as four nullable strings,
 * carried between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor move the fields in one fixed order, and CREATOR rebuilds instances through that
 * constructor. The public constructor leaves every field null, and only getters are exposed.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定期定额基金组合中单个基金的投资状态
 *
 */
public class GroupBuyState implements Parcelable{

    /**
     * 计划ID	String
     * 当前为投资中状态，取计划ID
     * 当前为其它状态不返回该字段
     */
    private String planId;
    /**
     * 扣款协议编号
     * 当前为新买状态，取扣款协议编号
     * 当前为其他状态不返回该字段
     */
    private String protocolNo;
    /**
     * 是否追加投资
     * 当前为已退出状态，1：表示可追加
     * 当前为其他状态不返回该字段
     */
    private String isAdd;
    /**最低折扣率	String**/
    private String minDiscount;
    public String getPlanId(){
        return  planId;
    }
    public String getProtocolNo(){
        return protocolNo;
    }
    public String getIsAdd(){
        return  isAdd;
    }
    public String getMinDiscount(){
        return minDiscount;
    }
    public GroupBuyState(){

    }
    /**
     * Android looks up this static CREATOR by name to unparcel the type; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GroupBuyState> CREATOR = new Parcelable.Creator<GroupBuyState>() {
        @Override
        public GroupBuyState createFromParcel(Parcel source) {
            return new GroupBuyState(source);
        }

        @Override
        public GroupBuyState[] newArray(int size) {
            return new GroupBuyState[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is planId, protocolNo, isAdd, minDiscount. A new field must be appended
        // here and read at the same position in the Parcel constructor, or later strings shift
        // into the wrong fields.
        dest.writeString(planId);
        dest.writeString(protocolNo);
        dest.writeString(isAdd);
        dest.writeString(minDiscount);
    }

    protected GroupBuyState(Parcel in) {
        planId=in.readString();
        protocolNo=in.readString();
        isAdd=in.readString();
        minDiscount=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
