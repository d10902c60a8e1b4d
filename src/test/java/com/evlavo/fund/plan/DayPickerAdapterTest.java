/*
 * Builds the day adapter with only an application context and checks a normal cell and a picked
 * cell. The picked position is set before any view is requested.
 */
package com.evlavo.fund.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.evlavo.fund.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The day grid inflates its item layout from the resources that the build compiles. */
@RunWith(RobolectricTestRunner.class)
public class DayPickerAdapterTest {

    @Test
    public void inflatesDaysAndMarksThePickedOne() {
        DayPickerAdapter adapter = new DayPickerAdapter(RuntimeEnvironment.getApplication());
        adapter.setSelectedPosition(2);

        // The parent is null, so the cell is inflated without one.
        TextView first = (TextView) adapter.getView(0, null, null);
        assertEquals(R.id.tvDay, first.getId());
        assertEquals("1", first.getText().toString());
        assertEquals(Color.parseColor("#1a1a1a"), first.getCurrentTextColor());

        // The first view is passed back as convertView, so the adapter must reuse it and restyle
        // it as the picked cell.
        TextView picked = (TextView) adapter.getView(2, first, null);
        assertSame(first, picked);
        assertEquals("3", picked.getText().toString());
        assertEquals(Color.WHITE, picked.getCurrentTextColor());
        assertTrue(picked.getBackground() instanceof BitmapDrawable);
        // 28 cells in all. Each cell's text is its position plus one, so position 0 shows 1 and
        // position 2 shows 3.
        assertEquals(28, adapter.getCount());
    }
}
