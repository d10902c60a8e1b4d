package com.evlavo.fund.widgets;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.evlavo.fund.profitreport.bean.AssetAnalysisModel;
import com.evlavo.fund.profitreport.bean.AssetAnalysisResponse;
import com.evlavo.fund.profitreport.bean.AssetRatioItem;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The asset pie chart switches sides when the user taps a slice of the other side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class XPieChartTest {

    @Test
    public void aTapOnTheOverseasSliceOfANarrowChartSwitchesToOverseas() {
        XPieChart chart = new XPieChart(RuntimeEnvironment.getApplication());
        AssetAnalysisResponse res = new AssetAnalysisResponse();
        res.analysisModel = new AssetAnalysisModel();
        res.analysisModel.abroadAnalysisList = Collections.singletonList(item("股票", "50"));
        res.analysisModel.analysisList = Collections.singletonList(item("债券", "50"));
        chart.setAnalysisResponse(res);
        List<Boolean> switched = new ArrayList<>();
        chart.setOnSwitchListener(switched::add);
        chart.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 200, 200);

        // The overseas half is on the right; this point is 60px right of the chart's center, on the ring.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 100, 0));

        assertEquals(Collections.singletonList(true), switched);
    }

    private static AssetRatioItem item(String name, String ratio) {
        AssetRatioItem item = new AssetRatioItem();
        item.assetName = name;
        item.assetRatio = ratio;
        return item;
    }
}
