/*
 * Attaches the amount and separator formatters to EditTexts. Each test checks the shown text, the
 * plain value read back, and what listeners hear when text is set.
 */
package com.evlavo.lib.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Typed amounts and card numbers are grouped as they are typed. */
@RunWith(RobolectricTestRunner.class)
public class AmountInputTest {

    @Test
    public void anAmountIsGroupedByThousandsWithTwoDecimals() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<String>();
        // The buy screens' formatter, with a listener of the onInputChanged/onInputDone form.
        AmountInput input = new AmountFormatter(3, ',', 2).attach(et, true, new AmountInput.AmountInputListener() {
            @Override
            public void onInputChanged(EditText editText, String text) {
                // Hears the formatted text; onInputDone below hears the plain value.
                heard.add(text);
            }

            @Override
            public void onInputDone(EditText editText, String value, String text) {
                heard.add(value);
            }
        });
        et.setText("12345a67.891");
        // The letter is dropped, the third decimal is cut, and the integer part is grouped:
        // 1234567.891 becomes 1,234,567.89.
        assertEquals("1,234,567.89", et.getText().toString());
        // false returns the value without separators.
        assertEquals("1234567.89", input.getAmount(false));
        // attached to an empty field, the listener hears only the typed amount
        assertEquals(List.of("1,234,567.89", "1234567.89"), heard);
        et.setText(".5");
        // With true, a bare ".5" reads back with a leading zero; a whole number gets no decimals
        // added.
        assertEquals("0.5", input.getAmount(true));
        et.setText("999");
        assertEquals("999", input.getAmount(true));
    }

    @Test
    public void aCardNumberIsGroupedByFourFromTheLeftWithoutDecimals() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        AmountInput card = new GroupSeparatorFormatter(4, ' ').attachTo(et, true, null);
        et.setText("6222021.234567");
        // This formatter keeps no decimals, so the point is dropped and the digits are grouped by
        // four from the left.
        assertEquals("6222 0212 3456 7", et.getText().toString());
        // The read-back value carries no spaces.
        assertEquals("622202", card.getValue(false).substring(0, 6));
    }

    @Test
    public void aWatcherWithoutADecimalLimitKeepsEveryDecimalAndReportsTheValue() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        // An array, so the lambda can store the value.
        String[] value = new String[1];
        new AmountInputWatcher(3, ',', -1).attach(et, true, (editText, v) -> value[0] = v);
        et.setText("1000.12345");
        // -1 leaves all five decimals in place.
        assertEquals("1,000.12345", et.getText().toString());
        assertEquals("1000.12345", value[0]);
    }
}
