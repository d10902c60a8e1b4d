/*
 * Pins StringUtils and its sibling helpers: null-safe text equality, blank and placeholder checks,
 * parameter splitting, URL appending, and the axis ranges picked for charts.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Map;

public class StringUtilsTest {

    @Test
    public void comparesTextsOfAnyKindAndNulls() {
        // Contents are compared, so a StringBuilder equals a String.
        assertTrue(StringUtils.isEqual(new StringBuilder("1"), "1"));
        assertTrue(StringUtils.isEqual(null, null));
        assertFalse(StringUtils.isEqual("1", null));
        assertTrue(StringUtils2.isBlank("  "));
        assertTrue(StrUtils.isDefaultValue("--"));
    }

    @Test
    public void splitsParamsAndAppendsThem() {
        Map<String, String> m = StringUtils.toMap("a=1&b=x=y&c", "&", "=");
        assertEquals("1", m.get("a"));
        // Only the first "=" splits, so b keeps x=y, and c, which has none, maps to the empty
        // string.
        assertEquals("x=y", m.get("b"));
        assertEquals("", m.get("c"));
        // An existing query gets "&", and the pair goes in before the fragment.
        assertEquals("http://h/p?x=1&n=v#f", StringUtils.appendUrlParam("http://h/p?x=1#f", "n", "v"));
        // Without a query, "?" starts one, and a null value becomes empty.
        assertEquals("http://h/p?n=", StringUtils.appendUrlParam("http://h/p", "n", null));
    }

    @Test
    public void picksRoundChartAxes() {
        // -1.3 to 3.2 widens to the whole bounds -2 and 4 with step 1; 0.02 to 0.46 becomes 0 to
        // 0.5 in steps of 0.1.
        assertArrayEquals(new float[]{-2, 4, 1}, StringUtils.calcAxisRange(-1.3f, 3.2f), 1e-6f);
        assertArrayEquals(new float[]{0, 0.5f, 0.1f}, StringUtils.calcAxisRange(0.02f, 0.46f), 1e-6f);
        assertArrayEquals(new float[]{-10, 20, 5}, StringUtils.getScaleRange(-10f, 20f), 1e-6f);
        // equal values still give one step
        float[] flat = StringUtils.calcAxisRange(5f, 5f);
        assertTrue(flat[1] > flat[0] && flat[2] > 0);
    }
}
