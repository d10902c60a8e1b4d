/*
 * Robolectric tests for two widgets: VerticalTabLayout's selection callbacks and checked state,
 * and DragSortListView's long-press drag, reported through its drop listener in data positions.
 */
package com.evlavo.component.widgets;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;

import com.evlavo.component.widgets.dslv.DragSortListView;
import com.evlavo.component.widgets.verticaltablayout.VerticalTabLayout;
import com.evlavo.component.widgets.verticaltablayout.widget.ITabView;
import com.evlavo.component.widgets.verticaltablayout.widget.QTabView;
import com.evlavo.component.widgets.verticaltablayout.widget.TabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** The course catalog tells a new tab from the selected one by onTabSelected against onTabReselected. */
    @Test
    public void verticalTabLayoutSelectsOneTabAndTellsReselect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalTabLayout layout = new VerticalTabLayout(activity);
        List<String> events = new ArrayList<>();
        layout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                events.add("selected " + position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                events.add("reselected " + position);
            }
        });
        for (String name : new String[]{"a", "b", "c"}) {
            layout.addTab(new QTabView(activity).setTitle(new ITabView.TabTitle.Builder().setContent(name).build()));
        }
        // Select tab 2, click tab 2 again, then select tab 0. The click on the already selected
        // tab must give a reselect, and the three steps must give exactly three events.
        layout.setTabSelected(2);
        layout.getTabAt(2).performClick();
        layout.setTabSelected(0);
        assertEquals(Arrays.asList("selected 2", "reselected 2", "selected 0"), events);
        // Only the newest selection stays checked.
        assertTrue(layout.getTabAt(0).isChecked());
        assertFalse(layout.getTabAt(2).isChecked());
    }

    /** A long press picks a row up and lifting over another row drops it there (data positions, past the header). */
    @Test
    public void dragSortListViewDropsLongPressedRowWhereReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragSortListView list = new DragSortListView(activity);
        // The header takes child 0, so rows a to d are children 1 to 4, while the drop listener
        // counts from the data (a is 0, d is 3).
        list.addHeaderView(new View(activity));
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c", "d")));
        activity.setContentView(list);
        // Runs layout so that the rows exist as children and have positions.
        ShadowLooper.idleMainLooper();
        int[] dropped = new int[2];
        // Keeps the last drop's from and to positions for the assertions.
        list.setDropListener((from, to) -> {
            dropped[0] = from;
            dropped[1] = to;
        });
        View first = list.getChildAt(1);
        View last = list.getChildAt(4);
        float x = first.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // One pixel below the row's top, so the touch lands inside row a.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, first.getTop() + 1, 0));
        // Advancing the clock past the long-press timeout lets the held touch become a long press,
        // which picks the row up.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Drags to just inside row d, then lifts there, which drops row a at d's place: from 0 to
        // 3.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, x, last.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, last.getTop() + 1, 0));
        assertEquals(0, dropped[0]);
        assertEquals(3, dropped[1]);
    }
}
