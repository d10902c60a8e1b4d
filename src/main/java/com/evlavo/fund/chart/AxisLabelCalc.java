package com.evlavo.fund.chart;

import java.math.BigDecimal;

/**
 * 坐标轴刻度计算：由一组数据的最小值、最大值得到整齐的坐标轴范围。
 * <p>结果依次为：轴最小值、轴最大值、刻度个数（含两端，配合 setLabelCount(n, true)）、刻度小数位数。</p>
 */
public class AxisLabelCalc {
    /** 刻度间隔数（刻度个数减一）的目标值 */
    private static final int TARGET_INTERVALS = 4;

    /**
     * Example: min 1.03 and max 1.27 give a raw step of 0.06 and a nice step of 0.1, so the range
     * is 1.0 to 1.3 with 4 labels and 1 decimal. Swapped arguments are reordered first.
     */
    public static float[] calcAxisRange(float min, float max) {
        if (min > max) {
            float t = min;
            min = max;
            max = t;
        }
        if (max - min == 0f) {
            // a flat series gets a band of 1% of its value (0.01 around zero) on each side
            float pad = max == 0f ? 0.01f : Math.abs(max) * 0.01f;
            min -= pad;
            max += pad;
        }
        double step = niceStep((max - min) / (double) TARGET_INTERVALS);
        // Floor and ceil widen the range outward to whole steps, so every value stays inside the
        // axis.
        double lo = Math.floor(min / step) * step;
        double hi = Math.ceil(max / step) * step;
        int count = (int) Math.round((hi - lo) / step) + 1;
        // The decimals are the step's decimal places, taken from its shortest string form so
        // binary error does not add digits.
        int decimals = Math.max(0, new BigDecimal(Double.toString(step)).stripTrailingZeros().scale());
        return new float[] {round(lo, decimals), round(hi, decimals), count, decimals};
    }

    /** 1、2、2.5、5 乘以 10 的幂中不小于 raw 的最小者 */
    private static double niceStep(double raw) {
        // Example: a raw step of 0.06 has magnitude 0.01 and norm 6, which rounds up to 10, giving
        // a step of 0.1.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double nice;
        if (norm <= 1) {
            nice = 1;
        } else if (norm <= 2) {
            nice = 2;
        } else if (norm <= 2.5) {
            nice = 2.5;
        } else if (norm <= 5) {
            nice = 5;
        } else {
            nice = 10;
        }
        // The magnitude goes through its string form so the product is decimal-exact before it is
        // converted back.
        return new BigDecimal(nice).multiply(new BigDecimal(Double.toString(magnitude))).doubleValue();
    }

    private static float round(double value, int decimals) {
        // Removes drift such as 1.3000000000000003 from the float result.
        return new BigDecimal(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Returns the same result as calcAxisRange.
     */
    public static float[] calculate(float min, float max) {
        return calcAxisRange(min, max);
    }

    public static float[] calcLabels(float min, float max) {
        return calcAxisRange(min, max);
    }

    public static float[] calcAxis(float min, float max) {
        return calcAxisRange(min, max);
    }

    public static float[] calcAxisParams(float min, float max) {
        return calcAxisRange(min, max);
    }
}
