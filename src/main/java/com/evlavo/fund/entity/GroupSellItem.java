/*
 * Holds one fund row in a group sell list: category, name, share volume, whether it can be
 * redeemed, and the reason if it cannot. GroupSellSameItem keeps a list of these rows and parcels
 * it with writeTypedList, so this class's writeToParcel and CREATOR decide how each row is written
 * and read. Fields are strings with plain getters and setters, and the no-arg constructor leaves
 * them null.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 标签：   categoryName  String【基金类型 】

 fundName  String【基金名称】

 fundVol  String【基金份额】

 canRedeem  String【是否可以赎回，账户状态】 1可以赎回【重要节假日基金暂停交易】 2 纳斯达克指数基金遇节假日暂停交易

 redeemReason  String【不可赎回原因描述】【重要节假日基金暂停交易】
 */
public class GroupSellItem implements Parcelable {


    /**
     * 基金类型
     */
    private   String  categoryName;
    /**
     * 基金名称
     */
    private   String  fundName;
    /**
     * 基金份额
     */
    private   String  fundVol;
    /**
     * 是否可以赎回，账户状态
     * 1可以赎回【重要节假日基金暂停交易】
     * 2 纳斯达克指数基金遇节假日暂停交易
     */
    private   String  canRedeem;
    /**
     * 不可赎回原因描述
     * 【重要节假日基金暂停交易】
     */
    private   String  redeemReason;

    public   String  getCategoryName(){
        return  categoryName;
    }

    public void setCategoryName(String  mCategoryName){
        this. categoryName =  mCategoryName;
    }

    public   String  getFundName(){
        return  fundName;
    }

    public void setFundName(String  mFundName){
        this. fundName =  mFundName;
    }

    public   String  getFundVol(){
        return  fundVol;
    }

    public void setFundVol(String  mFundVol){
        this. fundVol =  mFundVol;
    }

    public   String  getCanRedeem(){
        return  canRedeem;
    }

    /**
     * Any string is stored; no check limits canRedeem to the listed codes.
     */
    public void setCanRedeem(String  mCanRedeem){
        this. canRedeem =  mCanRedeem;
    }

    public   String  getRedeemReason(){
        return  redeemReason;
    }

    public void setRedeemReason(String  mRedeemReason){
        this. redeemReason =  mRedeemReason;
    }
    public GroupSellItem() {
    }
    /**
     * The write order is categoryName, fundName, fundVol, canRedeem, redeemReason. The Parcel
     * constructor below must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeString(fundName);
        dest.writeString(fundVol);
        dest.writeString(canRedeem);
        dest.writeString(redeemReason);
    }

    /**
     * Reads the five strings in write order; a changed order would silently swap values, since
     * every field is a String.
     */
    protected GroupSellItem(Parcel in) {
        categoryName=in.readString();
        fundName=in.readString();
        fundVol=in.readString();
        canRedeem=in.readString();
        redeemReason=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * GroupSellSameItem passes this CREATOR to createTypedArrayList to rebuild each row of its
     * fundList.
     */
    public static final Creator<GroupSellItem> CREATOR = new Creator<GroupSellItem>() {
        @Override
        public GroupSellItem createFromParcel(Parcel source) {
            return new GroupSellItem(source);
        }

        @Override
        public GroupSellItem[] newArray(int size) {
            return new GroupSellItem[size];
        }
    };
}
