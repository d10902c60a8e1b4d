/*
 * Response that describes hot-sale fund columns: a list of columns, each holding a column name and
 * a list of fund items. Parceling nests the same way: HotSaleList writes the base response fields
 * and then its columns, each column writes its name and then its funds, and each fund writes seven
 * strings. Every level reads back in exactly the order it writes. Reordering or adding a field on
 * only one side shifts all later values.
 */
package com.evlavo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.base.entity.BaseResponse;

import java.util.List;

public class HotSaleList extends BaseResponse{
    private List<HostSaleClumnItem> columnArray;

    public List<HostSaleClumnItem> getColumnArray() {
        return columnArray;
    }

    public HotSaleList() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeTypedList(this.columnArray);
    }

    /**
     * super(in) must run first so the base class consumes its own fields before the column list is
     * read.
     */
    protected HotSaleList(Parcel in) {
        super(in);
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
     * One named column of funds; there are no setters, so within this class only the Parcel
     * constructor fills it.
     */
    public static class HostSaleClumnItem implements Parcelable {
        public String getColumnName() {
            return columnName;
        }

        /**
         * Despite its name, this returns the column's fund list, not the outer column list.
         */
        public List<HotSaleItem> getColumnArray() {
            return fundArray;
        }

        private String columnName;
        private List<HotSaleItem> fundArray;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.columnName);
            out.writeTypedList(this.fundArray);
        }

        public HostSaleClumnItem() {
        }

        /**
         * The name is read before the fund list, matching writeToParcel; a null fund list comes
         * back as null.
         */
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

    /**
     * One fund row in a column. Every value, including ordIdx and incomeValue, is kept as a
     * string, so sorting or arithmetic on them needs parsing by the caller.
     */
    public static class HotSaleItem implements Parcelable{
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

        private String fundCode;
        private String fundName;
        private String fundType;
        private String fundTypeName;
        private String incomeValue;
        private String incomeType;
        private String ordIdx;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.fundCode);
            out.writeString(this.fundName);
            out.writeString(this.fundType);
            out.writeString(this.fundTypeName);
            out.writeString(this.incomeValue);
            out.writeString(this.incomeType);
            // ordIdx is written last even though its getter comes first; the read side follows
            // this write order, not the getter order.
            out.writeString(this.ordIdx);
        }

        public HotSaleItem() {
        }

        protected HotSaleItem(Parcel in) {
            this.fundCode = in.readString();
            this.fundName = in.readString();
            this.fundType = in.readString();
            this.fundTypeName = in.readString();
            this.incomeValue = in.readString();
            this.incomeType = in.readString();
            this.ordIdx = in.readString();
        }

        public static final Creator<HotSaleItem> CREATOR = new Creator<HotSaleItem>() {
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

}
