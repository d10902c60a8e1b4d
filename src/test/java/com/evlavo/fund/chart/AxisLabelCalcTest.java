/*
 * Finds a NAV series' min and max, passes them to AxisLabelCalc.calcAxisRange, and uses its result
 * as low, high, label count and decimals to print the axis labels.
 */
package com.evlavo.fund.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;

import org.junit.Test;

/** A NAV series gets a round axis range with evenly spaced labels printed to the step's decimals. */
public class AxisLabelCalcTest {

    @Test
    public void navSeriesGetsRoundRangeAndLabels() {
        float[] nav = {1.0234f, 1.1876f, 1.0912f, 1.1503f};
        // Starting at the extremes lets the first value replace both.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (float v : nav) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }

        float[] axis = AxisLabelCalc.calcAxisRange(min, max);

        assertArrayEquals(new float[] {1.00f, 1.20f, 5f, 2f}, axis, 1e-6f);
        DecimalValueFormatter formatter = new DecimalValueFormatter((int) axis[3], false);
        String[] labels = new String[(int) axis[2]];
        // Five labels span four gaps: (1.20 − 1.00) / 4 = 0.05 between labels, printed with the 2
        // decimals from axis[3].
        float step = (axis[1] - axis[0]) / (axis[2] - 1);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = formatter.getFormattedValue(axis[0] + i * step, null);
        }
        assertArrayEquals(new String[] {"1.00", "1.05", "1.10", "1.15", "1.20"}, labels);
    }

    @Test
    public void flatSeriesIsWidenedAroundItsValue() {
        // Min equal to max; only a range around 2.5 with at least two labels is required.
        float[] axis = AxisLabelCalc.calcAxisRange(2.5f, 2.5f);

        assertTrue(axis[0] < 2.5f && axis[1] > 2.5f);
        assertTrue(axis[2] >= 2f);
    }
}
