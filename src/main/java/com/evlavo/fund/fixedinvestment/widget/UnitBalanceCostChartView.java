/*
 * Draws a chart of two series per data point, unit net value and unit cost, over a shaded,
 * dashed-grid plot area, and reports the point under a long-press-and-drag through a listener.
 * setData parses the values, pads the Y range, splits it into grid steps and sizes the left label
 * margin. onSizeChanged fixes the plot bounds, and onDraw paints bands, grid, lines, labels,
 * borders and then the selection marker. The line drawing records each point's x position in
 * dateValueMap, which the marker step then searches. Touch input only feeds the gesture detector
 * in landscape, where a long press starts selection, moves update it, and lifting clears it.
 */
package com.evlavo.fund.fixedinvestment.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.fixedinvestment.model.HistoryUnitCostBody;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The view is its own gesture listener; only onLongPress acts, and the other callbacks return
 * false or do nothing.
 */
public class UnitBalanceCostChartView extends View implements GestureDetector.OnGestureListener {
    /**
     * Right edge of the drawing area in pixels: view width minus right padding.
     */
    private int viewRight;
    /**
     * View height minus top and bottom padding; the plot and the date labels are laid out inside
     * it.
     */
    private int viewHeight;
    /**
     * X where the plot starts, wide enough for the wider of the formatted max and min labels plus
     * 10dp.
     */
    private float leftMargin;
    /**
     * Y of the plot's bottom edge, set half a margin above viewHeight.
     */
    private float baseline;
    private int margin;
    /**
     * viewHeight minus one full margin, so the plot leaves half a margin above and half below.
     */
    private float chartHeight;
    /**
     * Number of Y intervals; setData computes it from the axis range, and the grid, labels and
     * point positions divide by it.
     */
    private int gridSteps;

    private Paint backgroundPaint;
    private Paint gridPaint;
    private Paint textPaint;
    private Paint bandPaint;
    private Paint navLinePaint;
    private Paint costLinePaint;
    private Paint axisPaint;
    private Paint alertPaint;
    private Paint navDotPaint;
    private Paint costDotPaint;
    private Paint selectionPaint;

    Path navPath;
    Path costPath;
    Rect bandRect;
    Rect chartRect;

    private List<HistoryUnitCostBody.UnitCost> dataList;
    float maxValue = 0f;
    /**
     * Filled by computeAxisRange; gap is the value covered by one grid step.
     */
    private float[] axisRange = {0f, 0f, 0f}; // [min, max, gap]
    private int bandColor = Color.parseColor("#f5f5f5");
    private IndexChartListener indexChartListener;
    protected float touchX;
    protected GestureDetector gestureDetector;
    private boolean isTouching = false;
    private boolean hasSingleData = false;
    /**
     * Keyed by point index as a string, each value holding the point's drawn x, date, net value
     * and cost; rebuilt on every draw.
     */
    Map<String, String[]> dateValueMap = new LinkedHashMap<>();

    public interface IndexChartListener {
        void onIndexSelected(String[] data);
    }

    public UnitBalanceCostChartView(Context context) {
        super(context);
        initPaints(context);
    }

    public UnitBalanceCostChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public UnitBalanceCostChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        // Lets onDraw run for this view.
        setWillNotDraw(false);
        margin = DensityUtils.dip2px(30.0f);

        // 背景
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#f8faff"));

        // 虚线网格
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(DensityUtils.dip2px(1f));
        gridPaint.setStyle(Paint.Style.STROKE);
        // Dash intervals are in pixels: 8 on, 10 off, repeated.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));

        // 文本
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#bbbdcb"));
        textPaint.setTextSize(DensityUtils.dip2px(10.0f));

        // 条纹带
        bandPaint = new Paint();
        bandPaint.setStrokeWidth(1f);
        bandPaint.setColor(bandColor);

        // 单位净值线(蓝色)
        navLinePaint = new Paint();
        navLinePaint.setAntiAlias(true);
        navLinePaint.setStrokeWidth(5f);
        navLinePaint.setColor(Color.parseColor("#5a6efa"));
        navLinePaint.setStyle(Paint.Style.STROKE);

        // 单位成本线(红色)
        costLinePaint = new Paint();
        costLinePaint.setAntiAlias(true);
        costLinePaint.setStrokeWidth(5f);
        costLinePaint.setColor(Color.parseColor("#ff5737"));
        costLinePaint.setStyle(Paint.Style.STROKE);

        alertPaint = new Paint();
        alertPaint.setStrokeWidth(1f);
        alertPaint.setColor(Color.parseColor("#F96268"));

        // 坐标轴
        axisPaint = new Paint();
        axisPaint.setStrokeWidth(1f);
        axisPaint.setColor(Color.parseColor("#eaeaea"));

        // 成本点圆点
        costDotPaint = new Paint();
        costDotPaint.setAntiAlias(true);
        costDotPaint.setColor(Color.parseColor("#ff5736"));

        // 净值点圆点
        navDotPaint = new Paint();
        navDotPaint.setAntiAlias(true);
        navDotPaint.setColor(Color.parseColor("#5a6efa"));

        selectionPaint = new Paint();

        navPath = new Path();
        costPath = new Path();
        bandRect = new Rect(0, 0, 0, 0);
        chartRect = new Rect(0, 0, 0, 0);

        gestureDetector = new GestureDetector(getContext(), this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Left padding is not subtracted here; the plot's left side is placed by leftMargin
        // instead.
        viewRight = w - getPaddingRight();
        viewHeight = h - getPaddingTop() - getPaddingBottom();
        updateChartBounds();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void updateChartBounds() {
        // margin is an int, so margin / 2 is integer division. Example: viewHeight 300 and margin
        // 90 give baseline 255 and chartHeight 210, so the plot spans y 45 to 255.
        baseline = viewHeight - margin / 2;
        chartHeight = viewHeight - margin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the spec size for both AT_MOST and EXACTLY, so wrap_content fills
        // the space offered.
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    public void setData(List<HistoryUnitCostBody.UnitCost> dataList) {
        // A single point is duplicated by appending the list to itself, which changes the caller's
        // list; two equal points keep the size - 1 divisor in the x spacing nonzero.
        this.hasSingleData = dataList != null && dataList.size() == 1;
        if (this.hasSingleData) {
            dataList.addAll(dataList);
        }
        this.dataList = dataList;
        // 计算 Y 轴范围
        List<Float> values = new ArrayList<>();
        // Each point contributes two values, net value and cost, with 0.0f passed as the parse
        // fallback, so both series share one Y scale.
        int size = dataList == null ? 0 : dataList.size();
        for (int i = 0; i < size; i++) {
            values.add(FormatUtils.parseFloat(dataList.get(i).getNav(),0.0f));
            values.add(FormatUtils.parseFloat(dataList.get(i).getUnitBalanceCost(),0.0f));
        }
        // 无数据时不计算坐标范围
        if (values.isEmpty()) {
            invalidate();
            return;
        }
        maxValue = Collections.max(values);
        float minValue = Collections.min(values);
        axisRange = computeAxisRange(minValue, maxValue);
        // When every value is equal, computeAxisRange still pads the range, so the step stays
        // nonzero and this division does not yield NaN.
        gridSteps = (int) ((axisRange[1] - axisRange[0]) / axisRange[2]);

        // 动态计算左边距
        String maxText = StringUtils.formatNumber(maxValue, "#0.00");
        String minText = StringUtils.formatNumber(minValue, "#0.00");
        // Labels are formatted to two decimals, matching the format used in drawYAxisLabels.
        leftMargin = Math.max(textPaint.measureText(maxText), textPaint.measureText(minText)) + DensityUtils.dip2px(10.0f);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The paths are reused fields, so they are cleared on every draw before points are added.
        navPath.reset();
        navPath.incReserve(dataList.size());
        costPath.reset();
        costPath.incReserve(dataList.size());

        // Draw order matters: bands first so grid and lines sit on top, and the line step must run
        // before drawSelectionMarker because it rebuilds dateValueMap.
        drawGridBands(canvas);
        drawHorizontalGrid(canvas);
        drawNavAndCostLines(canvas);
        drawYAxisLabels(canvas);
        drawDateLabels(canvas);
        drawAxisBorders(canvas);
        drawSelectionMarker(canvas);
    }

    private void drawGridBands(Canvas canvas) {
        // 背景
        chartRect.left = (int) (leftMargin + 1);
        chartRect.right = viewRight - 1;
        chartRect.top = (int) (baseline - chartHeight);
        chartRect.bottom = (int) (baseline);
        canvas.drawRect(chartRect, backgroundPaint);

        // 绘制 3 条竖向条纹带
        float bandWidth = (viewRight - leftMargin) / 7f;
        int bandCount = 3;
        for (int i = 0; i < bandCount; ++i) {
            int index = i * 2;
            bandRect.left = (int) (leftMargin + (index + 1) * bandWidth);
            bandRect.right = (int) (leftMargin + (index + 2) * bandWidth);
            bandRect.top = (int) (baseline - chartHeight);
            bandRect.bottom = (int) baseline;
            canvas.drawRect(bandRect, bandPaint);
        }
    }

    private void drawNavAndCostLines(Canvas canvas) {
        dateValueMap = new LinkedHashMap<>();
        float yAxisUnit = chartHeight / gridSteps;
        // Divides by size - 1 so the first and last points land on the plot's edges; setData
        // ensures at least two entries when there is any data.
        float xStep = (viewRight - leftMargin) / (dataList.size() - 1);
        for (int i = 0; i < dataList.size(); i++) {
            float x = leftMargin + i * xStep;
            if (i == 0) {
                // The first point moves 10px right of the left edge, and any point reaching the
                // right edge is pulled 10px in. Example: leftMargin 100, viewRight 700, 4 points
                // gives xStep 200 and x values 110, 300, 500, 690.
                x = x + 10f;
            }
            if (x >= viewRight) {
                x = viewRight - 10;
            }
            float navNet = FormatUtils.parseFloat(dataList.get(i).getNav(), 0.0f);
            // Steps above the axis minimum times pixels per step is the height above baseline, and
            // chartHeight + margin / 2 equals baseline. Example: value 1.5, min 0.8, step 0.35 is
            // 2 steps; with chartHeight 210 that is 105px up from 255, giving y 150.
            float valueNetCount = (navNet - axisRange[0]) / axisRange[2];
            float yNetCount = valueNetCount * yAxisUnit;
            int netY = (int) (chartHeight + margin / 2 - yNetCount);

            float cost = FormatUtils.parseFloat(dataList.get(i).getUnitBalanceCost(), 0.0f);
            float valueCostCount = (cost - axisRange[0]) / axisRange[2];
            float yCostCount = valueCostCount * yAxisUnit;
            int costY = (int) (chartHeight + margin / 2 - yCostCount);

            if (i == 0) {
                navPath.moveTo(x, netY);
                costPath.moveTo(x, costY);
            } else {
                navPath.lineTo(x, netY);
                costPath.lineTo(x, costY);
            }

            // 绘制点
            canvas.drawCircle(x, netY, 10.0f, navDotPaint);
            canvas.drawCircle(x, costY, 10.0f, costDotPaint);

            // 记录每个点的横坐标、日期、净值和成本
            dateValueMap.put(String.valueOf(i), new String[]{String.valueOf(x), dataList.get(i).getAppDt(),
                    dataList.get(i).getNav(), dataList.get(i).getUnitBalanceCost()});
        }
        // 绘制线
        canvas.drawPath(navPath, navLinePaint);
        canvas.drawPath(costPath, costLinePaint);
    }

    private void drawHorizontalGrid(Canvas canvas) {
        gridPaint.setColor(Color.parseColor("#eaeaea"));
        float yAxisUnit = chartHeight / gridSteps;
        for (int i = 0; i <= gridSteps; ++i) {
            // The first and last grid positions are skipped because drawAxisBorders draws solid
            // lines there; with 4 steps, 3 dashed lines are drawn.
            if (i == 0 || i == gridSteps) {
                continue;
            }
            float y = baseline - i * yAxisUnit;
            canvas.drawLine(leftMargin, y, viewRight, y, gridPaint);
        }
    }

    private void drawYAxisLabels(Canvas canvas) {
        float yAxisUnit = chartHeight / gridSteps;
        for (int i = 0; i <= gridSteps; ++i) {
            float y = baseline - i * yAxisUnit;
            String val;
            // The top label takes the stored maximum directly; lower labels are the minimum plus i
            // steps.
            if (i == gridSteps)
                val = "" + axisRange[1];
            else
                val = "" + (axisRange[0] + i * axisRange[2]);

            // The string is parsed back and reformatted to two decimals.
            val = StringUtils.formatNumber(FormatUtils.parseFloat(val, 0.0f), "#0.00");
            float labelWidth = textPaint.measureText(val);
            // Right-aligned 5dp left of the plot, with y shifted 5px down to sit roughly centred
            // on its grid line.
            canvas.drawText(val, leftMargin - labelWidth - DensityUtils.dip2px(5.0f), y + 5f, textPaint);
        }
    }

    private void drawDateLabels(Canvas canvas) {
        // Dates are read as yyyyMMdd and shown as yyyy-MM-dd; only the first and last are drawn,
        // the start left-aligned and the end right-aligned to viewRight.
        String start = dataList.get(0).getAppDt();
        String end = dataList.get(dataList.size() - 1).getAppDt();
        String sStart = DateUtils.formatDate(DateUtils.parseDate(start, new SimpleDateFormat("yyyyMMdd", Locale.getDefault())),
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        String sEnd = DateUtils.formatDate(DateUtils.parseDate(end, new SimpleDateFormat("yyyyMMdd", Locale.getDefault())),
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        canvas.drawText(sStart, leftMargin, viewHeight - 10, textPaint);
        canvas.drawText(sEnd, viewRight - textPaint.measureText(sEnd), viewHeight - 10, textPaint);
    }

    private void drawAxisBorders(Canvas canvas) {
        // Left, right, bottom and top borders of the plot, drawn after the lines so they sit on
        // top.
        canvas.drawLine(leftMargin, baseline - chartHeight, leftMargin + 1f, baseline, axisPaint);
        canvas.drawLine(viewRight - 1, baseline - chartHeight, viewRight - 1, baseline, axisPaint);
        canvas.drawLine(leftMargin, baseline - 1f, viewRight, baseline - 1f, axisPaint);
        canvas.drawLine(leftMargin, baseline - chartHeight, viewRight, baseline - chartHeight, axisPaint);
    }

    /** 绘制点击选中点 */
    private void drawSelectionMarker(Canvas canvas) {
        // Runs on every draw and reports to the listener each time, either the selected point or
        // null when no selection is active.
        float xStep = (viewRight - leftMargin) / (dataList.size() - 1);
        if (isTouching) {
            // Reset and rebuilt on each call so no earlier settings carry over.
            selectionPaint.reset();
            selectionPaint.setAntiAlias(true);
            selectionPaint.setColor(getResources().getColor(R.color.cl_f14a51));
            selectionPaint.setStrokeWidth(3);
            selectionPaint.setStyle(Paint.Style.STROKE);
            selectionPaint.setPathEffect(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
            // With a single point, the marker always goes at the right edge and reports the last
            // entry, wherever the touch is.
            if (hasSingleData) {
                if (dataList != null && dataList.size() > 0) {
                    canvas.drawLine(viewRight - 10, 0, viewRight - 10, baseline, selectionPaint);
                    if (indexChartListener != null) {
                        indexChartListener.onIndexSelected(new String[]{String.valueOf(viewRight - 10),
                                dataList.get(dataList.size() - 1).getAppDt(),
                                dataList.get(dataList.size() - 1).getNav(),
                                dataList.get(dataList.size() - 1).getUnitBalanceCost()});
                    }
                }
                return;
            } else {
                // Inside the usable range the touch snaps to the nearest point. Example: touchX
                // 390, leftMargin 100, xStep 200 gives 1.45, rounded to index 1, whose stored x is
                // then used.
                if (touchX <= viewRight - 10 && touchX >= leftMargin + 10f) {
                    int index = Math.round((touchX - leftMargin) / xStep);
                    for (Map.Entry<String, String[]> entry : dateValueMap.entrySet()) {
                        if (String.valueOf(index).equals(entry.getKey())) {
                            canvas.drawLine(Float.valueOf(entry.getValue()[0]), 0, Float.valueOf(entry.getValue()[0]),
                                    baseline, selectionPaint);
                            if (indexChartListener != null) {
                                indexChartListener.onIndexSelected(entry.getValue());
                            }
                        }
                    }
                    return;
                }
                // Touches past the right limit snap to the last point, drawn at viewRight - 10
                // where its dot was clamped.
                if (touchX > viewRight - 10) {
                    if (dataList != null && dataList.size() > 0) {
                        canvas.drawLine(viewRight - 10, 0, viewRight - 10, baseline, selectionPaint);
                        if (indexChartListener != null) {
                            indexChartListener.onIndexSelected(new String[]{String.valueOf(viewRight - 10),
                                    dataList.get(dataList.size() - 1).getAppDt(),
                                    dataList.get(dataList.size() - 1).getNav(),
                                    dataList.get(dataList.size() - 1).getUnitBalanceCost()});
                        }
                    }
                } else if (touchX < leftMargin + 10f) {
                    if (dataList != null && dataList.size() > 0) {
                        canvas.drawLine(leftMargin + 10f, 0, leftMargin + 10f, baseline, selectionPaint);
                        if (indexChartListener != null) {
                            indexChartListener.onIndexSelected(new String[]{String.valueOf(leftMargin + 10f),
                                    dataList.get(0).getAppDt(), dataList.get(0).getNav(),
                                    dataList.get(0).getUnitBalanceCost()});
                        }
                    }
                }
            }
        } else {
            // A null array tells the listener the selection has ended.
            if (indexChartListener != null) {
                indexChartListener.onIndexSelected(null);
            }
        }
    }

    /**
     * 根据范围确定刻度
     */
    private float[] computeAxisRange(float min, float max) {
        // Pads the data range by a fifth of its span on each side, then divides the padded span
        // into 4 steps. Example: min 1.0, max 2.0 gives gap 0.2, range 0.8 to 2.2, step 0.35.
        float[] result = {0, 0, 0};
        float gap = (max - min) / 5f;
        if (gap == 0f) {
            // Flat data would give a zero gap, so a fifth of |max| is used, or 1 when max is 0.
            // Example: all values 2.0 give range 1.6 to 2.4 with step 0.2.
            gap = max != 0f ? Math.abs(max) / 5f : 1f;
        }
        max += gap;
        min -= gap;
        result[0] = min;
        result[1] = max;
        result[2] = (max - min) / 4f;
        return result;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // onTouchEvent returns true itself in landscape, so the rest of the gesture still reaches
        // the detector.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The first long press turns selection on at the press position; later long presses during
        // the same selection are ignored.
        if (!isTouching) {
            isTouching = true;
            touchX = e.getX();
            invalidate();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Resources resources = getResources();
        int orientation = resources.getConfiguration().orientation;
        // In portrait the default handling runs and the detector is never fed, so selection cannot
        // start.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves only update the marker after a long press has started selection.
                if (isTouching) {
                    touchX = event.getX();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag and redrawing makes drawSelectionMarker send null to the
                // listener.
                isTouching = false;
                invalidate();
                break;
            default:
                break;
        }
        // Every event is passed to the detector so it can recognise the long press, and returning
        // true keeps this view receiving the gesture.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * May be null; each notification checks for it. Calls arrive from inside onDraw.
     */
    public void setIndexChartListener(IndexChartListener listener) {
        indexChartListener = listener;
    }
}
