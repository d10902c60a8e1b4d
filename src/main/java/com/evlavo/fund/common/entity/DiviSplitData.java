package com.evlavo.fund.common.entity;

/**
 * One row of a fund's dividend/split list: type 0 is a section label (columnField1 only), type 1 a
 * three-column row (dates, value) whose divider the last dividend row hides, and any other type a
 * one-text row of that type (the "no data" line).
 */
public class DiviSplitData {
    private int type;
    private String columnField1;
    private String columnField2;
    private String columnField3;
    private boolean noDivider;

    public DiviSplitData(String label) {
        this(label, 0);
    }

    public DiviSplitData(String text, int type) {
        this.type = type;
        this.columnField1 = text;
    }

    public DiviSplitData(String columnField1, String columnField2, String columnField3) {
        this(columnField1, columnField2, columnField3, false);
    }

    public DiviSplitData(String columnField1, String columnField2, String columnField3, boolean noDivider) {
        this.type = 1;
        this.columnField1 = columnField1;
        this.columnField2 = columnField2;
        this.columnField3 = columnField3;
        this.noDivider = noDivider;
    }

    public int getType() {
        return type;
    }

    public String getColumnField1() {
        return columnField1;
    }

    public String getColumnField2() {
        return columnField2;
    }

    public String getColumnField3() {
        return columnField3;
    }

    public boolean isNoDivider() {
        return noDivider;
    }
}
