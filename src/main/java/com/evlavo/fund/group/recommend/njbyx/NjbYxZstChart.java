/*
 * Draws two line series of percentage values on one shared axis, with a label column on the right,
 * dashed horizontal grid lines, an optional shaded range and date markers. setData finds the
 * minimum and maximum across both series, derives the axis bounds, grid step count and label
 * column width, then requests a redraw. onSizeChanged supplies the width and height that the
 * layout fields derive from. onDraw clears the three reused Path fields, paints background, grid,
 * lines, markers, labels and axes in that order, then hands the label width and a per-point
 * tooltip map to the callback. drawLines, drawMarkers and yForIndex all turn values into y
 * positions through axisRange and stepHeight in the same way.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxChartModel;
import com.evlavo.fund.group.recommend.njbyx.model.NjbyxChartDefineModel;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NjbYxZstChart extends View {
    private int width;
    private int height;

    // Chart layout
    private float labelWidth;
    /**
     * Baseline y of the plot; half the margin stays free below it for the date labels.
     */
    private float bottomY;
    /**
     * The view height minus one margin, split half above and half below the plot.
     */
    private float plotHeight;
    private int margin;

    // Painting tools
    private Paint bgPaint;
    private Paint gridPaint;
    private Paint textPaint;
    private Paint redLinePaint;
    private Paint grayLinePaint;
    private Paint axisPaint;
    private Paint dotPaint;
    private Paint dashedRedPaint;
    private Paint highlightPaint;

    // Data related
    private List<NjbyxChartDefineModel> chartData;
    private CompnjbqgxChartModel chartInfo;
    private int gridSteps; // Number of vertical grid intervals

    float maxValue, minValue = 0;
    Path primaryPath;
    Path secondaryPath;
    Path highlightPath;

    ChartCallback callback;
    Rect plotRect;
    private float[] axisRange = { 0, 0, 0 }; // [min, max, step]
    /**
     * Rebuilt on each drawLines pass. The key is the point index as text and the value is [x,
     * formatted date, date1 text, date2 text]. It is passed to the callback after drawing.
     */
    Map<String, String[]> tooltipData = new LinkedHashMap<>();

    public NjbYxZstChart(Context context) {
        super(context);
        initPaints(context);
    }

    public NjbYxZstChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public NjbYxZstChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);

        margin = DensityUtils.dip2px(30);

        bgPaint = new Paint();
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(DensityUtils.dip2px(1));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));
        gridPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea));
        // The whole view draws in a software layer; the grid and marker paints use DashPathEffect.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_bbbdcb));
        textPaint.setTextSize(DensityUtils.dip2px(10));

        redLinePaint = new Paint();
        redLinePaint.setAntiAlias(true);
        redLinePaint.setStrokeWidth(2);
        redLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_ff5736));
        redLinePaint.setStyle(Paint.Style.STROKE);

        grayLinePaint = new Paint();
        grayLinePaint.setAntiAlias(true);
        grayLinePaint.setStrokeWidth(2);
        grayLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_bbbdcb));
        grayLinePaint.setStyle(Paint.Style.STROKE);

        axisPaint = new Paint();
        axisPaint.setStrokeWidth(1);
        axisPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea));

        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_ff8f22));
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        dashedRedPaint = new Paint();
        dashedRedPaint.setStrokeWidth(2);
        dashedRedPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_ff5736));
        dashedRedPaint.setStyle(Paint.Style.STROKE);
        dashedRedPaint.setPathEffect(new DashPathEffect(new float[]{8, 10, 8, 10}, 0));

        highlightPaint = new Paint();
        highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.cl_ffe6e1));

        primaryPath = new Path();
        secondaryPath = new Path();
        highlightPath = new Path();
        plotRect = new Rect(0, 0, 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the right padding is taken from the width, so plotting starts at x = 0.
        width = w - getPaddingRight();
        height = h - getPaddingTop() - getPaddingBottom();
        updateLayout();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void updateLayout() {
        // With margin = 90 px and height = 600, bottomY = 555 and plotHeight = 510, so the plot
        // spans y 45 to 555.
        bottomY = height - margin / 2;
        plotHeight = height - margin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent offers; under wrap_content this becomes the full available
        // space.
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    public void setData(List<NjbyxChartDefineModel> data,CompnjbqgxChartModel chartInfo,ChartCallback callback) {
        this.chartData = data;
        this.callback = callback;
        this.chartInfo = chartInfo;

        // Both extremes start from the first date1 value, so data that is all positive or all
        // negative still gets its true minimum and maximum. Unparsable values count as 0.
        if (!CollectionUtils.isEmpty(data)) {
            maxValue = FormatUtils.parseFloatSafe(data.get(0).date1, 0);
            minValue = FormatUtils.parseFloatSafe(data.get(0).date1, 0);
        }

        if (!CollectionUtils.isEmpty(data)) {
            for (NjbyxChartDefineModel dataItem : data) {
                if (FormatUtils.parseFloatSafe(dataItem.date1, 0) > maxValue) {
                    maxValue = FormatUtils.parseFloatSafe(dataItem.date1, 0);
                }
                if (FormatUtils.parseFloatSafe(dataItem.date1, 0) < minValue) {
                    minValue = FormatUtils.parseFloatSafe(dataItem.date1, 0);
                }
            }
        }

        // The second series widens the same range, so both lines share one axis.
        if (!CollectionUtils.isEmpty(data)) {
            for (NjbyxChartDefineModel dataItem : data) {
                if (FormatUtils.parseFloatSafe(dataItem.date2, 0) > maxValue) {
                    maxValue = FormatUtils.parseFloatSafe(dataItem.date2, 0);
                }
                if (FormatUtils.parseFloatSafe(dataItem.date2, 0) < minValue) {
                    minValue = FormatUtils.parseFloatSafe(dataItem.date2, 0);
                }
            }
        }

        // The result is [min, max, step] and feeds every value-to-y conversion below.
        axisRange = StringUtils.calcAxisRange(minValue, maxValue);

        // Whole number of grid intervals, truncated by the cast; for example, a range of -2 to 3
        // with step 1 gives 5.
        gridSteps = (int) ((axisRange[1] - axisRange[0]) / axisRange[2]);
        // The wider of the two extreme labels plus 10dp becomes the right-hand label column.
        labelWidth = Math.max(textPaint.measureText(StringUtils.formatFloat(axisRange[1], "#0.00") + "%"),
                textPaint.measureText(StringUtils.formatFloat(axisRange[0], "#0.00") + "%")) + DensityUtils.dip2px(10);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn and the callback is not called until non-empty data is set.
        if (CollectionUtils.isEmpty(chartData))
            return;

        // The paths are fields reused across draws, so they must be cleared before drawLines
        // appends to them again.
        primaryPath.reset();
        primaryPath.incReserve(chartData.size());
        secondaryPath.reset();
        secondaryPath.incReserve(chartData.size());
        highlightPath.reset();
        highlightPath.incReserve(chartData.size());
        // Order matters because later calls paint over earlier ones: the background goes first and
        // the axes last.
        drawBackground(canvas);
        drawGrid(canvas);
        drawLines(canvas);
        drawMarkers(canvas);
        drawYLabels(canvas);
        drawXLabels(canvas);
        drawAxes(canvas);

        // Notify the callback with the label width and tooltip data
        try {
            callback.onDataReady(labelWidth, tooltipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawBackground(Canvas canvas) {
        plotRect.left = 1;
        // The plot area ends 1 px left of the label column and spans the same vertical range as
        // the grid.
        plotRect.right = (int) (width - labelWidth - 1);
        plotRect.top = margin / 2;
        plotRect.bottom = (int) bottomY;

        canvas.drawRect(plotRect, bgPaint);
    }

    private void drawGrid(Canvas canvas) {
        float stepHeight = plotHeight / gridSteps;

        for (int i = 0; i <= gridSteps; i++) {
            float y = bottomY - i * stepHeight;
            // Only interior lines are drawn; with gridSteps = 4 that gives three dashed lines. The
            // bottom edge comes from drawAxes.
            if (i == 0 || i == gridSteps)
                continue;
            canvas.drawLine(0, y, width - labelWidth, y, gridPaint);
        }
    }

    private void drawLines(Canvas canvas) {
        // With a single data point the divisor is held at 1, so that point sits at x = 0.
        float xStep = (width - labelWidth) / Math.max(1, chartData.size() - 1);
        float stepHeight = plotHeight / gridSteps;

        // The shaded range is drawn only if both the start and end dates appear among the data's
        // date keys.
        boolean bc_positive_and_negative_uplift_conversion_begin_date_flag = false;
        boolean bc_positive_and_negative_uplift_conversion_end_date_flag = false;

        for (int i = 0; i < chartData.size(); i++) {

            if (chartInfo != null) {
                if (StringUtils.isEqual(chartData.get(i).dateKey, chartInfo.maxhcStartDate)) {
                    bc_positive_and_negative_uplift_conversion_begin_date_flag = true;
                }

                if (StringUtils.isEqual(chartData.get(i).dateKey, chartInfo.maxhcEndDate)) {
                    bc_positive_and_negative_uplift_conversion_end_date_flag = true;
                }
            }
        }
        tooltipData = new LinkedHashMap<>();
        for (int i = 0; i < chartData.size(); i++) {
            float x = i * xStep;
            float currVal = FormatUtils.parseFloatOr(chartData.get(i).date1, 0);
            // Height above the baseline. With axis min -2, step 1, stepHeight 100 and value 0.5, y
            // = 2.5 * 100 = 250 px.
            float y = (currVal - axisRange[0]) / axisRange[2] * stepHeight;
            float currVal1 = FormatUtils.parseFloatOr(chartData.get(i).date2, 0);
            float y1 = (currVal1 - axisRange[0]) / axisRange[2] * stepHeight;
            // Converted to a screen y measured down from the top and truncated to int.
            int draw_y = (int) (plotHeight + margin / 2 - y);
            int draw_y1 = (int) (plotHeight + margin / 2 - y1);

            // The first point starts each path; every later point extends it.
            if (i == 0) {
                primaryPath.moveTo(x, (float) draw_y);
                secondaryPath.moveTo(x, (float) draw_y1);
            } else {
                primaryPath.lineTo(x, (float) draw_y);
                secondaryPath.lineTo(x, (float) draw_y1);
            }
            tooltipData.put(String.valueOf(i), new String[]{String.valueOf(x), DateUtils.formatDate(chartData.get(i).dateKey, "yyyyMMdd", "yyyy-MM-dd"), chartData.get(i).date1, chartData.get(i).date2});

            if (bc_positive_and_negative_uplift_conversion_begin_date_flag && bc_positive_and_negative_uplift_conversion_end_date_flag) {
                // Each point from the start date up to, but not including, the end date adds a
                // shaded quadrilateral: from its point on the date1 line to the next point, down
                // to the baseline and back. A date that fails to parse gets 0 from dateDiff and so
                // is excluded.
                if (dateDiff(chartData.get(i).dateKey, chartInfo.maxhcStartDate) >= 0 && dateDiff(chartData.get(i).dateKey, chartInfo.maxhcEndDate) < 0) {
                    // 取i+1
                    highlightPath.moveTo(x, (float) draw_y);
                    highlightPath.lineTo(xForIndex(xStep, i + 1), yForIndex(i + 1, stepHeight));
                    highlightPath.lineTo(xForIndex(xStep, i + 1), bottomY);
                    highlightPath.lineTo(x, bottomY);
                }
            }
        }
        // The shading is drawn first so both lines are painted over it.
        canvas.drawPath(highlightPath, highlightPaint);
        /* 画线 */
        canvas.drawPath(primaryPath, redLinePaint);
        canvas.drawPath(secondaryPath, grayLinePaint);

    }

    private void drawMarkers(Canvas canvas) {

        // Markers need chartInfo; without it none are drawn.
        if (chartInfo != null) {
            float xStep = (width - labelWidth) / Math.max(1, chartData.size() - 1);
            float stepHeight = plotHeight / gridSteps;

            for (int i = 0; i < chartData.size(); i++) {
                float x = i * xStep;
                // The same 10 px insets as in xForIndex keep the first and last markers inside the
                // plot.
                if (i == 0) {
                    x = x + 10;
                }
                if (x >= width - labelWidth) {
                    x = width - labelWidth - 10;
                }

                float currVal = FormatUtils.parseFloatOr(chartData.get(i).date1, 0);
                float y = (currVal - axisRange[0]) / axisRange[2] * stepHeight;
                int draw_y = (int) (plotHeight + margin / 2 - y);
                // The sxrq date gets a dashed vertical line from the date1 line down to the
                // baseline.
                if (StringUtils.isEqual(chartData.get(i).dateKey, chartInfo.sxrq)) {
                    canvas.drawLine(x, draw_y, x, bottomY, dashedRedPaint);
                }
                if (!CollectionUtils.isEmpty(chartInfo.tcrqList)) {
                    for (String tcrq : chartInfo.tcrqList) {
                        if (StringUtils.isEqual(chartData.get(i).dateKey, tcrq)) {
                            draw_y = draw_y - 1;
                            canvas.drawCircle(x - 1, (float) draw_y, 5.0F, dotPaint);// 小圆
                            // Stops after the first match, so a date listed twice is dotted once.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the x for a point index, pushed 10 px right at index 0 and clamped to 10 px left of
     * the label column. It sets the right edge of each shaded segment.
     */
    private float xForIndex(float xStep,int index) {
        float x = index * xStep;
        if (index == 0) {
             x =  x + 10;
        }
        if (x >= width - labelWidth) {
           x = width - labelWidth - 10;
        }
        return  x;
    }
    /**
     * Unrounded screen y of the date1 value at index, using the same mapping as drawLines; index
     * must be within chartData.
     */
    public float yForIndex(int index, float stepHeight) {
        float currVal = FormatUtils.parseFloatOr(chartData.get(index).date1, 0);
        float y = (currVal - axisRange[0]) / axisRange[2] * stepHeight;
        return  plotHeight + margin / 2 - y;
    }
    private void drawYLabels(Canvas canvas) {
        float stepHeight = plotHeight / gridSteps;
        // Labels start 5dp right of the plot's right edge.
        float labelX = width - labelWidth + DensityUtils.dip2px(5);

        for (int i = 0; i <= gridSteps; i++) {
            float y = bottomY - i * stepHeight;
            String text;
            // The top label uses the axis max itself rather than min + n * step.
            if (i == gridSteps) { // 最后一个刻度
                text = axisRange[1] + "";
            } else {
                text = (axisRange[0] + i * axisRange[2]) + "";
            }
            // The label text is parsed back to a float and shown with two decimals and a percent
            // sign, so 1.5 becomes 1.50%.
            float value = FormatUtils.parseFloatOr(text, 0);
            String mawStr = StringUtils.formatFloat(value, "#0.00") + "%";
            // Adding 5 px lowers the baseline so the text sits roughly centred on its grid line.
            canvas.drawText(mawStr, labelX, y + 5, textPaint);

        }
    }

    private void drawXLabels(Canvas canvas) {
        // Only the first and last dates are labelled, reformatted from yyyyMMdd to yyyy-MM-dd.
        String start = DateUtils.formatDate(chartData.get(0).dateKey, "yyyyMMdd", "yyyy-MM-dd");
        String end = DateUtils.formatDate(chartData.get(chartData.size() - 1).dateKey, "yyyyMMdd", "yyyy-MM-dd");

        // Left align start
        canvas.drawText(start, 0, height - 5, textPaint);

        // Center the end date on the chart's right edge
        float endX = width - labelWidth - textPaint.measureText(end) / 2;
        canvas.drawText(end, endX, height - 5, textPaint);
    }

    private void drawAxes(Canvas canvas) {
        // The right axis runs the full plot height along the label column's edge; the bottom axis
        // sits 1 px above bottomY.
        canvas.drawLine(width - labelWidth, bottomY - plotHeight, width - labelWidth, bottomY, axisPaint);
        canvas.drawLine(0, bottomY - 1, width - labelWidth, bottomY - 1, axisPaint);
    }

    /**
     * Returns startDate minus endDate in milliseconds, which is positive when startDate is later.
     * If either string fails to parse, it returns 0, the same as for equal dates.
     */
    private long dateDiff(String startDate, String endDate) {
        long aLong = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            Date startDT = formatter.parse(startDate);
            Date endDT = formatter.parse(endDate);
            aLong = startDT.getTime() - endDT.getTime();

        } catch (Exception ignored) {

        }
        return aLong;
    }

    /**
     * Receives the label width and the tooltip map after each draw that had data.
     */
    interface ChartCallback {
        void onDataReady(float labelWidth, Map<String, String[]> tooltipData);
    }

}
