/*
 * Abstract base for detail pages showing a chart, holding a shared ChartConfig2 and a list of
 * chart touch callbacks. Subclasses supply the chart layout, chart helper and scroll view; when
 * set as a view's touch listener, each touch event notifies every added callback and is then left
 * unconsumed.
 */
package com.evlavo.fund.simu.archive;

import android.view.MotionEvent;
import android.view.View;

import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.chart.mpchart.line.ChartTouchCallback;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示子级/父级/默认组合的图表
 */
public abstract class FragSmDetailsChartPortCommon extends FragSmDetailsChild implements View.OnTouchListener{
    protected ChartConfig2 chartHelper;
    public abstract SmDetailsChartLayout getChartLayout();
    public abstract ChartConfig2 getChartHelper();

    public abstract VerticalScrollView getScrollView();

    /**
     * No duplicate check or removal: a callback added twice is called twice per touch event.
     */
    public void addLineListener(ChartTouchCallback callback) {
        lineListeners.add(callback);
    }

    /**
     * Created at declaration, so it is non-null unless a subclass reassigns it, which the null
     * check in onTouch covers.
     */
    protected List<ChartTouchCallback> lineListeners = new ArrayList<>();

    /**
     * Every instance creates its own helper here, even though getChartHelper is left to
     * subclasses.
     */
    public FragSmDetailsChartPortCommon() {
        chartHelper = new ChartConfig2();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (lineListeners != null) {
            for (ChartTouchCallback listener : lineListeners) {
                listener.onTouchCallback();
            }
        }
        // Returning false lets the view's own touch handling still run.
        return false;
    }
}
