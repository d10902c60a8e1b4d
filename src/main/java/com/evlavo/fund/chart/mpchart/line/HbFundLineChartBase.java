/*
 * Line chart base that, after the library's own init, installs a FundLineHighlightRenderer and an
 * HbLineChartTouchListener bound to this chart. It then acts as a store of touch and highlight
 * settings. The setters only write fields and request no redraw, so a change shows once the
 * renderer or listener next reads it. The defaults are: finger highlight on, multi-touch off, drag
 * highlight off, dashed highlight line, index circles drawn and a 300 ms touch delay.
 */
package com.evlavo.fund.chart.mpchart.line;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 基金曲线图基类：持有手指触摸高亮与高亮绘制的开关，供 {@link FundLineChartTouchListener} 与
 * {@link FundLineHighlightRenderer} 读取。
 */
public class HbFundLineChartBase extends LineChart {
    /** Delay (ms) after a finger goes down before its highlight shows; 0 highlights at once. */
    private static final long DEFAULT_TOUCH_DELAY = 300L;

    /**
     * False keeps this chart's own finger-touch handling instead of the library's default touch
     * handling.
     */
    private boolean useDefaultTouch = false;
    private boolean fingerHighlightEnabled = true;
    private boolean multiTouchEnabled = false;
    private boolean dragHighlightEnabled = false;
    private boolean resetOnTouchUp = true;
    /** The highlight delay; the touch-down and touch-slop times are both this one value. */
    private long mTouchDelay = DEFAULT_TOUCH_DELAY;
    private FingerTouchListener fingerTouchListener;

    private boolean dashedHighlightLine = true;
    private boolean drawHighlightCircle = false;
    private boolean highlightCircleEnabled = true;
    private boolean drawHighlightDots = false;
    private boolean drawIndexHighlightCircles = true;
    /**
     * Both colours default to 0, which as an Android colour int is fully transparent, until their
     * setters run.
     */
    private int highLightDotColor;
    private int highLightDotHoleColor;
    private float highLightDotRadius = 5f;
    private float highLightDotHoleRadius = 7f;

    public HbFundLineChartBase(Context context) {
        super(context);
    }

    public HbFundLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HbFundLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Must follow super.init(), because that call creates the default renderer and touch
        // listener that these two lines replace.
        mRenderer = new FundLineHighlightRenderer(this, mAnimator, mViewPortHandler);
        // The third argument is the drag trigger distance handed to the touch listener.
        mChartTouchListener = new HbLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
    }

    /**
     * @param fingerHighlight 手指按住高亮
     * @param multiTouch 双指高亮两个点
     */
    public void setCustomFingerTouchEnable(boolean fingerHighlight, boolean multiTouch) {
        fingerHighlightEnabled = fingerHighlight;
        multiTouchEnabled = multiTouch;
    }

    /** true: 按下立即高亮；false: 按住一段时间后才高亮 */
    public void setTouchImmediate(boolean immediate) {
        // Switches between exactly two values, 0 or DEFAULT_TOUCH_DELAY; no other delay can be set
        // here.
        mTouchDelay = immediate ? 0L : DEFAULT_TOUCH_DELAY;
    }

    public void setFingerTouchListener(FingerTouchListener listener) {
        fingerTouchListener = listener;
    }

    public FingerTouchListener getFingerTouchListener() {
        return fingerTouchListener;
    }

    public void setUseDefaultTouch(boolean useDefault) {
        useDefaultTouch = useDefault;
    }

    public boolean isUseDefaultTouch() {
        return useDefaultTouch;
    }

    public boolean isFingerHighlightEnabled() {
        return fingerHighlightEnabled;
    }

    public boolean isMultiTouchEnabled() {
        return multiTouchEnabled;
    }

    public void setDragHighlightEnabled(boolean enabled) {
        dragHighlightEnabled = enabled;
    }

    public boolean isDragHighlightEnabled() {
        return dragHighlightEnabled;
    }

    public boolean isResetOnTouchUp() {
        return resetOnTouchUp;
    }

    /**
     * Returns the same field as getmTouchSlopTime. For example, after setTouchImmediate(false)
     * both getters return 300, and after setTouchImmediate(true) both return 0.
     */
    public long getmTouchDownTime() {
        return mTouchDelay;
    }

    public long getmTouchSlopTime() {
        return mTouchDelay;
    }

    /** 高亮线是否虚线 */
    public void setHighLightLineDash(boolean dash) {
        dashedHighlightLine = dash;
    }

    /**
     * Returns the same value as isDashedHighlightLine; the two names read one field.
     */
    public boolean getHighLightLineDash() {
        return dashedHighlightLine;
    }

    public boolean isDashedHighlightLine() {
        return dashedHighlightLine;
    }

    public boolean isDrawHighlightCircle() {
        return drawHighlightCircle;
    }

    public boolean isHighlightCircleEnabled() {
        return highlightCircleEnabled;
    }

    /** 高亮时在每根线的同一x处画圆点 */
    public void setNeedHighLightDot(boolean need) {
        drawHighlightDots = need;
    }

    public boolean isDrawHighlightDots() {
        return drawHighlightDots;
    }

    /** 高亮时按下标在每根线上画点 */
    public void setNeedDot(boolean need) {
        drawIndexHighlightCircles = need;
    }

    public boolean isDrawIndexHighlightCircles() {
        return drawIndexHighlightCircles;
    }

    public void setHighLightDotColor(int color) {
        highLightDotColor = color;
    }

    public int getHighLightDotColor() {
        return highLightDotColor;
    }

    public void setHighLightDotHoleColor(int color) {
        highLightDotHoleColor = color;
    }

    public int getHighLightDotHoleColor() {
        return highLightDotHoleColor;
    }

    public void setHighLightDotRadius(float radius) {
        highLightDotRadius = radius;
    }

    public float getHighLightDotRadius() {
        return highLightDotRadius;
    }

    public void setHighLightDotHoleRadius(float radius) {
        highLightDotHoleRadius = radius;
    }

    public float getHighLightDotHoleRadius() {
        return highLightDotHoleRadius;
    }
}
