/*
 * Describes one configurable column of the fund list: its kind (one of eight TYPE constants), its
 * position, whether it is shown or editable, and its sort direction. The type alone decides both
 * the display name and the field name used for sorting.
 */
package com.evlavo.fund.select.mode;

import java.util.Objects;

public class ColumnType {
    public static final int TYPE_INCREASE = 1;
    public static final int TYPE_FUND_NET = 2;
    public static final int TYPE_FUND_VOLATILITY = 3;
    public static final int TYPE_SHARP_RATIO = 4;
    public static final int TYPE_MAX_WITHDRAWAL = 5;
    public static final int TYPE_REQUISITION_RATE = 6;
    public static final int TYPE_AMOUNT_MIN = 7;
    public static final int TYPE_BUY = 8;

    public int type;
    public int position;
    public boolean visible = true;
    public boolean editable=true;
    public String name;
    /**
     * Nullable, so null is possible besides either direction. Being transient, it is skipped by
     * Java serialization and by serializers that honor the modifier.
     */
    public transient Boolean sortAsc;

    public ColumnType() {
    }

    public ColumnType(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public ColumnType(int type, int position, boolean visible, boolean editable) {
        this.type = type;
        this.position = position;
        this.visible = visible;
        this.editable = editable;
    }

    /**
     * Derived from type only and ignoring the name field; an unknown type gives null.
     */
    public String getName() {

        switch (type) {
            case TYPE_INCREASE:
                return "涨幅";
            case TYPE_FUND_NET:
                return "净值";
            case TYPE_FUND_VOLATILITY:
                return "波动率";
            case TYPE_SHARP_RATIO:
                return "夏普比率";
            case TYPE_MAX_WITHDRAWAL:
                return "最大回撤";
            case TYPE_REQUISITION_RATE:
                return "申购费率";
            case TYPE_AMOUNT_MIN:
                return "起购金额";
            case TYPE_BUY:
                return "操作";

            default:
                return null;

        }


    }

    /**
     * Example: TYPE_SHARP_RATIO (4) yields "nhxp". TYPE_BUY and unknown types yield "".
     */
    public String parseSortFiled() {
        switch (type) {
            case TYPE_INCREASE:
                return "hb";
            case TYPE_FUND_NET:
                return "jjjz";
            case TYPE_FUND_VOLATILITY:
                return "nhbd";
            case TYPE_SHARP_RATIO:
                return "nhxp";
            case TYPE_MAX_WITHDRAWAL:
                return "zdhc";
            case TYPE_REQUISITION_RATE:
                return "gmfl";
            case TYPE_AMOUNT_MIN:
                return "qgje";
            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ColumnType that = (ColumnType) object;
        // editable and name are left out, so columns differing only in those compare equal;
        // hashCode uses the same four fields to stay consistent.
        return type == that.type && position == that.position && visible == that.visible && Objects.equals(sortAsc, that.sortAsc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, position, sortAsc, visible);
    }

    @Override
    public String toString() {
        return "ColumnType{" +
                "name='" + getName() + '\'' +
                ",type=" + type +
                ", position=" + position +
                ", visible=" + visible +
                '}';
    }
}
