/*
 * Tests XPieChart with one overseas and one domestic slice of 50 each. The first test lays the
 * chart out at an exact 200 by 200 and taps the overseas side, expecting one switch event of true.
 * The second test adds the chart with WRAP_CONTENT before it has data, then sets the data. It
 * expects the chart to get a non-zero width, so setting data must lead to a new layout.
 */
package com.evlavo.fund.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.fund.profitreport.bean.AssetAnalysisModel;
import com.evlavo.fund.profitreport.bean.AssetAnalysisResponse;
import com.evlavo.fund.profitreport.bean.AssetRatioItem;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The asset pie chart switches sides when the user taps a slice of the other side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class XPieChartTest {

    @Test
    public void aTapOnTheOverseasSliceOfANarrowChartSwitchesToOverseas() {
        // The chart is built from the application context with no parent; measure and layout are
        // called by hand below.
        XPieChart chart = new XPieChart(RuntimeEnvironment.getApplication());
        chart.setAnalysisResponse(halves());
        List<Boolean> switched = new ArrayList<>();
        chart.setOnSwitchListener(switched::add);
        // At 200 by 200 the center is (100, 100), so the touch at (160, 100) is 60px right of
        // center on the horizontal axis.
        chart.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 200, 200);

        // The overseas half is on the right; this point is 60px right of the chart's center, on the ring.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 100, 0));

        // Exactly one event, with the value true, must reach the listener.
        assertEquals(Collections.singletonList(true), switched);
    }

    @Test
    public void dataArrivingAfterAWrapContentLayoutGivesTheChartItsSize() {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        XPieChart chart = new XPieChart(aty);
        FrameLayout frame = new FrameLayout(aty);
        frame.addView(chart, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        aty.setContentView(frame);
        // This first idle runs the layout pass while the chart has no data.
        ShadowLooper.idleMainLooper();

        chart.setAnalysisResponse(halves());
        // A second idle runs the layout pass requested after the data arrives.
        ShadowLooper.idleMainLooper();

        assertTrue(chart.getWidth() > 0);
    }

    /** Half overseas stocks, half domestic bonds. */
    private static AssetAnalysisResponse halves() {
        // analysisModel is created here because both lists are set on it.
        AssetAnalysisResponse res = new AssetAnalysisResponse();
        res.analysisModel = new AssetAnalysisModel();
        res.analysisModel.abroadAnalysisList = Collections.singletonList(item("股票", "50"));
        res.analysisModel.analysisList = Collections.singletonList(item("债券", "50"));
        return res;
    }

    /**
     * Ratios are strings, as AssetRatioItem takes them. "50" on each side gives two equal halves.
     */
    private static AssetRatioItem item(String name, String ratio) {
        AssetRatioItem item = new AssetRatioItem();
        item.assetName = name;
        item.assetRatio = ratio;
        return item;
    }
}
