/*
 * Three header strings, made Parcelable so that three of them can travel inside SmOptResponseBody.
 * The values can be set together through the three-argument constructor or one by one through the
 * setters. They are parcelled in the order hand1, hand2, hand3.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmOptListHead implements Parcelable {
    private String hand1;
    private String hand2;
    private String hand3;

    /**
     * The arguments map straight to hand1, hand2 and hand3 in the order given, with no checks on
     * any value.
     */
    public SmOptListHead(String hand1, String hand2, String hand3) {
        this.hand1 = hand1;
        this.hand2 = hand2;
        this.hand3 = hand3;
    }

    public String getHand1() {
        return hand1;
    }

    public void setHand1(String hand1) {
        this.hand1 = hand1;
    }

    public String getHand2() {
        return hand2;
    }

    public void setHand2(String hand2) {
        this.hand2 = hand2;
    }

    public String getHand3() {
        return hand3;
    }

    public void setHand3(String hand3) {
        this.hand3 = hand3;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hand1);
        dest.writeString(this.hand2);
        dest.writeString(this.hand3);
    }
    /**
     * Leaves all three headers null until the setters are called.
     */
    public SmOptListHead(){

    }

    /**
     * Reads hand1, hand2 and hand3 in the order writeToParcel wrote them; any other order would
     * swap the headers.
     */
    protected SmOptListHead(Parcel in) {
        this.hand1 = in.readString();
        this.hand2 = in.readString();
        this.hand3 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmOptListHead> CREATOR = new Creator<SmOptListHead>() {
        @Override
        public SmOptListHead createFromParcel(Parcel source) {
            return new SmOptListHead(source);
        }

        @Override
        public SmOptListHead[] newArray(int size) {
            return new SmOptListHead[size];
        }
    };
}
