/*
 * Drives SmartRefreshLayout with synthesized touch gestures on a 480 by 800 layout holding one
 * full-size child, and records which listener callbacks fire in a shared list. One test walks the
 * states: a pull down refreshes, a second pull while refreshing is ignored, finishing returns to
 * None, a pull up loads more, and no-more-data then blocks loading. The other checks that
 * autoRefresh depends on refresh being enabled, and that a delayed finishRefresh ends the refresh
 * only after the main looper has run for the delay.
 */
package com.evlavo.hbrefresh.layout;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    private SmartRefreshLayout layout;
    /**
     * Callback names in the order they fired; each test compares the whole list as one string at
     * its end.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        // The -1, -1 layout params are MATCH_PARENT both ways, so the content child fills the
        // layout the gestures drag.
        layout.addView(new View(layout.getContext()), new ViewGroup.LayoutParams(-1, -1));
        // Measuring and laying out by hand gives the layout a 480 by 800 size without attaching it
        // to a window.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        layout.setOnRefreshLoadMoreListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshEvent refreshLayout) {
                heard.add("refresh");
            }

            @Override
            public void onLoadMore(RefreshEvent refreshLayout) {
                heard.add("load");
            }
        });
    }

    /**
     * Sends one down, ten evenly spaced moves and one up at x 100, all sharing the same down time.
     * For pull(100, 500) the moves land at y 140, 180, up to 500, 10 ms apart, and the up comes
     * 120 ms after the down.
     */
    private void pull(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullsRefreshAndLoadUntilNoMoreData() {
        pull(100, 500);
        assertTrue(layout.isRefreshing());
        assertEquals(SmartRefreshLayout.State.Refreshing, layout.getState());
        pull(100, 500);
        assertEquals("a pull while refreshing starts nothing", 1, heard.size());
        layout.finishRefresh();
        assertEquals(SmartRefreshLayout.State.None, layout.getState());

        // Dragging upward from y 600 to 200 is the load-more gesture.
        pull(600, 200);
        assertTrue(layout.isLoading());
        layout.finishLoadMore();
        assertFalse(layout.isLoading());

        // With no more data set, the same upward pull leaves loading off and adds nothing to
        // heard.
        layout.setNoMoreData(true);
        pull(600, 200);
        assertFalse(layout.isLoading());
        // A 20-pixel pull down falls short of a refresh, so heard still holds only the first
        // refresh and the one load.
        pull(100, 120);
        assertFalse("a short pull goes back", layout.isRefreshing());
        assertEquals("[refresh, load]", heard.toString());
    }

    @Test
    public void autoRefreshNeedsRefreshEnabled() {
        layout.setEnableRefresh(false);
        assertFalse(layout.autoRefresh());
        layout.setEnableRefresh(true);
        assertTrue(layout.autoRefresh());
        // A finish delayed by 300 leaves the layout refreshing until the looper has been advanced
        // by that much.
        layout.finishRefresh(300);
        assertTrue(layout.isRefreshing());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(layout.isRefreshing());
        assertEquals("[refresh]", heard.toString());
    }
}
