/*
 * Describes one column: a type code from the constants, its label, the column key used for sorting
 * and an optional sort direction.
 */
package com.evlavo.fund.accumulate.model;

import com.evlavo.lib.utils.StringUtils;

public class ColumnType {
    public static final int TYPE_OPERATE = 0;
    public static final int TYPE_ACCUMULATE_INCOME = 1;
    public static final int TYPE_ACCUMULATE_RATE = 2;
    public static final int TYPE_YEAR_INCOME = 3;
    public static final int TYPE_YEAR_RATE = 4;

    public int type;
    public String name;
    public String sortColumn;
    /**
     * Being transient keeps the sort state out of serialization, so it never comes from parsed
     * data.
     */
    public transient Boolean sortAsc;//排序状态：null-不需要排序，true-升序，false-降序

    public ColumnType(int type, String name, String sortColumn, Boolean sortAsc) {
        this.type = type;
        this.name = name;
        this.sortColumn = sortColumn;
        this.sortAsc = sortAsc;

    }

    /**
     * True only when type is 0.
     */
    public boolean isTypeOperator() {
        return StringUtils.isEqual(type, TYPE_OPERATE);
    }
}
