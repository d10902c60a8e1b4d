package com.evlavo.fund.widgets.tag;

import static org.junit.Assert.assertEquals;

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
        final int[] heights = {40, 100};
        TagLayout layout = new TagLayout(RuntimeEnvironment.getApplication());
        layout.setTagAdapter(new TagAdapter() {
            @Override
            public int getCount() {
                return heights.length;
            }

            @Override
            public View getView(ViewGroup tagLayout, int position) {
                View tag = new View(tagLayout.getContext());
                tag.setMinimumWidth(200);
                tag.setMinimumHeight(heights[position]);
                return tag;
            }
        });
        layout.refresh();
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());

        assertEquals(40, layout.getChildAt(1).getTop());
        assertEquals(140, layout.getMeasuredHeight());
    }
}
