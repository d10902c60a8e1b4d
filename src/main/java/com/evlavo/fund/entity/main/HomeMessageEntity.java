/*
 * One home-screen message: a type code, title, text, link and an optional list of FundChoiceItem
 * products. The three isType checks compare type with the codes "1", "2" and "3". The Parcel
 * constructor and writeToParcel share one field order that ends with the nested product list.
 */
package com.evlavo.fund.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HomeMessageEntity implements Parcelable {

    private String type; // 消息类型 string 1-产品推广1格式 2-产品推广2格式 3-另类
    private String title; // 消息主题 string
    private String info; // 消息内容 string
    private String urlLink; // 消息跳转地址 string
    List<FundChoiceItem> dataList; // 产品数组 产品推广格式消息的产品信息 array


    /**
     * The three checks differ only in their literal code. A type outside "1", "2" and "3", such as
     * "4", matches none of them.
     */
    public boolean isTypeOne(){
        return  StringUtils.isEqual((Object) type, (Object) "1");
    }
    public boolean isTypeTwo(){
        return  StringUtils.isEqual((Object) type, (Object) "2");
    }
    public boolean isTypeThree(){
        return  StringUtils.isEqual((Object) type, (Object) "3");
    }

    protected HomeMessageEntity(Parcel in) {
        type = in.readString();
        title = in.readString();
        info = in.readString();
        urlLink = in.readString();
        // createTypedArrayList builds a fresh list using FundChoiceItem.CREATOR. It must stay last
        // to match writeTypedList at the end of writeToParcel.
        dataList = in.createTypedArrayList(FundChoiceItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(info);
        dest.writeString(urlLink);
        dest.writeTypedList(dataList);
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public List<FundChoiceItem> getDataList() {
        return dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same delegation as the other entities: createFromParcel goes through parseParcel to the
     * protected constructor.
     */
    public static final Creator<HomeMessageEntity> CREATOR = new Creator() {
        public HomeMessageEntity parseParcel(Parcel parcel) {
            return new HomeMessageEntity(parcel);
        }

        public HomeMessageEntity[] newTypedArray(int size) {
            return new HomeMessageEntity[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.parseParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.newTypedArray(size);
        }
    };
}
