/*
 * Formats numbers for both axis labels and value labels, with thousands separators, a fixed count
 * of decimals and an optional trailing percent sign. Both interface methods share one
 * DecimalFormat, built once in the constructor.
 */
package com.evlavo.fund.chart.mpchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Value formatter for a decimal format.
 *
 */
public class DecimalValueFormatter implements IAxisValueFormatter, IValueFormatter {

    private DecimalFormat decimalFormat;
    private boolean showPercent = true;

    /**
     * Allows to specify an custom amount of decimal digits.
     *
     */
    public DecimalValueFormatter(int decimalInteger, boolean isPercent) {
        this.showPercent = isPercent;
        // Builds the decimal part of the pattern. For 2 it gives ".00", so the pattern is
        // "###,###,###,##0.00" and 1234.5 prints as 1,234.50. For 0 or a negative count the loop
        // adds nothing and values print as whole numbers.
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < decimalInteger; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        decimalFormat = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (showPercent) {
            return decimalFormat.format(value) + "%";
        } else {
            return decimalFormat.format(value);
        }
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (showPercent) {
            return decimalFormat.format(value) + "%";
        } else {
            return decimalFormat.format(value);
        }
    }
}
