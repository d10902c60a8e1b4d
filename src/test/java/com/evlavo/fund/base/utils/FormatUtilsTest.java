/*
 * Checks FormatUtils' rate, value, amount and fallback formatting on a TextView built on the
 * Robolectric application, and FundClassTypes' lookup of fund types from its CONFIG. The first
 * test reads the view's text colour right after each rate call, so every colour check depends on
 * the call just before it.
 */
package com.evlavo.fund.base.utils;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The number rules the fund lists show their rates, values and types by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FormatUtilsTest {

    @Test
    public void ratesAndValuesAreRoundedAndColouredByTheirSign() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        assertEquals("12.35%", FormatUtils.setRateText(tv, "12.345"));
        assertEquals("12.35%", tv.getText().toString());
        // Read before formatRate recolours this same view for the negative rate, so rise and fall
        // are the colours of the two signs.
        int rise = tv.getCurrentTextColor();
        assertEquals("-0.50%", FormatUtils.formatRate(tv, "-0.5%"));
        int fall = tv.getCurrentTextColor();
        assertEquals(false, rise == fall);
        assertEquals("--", FormatUtils.formatRate(null, "abc"));

        assertEquals("1,234.57", FormatUtils.formatValue("1234.567"));
        assertEquals("--", FormatUtils.formatValue(""));
        // With zero decimals 999.5 rounds up to 1000, which then gets its grouping comma.
        assertEquals("1,000", FormatUtils.formatAmount("999.5", 0));
        assertEquals("2", FormatUtils.formatDecimal(1.5, 0));

        assertEquals("--", FormatUtils.formatText(null, 0, "--"));
        assertEquals("--", FormatUtils.orDefault("", 0, "--"));
        assertEquals("abc", FormatUtils.valueOrDefault("abc", 0, "--"));
    }

    @Test
    public void fundTypesComeFromTheConfigAndUnknownCodesReadAsOther() {
        FundClassTypes types = new FundClassTypes(FundClassTypes.CONFIG);
        assertEquals("货币型", types.getTypeInfo("4").FundName);
        assertEquals(true, types.getTypeInfo("4").isHuobi());
        assertEquals(null, types.getTypeInfo("x"));
        // Where getTypeInfo gives null for an unknown code, findType with true falls back to the
        // entry whose ClassType is "0".
        assertEquals("0", types.findType("x", true).ClassType);
        assertEquals("货币型", FormatUtils.getFundTypeName("4"));

        // Adding code 1 twice keeps one entry and 99 adds none; the entry kept has ClassType "2",
        // so the int passed is not itself the ClassType.
        types.addFundType(1);
        types.addFundType(1);
        types.addFundType(99);
        assertEquals(1, types.getFundTypes().size());
        assertEquals("2", types.getFundTypes().get(0).ClassType);
    }
}
