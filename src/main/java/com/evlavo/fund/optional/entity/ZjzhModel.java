/*
 * A Parcelable response body holding a list of Zjzh entries so the list can pass through Android
 * Parcels. Each Zjzh writes five strings, then isBuy as a byte, then position as an int, and its
 * Parcel constructor reads them back in that same order. The outer model writes its list with
 * writeList and reads it back using Zjzh's class loader. Zjzh also compares by position, so
 * sorting a list of them orders the entries by ascending position.
 */
package com.evlavo.fund.optional.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ZjzhModel extends AbsNormalBody implements Parcelable {
    public List<Zjzh> dataList;

    public static class Zjzh implements Parcelable, Comparable<Zjzh> {
        public String  zhid;

        public String  zhmc;

        public String  gz;

        public String  jzrq;

        public String  hbdr;

        public boolean isBuy;

        public int     position;

        public boolean isGz() {
            return StringUtils.isEqual("1", gz);
        }

        /**
         * This orders by position alone, so positions 3 and 7 give -1, 7 and 3 give 1, and equal
         * positions give 0, which makes a stable sort keep their incoming order.
         */
        @Override
        public int compareTo(Zjzh another) {
            try {
                if (this.position < another.position) {
                    return -1;
                } else if (this.position > another.position) {
                    return 1;
                }
            } catch (Exception e) {
                return 0;
            }
            return 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is a contract with Zjzh(Parcel), so adding, removing or reordering a
         * field means changing both places identically or later fields will be read wrongly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.zhid);
            dest.writeString(this.zhmc);
            dest.writeString(this.gz);
            dest.writeString(this.jzrq);
            dest.writeString(this.hbdr);
            // The boolean travels as a single byte, 1 or 0, and the reader treats any non-zero
            // byte as true.
            dest.writeByte(this.isBuy ? (byte) 1 : (byte) 0);
            dest.writeInt(this.position);
        }

        public Zjzh() {
        }

        protected Zjzh(Parcel in) {
            this.zhid = in.readString();
            this.zhmc = in.readString();
            this.gz = in.readString();
            this.jzrq = in.readString();
            this.hbdr = in.readString();
            this.isBuy = in.readByte() != 0;
            this.position = in.readInt();
        }

        /**
         * The Parcelable contract requires this static CREATOR, and readList finds it through
         * Zjzh's class loader to rebuild each entry.
         */
        public static final Creator<Zjzh> CREATOR           = new Creator<Zjzh>() {
            @Override
            public Zjzh createFromParcel(Parcel source) {
                return new Zjzh(source);
            }

            @Override
            public Zjzh[] newArray(int size) {
                return new Zjzh[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element through its own Parcelable writing, so the list
        // round-trips only because Zjzh implements Parcelable.
        dest.writeList(this.dataList);
    }

    public ZjzhModel() {
    }

    protected ZjzhModel(Parcel in) {
        // readList fills an existing list rather than returning a new one, so the list must be
        // created first.
        this.dataList = new ArrayList<>();
        in.readList(this.dataList, Zjzh.class.getClassLoader());
    }

    public static final Creator<ZjzhModel> CREATOR           = new Creator<ZjzhModel>() {
        @Override
        public ZjzhModel createFromParcel(Parcel source) {
            return new ZjzhModel(source);
        }

        @Override
        public ZjzhModel[] newArray(int size) {
            return new ZjzhModel[size];
        }
    };
}
