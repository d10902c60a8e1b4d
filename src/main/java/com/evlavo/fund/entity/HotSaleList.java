/*
 * Carries a hot-sale response made of named columns, each holding a list of fund rows with code,
 * name, type, income figures, an order index and hmtj. The outer response, each column and each
 * fund row are Parcelable and nest through writeTypedList and createTypedArrayList. The whole tree
 * is written top down and rebuilt in the same order through the matching CREATOR fields.
 */
package com.evlavo.fund.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class HotSaleList extends BaseResponse {
    private List<HostSaleClumnItem> columnArray;

    public List<HostSaleClumnItem> getColumnArray() {
        return columnArray;
    }

    public HotSaleList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state is written first here and read first in the Parcel constructor; the
        // column list must follow it in both places, or the reader would pick up the wrong bytes.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.columnArray);
    }

    protected HotSaleList(Parcel in) {
        super(in);
        // Rebuilds each column through HostSaleClumnItem.CREATOR, which in turn rebuilds that
        // column's fund rows, so this one call restores the full nested list.
        this.columnArray = in.createTypedArrayList(HostSaleClumnItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotSaleList> CREATOR = new Parcelable.Creator<HotSaleList>() {
        @Override
        public HotSaleList createFromParcel(Parcel source) {
            return new HotSaleList(source);
        }

        @Override
        public HotSaleList[] newArray(int size) {
            return new HotSaleList[size];
        }
    };

    /**
     * A single fund row inside a column; all eight values are kept as strings, so any numeric
     * reading of the income value or order index is left to the caller.
     */
    public static class HotSaleItem implements Parcelable {
        private String fundCode;
        private String fundName;
        private String fundType;
        private String fundTypeName;
        private String incomeValue;
        private String incomeType;
        private String ordIdx;
        private String hmtj;

        public String getHmtj() {
            return hmtj;
        }

        public String getOrdIdx() {
            return ordIdx;
        }

        public String getFundCode() {
            return fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        public String getFundType() {
            return fundType;
        }

        public String getFundTypeName() {
            return fundTypeName;
        }

        public String getIncomeValue() {
            return incomeValue;
        }

        public String getIncomeType() {
            return incomeType;
        }

        public HotSaleItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These eight writes and the eight reads in the Parcel constructor must stay in the
            // same order; a new field has to be added at the same position in both.
            dest.writeString(this.fundCode);
            dest.writeString(this.fundName);
            dest.writeString(this.fundType);
            dest.writeString(this.fundTypeName);
            dest.writeString(this.incomeValue);
            dest.writeString(this.incomeType);
            dest.writeString(this.ordIdx);
            dest.writeString(this.hmtj);
        }

        protected HotSaleItem(Parcel in) {
            this.fundCode = in.readString();
            this.fundName = in.readString();
            this.fundType = in.readString();
            this.fundTypeName = in.readString();
            this.incomeValue = in.readString();
            this.incomeType = in.readString();
            this.ordIdx = in.readString();
            this.hmtj = in.readString();
        }

        public static final Parcelable.Creator<HotSaleItem> CREATOR = new Parcelable.Creator<HotSaleItem>() {
            @Override
            public HotSaleItem createFromParcel(Parcel source) {
                return new HotSaleItem(source);
            }

            @Override
            public HotSaleItem[] newArray(int size) {
                return new HotSaleItem[size];
            }
        };
    }

    /**
     * A named column grouping fund rows; the rows are stored in fundArray but handed out through
     * getColumnArray.
     */
    public static class HostSaleClumnItem implements Parcelable {
        private String columnName;
        private List<HotSaleItem> fundArray;

        public String getColumnName() {
            return columnName;
        }

        public List<HotSaleItem> getColumnArray() {
            return fundArray;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The name goes first and the fund list second, matching the read order in the Parcel
            // constructor below.
            dest.writeString(this.columnName);
            dest.writeTypedList(this.fundArray);
        }

        public HostSaleClumnItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected HostSaleClumnItem(Parcel in) {
            this.columnName = in.readString();
            this.fundArray = in.createTypedArrayList(HotSaleItem.CREATOR);
        }

        public static final Creator<HostSaleClumnItem> CREATOR = new Creator<HostSaleClumnItem>() {
            @Override
            public HostSaleClumnItem createFromParcel(Parcel source) {
                return new HostSaleClumnItem(source);
            }

            @Override
            public HostSaleClumnItem[] newArray(int size) {
                return new HostSaleClumnItem[size];
            }
        };
    }
}
