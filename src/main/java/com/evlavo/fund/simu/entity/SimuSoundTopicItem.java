/*
 * One topic icon entry for the home response's iconList: an image link, an extra field, a title, a
 * position and a selection flag. Unlike the other entities here, every field has a setter, so all
 * five values can change after construction. The parcel carries whatever values they hold when
 * writeToParcel runs, in declaration order.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimuSoundTopicItem implements Parcelable {
    public static final Creator<SimuSoundTopicItem> CREATOR = new Creator<SimuSoundTopicItem>() {
        @Override
        public SimuSoundTopicItem createFromParcel(Parcel source) {
            return new SimuSoundTopicItem(source);
        }

        @Override
        public SimuSoundTopicItem[] newArray(int size) {
            return new SimuSoundTopicItem[size];
        }
    };
    /**
     * 图片链接
     */
    private String adImg;

    /**
     * 扩展字段一
     */
    private String extendFieldOne;
    /**
     * 栏目名称
     */
    private String adTitle;
    /**
     * 栏目位置
     */
    private int position;
    /**
     * 栏目是否被选中
     */
    private boolean isSelect;

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getExtendFieldOne() {
        return extendFieldOne;
    }

    public void setExtendFieldOne(String extendFieldOne) {
        this.extendFieldOne = extendFieldOne;
    }


    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adImg);
        dest.writeString(this.extendFieldOne);
        dest.writeString(this.adTitle);
        // position travels as an int, so a position that was never set comes back as 0.
        dest.writeInt(this.position);
        // The flag travels as one byte: true writes 1 and false writes 0, and the constructor maps
        // any non-zero byte back to true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public SimuSoundTopicItem() {
    }

    protected SimuSoundTopicItem(Parcel in) {
        this.adImg = in.readString();
        this.extendFieldOne = in.readString();
        this.adTitle = in.readString();
        this.position = in.readInt();
        this.isSelect = in.readByte() != 0;
    }
}
