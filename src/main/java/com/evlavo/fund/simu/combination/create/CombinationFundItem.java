/*
 * Holds one fund row of a combination: code, name, type, weight in whole percent and whether it
 * may be picked. It implements Parcelable so lists of items can be put in a Bundle or Intent and
 * rebuilt through CREATOR.
 */
package com.evlavo.fund.simu.combination.create;

import android.os.Parcel;
import android.os.Parcelable;

public class CombinationFundItem implements Parcelable {
    private String fundCode;
    private String fundName;
    private String fundType;
    /**
     * Weight in whole percent; the adapter snaps it to steps of 5 or caps it so the total over
     * selected funds stays at or below 100.
     */
    private int percent;
    /**
     * Cleared by the adapter when a server check rejects the fund and returns no getQjdm value;
     * unselectable items are greyed and ignore taps.
     */
    private boolean canSelect;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added or moved in one
     * must be mirrored in the other.
     */
    protected CombinationFundItem(Parcel in) {
        this.canSelect = true;
        this.fundCode = in.readString();
        this.fundName = in.readString();
        this.fundType = in.readString();
        this.percent = in.readInt();
        this.canSelect = in.readByte() != 0;
    }

    public CombinationFundItem(String code, String name, String type, int percent, boolean canSelect) {
        this.canSelect = true;
        this.fundCode = code;
        this.fundName = name;
        this.fundType = type;
        this.percent = percent;
        this.canSelect = canSelect;
    }

    /**
     * The shorter constructors default percent to 0 and canSelect to true; the code, name and
     * percent form leaves the type null.
     */
    public CombinationFundItem(String code, String name, String type) {
        this(code, name, type, 0, true);
    }

    public CombinationFundItem(String code, String name, int percent) {
        this(code, name, null, percent, true);
    }

    public CombinationFundItem(String code, String name, String type, int percent) {
        this(code, name, type, percent, true);
    }

    public String getFundCode() {
        return this.fundCode;
    }

    public void setFundCode(String code) {
        this.fundCode = code;
    }

    public String getFundName() {
        return this.fundName;
    }

    public void setFundName(String name) {
        this.fundName = name;
    }

    public String getFundType() {
        return this.fundType;
    }

    public void setFundType(String type) {
        this.fundType = type;
    }

    public int getPercent() {
        return this.percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public boolean isCanSelect() {
        return this.canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fundCode);
        dest.writeString(this.fundName);
        dest.writeString(this.fundType);
        dest.writeInt(this.percent);
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        dest.writeByte((byte) (this.canSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild items from a Parcel; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CombinationFundItem> CREATOR = new Parcelable.Creator<CombinationFundItem>() {
        @Override
        public CombinationFundItem createFromParcel(Parcel source) {
            return new CombinationFundItem(source);
        }

        @Override
        public CombinationFundItem[] newArray(int size) {
            return new CombinationFundItem[size];
        }
    };
}
