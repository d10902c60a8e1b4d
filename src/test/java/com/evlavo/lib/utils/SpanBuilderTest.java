/*
 * Checks the spans SpanBuilder puts on text: colour and size over a range, a strikethrough or an
 * underline, and coloured parts joined into one text.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpanBuilderTest {

    @Test
    public void stylesRangesOfOneText() {
        // Range 0 to 4 covers all of "1.5%"; the end is exclusive, as getSpanEnd below shows.
        SpannableString s = new SpanBuilder("1.5%原费率").setColor(0, 4, 0xFFF14A51, true)
                .setTextSize(0, 4, 16, true).build();
        ForegroundColorSpan color = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFF14A51, color.getForegroundColor());
        assertEquals(4, s.getSpanEnd(color));
        // The size is given in dip units, not pixels.
        assertTrue(s.getSpans(0, 4, AbsoluteSizeSpan.class)[0].getDip());
        // Both calls pass true, yet exactly one StyleSpan lies on the range.
        assertEquals(1, s.getSpans(0, 4, StyleSpan.class).length);
    }

    @Test
    public void drawsALineUnderOrThroughARange() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // an old fee is struck out, a link-like text underlined
        new SpanBuilder("1.5%").addSpan(0, 4, false).apply(tv);
        Spanned old = (Spanned) tv.getText();
        // addSpan with false strikes the range through and adds no underline, while span with true
        // below underlines.
        assertEquals(1, old.getSpans(0, 4, StrikethroughSpan.class).length);
        assertEquals(0, old.getSpans(0, 4, UnderlineSpan.class).length);
        SpannableString link = new SpanBuilder("展开").span(0, 2, true).build();
        assertEquals(1, link.getSpans(0, 2, UnderlineSpan.class).length);
    }

    @Test
    public void joinsColouredParts() {
        Spanned s = (Spanned) SpanBuilder.build("自选", 0xFF5A6EFA, 16, "要闻", 0xFFFF5736);
        assertEquals("自选要闻", s.toString());
        ForegroundColorSpan second = s.getSpans(2, 4, ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF5736, second.getForegroundColor());
        // The second part starts right after the two characters of the first.
        assertEquals(2, s.getSpanStart(second));
        // Only the first part carries the size 16; the second gets its colour alone.
        assertEquals(0, s.getSpans(2, 4, AbsoluteSizeSpan.class).length);
        assertFalse(s.getSpans(0, 2, AbsoluteSizeSpan.class).length == 0);
        // Characters 5 up to 11 are the part after the space, set to size 10.
        Spanned sized = (Spanned) SpanBuilder.sizeSpan("招商银行 尾号1234", 5, 11, 10);
        assertEquals(10, sized.getSpans(5, 11, AbsoluteSizeSpan.class)[0].getSize());
    }
}
