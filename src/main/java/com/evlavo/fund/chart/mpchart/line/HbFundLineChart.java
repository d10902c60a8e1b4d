/*
 * Line chart whose init replaces the base chart's X and Y axis renderers with fund renderers. The
 * X renderer splits the grid into STRIPE_COUNT stripes. These renderers take their flags only at
 * construction, so each style setter stores its flag and then builds a fresh renderer instead of
 * changing the existing one. The hide-top-line choice is not stored, so nothing later rebuilds the
 * Y renderers with it except another call to that setter.
 */
package com.evlavo.fund.chart.mpchart.line;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * 基金曲线图：在 {@link HbFundLineChartBase} 之上可选条纹网格背景、隐藏Y轴最上一根网格线、
 * 不画顶部边线，并提供清除高亮。
 */
public class HbFundLineChart extends HbFundLineChartBase {
    /**
     * Number of stripes passed to every FundXAxisRenderer built here.
     */
    private static final int STRIPE_COUNT = 7;
    private boolean customGridBg;
    /**
     * Read only when setCustomGridBgStyle or setDrawTopBorder rebuilds the X renderer; init uses
     * the shorter constructor and does not pass it.
     */
    private boolean drawTopBorder = true;

    public HbFundLineChart(Context context) {
        super(context);
    }

    public HbFundLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HbFundLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init(), so these replace the renderers the base setup created.
        // Customised stripes and a shown top line are both off until a setter runs.
        mXAxisRenderer = new FundXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer, false, STRIPE_COUNT);
        mAxisRendererLeft = new FundYAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer, false);
        mAxisRendererRight = new FundYAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer, false);
    }

    /** 条纹网格背景（代替竖直网格线） */
    public void setCustomGridBgStyle(boolean custom) {
        customGridBg = custom;
        // Passes both stored flags, so calling setCustomGridBgStyle and setDrawTopBorder in either
        // order ends with the same renderer.
        mXAxisRenderer = new FundXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer, customGridBg,
                STRIPE_COUNT, drawTopBorder);
    }

    /** 条纹网格背景时是否画顶部边线 */
    public void setDrawTopBorder(boolean draw) {
        drawTopBorder = draw;
        mXAxisRenderer = new FundXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer, customGridBg,
                STRIPE_COUNT, drawTopBorder);
    }

    /** 不画Y轴最上面的一根网格线 */
    public void setHideYAxisTopLine(boolean hide) {
        // Both axes get a new renderer with the same flag, so the left and right top lines are
        // always hidden or shown together.
        mAxisRendererLeft = new FundYAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer, hide);
        mAxisRendererRight = new FundYAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer, hide);
    }

    /** 单击即高亮被点的值 */
    public void setCustomGestureSingleTap(boolean singleTap) {
        setHighlightPerTapEnabled(singleTap);
    }

    /** true: 使用图表库默认的触摸处理 */
    public void setDefaultTounchenabled(boolean useDefault) {
        setUseDefaultTouch(useDefault);
    }

    /** 清除高亮（不通知选中监听） */
    public void clearHighlight() {
        highlightValues((Highlight[]) null);
    }

    /**
     * Each of the next six methods only calls clearHighlight, so all of them behave the same.
     */
    public void clearHighLight() {
        clearHighlight();
    }

    public void clearHighlights() {
        clearHighlight();
    }

    public void hideHighlight() {
        clearHighlight();
    }

    public void resetHighlight() {
        clearHighlight();
    }

    public void clearFingerHighlight() {
        clearHighlight();
    }

    public void clearTouchHighlight() {
        clearHighlight();
    }

    /** 清除高亮并结束本次手指触摸 */
    public void clearTouchState() {
        clearHighlight();
        // The base init installs an HbLineChartTouchListener, which is a
        // FundLineChartTouchListener. The check skips the touch reset if some other listener has
        // been put in its place.
        if (mChartTouchListener instanceof FundLineChartTouchListener) {
            ((FundLineChartTouchListener) mChartTouchListener).setTouchActive(false);
        }
    }
}
