/*
 * Mutable description of one pie-chart slice: name, value, percentage, color, angle, a highlight
 * flag and an overseas flag. It is Parcelable, so slices can move between components. The Parcel
 * constructor reads a string, two floats, an int, a float and two bytes, exactly mirroring
 * writeToParcel.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class XPieData implements Parcelable {
    private String name;// 扇形名称
    private float value;// 扇形占比
    private float percentage;
    /**
     * Color and angle both start at 0 and stay 0 until their setters are called.
     */
    private int color = 0;// 颜色
    private float angle = 0;// 扇形角度
    private boolean isHighlight;// 是否突出显示
    private boolean isOverSea;//是否境外


    public XPieData() {
    }

    protected XPieData(Parcel in) {
        name = in.readString();
        value = in.readFloat();
        percentage = in.readFloat();
        color = in.readInt();
        angle = in.readFloat();
        // Each boolean travels as one byte. True is written as 1, and any non-zero byte reads back
        // as true, so 1 becomes true and 0 becomes false.
        isHighlight = in.readByte() != 0;
        isOverSea = in.readByte() != 0;
    }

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

    public void setOverSea(boolean overSea) {
        isOverSea = overSea;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The types are mixed, so order matters more here. Reading a float where an int was
        // written reinterprets the four bytes instead of failing. Keep this sequence identical to
        // the constructor.
        dest.writeFloat(this.value);
        dest.writeFloat(this.percentage);
        dest.writeInt(this.color);
        dest.writeFloat(this.angle);
        dest.writeByte(this.isHighlight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOverSea ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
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
