/*
 * Holds a list of hot-search entries and moves it between Android components as a Parcel. Each
 * Item carries five strings that are written and read in one fixed order. The outer object writes
 * its list as a typed list, and each element is rebuilt through Item.CREATOR. Only dataList is
 * parcelled here; nothing from AbsNormalBody is written.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class SmHeadSearchHot extends AbsNormalBody implements Parcelable {
    /**
     * May be null: writeTypedList records a null list as null, and createTypedArrayList gives null
     * back, so readers should check it before iterating.
     */
    private List<Item> dataList;

    public List<Item> getDataList() {
        return dataList;
    }

    public static class Item implements Parcelable {
        private String type;
        private String code;
        private String title;
        private String url;
        private String subName;
        /**
         * Builds an entry directly; the argument order type, code, title, url, subName is the same
         * order the fields use in the Parcel.
         */
        public Item(String type, String code, String title, String url, String subName) {
            this.type = type;
            this.code = code;
            this.title = title;
            this.url = url;
            this.subName = subName;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getSubName() {
            return subName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These five writes must match the reads in the Parcel constructor one for one;
            // swapping two of them would give each field its neighbour's value, e.g. the title
            // would be read into code.
            dest.writeString(this.type);
            dest.writeString(this.code);
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeString(this.subName);
        }

        /**
         * Leaves every field null; the full constructor and the Parcel constructor are the only
         * code shown that fills them.
         */
        public Item() {
        }

        protected Item(Parcel in) {
            this.type = in.readString();
            this.code = in.readString();
            this.title = in.readString();
            this.url = in.readString();
            this.subName = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each element of dataList.
         */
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





    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dataList);
    }

    public SmHeadSearchHot() {
    }

    protected SmHeadSearchHot(Parcel in) {
        // Reads back the list written by writeToParcel; an empty list comes back as an empty
        // ArrayList and a null one as null.
        this.dataList = in.createTypedArrayList(Item.CREATOR);
    }

    public static final Creator<SmHeadSearchHot> CREATOR = new Creator<SmHeadSearchHot>() {
        @Override
        public SmHeadSearchHot createFromParcel(Parcel source) {
            return new SmHeadSearchHot(source);
        }

        @Override
        public SmHeadSearchHot[] newArray(int size) {
            return new SmHeadSearchHot[size];
        }
    };
}
