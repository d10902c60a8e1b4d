/*
 * Pins NumberUtils, ParseUtils and SysUtils on grouped and malformed number text, on float
 * arithmetic done through decimals, and on version and amount comparison.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigDecimal;

public class NumberUtilsTest {

    @Test
    public void parsesGroupedAndBadNumberTexts() {
        assertEquals(1234.56, NumberUtils.parseGroupedDouble("1,234.56", 0), 1e-9);
        assertEquals(-1, NumberUtils.parseGroupedDouble("--", -1), 1e-9);
        // The fraction is cut off, not rounded: 12.9 gives 12.
        assertEquals(12L, NumberUtils.parseGroupedLong("12.9", 0));
        assertEquals(0, BigDecimal.ZERO.compareTo(NumberUtils.parseBigDecimal(null)));
        // Unlike parseGroupedLong, this does not accept "7.5", so the default 3 comes back.
        assertEquals(3, ParseUtils.parseInt("7.5", 3));
    }

    @Test
    public void computesFloatsThroughDecimals() {
        assertEquals(0.3f, NumberUtils.add2(0.1f, 0.2f), 0f);
        assertEquals(0f, NumberUtils.divide2(1f, 0f), 0f);
        assertEquals(0.33f, NumberUtils.divide4(1f, 3f, 2), 0f);
        assertEquals(1.5, NumberUtils.divide3(3L, 2, 1), 0);
        assertEquals("12.5", NumberUtils.toTrimmedString(12.501f, 2));
        assertEquals(2.35f, NumberUtils.round(2.345f, 2), 0f);
    }

    @Test
    public void comparesVersionsAndAmounts() {
        // Parts compare as numbers, so 10 beats 9 where text order would not.
        assertEquals(1, SysUtils.compareVersionName("5.10.0", "5.9.3"));
        // A missing part counts as 0.
        assertEquals(0, SysUtils.compareVersionName("5.9", "5.9.0"));
        // Grouping commas are ignored, so 100 is below 1000.5.
        assertEquals(-1, SysUtils.compareNumber("100", "1,000.5"));
    }
}
