/*
 * Drives TagLayout through an adapter of plain views whose minimum width and heights are chosen
 * per tag, then measures it at an exact 300-pixel width with unbounded height, lays it out, and
 * checks child positions and the measured height. Tags go in through setTagAdapter and then
 * refresh, both before measure, and the asserts read the children back with getChildAt.
 */
package com.evlavo.fund.widgets.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Tags wrap onto new lines, each line as tall as its tallest tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TagLayoutTest {

    @Test
    public void aTallTagThatWrapsStartsRightBelowTheLineBeforeIt() {
        TagLayout layout = new TagLayout(RuntimeEnvironment.getApplication());
        // Two tags, each 200 wide, 40 and 100 tall: the second cannot sit beside the first (200 +
        // 200 > 300), so it wraps and starts at y 40, and the layout is 40 + 100 = 140 tall.
        layout.setTagAdapter(tags(200, 40, 100));
        layout.refresh();
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());

        assertEquals(40, layout.getChildAt(1).getTop());
        assertEquals(140, layout.getMeasuredHeight());
    }

    @Test
    public void aTagWiderThanAPaddedLayoutIsCutToFitTheFirstLine() {
        TagLayout layout = new TagLayout(RuntimeEnvironment.getApplication());
        // The padding leaves 300 - 20 - 20 = 260 for tags, so a 400-wide tag cannot fit and must
        // end at or before x 280, the inner right edge.
        layout.setPadding(20, 0, 20, 0);
        layout.setTagAdapter(tags(400, 40));
        layout.refresh();
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());

        assertEquals(0, layout.getChildAt(0).getTop());
        assertTrue(layout.getChildAt(0).getRight() <= 280);
    }

    /** Tags of the given minimum width, one for each minimum height. */
    private static TagAdapter tags(int width, int... heights) {
        // Every tag gets the same width, and the length of heights sets the count, so tags(200,
        // 40, 100) makes two tags.
        return new TagAdapter() {
            @Override
            public int getCount() {
                return heights.length;
            }

            @Override
            public View getView(ViewGroup tagLayout, int position) {
                View tag = new View(tagLayout.getContext());
                tag.setMinimumWidth(width);
                tag.setMinimumHeight(heights[position]);
                return tag;
            }
        };
    }
}
