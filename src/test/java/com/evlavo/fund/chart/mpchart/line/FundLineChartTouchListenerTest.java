/*
 * Lays out an HbFundLineChart at 700 by 400 with ten NAV points, turns on its custom finger touch,
 * and sends one ACTION_DOWN at the pixel of a chosen entry. The listener writes what it receives
 * into an array that the test reads after running the main looper. One test sets
 * setTouchImmediate(true) and only idles the looper; the other sets it false and advances the
 * looper's clock by 300 ms before expecting the highlight.
 */
package com.evlavo.fund.chart.mpchart.line;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.evlavo.lib.compont.TestApp;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A finger held on the fund line reports the touched point's entry index and x to the chart's caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FundLineChartTouchListenerTest {

    @Test
    public void fingerOnAPointReportsThatEntry() {
        HbFundLineChart chart = new HbFundLineChart(RuntimeEnvironment.getApplication());
        List<Entry> nav = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each entry's x equals its list index, so a single number checks both the index and
            // the x reported.
            nav.add(new Entry(i, 1f + 0.01f * i));
        }
        chart.setData(new LineData(new LineDataSet(nav, "nav")));
        // Measuring and laying out gives the chart a content area; without a size,
        // getPixelForValues has no area to map values into.
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        chart.setCustomFingerTouchEnable(true, false);
        chart.setTouchImmediate(true);
        // A final array lets the anonymous listener hand results back to the test; -1 means
        // nothing was reported.
        final int[] reported = {-1, -1};
        chart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onSingleFingerHighlight(int mainIndex, int xValue) {
                reported[0] = mainIndex;
                reported[1] = xValue;
            }

            @Override
            public void onTwoFingerHighlight(int mainIndex, int xValue) {
            }

            @Override
            public void onTouchActiveChanged(boolean isActive) {
            }
        });

        // The pixel of entry 6 on the left axis, so the touch lands on that point and not between
        // two entries.
        MPPointD p = chart.getPixelForValues(6f, nav.get(6).getY(), YAxis.AxisDependency.LEFT);
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) p.x, (float) p.y, 0));
        // Runs the work posted to the main looper before the asserts read the results.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, reported[0]);
        assertEquals(6, reported[1]);
        assertEquals(6f, chart.getHighlighted()[0].getX(), 0f);
    }

    @Test
    public void fingerHeldStillOnAPointHighlightsItAfterTheDelay() {
        HbFundLineChart chart = new HbFundLineChart(RuntimeEnvironment.getApplication());
        List<Entry> nav = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            nav.add(new Entry(i, 1f + 0.01f * i));
        }
        chart.setData(new LineData(new LineDataSet(nav, "nav")));
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        chart.setCustomFingerTouchEnable(true, false);
        // Immediate touch is off here, so the highlight is expected only after the looper's clock
        // moves on.
        chart.setTouchImmediate(false);
        final int[] reported = {-1};
        chart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onSingleFingerHighlight(int mainIndex, int xValue) {
                reported[0] = mainIndex;
            }

            @Override
            public void onTwoFingerHighlight(int mainIndex, int xValue) {
            }

            @Override
            public void onTouchActiveChanged(boolean isActive) {
            }
        });

        MPPointD p = chart.getPixelForValues(4f, nav.get(4).getY(), YAxis.AxisDependency.LEFT);
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) p.x, (float) p.y, 0));
        // Advances the paused looper's clock by 300 ms, running the messages that fall due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(4, reported[0]);
        assertEquals(4f, chart.getHighlighted()[0].getX(), 0f);
    }
}
