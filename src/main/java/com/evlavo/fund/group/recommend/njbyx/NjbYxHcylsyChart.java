/*
 * Draws a grouped bar chart with two bars side by side for each item, one for zhbgl and one for
 * pjhbgl. Each bar's value is printed with a percent sign above or below it, and the item's
 * rangeName is printed under the baseline. setData scans both fields for their extremes, turns
 * them into an axis range through StringUtils.computeAxisRange and counts the steps in that range.
 * onDraw works out the group spacing for the current width, then paints the grid, the bars, the
 * baseline and the labels in that order. Zero and negative values switch to another color and hang
 * down from the zero line.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NjbYxHcylsyChart extends View {

    /**
     * Fills the whole view first; a white band is then painted over the strip below the baseline.
     */
    private static final int backgroundColor = Color.parseColor("#f7f7f7");
    /**
     * 绘制大小，padding
     */
    private int chartWidth, chartHeight, margin, groupSpacing;
    /**
     * baselineY and bottomY both equal chartHeight - margin, the lowest grid step; plotTop is the
     * height of the plotted band above it, not a y coordinate.
     */
    private float chartLeft, baselineY, halfMargin, bottomY, plotTop;
    /** 标签偏移、柱体宽度、柱间距、两侧留白 */
    private int labelOffset, barWidth = 55, barGap = 20, sidePadding = 50;
    /**
     * 画笔
     */
    private Paint backgroundPaint, gridPaint, rangeLabelPaint, primaryLabelPaint, secondaryLabelPaint, primaryBarPaint, secondaryBarPaint;
    private Rect plotRect, primaryBarRect, secondaryBarRect;

    private List<CompnjbqgxModel.YlycSubModel> dataList;
    private float maxValue, minValue;

    /**
     * Left and right x of each group's first bar, rebuilt on every drawBars call.
     */
    private List<Integer> barLeftXs = new ArrayList<>();
    private List<Integer> barRightXs = new ArrayList<>();

    /**
     * Read as lower bound, upper bound and step: the span divided by element 2 counts the steps,
     * and bar heights are value / element 2 step heights.
     */
    private float[] axisRange = {0, 0, 0};
    /**
     * Steps between the bounds, truncated to an int; e.g. {-10, 20, 10} gives 3.
     */
    private int gridLineCount;

    private TimeInterpolator interpolator = new DecelerateInterpolator();

    public NjbYxHcylsyChart(Context context) {
        super(context);
        init(context);
    }

    public NjbYxHcylsyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NjbYxHcylsyChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        labelOffset = DensityUtils.dpToPx(16);
        margin = DensityUtils.dpToPx(30);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(1f);

        rangeLabelPaint = new Paint();
        rangeLabelPaint.setAntiAlias(true);
        rangeLabelPaint.setColor(Color.parseColor("#acaebc"));
        rangeLabelPaint.setTextSize(DensityUtils.dpToPx(10));

        primaryLabelPaint = new Paint();
        primaryLabelPaint.setAntiAlias(true);
        primaryLabelPaint.setColor(Color.parseColor("#bbbdcb"));
        primaryLabelPaint.setTextSize(DensityUtils.dpToPx(10));

        secondaryLabelPaint = new Paint();
        secondaryLabelPaint.setAntiAlias(true);
        secondaryLabelPaint.setColor(Color.parseColor("#ffa492"));
        secondaryLabelPaint.setTextSize(DensityUtils.dpToPx(10));

        primaryBarPaint = new Paint();
        primaryBarPaint.setColor(Color.parseColor("#bbbdcb"));
        secondaryBarPaint = new Paint();
        secondaryBarPaint.setColor(Color.parseColor("#ffa492"));

        primaryBarRect = new Rect(0, 0, 0, 0);
        secondaryBarRect = new Rect(0, 0, 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        chartWidth = w - getPaddingLeft() - getPaddingRight();
        chartHeight = h - getPaddingTop() - getPaddingBottom();
        computeLayout();
        // Covers the strip from the baseline to the bottom, where the range names are written.
        plotRect = new Rect(0, (int) baselineY, chartWidth, chartHeight);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void computeLayout() {
        // With margin 90 px and chartHeight 600, halfMargin is 45, bottomY 510 and plotTop 465, so
        // the grid and bars fit between y = 45 and y = 510.
        halfMargin = margin / 2;
        bottomY = chartHeight - margin;
        plotTop = bottomY - halfMargin;
        baselineY = chartHeight - margin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @ExceptionAnnotation
    public void setData(List<CompnjbqgxModel.YlycSubModel> list) {
        dataList = list;
        if (!CollectionUtils.isEmpty(list)) {
            // Both extremes start from the first item's zhbgl, and both fields of every item then
            // widen them, so one axis covers both bar series; values are parsed with 0 as the
            // fallback.
            maxValue = FormatUtils.parseFloatSafe(list.get(0).zhbgl, 0);
            minValue = FormatUtils.parseFloatSafe(list.get(0).zhbgl, 0);
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (CompnjbqgxModel.YlycSubModel model : list) {
                if (FormatUtils.parseFloatSafe(model.zhbgl, 0) > maxValue) maxValue = FormatUtils.parseFloatSafe(model.zhbgl, 0);
                if (FormatUtils.parseFloatSafe(model.zhbgl, 0) < minValue) minValue = FormatUtils.parseFloatSafe(model.zhbgl, 0);
            }
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (CompnjbqgxModel.YlycSubModel model : list) {
                if (FormatUtils.parseFloatSafe(model.pjhbgl, 0) > maxValue) maxValue = FormatUtils.parseFloatSafe(model.pjhbgl, 0);
                if (FormatUtils.parseFloatSafe(model.pjhbgl, 0) < minValue) minValue = FormatUtils.parseFloatSafe(model.pjhbgl, 0);
            }
        }
        axisRange = StringUtils.computeAxisRange(minValue, maxValue);
        gridLineCount = (int) ((axisRange[1] - axisRange[0]) / (axisRange[2]));
        getRange();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.drawColor(backgroundColor);
            // With no data only the background is painted.
            if (CollectionUtils.isEmpty(dataList)) return;
            // groupSpacing depends on the current chartWidth, so it is worked out before drawBars
            // reads it.
            getItemsWidth();
            canvas.drawRect(plotRect, backgroundPaint);
            drawGrid(canvas);
            drawBars(canvas);
            // Baseline at the lower axis bound, drawn after the bars so it lies over their bases.
            canvas.drawLine(chartLeft, baselineY, chartWidth, baselineY, gridPaint);
            drawRangeLabels(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a redraw on each frame of a decelerating 0 to 1 animation lasting duration
     * milliseconds.
     */
    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 刷新界面
                invalidate();
            }
        });
        animator.start();
    }

    private void drawBars(Canvas canvas) {
        barLeftXs.clear();
        barRightXs.clear();
        // ylycHeight is the pixel height of one axis step: plotTop 465 over 3 steps gives 155.
        float ylHeight, ylycHeight = plotTop / gridLineCount;
        if (!CollectionUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                // A null item draws nothing but still uses its index, so later groups keep their
                // positions.
                if (dataList.get(i) == null) {
                    barLeftXs.add(0);
                    barRightXs.add(0);
                    continue;
                }
                // The first group is pinned sidePadding from the left and the last sidePadding
                // from the right; barWidth, barGap and sidePadding are raw pixels, not dp.
                if (i == 0) {
                    primaryBarRect.left = sidePadding;
                    primaryBarRect.right = primaryBarRect.left + barWidth;
                    secondaryBarRect.left = primaryBarRect.right + barGap;
                    secondaryBarRect.right = secondaryBarRect.left + barWidth;
                } else if (i == dataList.size() - 1) {
                    secondaryBarRect.left = chartWidth - sidePadding - barWidth;
                    secondaryBarRect.right = chartWidth - sidePadding;
                    primaryBarRect.right = secondaryBarRect.left - barGap;
                    primaryBarRect.left = primaryBarRect.right - barWidth;
                } else {
                    // Middle groups step by two bars, one gap and groupSpacing: with groupSpacing
                    // 255, group 1 starts at 50 + 110 + 20 + 255 = 435.
                    primaryBarRect.left = sidePadding + barWidth * i * 2 + barGap * i + groupSpacing * i;
                    primaryBarRect.right = primaryBarRect.left + barWidth;
                    secondaryBarRect.left = primaryBarRect.right + barGap;
                    secondaryBarRect.right = secondaryBarRect.left + barWidth;
                }

                // Bar height is value / step times the step height, so 15 with step 10 gives 1.5 *
                // 155 = 232.5 px; a negative value gives a negative height.
                ylHeight = (FormatUtils.parseFloatSafe(dataList.get(i).zhbgl, 0) / axisRange[2]) * ylycHeight;
                float ylycZhbglHeight = 0;
                if (dataList != null && dataList.size() > i) {
                    ylycZhbglHeight = (FormatUtils.parseFloatSafe(dataList.get(i).pjhbgl, 0) / axisRange[2]) * ylycHeight;
                }

                if (FormatUtils.parseFloatSafe(dataList.get(i).zhbgl, 0) > 0) {
                    primaryBarPaint.setColor(Color.parseColor("#bbbdcb"));
                    // plotTop + margin / 2 equals bottomY, and the abs(axisRange[0]) term raises
                    // the zero line by the steps below zero: with {-10, 20, 10} zero sits at 510 -
                    // 155 = 355, and 15 spans 122 to 355.
                    primaryBarRect.top = (int) (plotTop + margin / 2 - ylHeight - (Math.abs(axisRange[0]) / axisRange[2]) * ylycHeight);
                    primaryBarRect.bottom = (int) (bottomY - (Math.abs(axisRange[0]) / axisRange[2]) * ylycHeight);
                } else {
                    primaryBarPaint.setColor(Color.parseColor("#78db92"));
                    // For zero or negative values the top is the zero line and the negative height
                    // pushes the bottom below it: -5 spans 355 to 432, and zero gives an empty
                    // rect.
                    primaryBarRect.top = (int) (bottomY - (Math.abs(axisRange[0]) / axisRange[2]) * ylycHeight);
                    primaryBarRect.bottom = (int) (primaryBarRect.top - ylHeight);
                }

                if (!(dataList == null || dataList.size() <= i) && FormatUtils.parseFloatSafe(dataList.get(i).pjhbgl, 0) > 0) {
                    secondaryBarPaint.setColor(Color.parseColor("#ffa492"));
                    // The second label takes its bar's color on each item, while the first label
                    // keeps one color.
                    secondaryLabelPaint.setColor(Color.parseColor("#ffa492"));
                    secondaryBarRect.top = (int) (plotTop + margin / 2 - ylycZhbglHeight - (Math.abs(axisRange[0]) / axisRange[2]) * ylycHeight);
                    secondaryBarRect.bottom = (int) (bottomY - (Math.abs(axisRange[0]) / axisRange[2]) * ylycHeight);
                } else {
                    secondaryBarPaint.setColor(Color.parseColor("#78db92"));
                    secondaryLabelPaint.setColor(Color.parseColor("#78db92"));
                    secondaryBarRect.top = (int) (bottomY - (Math.abs(axisRange[0]) / axisRange[2]) * ylycHeight);
                    secondaryBarRect.bottom = (int) (secondaryBarRect.top - ylycZhbglHeight);
                }

                barLeftXs.add((primaryBarRect.left));
                barRightXs.add(primaryBarRect.right);
                if (!CollectionUtils.isEmpty(dataList)) {
                    canvas.drawRect(primaryBarRect, primaryBarPaint);
                    // Half of how far the text is wider than the bar; subtracting it from left
                    // centers the label, so 75 px of text over a 55 px bar starts 10 px left of
                    // the bar.
                    float primaryTextWidth = (primaryLabelPaint.measureText(dataList.get(i).zhbgl + "%") - barWidth) / 2;
                    // Non-negative values are labelled 10 px above the bar, negative ones 30 px
                    // below its bottom.
                    if (FormatUtils.parseFloatSafe(dataList.get(i).zhbgl, 0) >= 0) {
                        canvas.drawText(dataList.get(i).zhbgl + "%", primaryBarRect.left - primaryTextWidth, primaryBarRect.top - 10, primaryLabelPaint);
                    } else {
                        canvas.drawText(dataList.get(i).zhbgl + "%", primaryBarRect.left - primaryTextWidth, primaryBarRect.bottom + 30, primaryLabelPaint);
                    }
                }
                if (!CollectionUtils.isEmpty(dataList)) {
                    canvas.drawRect(secondaryBarRect, secondaryBarPaint);
                    float secondaryTextWidth = (secondaryLabelPaint.measureText(dataList.get(i).pjhbgl + "%") - barWidth) / 2;
                    if (FormatUtils.parseFloatSafe(dataList.get(i).pjhbgl, 0) >= 0) {
                        canvas.drawText(dataList.get(i).pjhbgl + "%", secondaryBarRect.left - secondaryTextWidth, secondaryBarRect.top - 10, secondaryLabelPaint);
                    } else {
                        canvas.drawText(dataList.get(i).pjhbgl + "%", secondaryBarRect.left - secondaryTextWidth, secondaryBarRect.bottom + 30, secondaryLabelPaint);
                    }
                }
            }
        }
    }

    private void getItemsWidth() {
        if (!CollectionUtils.isEmpty(dataList)) {
            if (dataList.size() == 1) {
                groupSpacing = 10;
            } else {
                // Free width spread over the n - 1 spaces between groups, each group being two
                // bars and one gap wide: chartWidth 1000 with 3 items gives (1000 - 100 - 330 -
                // 60) / 2 = 255, the spacing at which the middle-group formula would also end the
                // last group at chartWidth - sidePadding.
                groupSpacing = (chartWidth - sidePadding * 2 - barWidth * 2 * dataList.size() - barGap * (dataList.size())) / (dataList.size() - 1);
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        gridPaint.setColor(Color.parseColor("#eaeaea"));
        gridPaint.setStrokeWidth(1f);

        // Lines sit one step apart going up from bottomY; the line at the upper bound (i ==
        // gridLineCount) is skipped, and the one at bottomY is the baseline drawn later.
        float ylHeight = plotTop / gridLineCount;
        for (int i = 1; i <= gridLineCount; i++) {
            if (i != gridLineCount) {
                canvas.drawLine(chartLeft, bottomY - i * ylHeight, chartWidth, bottomY - i * ylHeight, gridPaint);
            }
        }
        // Stroke is left at 2 for the baseline drawn after this; the grid lines themselves use 1
        // on every frame.
        gridPaint.setStrokeWidth(2f);
    }

    private void getRange() {
        chartLeft = 30;
    }

    private void drawRangeLabels(Canvas canvas) {
        if (CollectionUtils.isEmpty(dataList)) return;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) == null) continue;
            // start is only used to skip items whose computed x falls left of 0 or right of
            // chartWidth; the label itself is placed from barLeftXs.
            float start = chartLeft + barGap + barWidth * 2 * i + barGap * i + groupSpacing * i;
            String label = dataList.get(i).rangeName;
            if ((start + chartLeft) < chartLeft || start > (chartWidth)) continue;
            // Labels need the x positions recorded by drawBars in the same frame; null items keep
            // a placeholder slot, so the indexes match.
            if (barLeftXs.size() <= i) return;
            // Range names sit labelOffset below the baseline, 10 px in from the first bar's left
            // edge.
            canvas.drawText(label, barLeftXs.get(i) + 10, bottomY + labelOffset, rangeLabelPaint);
        }
    }
}
