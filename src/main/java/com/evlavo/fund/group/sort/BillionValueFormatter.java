/*
 * Formats chart values with thousands grouping, a fixed number of decimals and the 亿元 suffix.
 */
package com.evlavo.fund.group.sort;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class BillionValueFormatter implements IValueFormatter {
    DecimalFormat decimalFormat;

    public BillionValueFormatter(int digit) {
        // digit sets the decimal count. A value of 2 builds ".00", giving the pattern
        // ###,###,###,##0.00, so 1234.5 prints as 1,234.50亿元. A digit of 0 or less adds nothing,
        // leaving whole numbers.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < digit; i++) {
            if (i == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        decimalFormat = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return decimalFormat.format(value) + "亿元";
    }
}
