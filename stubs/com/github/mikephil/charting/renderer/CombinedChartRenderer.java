/* Stand-in for MPAndroidChart's CombinedChartRenderer: runs the bar, bubble, line and scatter renderers of a combined
 * chart in its draw order, each for the part of the data it holds. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>();
    protected CombinedChart mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        createRenderers();
    }

    /** One renderer per kind of data the chart holds, as the library's (a kind without data gets none). */
    public void createRenderers() {
        mRenderers.clear();
        for (CombinedChart.DrawOrder order : mChart.getDrawOrder()) {
            switch (order) {
                case BAR:
                    if (mChart.getBarData() != null) {
                        mRenderers.add(new BarChartRenderer(mChart, mAnimator, mViewPortHandler));
                    }
                    break;
                case BUBBLE:
                    if (mChart.getBubbleData() != null) {
                        mRenderers.add(new BubbleChartRenderer(mChart, mAnimator, mViewPortHandler));
                    }
                    break;
                case LINE:
                    if (mChart.getLineData() != null) {
                        mRenderers.add(new LineChartRenderer(mChart, mAnimator, mViewPortHandler));
                    }
                    break;
                case SCATTER:
                    if (mChart.getScatterData() != null) {
                        mRenderers.add(new ScatterChartRenderer(mChart, mAnimator, mViewPortHandler));
                    }
                    break;
                // A CANDLE entry in the draw order ends up here and gets no renderer, unlike the
                // library, which adds a CandleStickChartRenderer when candle data is present.
                default:
                    break;
            }
        }
    }

    @Override
    public void initBuffers() {
        for (DataRenderer renderer : mRenderers) {
            renderer.initBuffers();
        }
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawValues(c);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawExtras(c);
        }
    }

    /** Passes each highlight to the renderer of the sub-data it names (its data index). */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CombinedData data = mChart.getCombinedData();
        if (data == null || indices == null) {
            return;
        }
        for (DataRenderer renderer : mRenderers) {
            BarLineScatterCandleBubbleData sub = null;
            if (renderer instanceof BarChartRenderer) {
                sub = data.getBarData();
            } else if (renderer instanceof LineChartRenderer) {
                sub = data.getLineData();
            } else if (renderer instanceof BubbleChartRenderer) {
                sub = data.getBubbleData();
            } else if (renderer instanceof ScatterChartRenderer) {
                sub = data.getScatterData();
            }
            int dataIndex = sub == null ? -1 : data.getAllData().indexOf(sub);
            List<Highlight> mine = new ArrayList<>();
            for (Highlight h : indices) {
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1) {
                    mine.add(h);
                }
            }
            renderer.drawHighlighted(c, mine.toArray(new Highlight[0]));
        }
    }

    public DataRenderer getSubRenderer(int index) {
        return index >= mRenderers.size() || index < 0 ? null : mRenderers.get(index);
    }

    public List<DataRenderer> getSubRenderers() {
        return mRenderers;
    }

    public void setSubRenderers(List<DataRenderer> renderers) {
        this.mRenderers = renderers;
    }
}
