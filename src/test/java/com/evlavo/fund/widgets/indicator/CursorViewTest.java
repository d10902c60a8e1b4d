/*
 * Exercises CursorView's size setters in two ways. Inside a real activity layout, a size changed
 * after the first layout pass must show up in the laid-out width and height once the main looper
 * has run. In a bare measure call, the measured size is the set size plus the padding on both
 * sides.
 */
package com.evlavo.fund.widgets.indicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The cursor marker takes the size it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CursorViewTest {

    @Test
    public void aSizeSetAfterLayoutResizesTheCursor() {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(aty);
        CursorView cursor = new CursorView(aty);
        cursor.setWidthInt(10);
        cursor.setHeightInt(10);
        frame.addView(cursor);
        aty.setContentView(frame);
        // Idling lets the pending layout pass run with the first 10 by 10 size before the size is
        // changed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        cursor.setWidthInt(30);
        cursor.setHeightInt(20);
        // This second idle runs the relayout that the new size has to trigger, so the asserts show
        // the change took effect with no other call.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(30, cursor.getWidth());
        assertEquals(20, cursor.getHeight());
    }

    @Test
    public void aPaddedCursorIsMeasuredWithItsPaddingAroundIt() {
        CursorView cursor = new CursorView(RuntimeEnvironment.getApplication());
        cursor.setPadding(5, 5, 5, 5);
        cursor.setWidthInt(10);
        cursor.setHeightInt(10);
        // UNSPECIFIED puts no bound on either axis, so each side measures 5 + 10 + 5 = 20.
        cursor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        assertEquals(20, cursor.getMeasuredWidth());
        assertEquals(20, cursor.getMeasuredHeight());
    }
}
