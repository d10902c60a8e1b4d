/*
 * Extends MPAndroidChart's bar chart so that, after each normal draw, one extra bar highlight is
 * drawn without any touch. It highlights either the bar under the middle of the last visible slot
 * or the bar under a chosen x. Its own HighlightBarRenderer and BarXAxisRenderer replace the
 * library's renderers. Those renderers take their style flags when created, so changing the flags
 * rebuilds them and reapplies the listener and circle settings kept here. Hardware acceleration is
 * turned off on API levels 11 to 17.
 */
package com.evlavo.fund.chart.mpchart.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * 和标准BarChart相比：<br/>
 * 1. 可自定义高亮样式（竖线、圆点）；<br/>
 * 2. 高亮自动绘制，也支持使用监听接口用法（setBarTouchScreenPoint）<br/>
 * 3. 高亮circle可以开关 <br/>
 * 4. 可自定义表格背景
 *
 */

public class HbBarChart extends BarChart {
    /**
     * Updated on each layout and read by onDraw to choose the highlight point.
     */
    private int viewWidth, viewHeight;
    private float touchX;
    /**
     * The number of equal slots the view width is split into when locating the last bar.
     */
    private float visibleCount = 7f;
    private boolean autoRenderHighlight = true; // 自动绘制高亮区域
    private boolean useTouchPoint = true; // true:使用最后一根Bar 高亮；否则使用touchX 高亮
    private boolean customGridBg = false; // 自定义grid背景色
    private boolean customHighlight = false; // 自定义高亮 竖线（即去掉原有高亮区域）；
    private OnHighlightPositionListener highlightListener;
    private boolean showCircle;

    public HbBarChart(Context context) {
        super(context);
    }

    public HbBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HbBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // The library calls init from its constructor, before this class's field initialisers run,
        // so the renderers built here see customGridBg and customHighlight as false.
        super.init();

        disableHardwareAccelerationForOldSdk();

        initRenderers();

        setHighlighter(new BarHighlighter(this));
    }

    /**
     * 初始化renderers
     */
    private void initRenderers() {
        // 自定义高亮renderer
        mRenderer = new HighlightBarRenderer(this, mAnimator, mViewPortHandler, customHighlight);

        // X轴renderer
        mXAxisRenderer = new BarXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer, this, customGridBg);
    }

    private void disableHardwareAccelerationForOldSdk() {
        // API 11-17 关闭硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 18) {
            setHardwareAccelerationEnabled(false);
        }
    }

    /**
     * 设置监听 高亮位置
     */
    public void setBarTouchScreenPoint(OnHighlightPositionListener listener) {
        // The listener is kept so it can be handed to a rebuilt renderer later.
        highlightListener = listener;
        ((HighlightBarRenderer) mRenderer).setTouchListener(listener);
    }

    /**
     * 设置高亮圆点
     */
    public void setNeedDrawCicle(boolean needDraw) {
        showCircle = needDraw;
        ((HighlightBarRenderer) mRenderer).setShowCircle(needDraw);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = right - left;
        // Stores the view's height.
        viewHeight = bottom - top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On the old SDK range this turns acceleration off if the canvas still reports it on.
        if (canvas.isHardwareAccelerated()) {
            disableHardwareAccelerationForOldSdk();
        }

        // 在super.onDraw 中会调用mRenderer.drawHighlighted(canvas, mIndicesToHighlight)
        super.onDraw(canvas);

        // 自己绘制高亮：取最后一根Bar或touchX处的highlight
        float y = viewHeight / 2;
        if (autoRenderHighlight) {
            Highlight highlight;
            if (useTouchPoint) {
                // The point is the centre of the last of visibleCount equal slots: a 700-pixel
                // view with 7 slots gives 700 - 50 = 650.
                float x = viewWidth - viewWidth / visibleCount / 2.0f;
                highlight = getHighlightByTouchPoint(x, y);
            } else {
                highlight = getHighlightByTouchPoint(touchX, y);
            }

            if (highlight != null) {
                // This draws in addition to any highlights super.onDraw already drew, and nothing
                // is drawn when no bar lies under the point.
                mRenderer.drawHighlighted(canvas, new Highlight[] {highlight});
            }
        }
    }

    /**
     * 设置是否自动渲染高亮区域
     */
    public void setAutoRenderHightLight(boolean auto) {
        autoRenderHighlight = auto;
    }

    /**
     * 设置高亮位置：使用指定的x坐标高亮，而不是最后一个Bar
     */
    public void setTouchPoint(float x) {
        // Once this is called, the chart keeps highlighting at touchX; nothing in this class
        // switches back to the last bar.
        useTouchPoint = false;
        touchX = x;
    }


    public void setCurrentCount(int count) {
        visibleCount = count;
    }

    /**
     * 设置grid背景是否自定义颜色;以及高亮样式是否自定义
     */
    public void setCustomGridBgAndHighLightStyle(boolean customGrid, boolean customHightlight) {
        customGridBg = customGrid;
        customHighlight = customHightlight;
        // Rebuilding replaces both renderers, so the listener and circle settings must be set
        // again on the new highlight renderer.
        initRenderers();
        ((HighlightBarRenderer) mRenderer).setTouchListener(highlightListener);
        ((HighlightBarRenderer) mRenderer).setShowCircle(showCircle);
    }

    @Deprecated
    private void initLegacyRenderers(AttributeSet attrs) {
        mRenderer = new HighlightBarRenderer(this, mAnimator, mViewPortHandler, customGridBg);
        mXAxisRenderer = new BarXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer, this, customGridBg);

        setHighlighter(new BarHighlighter(this));
    }
}
