/*
 * Adds no behaviour of its own; both constructor arguments pass unchanged to
 * DecimalValueFormatter.
 */
package com.evlavo.fund.chart.mpchart;

/**
 * 坐标轴数值格式：同 {@link DecimalValueFormatter}（小数位数，是否加 "%"）。
 */
public class DecimalAxisFormatter extends DecimalValueFormatter {

    public DecimalAxisFormatter(int decimals, boolean isPercent) {
        super(decimals, isPercent);
    }
}
