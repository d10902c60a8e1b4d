/*
 * Describes one pie-chart slice: a label, a raw value and a percentage, a color int, a start angle
 * and two flags, all changed through setters. It is Parcelable so that slice data can be passed
 * between components. writeToParcel and the Parcel constructor handle the seven fields in the same
 * order and must be kept in step.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 每一个XPieData对象为一个扇形区域
 */
public class XPieData implements Parcelable {

    private String name; //名字
    private float value; //数值
    private float percentage;
    private int color = 0;   //扇形的颜色
    private float angle = 0;  //开始角度
    private boolean isHighlight;
    private boolean isOverSea;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public boolean isOverSea() {
        return isOverSea;
    }

    public void setOverSea(boolean isOverSea) {
        this.isOverSea = isOverSea;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Floats and the int are written in their native form, so no precision is lost. percentage
        // is stored on its own and is not derived from value here.
        dest.writeFloat(this.value);
        dest.writeFloat(this.percentage);
        dest.writeInt(this.color);
        dest.writeFloat(this.angle);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isHighlight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOverSea ? (byte) 1 : (byte) 0);
    }

    public XPieData() {
    }

    /**
     * The read order must match writeToParcel: name, value, percentage, color, angle, isHighlight,
     * isOverSea.
     */
    protected XPieData(Parcel in) {
        this.name = in.readString();
        this.value = in.readFloat();
        this.percentage = in.readFloat();
        this.color = in.readInt();
        this.angle = in.readFloat();
        // Any non-zero byte reads back as true, so together with the writer both flags survive the
        // round trip.
        this.isHighlight = in.readByte() != 0;
        this.isOverSea = in.readByte() != 0;
    }

    public static final Creator<XPieData> CREATOR = new Creator<XPieData>() {
        @Override
        public XPieData createFromParcel(Parcel source) {
            return new XPieData(source);
        }

        @Override
        public XPieData[] newArray(int size) {
            return new XPieData[size];
        }
    };
}
