/*
 * Carries three lists of StsyHisRecodeItem plus a count string, and parcels both the outer record
 * and each item so they can be passed between Android components. The outer writeToParcel writes
 * the lists in the order 30-day, before, newest, which differs from the field and getter order.
 * The Parcel constructor reads them in that same write order; swapping either side alone would
 * load one list's items into another field. Each item is rebuilt through its own CREATOR, which
 * the outer constructor passes to createTypedArrayList.
 */
package com.evlavo.fund.simu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class SmStsyHistoryRecord extends AbsNormalBody implements Parcelable {

    private List<StsyHisRecodeItem> dataIn30DayList;
    private List<StsyHisRecodeItem> dataNewestList;
    private List<StsyHisRecodeItem> dataBeforeList;
    /**
     * Kept as text; nothing here parses it or checks it against the size of dataBeforeList.
     */
    private String beforeTotalCount;

    public List<StsyHisRecodeItem> getDataIn30DayList() {
        return dataIn30DayList;
    }

    public List<StsyHisRecodeItem> getDataNewestList() {
        return dataNewestList;
    }

    public List<StsyHisRecodeItem> getDataBeforeList() {
        return dataBeforeList;
    }

    public String getBeforeTotalCount() {
        return beforeTotalCount;
    }

    public SmStsyHistoryRecord() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the constructor below relies on, so keep both sequences
        // identical.
        dest.writeTypedList(this.dataIn30DayList);
        dest.writeTypedList(this.dataBeforeList);
        dest.writeTypedList(this.dataNewestList);
        dest.writeString(this.beforeTotalCount);
    }

    protected SmStsyHistoryRecord(Parcel in) {
        this.dataIn30DayList = in.createTypedArrayList(StsyHisRecodeItem.CREATOR);
        this.dataBeforeList = in.createTypedArrayList(StsyHisRecodeItem.CREATOR);
        this.dataNewestList = in.createTypedArrayList(StsyHisRecodeItem.CREATOR);
        this.beforeTotalCount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmStsyHistoryRecord> CREATOR = new Creator<SmStsyHistoryRecord>() {
        @Override
        public SmStsyHistoryRecord createFromParcel(Parcel source) {
            return new SmStsyHistoryRecord(source);
        }

        @Override
        public SmStsyHistoryRecord[] newArray(int size) {
            return new SmStsyHistoryRecord[size];
        }
    };

    /**
     * One history entry; its type string sorts it into one of two categories, and isSect is the
     * only flag callers can flip after construction.
     */
    public static class StsyHisRecodeItem implements Parcelable {

        private String type;
        private String code;
        private String imgUrl;
        private  String title;
        private  String playTime;
        private  String url;
        private  boolean  isSect;
        private String hegui;

        public String getType() {
            return type;
        }

        /**
         * Always the exact negation of isYP: a type of "0" makes isYP true and isSP false, while
         * any other type, such as "1", gives the reverse.
         */
        public boolean isSP() {
            return !StringUtils.isEqual((Object) "0", (Object) type);
        }

        public boolean isYP() {
            return StringUtils.isEqual((Object) "0", (Object) type);
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getPlayTime() {
            return playTime;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSect() {
            return isSect;
        }

        public void setSect(boolean sect) {
            isSect = sect;
        }

        public String getHegui() {
            return hegui;
        }

        public StsyHisRecodeItem() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.code);
            dest.writeString(this.imgUrl);
            dest.writeString(this.title);
            dest.writeString(this.playTime);
            dest.writeString(this.url);
            // The boolean travels as a single byte, 1 for true and 0 for false; the reader treats
            // any nonzero byte as true, and this fixed slot keeps hegui at the position the
            // constructor expects.
            dest.writeByte(this.isSect ? (byte) 1 : (byte) 0);
            dest.writeString(this.hegui);
        }

        protected StsyHisRecodeItem(Parcel in) {
            this.type = in.readString();
            this.code = in.readString();
            this.imgUrl = in.readString();
            this.title = in.readString();
            this.playTime = in.readString();
            this.url = in.readString();
            this.isSect = in.readByte() != 0;
            this.hegui = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StsyHisRecodeItem> CREATOR = new Creator<StsyHisRecodeItem>() {
            @Override
            public StsyHisRecodeItem createFromParcel(Parcel source) {
                return new StsyHisRecodeItem(source);
            }

            @Override
            public StsyHisRecodeItem[] newArray(int size) {
                return new StsyHisRecodeItem[size];
            }
        };
    }
}
