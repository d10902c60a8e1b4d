/*
 * Wraps a list of code and result pairs and parcels it; the outer object writes only the list, and
 * each Item writes and reads its code, then its result. isSuccess turns the result string into a
 * boolean, so callers can test each entry in resultList on its own.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SubscribeResult extends AbsNormalBody implements Parcelable {

    private List<Item> resultList;

    /**
     * Returns null when a null list was parcelled, since createTypedArrayList restores a list
     * written as null as null.
     */
    public List<Item> getResultList() {
        return resultList;
    }

    public SubscribeResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.resultList);
    }

    protected SubscribeResult(Parcel in) {
        this.resultList = in.createTypedArrayList(Item.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubscribeResult> CREATOR = new Creator<SubscribeResult>() {
        @Override
        public SubscribeResult createFromParcel(Parcel source) {
            return new SubscribeResult(source);
        }

        @Override
        public SubscribeResult[] newArray(int size) {
            return new SubscribeResult[size];
        }
    };

    public static class Item implements Parcelable {

        private String code;
        private String result;

        /**
         * True only when result is exactly "1"; for example an Item with result "0" reports false
         * while getCode still returns its code.
         */
        public boolean isSuccess() {
            return StringUtils.isEqual((Object) "1", (Object) getResult());
        }

        public String getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The constructor below reads code before result, matching this order.
            dest.writeString(this.code);
            dest.writeString(this.result);
        }

        public Item() {
        }

        protected Item(Parcel in) {
            this.code = in.readString();
            this.result = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
